/*
 * Wires UnbundActivity's views. The constructor stores the QR image view and the phone text view
 * into the activity's fields and sends the phone view's clicks through a debouncing listener to
 * onViewClick. unbind nulls those fields and the listener, and a second unbind throws
 * IllegalStateException.
 */
package com.calmevex.training.module.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.customview.MyImageView;
import com.calmevex.training.R;

public class UnbundActivity_ViewBinding implements Unbinder {
  private UnbundActivity target;

  private View tvPhoneView;

  @UiThread
  public UnbundActivity_ViewBinding(UnbundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnbundActivity_ViewBinding(final UnbundActivity target, View source) {
    this.target = target;

    View view;
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'ivQrCode'", MyImageView.class);
    // tv_phone is fetched once as a plain View because it serves both as the tvPhone field and as
    // the click target. castView then fails with an exception if that view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's ivQrCode and tvPhone are null, so any later use of them in the
    // activity would throw.
    target.ivQrCode = null;
    target.tvPhone = null;

    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
