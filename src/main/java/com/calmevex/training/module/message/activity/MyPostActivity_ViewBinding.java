/*
 * Looks up MyPostActivity's list and refresh views by resource id, assigns them to its fields, and
 * clears those fields on unbind.
 */
package com.calmevex.training.module.message.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevex.training.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyPostActivity_ViewBinding implements Unbinder {
  private MyPostActivity target;

  public MyPostActivity_ViewBinding(MyPostActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyPostActivity_ViewBinding(MyPostActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is not of the stated class; the quoted field name
    // goes into that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPostActivity target = this.target;
    // Unbinding can happen only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
