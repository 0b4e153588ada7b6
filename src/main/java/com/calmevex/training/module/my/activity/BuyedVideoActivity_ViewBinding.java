/*
 * Connects BuyedVideoActivity's view fields to the views with matching ids inside a source view,
 * and sends clicks on that source view to the activity's onViewClick. The one-argument constructor
 * uses the activity window's decor view as the source. unbind clears the fields and the listener
 * and may run only once.
 */
package com.calmevex.training.module.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevex.training.R;
import com.calmevex.training.view.ProgressLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BuyedVideoActivity_ViewBinding implements Unbinder {
  private BuyedVideoActivity target;

  private View viewSource;

  public BuyedVideoActivity_ViewBinding(BuyedVideoActivity target) {
    // Uses the whole window as the source, so every id is looked up in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public BuyedVideoActivity_ViewBinding(final BuyedVideoActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is of another type, naming the
    // field in the message.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.plLoad = Utils.findRequiredViewAsType(source, R.id.pl_load, "field 'plLoad'", ProgressLayout.class);
    // The source is kept so that unbind can remove the click listener set on it.
    viewSource = source;
    // The debouncing listener drops a repeated click that arrives while an earlier one is still
    // being handled.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BuyedVideoActivity target = this.target;
    // A second unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.app_title = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.plLoad = null;

      viewSource.setOnClickListener(null);
      viewSource = null;
  }
}
