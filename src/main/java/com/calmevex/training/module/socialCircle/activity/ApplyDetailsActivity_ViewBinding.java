/*
 * Connects ApplyDetailsActivity's annotated view fields and its onViewClick handler to the
 * inflated layout. The one-argument constructor searches the window's decor view. The two-argument
 * constructor fills each field, fails at once if a required id is missing, and routes clicks on
 * no_address, address_rl, back and submit to onViewClick through debouncing listeners. The
 * clickable views are kept in fields so unbind can detach their listeners and clear every
 * reference, and unbind may run only once.
 */
package com.calmevex.training.module.socialCircle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevex.training.R;

public class ApplyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ApplyDetailsActivity target;

    @UiThread
    public ApplyDetailsActivity_ViewBinding(ApplyDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyDetailsActivity_ViewBinding(final ApplyDetailsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        View view;
        // no_address is both a field and a click target, so it is found once as a plain View, cast
        // for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.no_address, "field 'no_address' and method 'onViewClick'");
        target.no_address = Utils.castView(view, R.id.no_address, "field 'no_address'", ImageView.class);
        this.noAddressView = view;
        // The debouncing listener ignores repeated clicks that arrive before the first one is
        // processed, so a quick double tap fires onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_rl, "field 'address_rl' and method 'onViewClick'");
        target.address_rl = Utils.castView(view, R.id.address_rl, "field 'address_rl'", RelativeLayout.class);
        this.addressRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.address_head = Utils.findRequiredViewAsType(source, R.id.address_head, "field 'address_head'", TextView.class);
        target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        // back and submit only take clicks and have no activity field, so only this class keeps
        // them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClick'");
        this.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyDetailsActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.no_address = null;
        target.address_rl = null;
        target.address_head = null;
        target.details = null;
        target.name = null;
        target.phone = null;

        // Listeners are removed before the references are dropped, so the views can no longer call
        // into the released activity.
        this.noAddressView.setOnClickListener(null);
        this.noAddressView = null;
        this.addressRlView.setOnClickListener(null);
        this.addressRlView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }

    private View noAddressView;
    private View addressRlView;
    private View backView;
    private View submitView;
}
