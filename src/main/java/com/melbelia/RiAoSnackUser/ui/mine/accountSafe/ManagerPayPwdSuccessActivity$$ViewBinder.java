/*
 * Binds the toolbar_title and txt_info views of a ManagerPayPwdSuccessActivity to their fields by
 * id, casting each to its field's type and failing if either is missing. unbind nulls both fields.
 */
package com.melbelia.RiAoSnackUser.ui.mine.accountSafe;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

public class ManagerPayPwdSuccessActivity$$ViewBinder<T extends com.melbelia.RiAoSnackUser.ui.mine.accountSafe.ManagerPayPwdSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.txtInfo = finder.castView(finder.findRequiredView(source, R.id.txt_info, "field 'txtInfo'"), R.id.txt_info, "field 'txtInfo'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.txtInfo = null;
  }
}
