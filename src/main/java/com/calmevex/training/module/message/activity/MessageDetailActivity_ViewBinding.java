/*
 * Looks up MessageDetailActivity's list and refresh views by resource id, assigns them to its
 * fields, and clears those fields on unbind.
 */
package com.calmevex.training.module.message.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevex.training.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content has to be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if no view has this id or if the view is not of the stated
    // class, and the field name is used in that error message.
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // Unbinding works once: target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMessage = null;
    target.refreshLayout = null;
  }
}
