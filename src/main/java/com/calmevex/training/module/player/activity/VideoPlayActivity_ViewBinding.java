/*
 * Binds a VideoPlayActivity's views to its fields and click handler. The constructor looks up each
 * required view by id under a root view, fills seven fields, and attaches listeners that send taps
 * on the comment button and the back area to onViewClick. unbind undoes this once by clearing
 * those fields and removing the listeners; a second call throws.
 */
package com.calmevex.training.module.player.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.customview.MyImageView;
import com.calmevex.training.R;
import com.calmevex.training.module.player.widget.AliyunVodPlayerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  private View detailPageDoCommentView;

  private View rlBackView;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class; the quoted text
    // names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.commentLinear = Utils.findRequiredViewAsType(source, R.id.comment_linear, "field 'commentLinear'", LinearLayout.class);
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.llGoCommitInformation = Utils.findRequiredViewAsType(source, R.id.ll_go_commit_information, "field 'llGoCommitInformation'", RelativeLayout.class);
    target.buyMember = Utils.findRequiredViewAsType(source, R.id.iv_buy_member, "field 'buyMember'", MyImageView.class);
    target.buySeries = Utils.findRequiredViewAsType(source, R.id.iv_buy_series, "field 'buySeries'", MyImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.detail_page_do_comment, "method 'onViewClick'");
    detailPageDoCommentView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.magicIndicator = null;
    target.commentLinear = null;
    target.mAliyunVodPlayerView = null;
    target.llGoCommitInformation = null;
    target.buyMember = null;
    target.buySeries = null;

    // The views hold these listeners and the listeners capture the activity, so removing them
    // stops the views from keeping the activity reachable.
    detailPageDoCommentView.setOnClickListener(null);
    detailPageDoCommentView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
