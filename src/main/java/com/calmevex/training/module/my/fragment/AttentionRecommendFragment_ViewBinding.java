/*
 * Binds three views of an AttentionRecommendFragment by id when constructed and nulls them on
 * unbind. Calling unbind a second time throws because target is then null.
 */
package com.calmevex.training.module.my.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevex.training.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AttentionRecommendFragment_ViewBinding implements Unbinder {
  private AttentionRecommendFragment target;

  public AttentionRecommendFragment_ViewBinding(AttentionRecommendFragment target, View source) {
    this.target = target;

    // The required lookups throw if source has no view with the id or the view's type does not
    // match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttentionRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes any later unbind hit the null check
    // above.
    this.target = null;

    // After this the fragment holds no view references, so its bound fields must not be used until
    // it is bound again.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_empty = null;
  }
}
