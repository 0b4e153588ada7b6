package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.Arrays;

/**
 * Small stand-in for Umeng share's ShareAction, written from the app's calls. No share SDK or
 * share client is present, so nothing is ever sent: open() shows no share board (so no platform
 * is picked and the board listener is not called), and share() reports to its callback, on the
 * main thread, that the share failed (onError) for the chosen platform.
 */
public class ShareAction {
    private static final String TAG = "ShareAction";
    private final Activity activity;
    private SHARE_MEDIA[] displayList;
    private ShareBoardlistener boardListener;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        Log.i(TAG, "share board not available; platforms " + Arrays.toString(displayList));
    }

    public void share() {
        Log.i(TAG, "not shared to " + platform + ": " + web);
        if (callback == null) {
            return;
        }
        final UMShareListener listener = callback;
        final SHARE_MEDIA media = platform;
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(media,
                new IllegalStateException("share client not installed; nothing was sent")));
    }
}
