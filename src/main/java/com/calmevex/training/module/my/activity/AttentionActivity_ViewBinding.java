/*
 * Looks up AttentionActivity's pager and tab layout by id and stores them in its fields; there are
 * no click listeners. unbind clears both fields and throws IllegalStateException if the binding
 * was already cleared.
 */
package com.calmevex.training.module.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calmevex.training.R;
import com.calmevex.training.view.MyViewPager;

public class AttentionActivity_ViewBinding implements Unbinder {
  private AttentionActivity target;

  public AttentionActivity_ViewBinding(AttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttentionActivity_ViewBinding(AttentionActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", MyViewPager.class);
    // The layout id tl_my_order maps to the field tl_all_order.
    target.tl_all_order = Utils.findRequiredViewAsType(source, R.id.tl_my_order, "field 'tl_all_order'", TabLayout.class);
  }

  @Override
  public void unbind() {
    AttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tl_all_order = null;
  }
}
