/*
 * A binder for VideoOutlineFragment with a single field and no click listeners. The lookup throws
 * if R.id.webView is missing or is not a WebView.
 */
package com.calmevex.training.module.socialCircle.fragment;

import android.view.View;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevex.training.R;

/**
 * Binds VideoOutlineFragment's WebView and clears it again in unbind.
 */
public class VideoOutlineFragment_ViewBinding implements Unbinder {
  private VideoOutlineFragment target;

  public VideoOutlineFragment_ViewBinding(VideoOutlineFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  /**
   * A second call throws, because target is set to null before the field is cleared.
   */
  @Override
  public void unbind() {
    VideoOutlineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
