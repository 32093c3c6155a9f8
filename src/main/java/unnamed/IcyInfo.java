/*
 * Metadata entry holding raw ICY bytes with an optional title and url. Only a non-null title is
 * copied into a MetadataBuilder. Equality and hashing look at the raw bytes alone, so two entries
 * with equal bytes but different title or url compare equal and hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class IcyInfo implements MetadataEntry {
    public final byte[] rawMetadata;
    public final String title;
    public final String url;

    public IcyInfo(byte[] rawMetadata, String title, String url) {
        this.rawMetadata = rawMetadata;
        this.title = title;
        this.url = url;
    }

    @Override // unnamed.MetadataEntry
    public void populateMetadata(MetadataBuilder builder) {
        String str = this.title;
        // A null title leaves whatever title the builder already has untouched.
        if (str != null) {
            builder.title = str;
        }
    }

    public String toString() {
        return "ICY: title=\"" + this.title + "\", url=\"" + this.url + "\", rawMetadata.length=\"" + this.rawMetadata.length + "\"";
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IcyInfo.class != obj.getClass()) {
            return false;
        }
        IcyInfo other = (IcyInfo) obj;
        // Compares byte contents rather than array identity, which keeps equals consistent with
        // the Arrays.hashCode used below.
        return Arrays.equals(this.rawMetadata, other.rawMetadata);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(this.rawMetadata);
    }
}
