/*
 * Connects CircleCommentsThreeActivity to its layout: it fills appTitle, recyclerView and
 * refreshLayout, and it sends clicks on comment_linear to onViewClick. unbind reverses all of
 * this, and a second call throws.
 */
package com.calmevex.training.module.socialCircle.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevex.training.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CircleCommentsThreeActivity_ViewBinding implements Unbinder {
  private CircleCommentsThreeActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener.
   */
  private View view7f0800d2;

  @UiThread
  public CircleCommentsThreeActivity_ViewBinding(CircleCommentsThreeActivity target) {
    // With no root given, it looks views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleCommentsThreeActivity_ViewBinding(final CircleCommentsThreeActivity target,
      View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A missing comment_linear fails here with the message naming onViewClick.
    view = Utils.findRequiredView(source, R.id.comment_linear, "method 'onViewClick'");
    view7f0800d2 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the reply box
    // once.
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
    CircleCommentsThreeActivity target = this.target;
    // target being null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view7f0800d2.setOnClickListener(null);
    view7f0800d2 = null;
  }
}
