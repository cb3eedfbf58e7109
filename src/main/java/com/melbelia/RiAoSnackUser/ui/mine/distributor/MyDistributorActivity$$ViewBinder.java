package com.melbelia.RiAoSnackUser.ui.mine.distributor;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

/**
 * Binds each annotated field to its view by id. findRequiredView throws if the layout lacks an id,
 * and the quoted field name appears in that error.
 */
public class MyDistributorActivity$$ViewBinder<T extends MyDistributorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbarTitle = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.rlTop = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
        target.rcyDetail = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rcy_detail, "field 'rcyDetail'"), R.id.rcy_detail, "field 'rcyDetail'");
        target.txtNoMore = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_no_more, "field 'txtNoMore'"), R.id.txt_no_more, "field 'txtNoMore'");
        target.nestedScoll = (NestedScrollView) finder.castView(finder.findRequiredView(source, R.id.nestedScoll, "field 'nestedScoll'"), R.id.nestedScoll, "field 'nestedScoll'");
        target.swipeRefresh = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'"), R.id.swipeRefresh, "field 'swipeRefresh'");
        target.txtRebateBalance = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_rebateBalance, "field 'txtRebateBalance'"), R.id.txt_rebateBalance, "field 'txtRebateBalance'");
        target.llRcy = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_rcy, "field 'llRcy'"), R.id.ll_rcy, "field 'llRcy'");
        View view;
        // ll_none is looked up once and used for both the llNone field and the onViewClicked
        // handler.
        view = finder.findRequiredView(source, R.id.ll_none, "field 'llNone' and method 'onViewClicked'");
        target.llNone = (LinearLayout) finder.castView(view, R.id.ll_none, "field 'llNone'");
        // DebouncingOnClickListener drops further clicks until the current one's frame has passed,
        // so a rapid double tap triggers a single reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields are cleared. The click listener set on ll_none stays attached to that view.
     */
    @Override
    public void unbind(T target) {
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
