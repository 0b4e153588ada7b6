/*
 * Connects AddressListActivity's list and its title-bar right text view to their fields, and sends
 * clicks on that text view to onViewClick. The click target is also kept in a private field so
 * unbind can remove its listener. unbind then clears both activity fields and throws if it is
 * called a second time.
 */
package com.calmevex.training.module.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevex.training.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View view7f080080;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    // The layout id rv_list maps to the field rv_address_list; renaming either side must keep this
    // pairing.
    target.rv_address_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_address_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.app_right_tv, "field 'app_right_tv' and method 'onViewClick'");
    target.app_right_tv = Utils.castView(view, R.id.app_right_tv, "field 'app_right_tv'", TextView.class);
    view7f080080 = view;
    // The listener is debounced, so a burst of fast taps reaches onViewClick once instead of
    // opening the add screen repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_address_list = null;
    target.app_right_tv = null;

    // Removing the listener drops its captured reference to the activity.
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
  }
}
