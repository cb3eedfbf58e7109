/*
 * Binds HelpCenterActivity's list and tip layout: bind finds both required views and casts them
 * into atyMessageRecycler and tipLayout, and unbind clears them.
 */
package com.melbelia.RiAoSnackUser.ui.mine.setting;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.library.widget.TipLayout;

public class HelpCenterActivity$$ViewBinder<T extends HelpCenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.atyMessageRecycler = finder.castView(finder.findRequiredView(source, R.id.aty_message_recycler, "field 'atyMessageRecycler'"), R.id.aty_message_recycler, "field 'atyMessageRecycler'");
        // tipLayout is the view that is later switched between the empty, content and
        // network-error states.
        target.tipLayout = finder.castView(finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'"), R.id.tipLayout, "field 'tipLayout'");
    }

    @Override
    public void unbind(T target) {
        target.atyMessageRecycler = null;
        target.tipLayout = null;
    }
}
