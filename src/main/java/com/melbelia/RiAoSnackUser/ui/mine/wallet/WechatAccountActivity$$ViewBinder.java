/*
 * Binds the WeChat account screen's toolbar and its two text fields to the activity's fields, and
 * clears them on unbind. None of these views gets a listener here; the toolbar's button is wired
 * by the activity itself.
 */
package com.melbelia.RiAoSnackUser.ui.mine.wallet;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

public class WechatAccountActivity$$ViewBinder<T extends WechatAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its description if the layout has no view with that id.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.et_accountName, "field 'etAccountName'");
    target.etAccountName = finder.castView(view, R.id.et_accountName, "field 'etAccountName'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.etAccountName = null;
    target.etAccount = null;
  }
}
