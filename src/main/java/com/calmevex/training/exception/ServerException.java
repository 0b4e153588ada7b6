package com.calmevex.training.exception;

/**
 * A failure reported by the server (a non-zero code) or met on the way to it; the message is shown.
 */
public class ServerException extends RuntimeException {
    /**
     * Stays 0 when built from a message alone, as for a failure met before any answer.
     */
    public int errorCode;

    public ServerException(String message) {
        super(message);
    }

    public ServerException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
