/*
 * Connects RegisterFirstActivity's view fields to the views in its layout and sends clicks from
 * four of them to one handler. bind looks up each id in source through the Finder, stores the cast
 * view in the matching field of target, and gives every clickable view a debouncing listener.
 * unbind nulls the same seven fields. bind has to run before the activity reads any of these
 * fields.
 */
package com.melbelia.RiAoSnackUser.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class RegisterFirstActivity$$ViewBinder<T extends RegisterFirstActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text when the id is missing, so every id used
    // here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = finder.castView(view, R.id.btn_code, "field 'btnCode'");
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a quick double tap on btnCode does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // btnCode, btnNext, imgAgreement and txtAgreement all call the same onViewClicked, which
        // tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.et_invCode, "field 'etInvCode'");
    target.etInvCode = finder.castView(view, R.id.et_invCode, "field 'etInvCode'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_agreement, "field 'imgAgreement' and method 'onViewClicked'");
    target.imgAgreement = finder.castView(view, R.id.img_agreement, "field 'imgAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_agreement, "field 'txtAgreement' and method 'onViewClicked'");
    target.txtAgreement = finder.castView(view, R.id.txt_agreement, "field 'txtAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.etPhone = null;
    target.btnCode = null;
    target.etCode = null;
    target.etInvCode = null;
    target.btnNext = null;
    target.imgAgreement = null;
    target.txtAgreement = null;
  }
}
