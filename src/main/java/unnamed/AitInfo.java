/*
 * An immutable metadata entry that pairs an integer control code with a URL string, and prints
 * both in toString.
 */
package unnamed;

public final class AitInfo implements MetadataEntry {

    public final int controlCode;
    public final String url;

    public AitInfo(int i, String str) {
        this.controlCode = i;
        this.url = str;
    }

    @Override
    public String toString() {
        return "Ait(controlCode=" + this.controlCode + ",url=" + this.url + ")";
    }
}
