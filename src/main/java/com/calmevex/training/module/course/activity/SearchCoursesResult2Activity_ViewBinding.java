/*
 * Connects the activity's annotated fields and click handler to the inflated layout. The
 * constructor finds each required view by id, casts it to the field's type and assigns it.
 * tv_sort, ll_search_cancel and iv_search also get debounced click listeners that forward to
 * onViewClick. unbind reverses this once: it sets the fields to null, detaches the listeners and
 * throws if it is called again.
 */
package com.calmevex.training.module.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.customview.MyImageView;
import com.calmevex.training.R;
import com.calmevex.training.view.ProgressLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchCoursesResult2Activity_ViewBinding implements Unbinder {
  private SearchCoursesResult2Activity target;

  /**
   * Click-source views are kept only so unbind can remove their listeners; ll_search_cancel and
   * iv_search have no field in the activity.
   */
  private View tvSortView;
  private View llSearchCancelView;
  private View ivSearchView;

  /**
   * The single-argument form searches the window's decor view, so it must run after the activity's
   * content view has been set.
   */
  public SearchCoursesResult2Activity_ViewBinding(SearchCoursesResult2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchCoursesResult2Activity_ViewBinding(final SearchCoursesResult2Activity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.et_search_content = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // tv_sort is both a bound field and a click source, so it is found once, cast separately for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onViewClick'");
    target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", MyImageView.class);
    target.plLoad = Utils.findRequiredViewAsType(source, R.id.pl_load, "field 'plLoad'", ProgressLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search_cancel, "method 'onViewClick'");
    llSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchCoursesResult2Activity target = this.target;
    // target is cleared first so that a second unbind fails at once with IllegalStateException
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.et_search_content = null;
    target.ll_empty = null;
    target.tv_sort = null;
    target.ivAd = null;
    target.plLoad = null;

    tvSortView.setOnClickListener(null);
    tvSortView = null;
    llSearchCancelView.setOnClickListener(null);
    llSearchCancelView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
