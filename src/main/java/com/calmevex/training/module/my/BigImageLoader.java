/*
 * Adapts Glide to the preview library's IZoomMediaLoader interface. One RequestOptions, built in
 * the constructor, is applied to every displayImage load. clearMemory and onStop forward to
 * Glide's memory cache and to the fragment's request manager.
 */
package com.calmevex.training.module.my;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class BigImageLoader implements IZoomMediaLoader {
    RequestOptions options;

    /**
     * The options center-crop the image and raise the request priority. They are created once and
     * shared by each load from this instance.
     */
    public BigImageLoader() {
        options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH);
    }

    @Override
    public void displayGifImage(Fragment fragment, String path, ImageView imageView, final MySimpleTarget simpleTarget) {

    }

    @Override
    public void clearMemory(Context c) {
        Glide.get(c).clearMemory();
    }

    @Override
    public void displayImage(Fragment fragment, String path, ImageView imageView, final MySimpleTarget simpleTarget) {


        // Glide.with(fragment) ties the load to the fragment's lifecycle. asBitmap decodes the
        // path to a Bitmap, which is delivered to the anonymous target instead of straight into
        // imageView.
        Glide.with(fragment)
                .asBitmap()
                .load(path)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    }
                });
    }

    @Override
    public void onStop(Fragment fragment) {
        // Pauses the fragment's pending Glide requests.
        Glide.with(fragment).onStop();
    }
}
