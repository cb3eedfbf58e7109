package com.melbelia.RiAoSnackUser.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

@SuppressWarnings("unchecked")
public class ShopClassAdapter$ChildViewHolder$$ViewBinder<T extends ShopClassAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // Fails when the row layout lacks tvName, so the id must stay.
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    }

    @Override
    public void unbind(T target) {

        // Drops the holder's reference to the view.
        target.tvName = null;
    }

}
