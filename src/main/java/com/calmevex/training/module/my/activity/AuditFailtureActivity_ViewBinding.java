/*
 * Binds AuditFailtureActivity's tvBottom field and sends clicks on tv_register_commit to its
 * onViewClick through a debounced listener. The button has no activity field; it is kept here only
 * so unbind can remove its listener. unbind clears tvBottom, detaches the listener and throws
 * IllegalStateException on a second call.
 */
package com.calmevex.training.module.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevex.training.R;

public class AuditFailtureActivity_ViewBinding implements Unbinder {
  private AuditFailtureActivity target;

  private View view7f080407;

  public AuditFailtureActivity_ViewBinding(AuditFailtureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuditFailtureActivity_ViewBinding(final AuditFailtureActivity target, View source) {
    this.target = target;

    View view;
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    // The button must exist in the layout; a missing id throws with a message naming onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_register_commit, "method 'onViewClick'");
    view7f080407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuditFailtureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBottom = null;

    // Removing the listener drops its captured reference to the activity.
    view7f080407.setOnClickListener(null);
    view7f080407 = null;
  }
}
