/*
 * Attaches a click listener on iv_buy that calls BuyVipPreferentialActivity.onViewClick, and
 * detaches it in unbind. The binding keeps the target and the view so that unbind can clear both;
 * unbind may be called only once.
 */
package com.calmevex.training.module.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevex.training.R;

public class BuyVipPreferentialActivity_ViewBinding implements Unbinder {
  private BuyVipPreferentialActivity target;

  private View ivBuyView;

  public BuyVipPreferentialActivity_ViewBinding(BuyVipPreferentialActivity target) {
    // The decor view serves as the root, so the search for iv_buy covers the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BuyVipPreferentialActivity_ViewBinding(final BuyVipPreferentialActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails at once with an exception if the layout has no iv_buy view.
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
    // Calling unbind a second time throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBuyView.setOnClickListener(null);
    ivBuyView = null;
  }
}
