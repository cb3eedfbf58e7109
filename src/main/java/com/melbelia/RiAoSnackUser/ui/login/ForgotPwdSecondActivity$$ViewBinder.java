/*
 * Binds ForgotPwdSecondActivity's toolbar, two password fields and the two eye icons beside them
 * into the activity's fields. Clicks on either icon go to the same onViewClicked, which tells them
 * apart by view id. Every lookup is required, so a missing id makes bind fail with the matching
 * description. unbind clears all five fields.
 */
package com.melbelia.RiAoSnackUser.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

public class ForgotPwdSecondActivity$$ViewBinder<T extends ForgotPwdSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    // imgPwd is both stored and given a click listener, which is why its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.img_pwd, "field 'imgPwd' and method 'onViewClicked'");
    target.imgPwd = finder.castView(view, R.id.img_pwd, "field 'imgPwd'");
    // Debouncing drops a click that arrives before the previous one has been handled, so one quick
    // double tap cannot toggle the visibility twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd1, "field 'etPwd1'");
    target.etPwd1 = finder.castView(view, R.id.et_pwd1, "field 'etPwd1'");
    // The second icon gets its own debounced listener but calls the same handler. The handler's
    // switch on view id decides which field changes.
    view = finder.findRequiredView(source, R.id.img_pwd1, "field 'imgPwd1' and method 'onViewClicked'");
    target.imgPwd1 = finder.castView(view, R.id.img_pwd1, "field 'imgPwd1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners stay on their views. Only the activity's references are cleared.
    target.toolbarTitle = null;
    target.etPwd = null;
    target.imgPwd = null;
    target.etPwd1 = null;
    target.imgPwd1 = null;
  }
}
