/*
 * Finds the WebView, title text and loading bar under a root view and assigns them to
 * WebActivity's @BindView fields. A view that is missing or of the wrong type makes the lookup
 * fail. unbind sets the fields back to null.
 */
package com.calmevex.training.module.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevex.training.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    // With no root given, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.progressBarLoading, "field 'mLoadingProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Calling unbind a second time throws, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.appTitle = null;
    target.mLoadingProgress = null;
  }
}
