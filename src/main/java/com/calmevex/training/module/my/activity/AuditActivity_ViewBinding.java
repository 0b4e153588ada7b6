/*
 * Fills AuditActivity's six view fields from the layout. It also wires iv_quick_audit, the one
 * clickable view, to onViewClick through a debounced listener. That view is looked up once and
 * serves both as the ivQuickAudit field and as the listener's host, so it is also kept in a
 * private field. unbind clears the six fields, removes the listener and throws if it is called
 * twice.
 */
package com.calmevex.training.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.customview.MyTextView;
import com.calmevex.training.R;

public class AuditActivity_ViewBinding implements Unbinder {
  private AuditActivity target;

  private View view7f0801bb;

  public AuditActivity_ViewBinding(AuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuditActivity_ViewBinding(final AuditActivity target, View source) {
    this.target = target;

    View view;
    target.ivAudit = Utils.findRequiredViewAsType(source, R.id.iv_audit, "field 'ivAudit'", ImageView.class);
    target.ivAudited = Utils.findRequiredViewAsType(source, R.id.iv_audited, "field 'ivAudited'", ImageView.class);
    // Uses findRequiredView, then castView, so that the same view can also receive the listener;
    // castView throws if the view is not a MyTextView.
    view = Utils.findRequiredView(source, R.id.iv_quick_audit, "field 'ivQuickAudit' and method 'onViewClick'");
    target.ivQuickAudit = Utils.castView(view, R.id.iv_quick_audit, "field 'ivQuickAudit'", MyTextView.class);
    view7f0801bb = view;
    // The debounce drops a tap that arrives before the previous one has been handled, so rapid
    // taps reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.tv_audit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tv_audit'", TextView.class);
  }

  @Override
  public void unbind() {
    AuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAudit = null;
    target.ivAudited = null;
    target.ivQuickAudit = null;
    target.tvTitle = null;
    target.tvBottom = null;
    target.tv_audit = null;

    // Removing the listener drops its captured reference to the activity.
    view7f0801bb.setOnClickListener(null);
    view7f0801bb = null;
  }
}
