/*
 * Looks up MyReceiveCommentActivity's list and refresh views by resource id, assigns them to its
 * fields, and clears those fields on unbind.
 */
package com.calmevex.training.module.message.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevex.training.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyReceiveCommentActivity_ViewBinding implements Unbinder {
  private MyReceiveCommentActivity target;

  public MyReceiveCommentActivity_ViewBinding(MyReceiveCommentActivity target) {
    // Uses the window's decor view as the search root, so this has to run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MyReceiveCommentActivity_ViewBinding(MyReceiveCommentActivity target, View source) {
    this.target = target;

    // Fails when no view has the id or the view is not of the given class, and the quoted field
    // name appears in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyReceiveCommentActivity target = this.target;
    // A second unbind finds target already cleared and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
