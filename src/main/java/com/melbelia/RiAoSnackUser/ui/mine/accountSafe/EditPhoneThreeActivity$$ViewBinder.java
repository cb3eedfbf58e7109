/*
 * Binds the toolbar_title view of an EditPhoneThreeActivity to its toolbarTitle field, failing if
 * the view is missing, and clears the field again in unbind.
 */
package com.melbelia.RiAoSnackUser.ui.mine.accountSafe;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

public class EditPhoneThreeActivity$$ViewBinder<T extends com.melbelia.RiAoSnackUser.ui.mine.accountSafe.EditPhoneThreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
  }
}
