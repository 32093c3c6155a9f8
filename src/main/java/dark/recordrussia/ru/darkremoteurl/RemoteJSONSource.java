/*
 * Fetches JSON from a URL and passes the parsed object to a callback. The platform level chooses
 * the library: Ion below Lollipop, HttpAgent from Lollipop on. On both paths onSuccess is called
 * with no error or success flag passed along, so the receiver must check the object itself.
 */
package dark.recordrussia.ru.darkremoteurl;

import android.content.Context;
import android.os.Build;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.async.parser.JSONObjectParser;
import com.koushikdutta.ion.Ion;
import com.studioidan.httpagent.HttpAgent;
import com.studioidan.httpagent.JsonCallback;

import org.json.JSONObject;

public class RemoteJSONSource {
    private Exception ex;
    private JSONObject ret = null;


    public interface OnDone {
        void onSuccess(JSONObject ret);
    }

    public void fetchJSONFromUrl(Context context, String url, final OnDone onDone) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Ion.with(context)
                    .load(url)
                    .as(new JSONObjectParser())
                    .setCallback(new FutureCallback<JSONObject>() {
                        @Override
                        public void onCompleted(Exception e, JSONObject result) {
                            onDone.onSuccess(result);
                        }
                    });
            // Returning here keeps the HttpAgent request below from also being sent on older
            // platforms.
            return;
        }

        HttpAgent.get(url).goJson(new JsonCallback() {

            @Override
            protected void onDone(boolean success, JSONObject jsonResults) {
                onDone.onSuccess(jsonResults);
            }
        });
    }
}
