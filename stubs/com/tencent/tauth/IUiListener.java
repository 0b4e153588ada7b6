package com.tencent.tauth;

/**
 * Small stand-in for the QQ open SDK's IUiListener, written from the app's calls: the outcome of
 * one QQ request.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
