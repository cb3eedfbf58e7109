package com.melbelia.RiAoSnackUser.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

/**
 * Looks up each view by id and stores it in the matching field. findRequiredView fails if a view
 * is absent from the layout.
 */
public class SearchGoodsActivity$$ViewBinder<T extends SearchGoodsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = (SearchView) finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = (View) finder.findRequiredView(source, R.id.txt_cancelOrOk, "field 'txtCancelOrOk' and method 'onViewClicked'");
        target.txtCancelOrOk = (TextView) finder.castView(view, R.id.txt_cancelOrOk, "field 'txtCancelOrOk'");
        // Both clickable views route to onViewClicked through DebouncingOnClickListener, which
        // suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
        target.imgDel = (ImageView) finder.castView(view, R.id.img_del, "field 'imgDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rcy_history, "field 'rcyHistory'");
        target.rcyHistory = (RecyclerView) finder.castView(view, R.id.rcy_history, "field 'rcyHistory'");
    }

    /**
     * Clears the view fields so the activity no longer refers to the views. The click listeners
     * stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.etSearch = null;
        target.txtCancelOrOk = null;
        target.imgDel = null;
        target.rcyHistory = null;
    }
}
