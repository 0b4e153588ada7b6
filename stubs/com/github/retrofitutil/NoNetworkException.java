package com.github.retrofitutil;

import java.io.IOException;

/**
 * Small stand-in for the retrofitutil library's NoNetworkException, written from the app's calls.
 * The failure handed to a request's callback, with a message for the user, when the device has
 * no network.
 */
public class NoNetworkException extends IOException {

    public NoNetworkException(String message) {
        super(message);
    }
}
