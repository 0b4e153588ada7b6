/*
 * Looks up ThemeActivity's views by id, stores them in the activity's fields, and hooks three
 * clickable views to the activity's onViewClick. The constructor does all the binding at once.
 * unbind reverses it by clearing every bound field and detaching the three listeners, and it may
 * run only once per binding.
 */
package com.calmevex.training.module.socialCircle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevex.training.R;
import com.calmevex.training.view.MultiImageView;
import com.github.customview.MyImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds ThemeActivity's views and routes iv_jubao, ll_praise and comment_linear clicks to
 * onViewClick.
 */
public class ThemeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to reject a second call.
   */
  private ThemeActivity target;

  /**
   * The three clickable views are held here only so unbind can remove their listeners.
   */
  private View view7f0b0126;

  private View view7f0b0127;

  private View view7f0b011c;

  @UiThread
  public ThemeActivity_ViewBinding(ThemeActivity target) {
    // Binds against the window's decor view, so every id must lie inside the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeActivity_ViewBinding(final ThemeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.appRightIv = Utils.findRequiredViewAsType(source, R.id.app_right_iv, "field 'appRightIv'", ImageView.class);
    target.civMyImg = Utils.findRequiredViewAsType(source, R.id.civ_my_img, "field 'civMyImg'", MyImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivJinghua = Utils.findRequiredViewAsType(source, R.id.iv_jinghua, "field 'ivJinghua'", MyImageView.class);
    target.tvCircleTitle = Utils.findRequiredViewAsType(source, R.id.tv_circle_title, "field 'tvCircleTitle'", TextView.class);
    target.tvCircleContent = Utils.findRequiredViewAsType(source, R.id.tv_circle_content, "field 'tvCircleContent'", TextView.class);
    target.multiImagView = Utils.findRequiredViewAsType(source, R.id.multiImagView, "field 'multiImagView'", MultiImageView.class);
    target.tvCircleTime = Utils.findRequiredViewAsType(source, R.id.tv_circle_time, "field 'tvCircleTime'", TextView.class);
    // One lookup serves both the ivJubao field and the click listener. The description names both
    // uses, so a failure points to either.
    view = Utils.findRequiredView(source, R.id.iv_jubao, "field 'ivJubao' and method 'onViewClick'");
    target.ivJubao = Utils.castView(view, R.id.iv_jubao, "field 'ivJubao'", MyImageView.class);
    view7f0b0126 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ll_praise is found only for its click; the activity gets no field for it, and the same holds
    // for comment_linear.
    view = Utils.findRequiredView(source, R.id.ll_praise, "method 'onViewClick'");
    view7f0b0127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_linear, "method 'onViewClick'");
    view7f0b011c = view;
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
    ThemeActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding stops pointing at the activity even if a
    // later step fails.
    this.target = null;

    target.appTitle = null;
    target.appRightIv = null;
    target.civMyImg = null;
    target.tvName = null;
    target.ivVip = null;
    target.ivJinghua = null;
    target.tvCircleTitle = null;
    target.tvCircleContent = null;
    target.multiImagView = null;
    target.tvCircleTime = null;
    target.ivJubao = null;
    target.tvPraise = null;
    target.ivPraise = null;
    target.tvComment = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing each listener detaches the anonymous listeners, which hold the activity, from the
    // views.
    view7f0b0126.setOnClickListener(null);
    view7f0b0126 = null;
    view7f0b0127.setOnClickListener(null);
    view7f0b0127 = null;
    view7f0b011c.setOnClickListener(null);
    view7f0b011c = null;
  }
}
