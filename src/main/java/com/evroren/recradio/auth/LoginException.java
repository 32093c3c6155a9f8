package com.evroren.recradio.auth;

/**
 * A failed social login. Error code 1 means the user cancelled, 2 a Facebook error, 3 a VK error.
 */
public class LoginException extends RuntimeException {
    private final int errorCode;

    public LoginException(int errorCode) {
        this.errorCode = errorCode;
    }

    public LoginException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
