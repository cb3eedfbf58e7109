/*
 * Looks up each view the address form needs in the given source by resource id, casts it to the
 * field's type and stores it on the target activity. Three of those views (the city row, the
 * default toggle and the delete text) also get click listeners, and all three forward to the
 * target's single onViewClicked handler, which tells them apart by view id. unbind clears the same
 * ten fields so the activity stops holding the views.
 */
package com.melbelia.RiAoSnackUser.ui.mine.address;

import android.view.View;

import com.melbelia.RiAoSnackUser.R;

public class AddOrEditAddressActivity$$ViewBinder<T extends com.melbelia.RiAoSnackUser.ui.mine.address.AddOrEditAddressActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id makes the finder fail, and the quoted text names the
   * field or method in that failure message.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.txt_city, "field 'txtCity'");
    target.txtCity = finder.castView(view, R.id.txt_city, "field 'txtCity'");
    view = finder.findRequiredView(source, R.id.img_3, "field 'img3'");
    target.img3 = finder.castView(view, R.id.img_3, "field 'img3'");
    view = finder.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = finder.castView(view, R.id.rl_city, "field 'rlCity'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap on the city row reaches onViewClicked only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_default, "field 'imgDefault' and method 'onViewClicked'");
    target.imgDefault = finder.castView(view, R.id.img_default, "field 'imgDefault'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_del, "field 'txtDel' and method 'onViewClicked'");
    target.txtDel = finder.castView(view, R.id.txt_del, "field 'txtDel'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_codeAddress, "field 'etCodeAddress'");
    target.etCodeAddress = finder.castView(view, R.id.et_codeAddress, "field 'etCodeAddress'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
  }

  /**
   * Nulls exactly the fields that bind assigned; the listeners set on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.txtCity = null;
    target.img3 = null;
    target.rlCity = null;
    target.imgDefault = null;
    target.txtDel = null;
    target.etName = null;
    target.etPhone = null;
    target.etCodeAddress = null;
    target.etAddress = null;
  }
}
