/*
 * Binds the arrival-method screen's views to the activity's fields and clears them again on
 * unbind. Each view is found by id in the given source, cast to the field's type and stored on the
 * target. The WeChat row also gets a click listener that forwards to the target's onViewClicked.
 */
package com.melbelia.RiAoSnackUser.ui.mine.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

public class WayOfArrivalActivity$$ViewBinder<T extends WayOfArrivalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is stored on the target straight
    // after it is found.
    View view;
    // findRequiredView fails with this description if the layout has no view with this id, so a
    // missing view shows up at bind time.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.rcy_bank_list, "field 'rcyBankList'");
    target.rcyBankList = finder.castView(view, R.id.rcy_bank_list, "field 'rcyBankList'");
    view = finder.findRequiredView(source, R.id.wechat_info, "field 'wechatInfo'");
    target.wechatInfo = finder.castView(view, R.id.wechat_info, "field 'wechatInfo'");
    view = finder.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = finder.castView(view, R.id.ll_wechat, "field 'llWechat'");
    // The debouncing listener drops a tap that comes while an earlier tap is still being handled,
    // so a quick double tap opens the WeChat screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.rcyBankList = null;
    target.wechatInfo = null;
    target.llWechat = null;
  }
}
