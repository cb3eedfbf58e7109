/*
 * Connects PersonalActivity's view fields to the views in a layout and sends clicks on three of
 * them to its click handler. bind looks up each id in source through the Finder, casts the view to
 * the field's type and stores it on target. unbind clears the same sixteen fields. bind must run
 * before the activity uses any of these fields, and unbind clears only the field assignments, not
 * the listeners.
 */
package com.melbelia.RiAoSnackUser.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class PersonalActivity$$ViewBinder<T extends PersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup so the next line can cast it and, for clickable
    // rows, attach a listener.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, and the
    // quoted description names the field in that error. A layout missing any of these ids
    // therefore stops binding at that point.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.img_user, "field 'imgUser'");
    target.imgUser = finder.castView(view, R.id.img_user, "field 'imgUser'");
    view = finder.findRequiredView(source, R.id.img_1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img_1, "field 'img1'");
    // The description names both the field and onViewClicked, because this view backs the field
    // and also receives clicks.
    view = finder.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onViewClicked'");
    target.rlAvatar = finder.castView(view, R.id.rl_avatar, "field 'rlAvatar'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap opens at most one dialog. Each click reaches onViewClicked,
    // which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_userId, "field 'txtUserId'");
    target.txtUserId = finder.castView(view, R.id.txt_userId, "field 'txtUserId'");
    view = finder.findRequiredView(source, R.id.txt_invCode, "field 'txtInvCode'");
    target.txtInvCode = finder.castView(view, R.id.txt_invCode, "field 'txtInvCode'");
    view = finder.findRequiredView(source, R.id.et_nickName, "field 'etNickName'");
    target.etNickName = finder.castView(view, R.id.et_nickName, "field 'etNickName'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_contactPhone, "field 'etContactPhone'");
    target.etContactPhone = finder.castView(view, R.id.et_contactPhone, "field 'etContactPhone'");
    view = finder.findRequiredView(source, R.id.img_license, "field 'imgLicense' and method 'onViewClicked'");
    target.imgLicense = finder.castView(view, R.id.img_license, "field 'imgLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_accountType, "field 'txtAccountType'");
    target.txtAccountType = finder.castView(view, R.id.txt_accountType, "field 'txtAccountType'");
    view = finder.findRequiredView(source, R.id.et_storeSize, "field 'etStoreSize'");
    target.etStoreSize = finder.castView(view, R.id.et_storeSize, "field 'etStoreSize'");
    view = finder.findRequiredView(source, R.id.txt_city, "field 'txtCity'");
    target.txtCity = finder.castView(view, R.id.txt_city, "field 'txtCity'");
    view = finder.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = finder.castView(view, R.id.rl_city, "field 'rlCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    // rlSize gets no listener; the activity only shows or hides it by account type.
    view = finder.findRequiredView(source, R.id.rl_size, "field 'rlSize'");
    target.rlSize = finder.castView(view, R.id.rl_size, "field 'rlSize'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released along with the layout. The click listeners set
    // in bind stay on the views themselves.
    target.toolbarTitle = null;
    target.imgUser = null;
    target.img1 = null;
    target.rlAvatar = null;
    target.txtUserId = null;
    target.txtInvCode = null;
    target.etNickName = null;
    target.etName = null;
    target.etContactPhone = null;
    target.imgLicense = null;
    target.txtAccountType = null;
    target.etStoreSize = null;
    target.txtCity = null;
    target.rlCity = null;
    target.etAddress = null;
    target.rlSize = null;
  }
}
