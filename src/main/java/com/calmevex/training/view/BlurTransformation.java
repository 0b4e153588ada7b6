/*
 * Blurs images inside Glide's pipeline. transform draws the source into a pool bitmap that is
 * sampling times smaller on each side. It then runs boxBlur twice over an int copy of the pixels,
 * first along rows and then along columns, passing the data back and forth between two arrays.
 * radius and sampling also define the transformation's identity, since updateDiskCacheKey, equals
 * and hashCode all use both.
 */
package com.calmevex.training.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide transformation that blurs the image: it is first scaled down by sampling, then box
 * blurred with the given radius (one pass across and one down).
 */
public class BlurTransformation extends BitmapTransformation {

    /**
     * Prefix of the disk cache key and the hash. If the text changes, entries cached under the old
     * text no longer match.
     */
    private static final String ID = "com.calmevex.training.view.BlurTransformation.1";

    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For example, a 400x300 image with sampling 4 gives 100x75. Math.max keeps each side at
        // least 1, so a 3-pixel side with sampling 4 still gives 1.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling draws the whole source into the small bitmap.
        // FILTER_BITMAP_FLAG smooths the reduction.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // The horizontal pass treats each row as a line: width pixels, neighbours 1 apart, lines
        // width apart, reading pixels into buffer. The vertical pass swaps those roles and writes
        // back into pixels, which setPixels then copies into the bitmap.
        boxBlur(pixels, buffer, width, height, 1, width);
        boxBlur(buffer, pixels, height, width, width, 1);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each pixel with the radius pixels on either side along one direction: lines of
     * length pixels each, step apart inside a line, lineStep apart between lines. Edges repeat the
     * border pixel.
     */
    private void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        // Keeps running sums per channel. The window is summed once at the start of each line,
        // then for each pixel one value leaves and one enters. For example, with radius 2 the
        // window is 5 and the first sum is p0+p0+p0+p1+p2, because clamped indices repeat pixel 0.
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int k = -radius; k <= radius; k++) {
                int p = in[base + clamp(k, length) * step];
                // Alpha is shifted with >>> so it stays within 0..255 and does not go negative;
                // the other channels are masked to one byte.
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                // Integer division rounds down. Each average is at most 255, so the four channels
                // pack into the int without overlap.
                out[base + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int leaving = in[base + clamp(i - radius, length) * step];
                int entering = in[base + clamp(i + radius + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                g += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                b += (entering & 0xFF) - (leaving & 0xFF);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }

    /**
     * Radius and sampling are appended as text; for example, radius 25 and sampling 3 add "253"
     * after ID.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }

    /**
     * Glide compares transformations with equals and hashCode for its memory cache, so two
     * instances with the same radius and sampling count as the same transformation.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Equal objects have equal fields and therefore equal hashes. For example, radius 25 and
        // sampling 3 give ID.hashCode() + 25030.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }
}
