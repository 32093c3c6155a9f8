/* Stand-in for the Facebook SDK (see login/LoginManager.java): the token a login gives. */
package com.facebook;

public class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
