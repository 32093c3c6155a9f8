/*
 * Value object keyed by a session id; equality and hash depend on that string alone.
 */
package unnamed;

public final class StatParams {
    public final String sessionId;

    public StatParams(String str) {
        this.sessionId = str;
    }

    public boolean equals(Object obj) {
        // sessionId must be non-null, since equals and hashCode call methods on it.
        return this == obj || ((obj instanceof StatParams) && this.sessionId.equals(((StatParams) obj).sessionId));
    }

    public int hashCode() {
        return this.sessionId.hashCode() + 1700873087;
    }

    public String toString() {
        return StringUtil.concat("StatParams(flowSource=from_custom_auth, sessionId=", this.sessionId, ")");
    }
}
