/*
 * A ClientInfo for the Android Firebase client type that wraps one AndroidInfo value, with
 * equality, hashing and a text form built from that value.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfo {
    public final AndroidInfo androidInfo;

    public AndroidClientInfo(AndroidInfo androidInfo) {

        this.androidInfo = androidInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ClientInfo) {
            ClientInfo that = (ClientInfo) o;
            // The client-type comparison is between two identical constants, so the result rests
            // on comparing the two androidInfo values.
            return ClientType.ANDROID_FIREBASE.equals(ClientType.ANDROID_FIREBASE) &&
                    androidInfo.equals(((AndroidClientInfo) that).androidInfo);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the constant type's hash into the androidInfo hash with 1000003, so objects equal
        // under equals get equal hashes.
        return ((ClientType.ANDROID_FIREBASE.hashCode() ^ 1000003) * 1000003) ^ androidInfo.hashCode();
    }

    @Override
    public String toString() {
        return "ClientInfo{clientType=" + ClientType.ANDROID_FIREBASE + ", androidClientInfo=" + androidInfo + "}";
    }
}
