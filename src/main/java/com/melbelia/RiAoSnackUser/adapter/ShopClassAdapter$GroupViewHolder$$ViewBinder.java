/*
 * Fills the group holder's tvName and viewLine fields from the row's views with those ids.
 * findRequiredView fails when either id is missing, and unbind sets both fields back to null.
 */
package com.melbelia.RiAoSnackUser.adapter;


import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

@SuppressWarnings("unchecked")
public class ShopClassAdapter$GroupViewHolder$$ViewBinder<T extends ShopClassAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        // viewLine is kept as a plain View, so no cast is needed.
        target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    public void unbind(T target) {

        target.tvName = null;
        target.viewLine = null;
    }

}
