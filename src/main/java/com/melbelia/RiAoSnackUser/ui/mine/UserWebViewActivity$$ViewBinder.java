/*
 * Looks up the toolbar and web view in the given source, casts them and stores them in the
 * activity's fields; unbind later clears both fields.
 */
package com.melbelia.RiAoSnackUser.ui.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

public class UserWebViewActivity$$ViewBinder<T extends UserWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so a layout without this view fails at bind
    // time.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.aty_web, "field 'atyWeb'");
    target.atyWeb = finder.castView(view, R.id.aty_web, "field 'atyWeb'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.atyWeb = null;
  }
}
