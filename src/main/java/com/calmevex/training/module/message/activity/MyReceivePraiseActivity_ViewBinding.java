/*
 * Sets MyReceivePraiseActivity's recyclerView and refreshLayout fields to the views with the
 * matching ids. The one-argument constructor searches the activity window's decor view. unbind
 * nulls those fields and the stored target, so a second call throws IllegalStateException.
 */
package com.calmevex.training.module.message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevex.training.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyReceivePraiseActivity_ViewBinding implements Unbinder {
  private MyReceivePraiseActivity target;

  @UiThread
  public MyReceivePraiseActivity_ViewBinding(MyReceivePraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReceivePraiseActivity_ViewBinding(MyReceivePraiseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReceivePraiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
