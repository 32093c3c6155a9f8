/*
 * Records an error message together with a timestamp in seconds and a file name derived from that
 * timestamp, and renders itself as JSON.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorLog {
    public Long timestamp;
    public String message;
    public String fileName;

    public ErrorLog(String str) {
        this.timestamp = System.currentTimeMillis() / 1000;
        this.message = str;
        // For example, a timestamp of 1000 seconds gives error_log_1000.json, so two logs made in
        // the same second get the same name.
        this.fileName = new StringBuffer("error_log_").append(this.timestamp.longValue()).append(".json").toString();
    }

    public ErrorLog() {
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            if (this.timestamp != null) {
                json.put("timestamp", this.timestamp);
            }
            json.put("error_message", this.message);
        } catch (JSONException e) {
            // On a JSON error, toString falls back to Object's default form.
            json = null;
        }
        return json == null ? super.toString() : json.toString();
    }
}
