package com.melbelia.RiAoSnackUser.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from fragment_mine. The quoted description names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.ll_mine, "field 'llMine'");
    target.llMine = finder.castView(view, R.id.ll_mine, "field 'llMine'");
    view = finder.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onViewClicked'");
    target.imgSetting = finder.castView(view, R.id.img_setting, "field 'imgSetting'");
    // The debouncing listener drops a second click that arrives before the first is handled. A
    // rapid double tap therefore starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_msg is bound but not clickable. Message taps are handled by rl_msg, which contains it.
    view = finder.findRequiredView(source, R.id.img_msg, "field 'imgMsg'");
    target.imgMsg = finder.castView(view, R.id.img_msg, "field 'imgMsg'");
    view = finder.findRequiredView(source, R.id.img_user, "field 'imgUser'");
    target.imgUser = finder.castView(view, R.id.img_user, "field 'imgUser'");
    view = finder.findRequiredView(source, R.id.txt_nickName, "field 'txtNickName'");
    target.txtNickName = finder.castView(view, R.id.txt_nickName, "field 'txtNickName'");
    view = finder.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
    target.rlInfo = finder.castView(view, R.id.rl_info, "field 'rlInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onViewClicked'");
    target.rlOrder = finder.castView(view, R.id.rl_order, "field 'rlOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pendingPayment, "field 'llPendingPayment' and method 'onViewClicked'");
    target.llPendingPayment = finder.castView(view, R.id.ll_pendingPayment, "field 'llPendingPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pendingDelivered, "field 'llPendingDelivered' and method 'onViewClicked'");
    target.llPendingDelivered = finder.castView(view, R.id.ll_pendingDelivered, "field 'llPendingDelivered'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pendingReceipt, "field 'llPendingReceipt' and method 'onViewClicked'");
    target.llPendingReceipt = finder.castView(view, R.id.ll_pendingReceipt, "field 'llPendingReceipt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_afterSale, "field 'llAfterSale' and method 'onViewClicked'");
    target.llAfterSale = finder.castView(view, R.id.ll_afterSale, "field 'llAfterSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_operational_data, "field 'llOperationalData' and method 'onViewClicked'");
    target.llOperationalData = finder.castView(view, R.id.ll_operational_data, "field 'llOperationalData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_distributor, "field 'llMyDistributor' and method 'onViewClicked'");
    target.llMyDistributor = finder.castView(view, R.id.ll_my_distributor, "field 'llMyDistributor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_bank, "field 'llMyBank' and method 'onViewClicked'");
    target.llMyBank = finder.castView(view, R.id.ll_my_bank, "field 'llMyBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_wallet, "field 'llMyWallet' and method 'onViewClicked'");
    target.llMyWallet = finder.castView(view, R.id.ll_my_wallet, "field 'llMyWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_address, "field 'llMyAddress' and method 'onViewClicked'");
    target.llMyAddress = finder.castView(view, R.id.ll_my_address, "field 'llMyAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_account_safe, "field 'llAccountSafe' and method 'onViewClicked'");
    target.llAccountSafe = finder.castView(view, R.id.ll_account_safe, "field 'llAccountSafe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
    target.rlMsg = finder.castView(view, R.id.rl_msg, "field 'rlMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_line is declared as plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.txt_msg, "field 'txtMsg'");
    target.txtMsg = finder.castView(view, R.id.txt_msg, "field 'txtMsg'");
    view = finder.findRequiredView(source, R.id.txt_unpaid, "field 'txtUnpaid'");
    target.txtUnpaid = finder.castView(view, R.id.txt_unpaid, "field 'txtUnpaid'");
    view = finder.findRequiredView(source, R.id.txt_unshipped, "field 'txtUnshipped'");
    target.txtUnshipped = finder.castView(view, R.id.txt_unshipped, "field 'txtUnshipped'");
    view = finder.findRequiredView(source, R.id.txt_unreceived, "field 'txtUnreceived'");
    target.txtUnreceived = finder.castView(view, R.id.txt_unreceived, "field 'txtUnreceived'");
    view = finder.findRequiredView(source, R.id.txt_unevaluated, "field 'txtUnevaluated'");
    target.txtUnevaluated = finder.castView(view, R.id.txt_unevaluated, "field 'txtUnevaluated'");
    view = finder.findRequiredView(source, R.id.txt_afterSale, "field 'txtAfterSale'");
    target.txtAfterSale = finder.castView(view, R.id.txt_afterSale, "field 'txtAfterSale'");
  }

  @Override
  public void unbind(T target) {
    target.llMine = null;
    target.imgSetting = null;
    target.imgMsg = null;
    target.imgUser = null;
    target.txtNickName = null;
    target.rlInfo = null;
    target.rlOrder = null;
    target.llPendingPayment = null;
    target.llPendingDelivered = null;
    target.llPendingReceipt = null;
    target.llComment = null;
    target.llAfterSale = null;
    target.llOperationalData = null;
    target.llMyDistributor = null;
    target.llMyBank = null;
    target.llMyWallet = null;
    target.llMyAddress = null;
    target.llAccountSafe = null;
    target.rlMsg = null;
    target.viewLine = null;
    target.txtMsg = null;
    target.txtUnpaid = null;
    target.txtUnshipped = null;
    target.txtUnreceived = null;
    target.txtUnevaluated = null;
    target.txtAfterSale = null;
  }
}
