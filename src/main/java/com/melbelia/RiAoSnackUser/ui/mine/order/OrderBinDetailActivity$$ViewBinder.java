/*
 * Connects OrderBinDetailActivity to its layout: bind looks up the required rcy_bin view and casts
 * it into the rcyBin field, and unbind clears that field again.
 */
package com.melbelia.RiAoSnackUser.ui.mine.order;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

public class OrderBinDetailActivity$$ViewBinder<T extends OrderBinDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.rcyBin = finder.castView(finder.findRequiredView(source, R.id.rcy_bin, "field 'rcyBin'"), R.id.rcy_bin, "field 'rcyBin'");
    }

    @Override
    public void unbind(T target) {
        target.rcyBin = null;
    }
}
