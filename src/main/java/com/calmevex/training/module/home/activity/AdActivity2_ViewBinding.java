/*
 * Binds AdActivity2's splashIv, splashBn and splashRl from a root view and sends clicks on
 * tv_spalsh to onViewClick through a debouncing listener. unbind undoes this once: it clears
 * target first, nulls the three fields and removes the listener, and a second call throws
 * IllegalStateException.
 */
package com.calmevex.training.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.customview.MyTextView;
import com.calmevex.training.R;

public class AdActivity2_ViewBinding implements Unbinder {
  private AdActivity2 target;

  private View splashBnView;

  public AdActivity2_ViewBinding(AdActivity2 target) {
    // Uses the window's decor view as root, so the layout must already be set; Butter Knife's
    // required lookups throw when a view id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public AdActivity2_ViewBinding(final AdActivity2 target, View source) {
    this.target = target;

    target.splashIv = Utils.findRequiredViewAsType(source, R.id.splash_iv, "field 'splashIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_spalsh, "field 'splashBn' and method 'onViewClick'");
    target.splashBn = Utils.castView(view, R.id.tv_spalsh, "field 'splashBn'", MyTextView.class);
    // Kept so unbind can remove the click listener.
    splashBnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.splashRl = Utils.findRequiredViewAsType(source, R.id.splash_rl, "field 'splashRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashIv = null;
    target.splashBn = null;
    target.splashRl = null;

    splashBnView.setOnClickListener(null);
    splashBnView = null;
  }
}
