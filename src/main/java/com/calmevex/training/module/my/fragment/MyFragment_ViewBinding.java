/*
 * Binds fourteen views of a fragment's layout to fields on the fragment and sends clicks on
 * fourteen views to its single onViewClick handler, then reverses both steps in unbind. The
 * constructor finds each view by resource id under the given root and casts it to the field's
 * type. For each clickable view it keeps a private reference and attaches a debouncing listener
 * that forwards to the fragment. Two views, tvMyCenterCompany2 and historyMore, are both fields
 * and click targets; the other twelve click targets have no field. unbind must run after
 * construction and only once, since a second call throws.
 */
package com.calmevex.training.module.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.customview.MyImageView;
import com.github.customview.MyTextView;
import com.calmevex.training.R;
import com.calmevex.training.view.ProgressLayout;
import com.youth.banner.Banner;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it is kept until unbind, where setting it to null marks
   * the bindings as cleared.
   */
  private MyFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; for the twelve click-only
   * views these are the only references the binding holds.
   */
  private View tvMyCenterCompany2View;
  private View historyMoreView;
  private View llBuyView;
  private View llAddressView;
  private View llShareView;
  private View llAchievenmentView;
  private View llMyTopView;
  private View llAttentionView;
  private View llCollectView;
  private View lyBuyedCoursesView;
  private View lyShopInformationView;
  private View lyServiceView;
  private View lySuggestView;
  private View lySettingView;

  /**
   * source is the root of the fragment's inflated layout. Every lookup is required: a missing id
   * or a view of the wrong class throws at once, and the quoted description names the field or
   * method in the message. A layout change that drops or retypes one of these views therefore
   * fails here, during construction.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.myCenterImg = Utils.findRequiredViewAsType(source, R.id.my_center_img, "field 'myCenterImg'", MyImageView.class);
    target.tvMyCenterName = Utils.findRequiredViewAsType(source, R.id.tv_my_center_name, "field 'tvMyCenterName'", TextView.class);
    View view;
    // The view is looked up untyped first so the same instance can be stored both as the cast
    // field and as the listener holder below.
    view = Utils.findRequiredView(source, R.id.tv_my_center_company2, "field 'tvMyCenterCompany2' and method 'onViewClick'");
    target.tvMyCenterCompany2 = Utils.castView(view, R.id.tv_my_center_company2, "field 'tvMyCenterCompany2'", TextView.class);
    tvMyCenterCompany2View = view;
    // The debouncing listener drops a click that arrives while an earlier click from any
    // debouncing listener is still pending in the same frame, so a quick double tap does not call
    // onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view itself, so onViewClick has to tell the fourteen
        // sources apart by that view, for example by its id.
        target.onViewClick(v);
      }
    });
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", MyImageView.class);
    target.tvMyCenterCompany = Utils.findRequiredViewAsType(source, R.id.tv_my_center_company, "field 'tvMyCenterCompany'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    target.plLoad = Utils.findRequiredViewAsType(source, R.id.pl_load, "field 'plLoad'", ProgressLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_history_more, "field 'historyMore' and method 'onViewClick'");
    target.historyMore = Utils.castView(view, R.id.tv_history_more, "field 'historyMore'", MyTextView.class);
    historyMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    // From here on the views are bound only for clicks, which is why the description names just
    // the method and no field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_buy, "method 'onViewClick'");
    llBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_achievenment, "method 'onViewClick'");
    llAchievenmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_top, "method 'onViewClick'");
    llMyTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "method 'onViewClick'");
    llAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClick'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_buyed_courses, "method 'onViewClick'");
    lyBuyedCoursesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_shop_information, "method 'onViewClick'");
    lyShopInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_service, "method 'onViewClick'");
    lyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_suggest, "method 'onViewClick'");
    lySuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_setting, "method 'onViewClick'");
    lySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the null check and the
    // nulling below work on the same fragment even after this.target is null.
    MyFragment target = this.target;
    // A second call fails here instead of nulling fields on a fragment this binding no longer
    // owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its view hierarchy without holding on to
    // destroyed views.
    target.myCenterImg = null;
    target.tvMyCenterName = null;
    target.tvMyCenterCompany2 = null;
    target.appTitle = null;
    target.ivRole = null;
    target.tvMyCenterCompany = null;
    target.tvAttention = null;
    target.tvCollect = null;
    target.tvOpenVip = null;
    target.plLoad = null;
    target.banner = null;
    target.rvHistory = null;
    target.historyMore = null;
    target.ivVip = null;

    // Each anonymous listener captures target, so removing it stops the views from referencing the
    // fragment. These fields are set in the constructor and cannot be null here, because the guard
    // above allows only one pass.
    tvMyCenterCompany2View.setOnClickListener(null);
    tvMyCenterCompany2View = null;
    historyMoreView.setOnClickListener(null);
    historyMoreView = null;
    llBuyView.setOnClickListener(null);
    llBuyView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llAchievenmentView.setOnClickListener(null);
    llAchievenmentView = null;
    llMyTopView.setOnClickListener(null);
    llMyTopView = null;
    llAttentionView.setOnClickListener(null);
    llAttentionView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    lyBuyedCoursesView.setOnClickListener(null);
    lyBuyedCoursesView = null;
    lyShopInformationView.setOnClickListener(null);
    lyShopInformationView = null;
    lyServiceView.setOnClickListener(null);
    lyServiceView = null;
    lySuggestView.setOnClickListener(null);
    lySuggestView = null;
    lySettingView.setOnClickListener(null);
    lySettingView = null;
  }
}
