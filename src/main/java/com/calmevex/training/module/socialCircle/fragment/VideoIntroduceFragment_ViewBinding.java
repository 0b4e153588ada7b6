/*
 * Connects a VideoIntroduceFragment to its inflated layout. The constructor looks up the list, the
 * refresh layout and the button bar by id and stores them in the fragment's fields. It also
 * attaches debounced click listeners to the two buy images, and both forward to onViewClick. The
 * two clickable views are kept here so unbind can detach their listeners; unbind may run only
 * once, because a second call finds the target cleared and throws.
 */
package com.calmevex.training.module.socialCircle.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.customview.MyRelativeLayout;
import com.calmevex.training.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoIntroduceFragment_ViewBinding implements Unbinder {
  private VideoIntroduceFragment target;

  private View viewIvBuyMember;

  private View viewIvBuySeries;

  public VideoIntroduceFragment_ViewBinding(VideoIntroduceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type, so the layout must contain all three views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_introduce, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", MyRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_buy_member, "method 'onViewClick'");
    viewIvBuyMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_buy_series, "method 'onViewClick'");
    viewIvBuySeries = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.llButton = null;

    viewIvBuyMember.setOnClickListener(null);
    viewIvBuyMember = null;
    viewIvBuySeries.setOnClickListener(null);
    viewIvBuySeries = null;
  }
}
