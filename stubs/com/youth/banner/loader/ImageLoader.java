package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Small stand-in for the youth banner 1.4.x library, written from the app's calls: the base of a
 * banner loader whose pages are plain ImageViews; subclasses say how an image is loaded.
 */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
