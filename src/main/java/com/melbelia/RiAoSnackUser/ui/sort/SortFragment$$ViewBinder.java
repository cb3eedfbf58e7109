/*
 * Binds the sort screen's search bar, header bar, category list, goods grid and refresh layout to
 * the fragment's fields, and sends search-bar taps to the fragment's click handler. unbind sets
 * the same five fields back to null.
 */
package com.melbelia.RiAoSnackUser.ui.sort;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SortFragment$$ViewBinder<T extends SortFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The search bar serves as both a field and a click source, so the description names both.
    // findRequiredView fails with that text if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // The debouncing listener drops taps that arrive while an earlier one is still pending, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sort, "field 'llSort'");
    target.llSort = finder.castView(view, R.id.ll_sort, "field 'llSort'");
    view = finder.findRequiredView(source, R.id.rcy_left, "field 'rcyLeft'");
    target.rcyLeft = finder.castView(view, R.id.rcy_left, "field 'rcyLeft'");
    view = finder.findRequiredView(source, R.id.rcy_right, "field 'rcyRight'");
    target.rcyRight = finder.castView(view, R.id.rcy_right, "field 'rcyRight'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.refresh_layout, "field 'swipeRefresh'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, swipeRefresh is null, and the fragment's response handlers test for that
    // before touching the refresh layout.
    target.llSearch = null;
    target.llSort = null;
    target.rcyLeft = null;
    target.rcyRight = null;
    target.swipeRefresh = null;
  }
}
