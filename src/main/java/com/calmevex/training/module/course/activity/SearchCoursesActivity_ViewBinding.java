/*
 * Binds SearchCoursesActivity's six view fields by id and attaches click listeners to the cancel
 * area and the search icon, both forwarding to onViewClick. The one-argument constructor uses the
 * window's decor view as the root, so the content view must already be set when it runs. Each
 * listener is a DebouncingOnClickListener, so a quick double tap reaches onViewClick once. unbind
 * nulls the fields, detaches both listeners and clears target, so a second call throws
 * IllegalStateException.
 */
package com.calmevex.training.module.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmevex.training.R;
import com.calmevex.training.view.ProgressLayout;

public class SearchCoursesActivity_ViewBinding implements Unbinder {
  private SearchCoursesActivity target;

  /**
   * Kept so unbind can remove the listener from the cancel view; view7f0801c0 plays the same role
   * for the search icon.
   */
  private View view7f080216;

  private View view7f0801c0;

  public SearchCoursesActivity_ViewBinding(SearchCoursesActivity target) {
    // The decor view holds the whole window, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCoursesActivity_ViewBinding(final SearchCoursesActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed: a missing id or a view of the wrong class fails here, and
    // the quoted field name appears in the error.
    target.rvHotCourse = Utils.findRequiredViewAsType(source, R.id.rv_hot_course, "field 'rvHotCourse'", RecyclerView.class);
    target.rvHotTag = Utils.findRequiredViewAsType(source, R.id.rv_hot_tag, "field 'rvHotTag'", RecyclerView.class);
    target.et_search_content = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_history, "field 'recylerView'", RecyclerView.class);
    target.noRecord = Utils.findRequiredViewAsType(source, R.id.no_record, "field 'noRecord'", LinearLayout.class);
    target.plLoad = Utils.findRequiredViewAsType(source, R.id.pl_load, "field 'plLoad'", ProgressLayout.class);
    // A plain required lookup is enough here, because only a click listener is attached and no
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_search_cancel, "method 'onViewClick'");
    view7f080216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClick'");
    view7f0801c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchCoursesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the null check and throw.
    this.target = null;

    target.rvHotCourse = null;
    target.rvHotTag = null;
    target.et_search_content = null;
    target.recylerView = null;
    target.noRecord = null;
    target.plLoad = null;

    // Detaching the listeners drops their references to target, so the views no longer call into
    // the activity after unbind.
    view7f080216.setOnClickListener(null);
    view7f080216 = null;
    view7f0801c0.setOnClickListener(null);
    view7f0801c0 = null;
  }
}
