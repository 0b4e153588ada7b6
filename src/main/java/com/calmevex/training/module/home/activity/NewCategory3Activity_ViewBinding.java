/*
 * Looks up the views of NewCategory3Activity by id in a source view, stores them in its fields and
 * routes clicks on the back view to onViewClick through a debouncing listener. unbind reverses
 * this by setting those fields to null and removing the listener. Binding must happen once before
 * unbind.
 */
package com.calmevex.training.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevex.training.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewCategory3Activity_ViewBinding implements Unbinder {
  private NewCategory3Activity target;

  private View backView;

  /**
   * With only the activity given, its window's decor view is the tree that is searched.
   */
  public NewCategory3Activity_ViewBinding(NewCategory3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCategory3Activity_ViewBinding(final NewCategory3Activity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws when a required id is missing or has the wrong type, and the quoted
    // field name goes into that error message.
    target.head_recycler = Utils.findRequiredViewAsType(source, R.id.head_recycler, "field 'head_recycler'", RecyclerView.class);
    target.left_recycler = Utils.findRequiredViewAsType(source, R.id.left_recycler, "field 'left_recycler'", RecyclerView.class);
    target.recycler_right = Utils.findRequiredViewAsType(source, R.id.right_recycler, "field 'recycler_right'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'headImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    // Kept so that unbind can remove the click listener later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewCategory3Activity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of touching
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_recycler = null;
    target.left_recycler = null;
    target.recycler_right = null;
    target.refreshLayout = null;
    target.ll_empty = null;
    target.title = null;
    target.headImg = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
