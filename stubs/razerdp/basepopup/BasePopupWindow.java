package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Small stand-in for razerdp BasePopup's BasePopupWindow, written from the app's calls: the
 * subclass inflates its content in onCreateContentView (run by the constructor, so the content
 * view exists right after construction), and showPopupWindow shows it over the whole activity
 * window on a dimmed background, placed by the popup gravity, through an android PopupWindow.
 * Back and a tap on the dimmed area dismiss it; a dismiss listener hears of every way it closes.
 */
public abstract class BasePopupWindow {
    private final Context context;
    private final View contentView;
    private final FrameLayout container;
    private final PopupWindow popupWindow;
    private int popupGravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = onCreateContentView();
        container = new FrameLayout(context);
        container.setBackgroundColor(0x99000000);
        container.setOnClickListener(v -> dismiss());
        // Taps on the content itself must not reach the dimmed area.
        contentView.setClickable(true);
        container.addView(contentView);
        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Returns the popup's content view; called once, from the constructor.
     */
    public abstract View onCreateContentView();

    /**
     * Inflates a layout for onCreateContentView, keeping the layout's own width and height.
     */
    protected View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public View getContentView() {
        return contentView;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        popupGravity = gravity;
        return this;
    }

    public void showPopupWindow() {
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        FrameLayout.LayoutParams lp = params instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) params
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = popupGravity;
        contentView.setLayoutParams(lp);
        final View decor = ((Activity) context).getWindow().getDecorView();
        if (decor.getWindowToken() != null) {
            popupWindow.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
        } else {
            // The window is not attached yet (e.g. shown from onCreate): show once it is.
            decor.post(() -> popupWindow.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0));
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
        return this;
    }

    /**
     * Told when the popup has closed.
     */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }
}
