/*
 * Connects the toolbar and WebView fields of CommonWebViewActivity to the views with ids
 * toolbar_title and aty_web, casting each into its field type. unbind clears both fields to null.
 */
package com.melbelia.RiAoSnackUser.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

public class CommonWebViewActivity$$ViewBinder<T extends CommonWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
