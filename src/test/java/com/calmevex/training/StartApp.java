/*
 * Runs as a JUnit test that builds AdActivity2, then for five seconds of wall time keeps opening
 * whichever screen the app starts next, so the last screen opened is the one reported. The report
 * is a depth-first walk of the visible view tree that prints texts or hints, followed by a full
 * measure, layout and draw of the decor view into a bitmap saved as PNG. Native graphics mode is
 * what makes the draw produce real pixels.
 */
package com.calmevex.training;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calmevex.training.module.home.activity.AdActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): launches the app's launcher with the stand-in server running, follows
 * the screens the app opens for a few seconds, prints the visible texts of the screen it reaches and
 * writes a screenshot to target/screen.png. Run with -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(AdActivity2.class).setup().get();
        // The loop always runs the full five seconds, even after the app stops starting screens,
        // so a screen started late is still followed.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            waitFor(() -> true);
            Intent next = nextStarted();
            if (next != null) {
                // Only the newest opened screen is kept in screen; it is the one printed and
                // drawn.
                screen = open(next);
            }
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // EXACTLY specs force the decor view to 1080 by 1920 whatever it asks for, so the laid-out
        // size matches the bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", "screen.png");
        // Creates the target directory if it is missing, since FileOutputStream cannot create it.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty TextView, which includes EditText and Button, falls back to its hint; a
            // null hint turns into the string null through String.valueOf, which the next check
            // drops.
            String shown = text.getText().length() > 0 ? text.getText().toString() : String.valueOf(text.getHint());
            if (!shown.isEmpty() && !"null".equals(shown)) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
