/* Stand-in for HttpAgent's JSON callback (see HttpAgent.java). */
package com.studioidan.httpagent;

import org.json.JSONObject;

public abstract class JsonCallback {
    protected abstract void onDone(boolean success, JSONObject json);
}
