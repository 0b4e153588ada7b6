/*
 * Wires the un_register view to UnRegisterActivity. The constructor looks the view up under the
 * given root, which defaults to the window's decor view, and routes its clicks through a
 * debouncing listener to onViewClick. unbind removes that listener and drops both references, and
 * a second unbind throws IllegalStateException.
 */
package com.calmevex.training.module.my.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevex.training.R;

public class UnRegisterActivity_ViewBinding implements Unbinder {
  private UnRegisterActivity target;

  private View unRegisterView;

  @UiThread
  public UnRegisterActivity_ViewBinding(UnRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnRegisterActivity_ViewBinding(final UnRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming "method 'onViewClick'" if the layout has no
    // un_register view.
    view = Utils.findRequiredView(source, R.id.un_register, "method 'onViewClick'");
    unRegisterView = view;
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
    UnRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    unRegisterView.setOnClickListener(null);
    unRegisterView = null;
  }
}
