/*
 * Binds the list and pull-to-refresh views of CircleJinghuaListFragment and releases them in
 * unbind. It sets up no click listeners.
 */
package com.calmevex.training.module.socialCircle.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevex.training.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CircleJinghuaListFragment_ViewBinding implements Unbinder {
  private CircleJinghuaListFragment target;

  /**
   * Both lookups throw if the layout lacks recyclerview or refreshLayout, or if either view has a
   * different type.
   */
  public CircleJinghuaListFragment_ViewBinding(CircleJinghuaListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Throws on a second call, because target is set to null first.
   */
  @Override
  public void unbind() {
    CircleJinghuaListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
