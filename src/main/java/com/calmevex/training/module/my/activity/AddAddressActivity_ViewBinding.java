/*
 * Binds the views of an AddAddressActivity layout to its fields and sends clicks on four views to
 * the activity's onViewClick, following ButterKnife's Unbinder contract. The constructor looks up
 * each view by id under the source view. It keeps the four clickable views in private fields so
 * that unbind can detach their listeners later. unbind runs once; it clears the activity fields
 * and listeners so the views no longer reach the activity.
 */
package com.calmevex.training.module.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.customview.MyEditText;
import com.calmevex.training.R;
import com.suke.widget.SwitchButton;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * These view fields exist only so unbind can remove their click listeners. The area text and the
   * title-bar right text also fill target fields. The ll_address_tag and ll_delete_address rows
   * have no field on the activity.
   */
  private View view7f0803ca;

  private View view7f080080;

  private View view7f0801e9;

  private View view7f0801f7;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be in place when this runs.
   */
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the member in that error.
    target.et_editaddress_name = Utils.findRequiredViewAsType(source, R.id.et_editaddress_name, "field 'et_editaddress_name'", MyEditText.class);
    target.et_editaddress_phone = Utils.findRequiredViewAsType(source, R.id.et_editaddress_phone, "field 'et_editaddress_phone'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_editaddress_area, "field 'tv_editaddress_area' and method 'onViewClick'");
    target.tv_editaddress_area = Utils.castView(view, R.id.tv_editaddress_area, "field 'tv_editaddress_area'", TextView.class);
    view7f0803ca = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so rapid taps reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.et_editaddress_detail = Utils.findRequiredViewAsType(source, R.id.et_editaddress_detail, "field 'et_editaddress_detail'", MyEditText.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.sb_address_default = Utils.findRequiredViewAsType(source, R.id.sb_address_default, "field 'sb_address_default'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.app_right_tv, "field 'app_right_tv' and method 'onViewClick'");
    target.app_right_tv = Utils.castView(view, R.id.app_right_tv, "field 'app_right_tv'", TextView.class);
    view7f080080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This row and the delete row are bound for clicks only. Each listener passes the clicked
    // view, so onViewClick can tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.ll_address_tag, "method 'onViewClick'");
    view7f0801e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete_address, "method 'onViewClick'");
    view7f0801f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references; any later use of these fields sees null.
    target.et_editaddress_name = null;
    target.et_editaddress_phone = null;
    target.tv_editaddress_area = null;
    target.et_editaddress_detail = null;
    target.tv_label = null;
    target.sb_address_default = null;
    target.app_right_tv = null;

    // The listeners capture target, so they are removed before the view references are dropped.
    view7f0803ca.setOnClickListener(null);
    view7f0803ca = null;
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
    view7f0801f7.setOnClickListener(null);
    view7f0801f7 = null;
  }
}
