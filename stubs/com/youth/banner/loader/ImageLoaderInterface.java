package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Small stand-in for the youth banner 1.4.x library, written from the app's calls: what a banner
 * needs to turn one of its images into a page view.
 */
public interface ImageLoaderInterface<T extends View> {

    /**
     * Loads the image found at path (a URL, file or resource, whatever the loader takes) into view.
     */
    void displayImage(Context context, Object path, T view);

    /**
     * Makes the view of one page.
     */
    T createImageView(Context context);
}
