/*
 * Butter Knife binding for HistoryVideoActivity. The constructor finds nine views in the source
 * view and assigns them to the activity's fields. Three of them, the right title text, select-all
 * and delete, get a debouncing listener that forwards to onViewClick. Those three are also kept
 * here so that unbind can detach their listeners. unbind nulls every bound field and clears the
 * listeners. It may run once; a second call throws IllegalStateException.
 */
package com.calmevex.training.module.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevex.training.R;
import com.calmevex.training.view.ProgressLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HistoryVideoActivity_ViewBinding implements Unbinder {
  private HistoryVideoActivity target;

  private View appRightTvView;

  private View tvCheckedAllView;

  private View tvDeleteView;

  public HistoryVideoActivity_ViewBinding(HistoryVideoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryVideoActivity_ViewBinding(final HistoryVideoActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field, and the method where one is bound, in the error
    // raised when a required view is missing or has the wrong type.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    // Clickable views are looked up and then cast in two steps, so the uncast view can be stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.app_right_tv, "field 'app_right_tv' and method 'onViewClick'");
    target.app_right_tv = Utils.castView(view, R.id.app_right_tv, "field 'app_right_tv'", TextView.class);
    appRightTvView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.plLoad = Utils.findRequiredViewAsType(source, R.id.pl_load, "field 'plLoad'", ProgressLayout.class);
    // Select-all is bound like the title text: field, stored view, and forwarding to onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_checked_all, "field 'tvCheckedAll' and method 'onViewClick'");
    target.tvCheckedAll = Utils.castView(view, R.id.tv_checked_all, "field 'tvCheckedAll'", TextView.class);
    tvCheckedAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Delete is wired the same way; onViewClick tells the three views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llShoppingCartBottom = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart_bottom, "field 'llShoppingCartBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryVideoActivity target = this.target;
    // target is null only after a previous unbind, so this guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.app_title = null;
    target.app_right_tv = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.plLoad = null;
    target.tvCheckedAll = null;
    target.tvDelete = null;
    target.llShoppingCartBottom = null;

    // Only the three views that got click listeners need them removed; the other fields are simply
    // nulled above.
    appRightTvView.setOnClickListener(null);
    appRightTvView = null;
    tvCheckedAllView.setOnClickListener(null);
    tvCheckedAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
