/*
 * Holds a GEOB-tagged metadata frame's mime type, filename, description and payload bytes, with
 * equality and hashing by content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class GeobFrame extends MetadataFrame {
    public final String mimeType;
    public final String filename;
    public final String description;
    public final byte[] data;

    public GeobFrame(String str, String str2, String str3, byte[] bArr) {
        super("GEOB");
        this.mimeType = str;
        this.filename = str2;
        this.description = str3;
        this.data = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GeobFrame.class == obj.getClass()) {
            GeobFrame other = (GeobFrame) obj;
            // Only mimeType may be null here; filename and description are dereferenced, and data
            // is compared element by element.
            if (Objects.equals(this.mimeType, other.mimeType) && this.filename.equals(other.filename) && this.description.equals(other.description) && Arrays.equals(this.data, other.data)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.mimeType;
        // Seeds with 527 plus the mime type's hash (0 for null), multiplies by 31, folds in
        // filename and description through HashUtil.combine, then adds the array's content hash.
        return Arrays.hashCode(this.data) + HashUtil.combine(HashUtil.combine(((str != null ? str.hashCode() : 0) + 527) * 31, 31, this.filename), 31, this.description);
    }

    @Override
    public final String toString() {
        // The payload bytes are left out of the text.
        return this.id + ": mimeType=" + this.mimeType + ", filename=" + this.filename + ", description=" + this.description;
    }
}
