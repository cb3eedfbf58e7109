/*
 * Fills the child holder's tvName field from the row view with id tvName. findRequiredView fails
 * when that id is absent, and unbind clears the field so the holder no longer references the view.
 */
package com.melbelia.RiAoSnackUser.adapter;


import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

@SuppressWarnings("unchecked")
public class ShopClassAdapter$ChildViewHolder$$ViewBinder<T extends ShopClassAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    }

    @Override
    public void unbind(T target) {

        target.tvName = null;
    }

}
