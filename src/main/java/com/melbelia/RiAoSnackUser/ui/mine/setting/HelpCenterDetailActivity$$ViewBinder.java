/*
 * Binds HelpCenterDetailActivity's toolbar and web view: bind looks up both required views and
 * casts them into toolbarTitle and atyWeb, and unbind sets both back to null.
 */
package com.melbelia.RiAoSnackUser.ui.mine.setting;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

public class HelpCenterDetailActivity$$ViewBinder<T extends HelpCenterDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        // The layout must contain aty_web; findRequiredView fails otherwise.
        target.atyWeb = finder.castView(finder.findRequiredView(source, R.id.aty_web, "field 'atyWeb'"), R.id.aty_web, "field 'atyWeb'");
    }

    @Override
    public void unbind(T target) {

        target.toolbarTitle = null;

        target.atyWeb = null;
    }
}
