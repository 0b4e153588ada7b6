/*
 * Connects the iv_buy view of BuyVipActivity to its onViewClick method, and unbind removes that
 * connection again. The two-argument constructor does the wiring, and unbind may run only once per
 * binding.
 */
package com.calmevex.training.module.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevex.training.R;

public class BuyVipActivity_ViewBinding implements Unbinder {
  private BuyVipActivity target;

  private View ivBuyView;

  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    // Uses the window's decor view as the search root, so iv_buy is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_buy is missing from the layout, instead of failing later on a null view.
    view = Utils.findRequiredView(source, R.id.iv_buy, "method 'onViewClick'");
    ivBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBuyView.setOnClickListener(null);
    ivBuyView = null;
  }
}
