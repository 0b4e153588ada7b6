package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Small stand-in for Umeng share's UMImage, written from the app's calls: an image to share.
 */
public class UMImage {
    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
