/*
 * Stand-in for the Facebook SDK (see login/LoginManager.java): routes activity results to the
 * login. No Facebook screen is ever opened here, so no result is ever its own.
 */
package com.facebook;

import android.content.Intent;

public class CallbackManager {
    private CallbackManager() {
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
