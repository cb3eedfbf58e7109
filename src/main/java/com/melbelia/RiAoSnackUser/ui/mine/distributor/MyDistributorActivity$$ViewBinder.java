/*
 * Attaches the activity's bound view fields to the views in its layout and detaches them again.
 * bind looks up each id as a required view, casts it to the field's type and stores it on the
 * target. The empty-state container also gets a click listener that forwards to the activity's
 * onViewClicked. unbind clears the same nine fields, so they are only usable between the two
 * calls.
 */
package com.melbelia.RiAoSnackUser.ui.mine.distributor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class MyDistributorActivity$$ViewBinder<T extends MyDistributorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each description string names the field and only shows up in the error raised when that
        // id is missing from the inflated layout.
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
        target.rcyDetail = finder.castView(finder.findRequiredView(source, R.id.rcy_detail, "field 'rcyDetail'"), R.id.rcy_detail, "field 'rcyDetail'");
        target.txtNoMore = finder.castView(finder.findRequiredView(source, R.id.txt_no_more, "field 'txtNoMore'"), R.id.txt_no_more, "field 'txtNoMore'");
        target.nestedScoll = finder.castView(finder.findRequiredView(source, R.id.nestedScoll, "field 'nestedScoll'"), R.id.nestedScoll, "field 'nestedScoll'");
        target.swipeRefresh = finder.castView(finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'"), R.id.swipeRefresh, "field 'swipeRefresh'");
        target.txtRebateBalance = finder.castView(finder.findRequiredView(source, R.id.txt_rebateBalance, "field 'txtRebateBalance'"), R.id.txt_rebateBalance, "field 'txtRebateBalance'");
        target.llRcy = finder.castView(finder.findRequiredView(source, R.id.ll_rcy, "field 'llRcy'"), R.id.ll_rcy, "field 'llRcy'");
        View view;
        // The empty-state container is looked up once, and that one view serves both the field and
        // the click listener.
        view = finder.findRequiredView(source, R.id.ll_none, "field 'llNone' and method 'onViewClicked'");
        target.llNone = finder.castView(view, R.id.ll_none, "field 'llNone'");
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap gives a single retry call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set. Code that reads these views after unbind gets null.
        target.toolbarTitle = null;
        target.rlTop = null;
        target.rcyDetail = null;
        target.txtNoMore = null;
        target.nestedScoll = null;
        target.swipeRefresh = null;
        target.txtRebateBalance = null;
        target.llRcy = null;
        target.llNone = null;
    }
}
