/*
 * Butter Knife binding for FeedbackContentActivity. The constructor finds the two edit fields and
 * the commit view inside a source view and assigns them to the activity. Clicks on the commit view
 * go to onViewClick through a debouncing listener. unbind clears these fields and removes the
 * listener. It works once; a second call throws IllegalStateException.
 */
package com.calmevex.training.module.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.customview.MyEditText;
import com.github.customview.MyTextView;
import com.calmevex.training.R;

public class FeedbackContentActivity_ViewBinding implements Unbinder {
  private FeedbackContentActivity target;

  private View tvCommitView;

  public FeedbackContentActivity_ViewBinding(FeedbackContentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackContentActivity_ViewBinding(final FeedbackContentActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", MyEditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", MyEditText.class);
    // The commit view is kept uncast in tvCommitView so that unbind can later remove its click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", MyTextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind hit the exception above.
    this.target = null;

    target.etContent = null;
    target.etContact = null;
    target.tvCommit = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
