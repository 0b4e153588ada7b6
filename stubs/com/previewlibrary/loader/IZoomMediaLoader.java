package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * Small stand-in for the com.previewlibrary image preview library, written from the app's calls:
 * the image loader the app plugs into the preview screens.
 */
public interface IZoomMediaLoader {

    /**
     * Loads the still image at path into imageView for the preview fragment.
     */
    void displayImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    /**
     * Loads the animated image at path into imageView for the preview fragment.
     */
    void displayGifImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    /**
     * The preview fragment stops; its loads may pause.
     */
    void onStop(Fragment context);

    /**
     * Frees the loader's memory cache.
     */
    void clearMemory(Context c);
}
