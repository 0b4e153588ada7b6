package com.tencent.tauth;

/**
 * Small stand-in for the QQ open SDK's UiError, written from the app's calls: why a QQ request
 * failed.
 */
public class UiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
