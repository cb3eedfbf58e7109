/*
 * Binds the settings screen's views to the activity's fields and routes their clicks to it. bind
 * looks up each id in the source and casts it into the matching field. For the clickable rows and
 * the logout button it also attaches a listener that calls the one onViewClicked handler, which
 * then branches on the view id. unbind is meant to follow bind and only nulls the fields, so the
 * listeners stay on the views.
 */
package com.melbelia.RiAoSnackUser.ui.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView throws if the id is missing from the
    // layout, and the quoted description names the field or method in that error.
    View view;
    view = finder.findRequiredView(source, R.id.txt_cache, "field 'txtCache'");
    // castView casts to the field's declared type, so a layout whose txt_cache is not a TextView
    // fails here rather than at first use.
    target.txtCache = finder.castView(view, R.id.txt_cache, "field 'txtCache'");
    view = finder.findRequiredView(source, R.id.img_1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img_1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onViewClicked'");
    target.rl3 = finder.castView(view, R.id.rl_3, "field 'rl3'");
    // The debouncing listener ignores repeated clicks arriving in quick succession, so a double
    // tap runs onViewClicked once instead of opening two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_4, "field 'rl4' and method 'onViewClicked'");
    target.rl4 = finder.castView(view, R.id.rl_4, "field 'rl4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_5, "field 'rl5' and method 'onViewClicked'");
    target.rl5 = finder.castView(view, R.id.rl_5, "field 'rl5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_7, "field 'rl7' and method 'onViewClicked'");
    target.rl7 = finder.castView(view, R.id.rl_7, "field 'rl7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_version, "field 'txtVersion'");
    target.txtVersion = finder.castView(view, R.id.txt_version, "field 'txtVersion'");
    view = finder.findRequiredView(source, R.id.img_3, "field 'img3'");
    target.img3 = finder.castView(view, R.id.img_3, "field 'img3'");
    view = finder.findRequiredView(source, R.id.rl_8, "field 'rl8' and method 'onViewClicked'");
    target.rl8 = finder.castView(view, R.id.rl_8, "field 'rl8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_service_phone, "field 'txtServicePhone'");
    target.txtServicePhone = finder.castView(view, R.id.txt_service_phone, "field 'txtServicePhone'");
    view = finder.findRequiredView(source, R.id.rl_6, "field 'rl6' and method 'onViewClicked'");
    target.rl6 = finder.castView(view, R.id.rl_6, "field 'rl6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout button gets a listener but no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_logot, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the references drops the activity's hold on the views; the click listeners set in
    // bind are not removed.
    target.txtCache = null;
    target.img1 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.rl5 = null;
    target.rl7 = null;
    target.txtVersion = null;
    target.img3 = null;
    target.rl8 = null;
    target.txtServicePhone = null;
    target.rl6 = null;
  }
}
