/*
 * Connects CollectVideoActivity's nine view fields to the views with matching ids inside a source
 * view, and routes clicks on the edit, select-all and delete views into the activity's
 * onViewClick. The one-argument constructor uses the window's decor view as the source. Each
 * clickable view is also kept in a field of its own, so that unbind can detach its listener after
 * clearing the activity's fields. unbind may run only once, because it nulls the target first and
 * throws on a second call.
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

public class CollectVideoActivity_ViewBinding implements Unbinder {
  private CollectVideoActivity target;

  private View appRightTvView;

  private View tvCheckedAllView;

  private View tvDeleteView;

  public CollectVideoActivity_ViewBinding(CollectVideoActivity target) {
    // Uses the whole window as the source, so every id is looked up in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public CollectVideoActivity_ViewBinding(final CollectVideoActivity target, View source) {
    this.target = target;

    View view;
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    // The view is found once and then used both for the field and for the click listener; the
    // message names both, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.app_right_tv, "field 'app_right_tv' and method 'onViewClick'");
    // The cast fails with the field named in the message if the view with this id is not a
    // TextView.
    target.app_right_tv = Utils.castView(view, R.id.app_right_tv, "field 'app_right_tv'", TextView.class);
    // Kept so that unbind can remove this listener.
    appRightTvView = view;
    // The debouncing listener drops a repeated click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.plLoad = Utils.findRequiredViewAsType(source, R.id.pl_load, "field 'plLoad'", ProgressLayout.class);
    // Same pattern for select-all: one lookup for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_checked_all, "field 'tvCheckedAll' and method 'onViewClick'");
    target.tvCheckedAll = Utils.castView(view, R.id.tv_checked_all, "field 'tvCheckedAll'", TextView.class);
    tvCheckedAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // Same pattern for delete, whose clicks start the delete request in onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // Plain lookup, with no listener; the activity only changes this bar's visibility.
    target.llShoppingCartBottom = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart_bottom, "field 'llShoppingCartBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectVideoActivity target = this.target;
    // A second unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are set to null, so the activity no longer holds the views after unbinding.
    target.rvHistory = null;
    target.app_title = null;
    target.app_right_tv = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.plLoad = null;
    target.tvCheckedAll = null;
    target.tvDelete = null;
    target.llShoppingCartBottom = null;

      // Removing the listeners stops these views from calling back into the activity once it is
      // unbound.
      appRightTvView.setOnClickListener(null);
      appRightTvView = null;
      tvCheckedAllView.setOnClickListener(null);
      tvCheckedAllView = null;
      tvDeleteView.setOnClickListener(null);
      tvDeleteView = null;
  }
}
