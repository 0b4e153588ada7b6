/*
 * Connects a VideoOutline2Fragment to its layout by looking up the list and the refresh layout by
 * id and storing them in the fragment's fields. unbind clears both fields and the stored target,
 * so it may run only once; a second call throws IllegalStateException.
 */
package com.calmevex.training.module.socialCircle.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevex.training.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoOutline2Fragment_ViewBinding implements Unbinder {
  private VideoOutline2Fragment target;

  public VideoOutline2Fragment_ViewBinding(VideoOutline2Fragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_introduce, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoOutline2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
