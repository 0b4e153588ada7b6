package com.calmevex.training.exception;

/**
 * A server code about the account (1 not signed in or expired, 2129 bound to another device, ...).
 */
public class AccountException extends RuntimeException {
    /**
     * The server's code, kept so a handler can tell the account cases apart.
     */
    public int errorCode;

    public AccountException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
