/*
 * Wires the pay-password keypad screen's views into EditPayPwdFirstActivity. bind looks up each
 * required view by id in source and casts it into the matching field on target. It also gives the
 * ten digit buttons and the delete area a debounced click listener, and every one of those
 * listeners calls the single onViewClicked handler. unbind nulls the same fields so the activity
 * stops holding the views. A missing id makes findRequiredView fail with the description string,
 * which names the field, in its error.
 */
package com.melbelia.RiAoSnackUser.ui.mine.accountSafe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

/**
 * The type bound lets this binder serve EditPayPwdFirstActivity or a subclass. It writes the
 * fields directly, so they cannot be private.
 */
public class EditPayPwdFirstActivity$$ViewBinder<T extends EditPayPwdFirstActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides how views are found in source, which can be an activity, a view or a dialog. Each
   * lookup-then-cast pair fails at once if the layout lacks the id or holds an incompatible view
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.txt_1, "field 'txt1'");
    target.txt1 = finder.castView(view, R.id.txt_1, "field 'txt1'");
    view = finder.findRequiredView(source, R.id.txt_2, "field 'txt2'");
    target.txt2 = finder.castView(view, R.id.txt_2, "field 'txt2'");
    view = finder.findRequiredView(source, R.id.txt_3, "field 'txt3'");
    target.txt3 = finder.castView(view, R.id.txt_3, "field 'txt3'");
    view = finder.findRequiredView(source, R.id.txt_4, "field 'txt4'");
    target.txt4 = finder.castView(view, R.id.txt_4, "field 'txt4'");
    view = finder.findRequiredView(source, R.id.txt_5, "field 'txt5'");
    target.txt5 = finder.castView(view, R.id.txt_5, "field 'txt5'");
    view = finder.findRequiredView(source, R.id.txt_6, "field 'txt6'");
    target.txt6 = finder.castView(view, R.id.txt_6, "field 'txt6'");
    view = finder.findRequiredView(source, R.id.ll_pwd_top, "field 'llPwdTop'");
    target.llPwdTop = finder.castView(view, R.id.ll_pwd_top, "field 'llPwdTop'");
    // Views that get both a field and a listener carry a description naming both bindings, so a
    // missing id reports everything that depended on it.
    view = finder.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = finder.castView(view, R.id.btn_1, "field 'btn1'");
    // The listener passes the clicked view itself, so onViewClicked tells the keys apart by view
    // id. DebouncingOnClickListener ignores further clicks until the reset it posts to the view
    // has run, so a fast double tap does not append a digit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = finder.castView(view, R.id.btn_2, "field 'btn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = finder.castView(view, R.id.btn_3, "field 'btn3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_4, "field 'btn4' and method 'onViewClicked'");
    target.btn4 = finder.castView(view, R.id.btn_4, "field 'btn4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_5, "field 'btn5' and method 'onViewClicked'");
    target.btn5 = finder.castView(view, R.id.btn_5, "field 'btn5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_6, "field 'btn6' and method 'onViewClicked'");
    target.btn6 = finder.castView(view, R.id.btn_6, "field 'btn6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_7, "field 'btn7' and method 'onViewClicked'");
    target.btn7 = finder.castView(view, R.id.btn_7, "field 'btn7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_8, "field 'btn8' and method 'onViewClicked'");
    target.btn8 = finder.castView(view, R.id.btn_8, "field 'btn8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_9, "field 'btn9' and method 'onViewClicked'");
    target.btn9 = finder.castView(view, R.id.btn_9, "field 'btn9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_0, "field 'btn0' and method 'onViewClicked'");
    target.btn0 = finder.castView(view, R.id.btn_0, "field 'btn0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_del is a LinearLayout, not a Button, yet it shares the same handler. The activity leaves
    // it out of its enable/disable list, so it stays clickable when the digits are locked.
    view = finder.findRequiredView(source, R.id.ll_del, "field 'llDel' and method 'onViewClicked'");
    target.llDel = finder.castView(view, R.id.ll_del, "field 'llDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;
    target.txt4 = null;
    target.txt5 = null;
    target.txt6 = null;
    target.llPwdTop = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.btn7 = null;
    target.btn8 = null;
    target.btn9 = null;
    target.btn0 = null;
    target.llDel = null;
  }
}
