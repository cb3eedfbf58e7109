/*
 * Wires a MessageCenterActivity's two badge images and routes clicks on its system and order
 * message rows to onViewClicked.
 */
package com.melbelia.RiAoSnackUser.ui.mine.messageCenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class MessageCenterActivity$$ViewBinder<T extends com.melbelia.RiAoSnackUser.ui.mine.messageCenter.MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.imgOrd = finder.castView(finder.findRequiredView(source, R.id.img_ord, "field 'imgOrd'"), R.id.img_ord, "field 'imgOrd'");
    target.imgSys = finder.castView(finder.findRequiredView(source, R.id.img_sys, "field 'imgSys'"), R.id.img_sys, "field 'imgSys'");
    View view;
    // Both rows share one handler, which tells them apart by the clicked view's id. The debouncing
    // listener drops a click that comes right after another, so one tap opens one screen.
    view = finder.findRequiredView(source, R.id.rl_msg_admin, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_msg_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the image fields are nulled; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.imgOrd = null;
    target.imgSys = null;
  }
}
