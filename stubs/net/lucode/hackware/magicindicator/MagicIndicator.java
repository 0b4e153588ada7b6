package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Small stand-in for the MagicIndicator library, written from the app's calls: the layout holds
 * one and a view binding finds it by type; nothing else is asked of it, so it is a plain
 * FrameLayout.
 */
public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
