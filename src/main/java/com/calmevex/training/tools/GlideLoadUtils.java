package com.calmevex.training.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a network image into an ImageView with Glide, showing the given image while loading and on
 * failure.
 */
public class GlideLoadUtils {

    private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();

    private GlideLoadUtils() {
    }

    public static GlideLoadUtils getInstance() {
        // Holds no state, so the one shared instance serves every caller.
        return INSTANCE;
    }

    /**
     * Glide.with ties the request to the lifecycle of the context's activity when it has one. The
     * same image is shown while loading and when the load fails; a null url also ends in that
     * image.
     */
    public void glideLoad(Context context, String url, ImageView imageView, int defaultImage) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(defaultImage).error(defaultImage))
                .into(imageView);
    }
}
