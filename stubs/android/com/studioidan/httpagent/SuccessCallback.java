/* Stand-in for HttpAgent's plain callback (see HttpAgent.java). */
package com.studioidan.httpagent;

public abstract class SuccessCallback {
    protected abstract void onDone(boolean success);
}
