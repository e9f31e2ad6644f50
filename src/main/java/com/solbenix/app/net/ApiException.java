package com.solbenix.app.net;

/**
 * A server answer other than success: the ResponseConstants code and the tips meant for the user.
 */
public class ApiException extends RuntimeException {

    /**
     * May be null; ApiSubscriber calls equals on the session code, so a null code never matches.
     */
    private final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
