/*
 * Binding for FeedbackSuccessActivity, which has no bound views or click handlers. Each
 * constructor only delegates, with the View form resolved through source.getContext(). Unlike the
 * other bindings, unbind does nothing and can be called repeatedly.
 */
package com.calmevex.training.module.my.activity;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

public class FeedbackSuccessActivity_ViewBinding implements Unbinder {
  public FeedbackSuccessActivity_ViewBinding(FeedbackSuccessActivity target) {
    this(target, target);
  }

  @Deprecated
  public FeedbackSuccessActivity_ViewBinding(FeedbackSuccessActivity target, View source) {
    this(target, source.getContext());
  }

  public FeedbackSuccessActivity_ViewBinding(FeedbackSuccessActivity target, Context context) {
  }

  @Override
  public void unbind() {
  }
}
