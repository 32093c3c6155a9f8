/*
 * Reads a subtitle "Format:" line into the column positions of the layer, start, end, style and
 * text fields, so event lines can be split and read by index.
 */
package unnamed;

import android.text.TextUtils;

public final class SubtitleEventFormat {
    public final int startIndex;
    public final int endIndex;
    public final int layerIndex;
    public final int styleIndex;
    public final int textIndex;
    /**
     * Total number of comma-separated columns named in the format line, including unknown ones.
     */
    public final int fieldCount;

    public SubtitleEventFormat(int layerIndex, int startIndex, int endIndex, int styleIndex, int textIndex,
                               int fieldCount) {
        this.layerIndex = layerIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.fieldCount = fieldCount;
    }

    public static SubtitleEventFormat parse(String formatLine) {
        int layerIndex = -1;
        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        // Precondition: the line must begin with "Format:", or checkArgument throws; substring(7)
        // drops exactly those seven characters.
        Checks.checkArgument(formatLine.startsWith("Format:"));
        String[] values = TextUtils.split(formatLine.substring(7), ",");
        for (int i = 0; i < values.length; i++) {
            // Each name is trimmed and normalized before matching. If a name is repeated, its last
            // position wins.
            String key = ReportingLogger.normalize(values[i].trim());
            key.getClass();
            switch (key) {
                case "style":
                    styleIndex = i;
                    break;
                case "start":
                    startIndex = i;
                    break;
                case "text":
                    textIndex = i;
                    break;
                case "end":
                    endIndex = i;
                    break;
                case "layer":
                    layerIndex = i;
                    break;
                default:
                    // unknown field
                    break;
            }
        }
        // Start, end and text are required, and null is returned if any is absent. Layer and style
        // may stay -1.
        if (startIndex == -1 || endIndex == -1 || textIndex == -1) {
            return null;
        }
        return new SubtitleEventFormat(layerIndex, startIndex, endIndex, styleIndex, textIndex, values.length);
    }
}
