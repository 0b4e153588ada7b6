/*
 * Binds ApplyImgActivity's recycler and time views and sends clicks on back and apply to
 * onViewClick through debouncing listeners. Lookups start from the decor view unless another root
 * is passed, and a missing required id fails at bind time. unbind clears the activity fields,
 * removes both listeners and refuses a second call.
 */
package com.calmevex.training.module.socialCircle.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevex.training.R;

public class ApplyImgActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind so that a repeated call can be detected.
     */
    private ApplyImgActivity target;

    @UiThread
    public ApplyImgActivity_ViewBinding(ApplyImgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyImgActivity_ViewBinding(final ApplyImgActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        View view;
        // back and apply have no activity field, so they are kept here only for unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apply, "method 'onViewClick'");
        this.applyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyImgActivity target = this.target;
        // Bindings can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.time = null;

        // Listeners are detached before the references are dropped, so later clicks no longer
        // reach the activity.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.applyView.setOnClickListener(null);
        this.applyView = null;
    }

    private View backView;
    private View applyView;
}
