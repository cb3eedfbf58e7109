/*
 * Fills the nine view fields of DistributorDetailActivity from its layout and wires taps on
 * ll_none to onViewClicked; unbind clears the fields again. Each lookup fails with the quoted
 * description if the id is absent, and each cast fails if the view is not the field's declared
 * type.
 */
package com.melbelia.RiAoSnackUser.ui.mine.distributor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class DistributorDetailActivity$$ViewBinder<T extends DistributorDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.rcyDetail = finder.castView(finder.findRequiredView(source, R.id.rcy_detail, "field 'rcyDetail'"), R.id.rcy_detail, "field 'rcyDetail'");
        target.txtNoMore = finder.castView(finder.findRequiredView(source, R.id.txt_no_more, "field 'txtNoMore'"), R.id.txt_no_more, "field 'txtNoMore'");
        target.nestedScoll = finder.castView(finder.findRequiredView(source, R.id.nestedScoll, "field 'nestedScoll'"), R.id.nestedScoll, "field 'nestedScoll'");
        target.swipeRefresh = finder.castView(finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'"), R.id.swipeRefresh, "field 'swipeRefresh'");
        target.llRcy = finder.castView(finder.findRequiredView(source, R.id.ll_rcy, "field 'llRcy'"), R.id.ll_rcy, "field 'llRcy'");
        // ll_none is looked up once and serves both as a field and as a click target, so its
        // description names both.
        view = finder.findRequiredView(source, R.id.ll_none, "field 'llNone' and method 'onViewClicked'");
        target.llNone = finder.castView(view, R.id.ll_none, "field 'llNone'");
        // Debounced tap on the empty view; in the activity this starts a fresh first-page load.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        target.imgUser = finder.castView(finder.findRequiredView(source, R.id.img_user, "field 'imgUser'"), R.id.img_user, "field 'imgUser'");
        target.txtPrice = finder.castView(finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'"), R.id.txt_price, "field 'txtPrice'");
    }

    @Override
    public void unbind(T target) {
        // Clears every bound field; the click listener stays attached to ll_none.
        target.toolbarTitle = null;
        target.rcyDetail = null;
        target.txtNoMore = null;
        target.nestedScoll = null;
        target.swipeRefresh = null;
        target.llRcy = null;
        target.llNone = null;
        target.imgUser = null;
        target.txtPrice = null;
    }
}
