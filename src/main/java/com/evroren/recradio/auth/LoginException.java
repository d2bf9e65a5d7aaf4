package com.evroren.recradio.auth;

/**
 * A social sign-in that did not end in a login: code 1 when the user cancelled it, code 2 when the
 * sign-in SDK reported an error (the cause).
 */
public class LoginException extends Exception {
    private final int errorCode;

    public LoginException(int errorCode) {
        this(errorCode, null);
    }

    public LoginException(int errorCode, Throwable cause) {
        super("Login failed with code " + errorCode, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
