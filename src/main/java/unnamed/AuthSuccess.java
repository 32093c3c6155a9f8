/*
 * Value object for a successful authorization. It holds a token, which may be null, and a device
 * id, and compares by value.
 */
package unnamed;

public final class AuthSuccess extends CloseableUtils {
    public final OAuthToken oauth;
    public final String deviceId;

    public AuthSuccess(OAuthToken oauth, String deviceId) {
        this.oauth = oauth;
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuthSuccess)) return false;

        AuthSuccess authSuccess = (AuthSuccess) o;
        // The token is compared in a null-safe way, but deviceId is dereferenced here and in
        // hashCode, so it must be non-null.
        return Assertions.areEqual(oauth, authSuccess.oauth) && deviceId.equals(authSuccess.deviceId);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the token's hash plus the device id's hash; a null token
        // contributes 0.
        int hash = (oauth == null ? 0 : oauth.hashCode()) * 31;
        return deviceId.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Success(oauth=" + oauth + ", deviceId=" + deviceId + ")";
    }
}
