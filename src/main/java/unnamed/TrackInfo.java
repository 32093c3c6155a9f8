/*
 * Immutable value of five strings compared field by field, any of which may be null.
 */
package unnamed;

import java.util.Objects;

public final class TrackInfo {
    public final String name;
    public final String version;
    public final String token;
    public final String region;
    public final String locale;

    public TrackInfo(String name, String version, String token, String region, String locale) {
        this.name = name;
        this.version = version;
        this.token = token;
        this.region = region;
        this.locale = locale;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TrackInfo)) {
            return false;
        }
        TrackInfo other = (TrackInfo) object;
        // Objects.equals treats two nulls as equal, so missing fields match each other.
        return Objects.equals(name, other.name)
                && Objects.equals(version, other.version)
                && Objects.equals(token, other.token)
                && Objects.equals(region, other.region)
                && Objects.equals(locale, other.locale);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field with factor 31, a null field adding 0; fields equal
        // under equals give equal hashes, as the hash contract requires.
        int result = 17;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        result = 31 * result + (token != null ? token.hashCode() : 0);
        result = 31 * result + (region != null ? region.hashCode() : 0);
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        return result;
    }
}
