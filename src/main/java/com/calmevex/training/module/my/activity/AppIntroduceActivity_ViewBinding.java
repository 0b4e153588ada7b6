/*
 * Attaches debounced click listeners to the ll_xieyi and ll_yinsi rows of AppIntroduceActivity;
 * both call its onViewClick. The two views are kept so unbind can detach them. No activity fields
 * are set, so unbind only clears the listeners and references after checking that it has not
 * already run.
 */
package com.calmevex.training.module.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevex.training.R;

public class AppIntroduceActivity_ViewBinding implements Unbinder {
  private AppIntroduceActivity target;

  private View view7f080222;

  private View view7f080223;

  public AppIntroduceActivity_ViewBinding(AppIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppIntroduceActivity_ViewBinding(final AppIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // Both rows are required; a layout without either one makes this constructor throw.
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'onViewClick'");
    view7f080222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "method 'onViewClick'");
    view7f080223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listeners releases the captured activity even if the views outlive it.
    view7f080222.setOnClickListener(null);
    view7f080222 = null;
    view7f080223.setOnClickListener(null);
    view7f080223 = null;
  }
}
