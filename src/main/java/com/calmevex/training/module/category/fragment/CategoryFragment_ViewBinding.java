/*
 * Connects CategoryFragment's three view fields to views found by id under the given root view,
 * and clears them again on unbind. Each lookup is required and typed, so a missing view or a view
 * of the wrong type fails at bind time, and the quoted field name appears in the error. unbind may
 * run once only: it nulls target, so a second call throws IllegalStateException.
 */
package com.calmevex.training.module.category.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevex.training.R;
import com.youth.banner.Banner;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.lvHome = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lvHome'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvHome = null;
    target.banner = null;
    target.appTitle = null;
  }
}
