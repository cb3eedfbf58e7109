/*
 * Wires AccountSafeActivity's eight view fields from the given source and attaches click listeners
 * to the phone, WeChat and pay-safety rows. Each listener forwards the tapped view to
 * onViewClicked, which tells the rows apart by id. unbind clears all eight fields but leaves the
 * listeners set on the views.
 */
package com.melbelia.RiAoSnackUser.ui.mine.accountSafe;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

public class AccountSafeActivity$$ViewBinder<T extends AccountSafeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing, naming the field in the message.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'");
    target.txtPhone = finder.castView(view, R.id.txt_phone, "field 'txtPhone'");
    view = finder.findRequiredView(source, R.id.img_1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img_1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = finder.castView(view, R.id.rl_phone, "field 'rlPhone'");
    // DebouncingOnClickListener drops taps that arrive before the main thread re-enables it after
    // a click, so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets one handler serve all three rows.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_isbindwechat, "field 'txtIsbindwechat'");
    target.txtIsbindwechat = finder.castView(view, R.id.txt_isbindwechat, "field 'txtIsbindwechat'");
    view = finder.findRequiredView(source, R.id.img_3, "field 'img3'");
    target.img3 = finder.castView(view, R.id.img_3, "field 'img3'");
    view = finder.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = finder.castView(view, R.id.rl_wechat, "field 'rlWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_paySafe, "field 'rlPaySafe' and method 'onViewClicked'");
    target.rlPaySafe = finder.castView(view, R.id.rl_paySafe, "field 'rlPaySafe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners still hold the target until the views are
   * gone.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.txtPhone = null;
    target.img1 = null;
    target.rlPhone = null;
    target.txtIsbindwechat = null;
    target.img3 = null;
    target.rlWechat = null;
    target.rlPaySafe = null;
  }
}
