package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Small stand-in for zyyoona7 EasyPopup, written from the app's calls: a builder over an android
 * PopupWindow that shows a layout next to an anchor view.
 */
public class EasyPopup {
    private Context context;
    private int layoutId;
    private int animationStyle;
    private OnViewListener onViewListener;
    private boolean focusAndOutsideEnable;
    private PopupWindow popupWindow;
    private View contentView;

    /**
     * Called once by apply() with the inflated content view.
     */
    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContext(Context context) {
        this.context = context;
        return this;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        this.onViewListener = listener;
        return this;
    }

    /**
     * true: the popup takes focus (back closes it) and a touch outside it closes it.
     */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    /**
     * Builds the PopupWindow from the settings above.
     */
    public EasyPopup apply() {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (onViewListener != null) {
            onViewListener.initViews(contentView, this);
        }
        return this;
    }

    /**
     * Shows the popup by the anchor. yGravity: 0 centre, 1 above, 2 below, 3 align top,
     * 4 align bottom; xGravity: 0 centre, 1 left of, 2 right of, 3 align left, 4 align right;
     * x and y are added on top.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        // Offsets are from the anchor's bottom-left corner, where showAsDropDown puts the popup.
        int xOff;
        switch (xGravity) {
            case 1:
                xOff = -popupWidth;
                break;
            case 2:
                xOff = anchorWidth;
                break;
            case 3:
                xOff = 0;
                break;
            case 4:
                xOff = anchorWidth - popupWidth;
                break;
            default:
                xOff = (anchorWidth - popupWidth) / 2;
                break;
        }
        int yOff;
        switch (yGravity) {
            case 1:
                yOff = -(anchorHeight + popupHeight);
                break;
            case 2:
                yOff = 0;
                break;
            case 3:
                yOff = -anchorHeight;
                break;
            case 4:
                yOff = -popupHeight;
                break;
            default:
                yOff = -(anchorHeight + popupHeight) / 2;
                break;
        }
        popupWindow.showAsDropDown(anchor, xOff + x, yOff + y, Gravity.NO_GRAVITY);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
