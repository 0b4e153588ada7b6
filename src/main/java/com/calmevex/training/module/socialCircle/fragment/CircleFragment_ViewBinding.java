/*
 * Wires CircleFragment to its layout in a single constructor call. The constructor looks up six
 * views into the fragment's fields and hooks four clickable views to the one onViewClick, which
 * tells them apart by id. Each DebouncingOnClickListener drops clicks that follow too closely on
 * an accepted one. unbind undoes both halves: it detaches the four listeners and nulls every
 * field, so the fragment holds no view after its layout is gone.
 */
package com.calmevex.training.module.socialCircle.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevex.training.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

/**
 * Binds CircleFragment's views and routes the entry and order-switch clicks to onViewClick.
 */
public class CircleFragment_ViewBinding implements Unbinder {
  /**
   * The four view fields below hold the click targets only so that unbind can remove their
   * listeners.
   */
  private CircleFragment target;
  private View view7f0b018c;
  private View view7f0b018d;
  private View view7f0b018f;
  private View view7f0b0192;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, so a broken layout fails here at once and not on first use.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.vCommentDot = Utils.findRequiredViewAsType(source, R.id.v_comment_dot, "field 'vCommentDot'", View.class);
    target.vPraiseDot = Utils.findRequiredViewAsType(source, R.id.v_praise_dot, "field 'vPraiseDot'", View.class);
    view = Utils.findRequiredView(source, R.id.tv_my_post, "method 'onViewClick'");
    view7f0b018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receive_comment, "method 'onViewClick'");
    view7f0b018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receive_praise, "method 'onViewClick'");
    view7f0b018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // tv_order is both a field and a click target. It is looked up once, cast to TextView for
    // tvOrder, and also kept in view7f0b0192 for its listener.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view7f0b0192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  /**
   * Throws on a second call, because target is cleared before anything else. A subclass that
   * overrides this method must call it (CallSuper).
   */
  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.vCommentDot = null;
    target.vPraiseDot = null;
    target.tvOrder = null;

    view7f0b018c.setOnClickListener(null);
    view7f0b018c = null;
    view7f0b018d.setOnClickListener(null);
    view7f0b018d = null;
    view7f0b018f.setOnClickListener(null);
    view7f0b018f = null;
    view7f0b0192.setOnClickListener(null);
    view7f0b0192 = null;
  }
}
