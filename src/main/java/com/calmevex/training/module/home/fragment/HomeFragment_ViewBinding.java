/*
 * Connects HomeFragment's view fields to views found by id in the source view. The constructor
 * assigns recyclerView, toolbar, refreshLayout, marqueeView and plLoad, and routes toolbar clicks
 * to onViewClick through a debouncing listener. The required-view lookups throw if an id is absent
 * from the layout. unbind must run at most once: it nulls the fragment fields, removes the toolbar
 * listener and clears target.
 */
package com.calmevex.training.module.home.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevex.training.R;
import com.calmevex.training.view.MarqueeView;
import com.calmevex.training.view.ProgressLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The toolbar view is kept separately so that unbind can detach its click listener after
   * target's fields are cleared.
   */
  private View toolbarView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The toolbar is looked up as a plain View first, so the same reference can both be cast into
    // the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClick'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.plLoad = Utils.findRequiredViewAsType(source, R.id.pl_load, "field 'plLoad'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any re-entrant unbind call hits the guard above.
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.marqueeView = null;
    target.plLoad = null;

    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
