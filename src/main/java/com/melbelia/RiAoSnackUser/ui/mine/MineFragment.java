package com.melbelia.RiAoSnackUser.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.base.BaseFragment;
import com.melbelia.RiAoSnackUser.dto.IsHaveMessageDto;
import com.melbelia.RiAoSnackUser.dto.UserInfoDto;
import com.melbelia.RiAoSnackUser.ui.login.LoginActivity;
import com.melbelia.RiAoSnackUser.ui.mine.accountSafe.AccountSafeActivity;
import com.melbelia.RiAoSnackUser.ui.mine.address.MyAddressActivity;
import com.melbelia.RiAoSnackUser.ui.mine.afterSale.AfterSaleActivity;
import com.melbelia.RiAoSnackUser.ui.mine.bank.MyBankActivity;
import com.melbelia.RiAoSnackUser.ui.mine.distributor.MyDistributorActivity;
import com.melbelia.RiAoSnackUser.ui.mine.messageCenter.MessageCenterActivity;
import com.melbelia.RiAoSnackUser.ui.mine.operationalData.OperationalDataActivity;
import com.melbelia.RiAoSnackUser.ui.mine.order.MyOrderActivity;
import com.melbelia.RiAoSnackUser.ui.mine.setting.SettingActivity;
import com.melbelia.RiAoSnackUser.ui.mine.wallet.MyWalletActivity;
import com.melbelia.RiAoSnackUser.utils.HawkContants;
import com.melbelia.RiAoSnackUser.widget.CircleImageView;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;

/**
 * Profile tab of the main screen. It shows the user's name, avatar, order-status badges and
 * unread-message count. Entry clicks are routed by login state and the account's check status.
 */
public class MineFragment extends BaseFragment {
    @Bind(R.id.ll_mine)
    LinearLayout llMine;
    @Bind(R.id.img_setting)
    ImageView imgSetting;
    @Bind(R.id.img_msg)
    ImageView imgMsg;
    @Bind(R.id.img_user)
    CircleImageView imgUser;
    @Bind(R.id.txt_nickName)
    TextView txtNickName;
    @Bind(R.id.rl_info)
    RelativeLayout rlInfo;
    @Bind(R.id.rl_order)
    RelativeLayout rlOrder;
    @Bind(R.id.ll_pendingPayment)
    LinearLayout llPendingPayment;
    @Bind(R.id.ll_pendingDelivered)
    LinearLayout llPendingDelivered;
    @Bind(R.id.ll_pendingReceipt)
    LinearLayout llPendingReceipt;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    @Bind(R.id.ll_afterSale)
    LinearLayout llAfterSale;
    @Bind(R.id.ll_operational_data)
    LinearLayout llOperationalData;
    @Bind(R.id.ll_my_distributor)
    LinearLayout llMyDistributor;
    @Bind(R.id.ll_my_bank)
    LinearLayout llMyBank;
    @Bind(R.id.ll_my_wallet)
    LinearLayout llMyWallet;
    @Bind(R.id.ll_my_address)
    LinearLayout llMyAddress;
    @Bind(R.id.ll_account_safe)
    LinearLayout llAccountSafe;
    @Bind(R.id.rl_msg)
    RelativeLayout rlMsg;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.txt_msg)
    TextView txtMsg;
    @Bind(R.id.txt_unpaid)
    TextView txtUnpaid;
    @Bind(R.id.txt_unshipped)
    TextView txtUnshipped;
    @Bind(R.id.txt_unreceived)
    TextView txtUnreceived;
    @Bind(R.id.txt_unevaluated)
    TextView txtUnevaluated;
    @Bind(R.id.txt_afterSale)
    TextView txtAfterSale;

    /**
     * Stays null until the first successful getUserInfo. While it is null, every click goes to
     * LoginActivity, even when "has_login" is true.
     */
    private UserInfoDto userInfoDto = null;
    /**
     * Tracks whether the fragment is showing. It decides whether onResume should refresh the data.
     */
    private boolean isViewVisible;  //fragment是否可见

    @Override
    protected void init(Bundle savedInstanceState) {
        BaseActivity.makeImmersiveStatusBar(context, llMine);
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound right after the base class inflates the layout. Until then every
        // @Bind field is null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A newly created view counts as visible, so the first onResume loads data without waiting
        // for onHiddenChanged.
        isViewVisible = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field. A network callback that arrives after this point finds
        // txtNickName, imgUser and the badges null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        if (isHidden) {
            isViewVisible = false;
        } else {
            isViewVisible = true;
            if (Hawk.get(HawkContants.HAS_LOGIN, false)) {
                getUserInfo();
                isHaveMessage();
            } else {
                // Logged out: the placeholder text and default avatar replace whatever the last
                // logged-in session showed, and its badges and operational-data entry are hidden.
                txtNickName.setText("亲~\n您还没登录。");
                imgUser.setImageResource(R.mipmap.e_ic_default_micro);
                hideUserData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without this guard, a hidden tab would refetch user info and messages every time the
        // host activity resumes.
        if (isViewVisible) {
            if (Hawk.get(HawkContants.HAS_LOGIN, false)) {
                getUserInfo();
                isHaveMessage();
            } else {
                txtNickName.setText("亲~\n您还没登录。");
                imgUser.setImageResource(R.mipmap.e_ic_default_micro);
                hideUserData();
            }
        }
    }

    /** Hides the badges and the operational-data entry that the last logged-in session showed. */
    private void hideUserData() {
        txtUnpaid.setVisibility(View.INVISIBLE);
        txtUnshipped.setVisibility(View.INVISIBLE);
        txtUnreceived.setVisibility(View.INVISIBLE);
        txtUnevaluated.setVisibility(View.INVISIBLE);
        txtAfterSale.setVisibility(View.INVISIBLE);
        txtMsg.setVisibility(View.GONE);
        llOperationalData.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
    }

    @OnClick({R.id.img_setting, R.id.rl_info, R.id.rl_order, R.id.ll_afterSale, R.id.ll_comment,
            R.id.ll_pendingReceipt, R.id.ll_pendingDelivered, R.id.ll_pendingPayment, R.id.ll_account_safe,
            R.id.ll_operational_data, R.id.ll_my_distributor, R.id.ll_my_bank, R.id.ll_my_wallet,
            R.id.ll_my_address, R.id.rl_msg})
    public void onViewClicked(View view) {
        // Filled only for the order entries. Every other entry passes null.
        Bundle bundle = new Bundle();
        // The check order matters. The "has_login" flag is checked first, then loaded user info,
        // then checkStatus.
        if (Hawk.get(HawkContants.HAS_LOGIN, false)) {
            if (userInfoDto != null) {
                // Status "1" opens every entry.
                if (userInfoDto.getCheckStatus().equals("1")) {
                    switch (view.getId()) {
                        case R.id.rl_msg:
                            startActivity(null, MessageCenterActivity.class);
                            break;
                        case R.id.img_setting:
                            startActivity(null, SettingActivity.class);
                            break;
                        case R.id.rl_info:
                            startActivity(null, PersonalActivity.class);
                            break;
                        case R.id.rl_order:
                            // The "index" value picks the starting list in MyOrderActivity. 0 is
                            // the whole list and 1–4 match the four status rows below.
                            bundle.putInt("index", 0);
                            startActivity(bundle, MyOrderActivity.class);
                            break;
                        case R.id.ll_pendingPayment:
                            bundle.putInt("index", 1);
                            startActivity(bundle, MyOrderActivity.class);
                            break;
                        case R.id.ll_pendingDelivered:
                            bundle.putInt("index", 2);
                            startActivity(bundle, MyOrderActivity.class);
                            break;
                        case R.id.ll_pendingReceipt:
                            bundle.putInt("index", 3);
                            startActivity(bundle, MyOrderActivity.class);
                            break;
                        case R.id.ll_comment:
                            bundle.putInt("index", 4);
                            startActivity(bundle, MyOrderActivity.class);
                            break;
                        case R.id.ll_afterSale:
                            startActivity(null, AfterSaleActivity.class);
                            break;
                        case R.id.ll_operational_data:
                            startActivity(null, OperationalDataActivity.class);
                            break;
                        case R.id.ll_my_distributor:
                            startActivity(null, MyDistributorActivity.class);
                            break;
                        case R.id.ll_my_bank:
                            startActivity(null, MyBankActivity.class);
                            break;
                        case R.id.ll_my_wallet:
                            startActivity(null, MyWalletActivity.class);
                            break;
                        case R.id.ll_my_address:
                            startActivity(null, MyAddressActivity.class);
                            break;
                        case R.id.ll_account_safe:
                            startActivity(null, AccountSafeActivity.class);
                            break;
                    }
                } else if (userInfoDto.getCheckStatus().equals("0")) {
                    switch (view.getId()) {
                        case R.id.rl_msg:
                            startActivity(null, MessageCenterActivity.class);
                            break;
                        case R.id.img_setting:
                            startActivity(null, SettingActivity.class);
                            break;
                        case R.id.rl_info:
                            startActivity(null, PersonalActivity.class);
                            break;
                        case R.id.rl_order:
                        case R.id.ll_pendingPayment:
                        case R.id.ll_pendingDelivered:
                        case R.id.ll_pendingReceipt:
                        case R.id.ll_comment:
                        case R.id.ll_afterSale:
                        case R.id.ll_operational_data:
                        case R.id.ll_my_distributor:
                            context.showMessage("账号审核中~");
                            break;
                        case R.id.ll_my_bank:
                            startActivity(null, MyBankActivity.class);
                            break;
                        case R.id.ll_my_wallet:
                            startActivity(null, MyWalletActivity.class);
                            break;
                        case R.id.ll_my_address:
                            startActivity(null, MyAddressActivity.class);
                            break;
                        case R.id.ll_account_safe:
                            startActivity(null, AccountSafeActivity.class);
                            break;
                    }
                } else if (userInfoDto.getCheckStatus().equals("2")) {
                    switch (view.getId()) {
                        case R.id.rl_msg:
                            startActivity(null, MessageCenterActivity.class);
                            break;
                        case R.id.img_setting:
                            startActivity(null, SettingActivity.class);
                            break;
                        case R.id.rl_info:
                            startActivity(null, PersonalActivity.class);
                            break;
                        case R.id.rl_order:
                        case R.id.ll_pendingPayment:
                        case R.id.ll_pendingDelivered:
                        case R.id.ll_pendingReceipt:
                        case R.id.ll_comment:
                        case R.id.ll_afterSale:
                        case R.id.ll_operational_data:
                        case R.id.ll_my_distributor:
                            context.showMessage("账号审核不通过，请重新编辑资料提交审核~");
                            break;
                        case R.id.ll_my_bank:
                            startActivity(null, MyBankActivity.class);
                            break;
                        case R.id.ll_my_wallet:
                            startActivity(null, MyWalletActivity.class);
                            break;
                        case R.id.ll_my_address:
                            startActivity(null, MyAddressActivity.class);
                            break;
                        case R.id.ll_account_safe:
                            startActivity(null, AccountSafeActivity.class);
                            break;
                    }
                }
            } else {
                // Logged in, but user info has not loaded yet, so every entry sends the user to
                // login.
                switch (view.getId()) {
                    case R.id.rl_msg:
                    case R.id.img_setting:
                    case R.id.rl_info:
                    case R.id.rl_order:
                    case R.id.ll_pendingPayment:
                    case R.id.ll_pendingDelivered:
                    case R.id.ll_pendingReceipt:
                    case R.id.ll_comment:
                    case R.id.ll_afterSale:
                    case R.id.ll_operational_data:
                    case R.id.ll_my_distributor:
                    case R.id.ll_my_bank:
                    case R.id.ll_my_wallet:
                    case R.id.ll_my_address:
                    case R.id.ll_account_safe:
                        startActivity(null, LoginActivity.class);
                        break;
                }
            }
        } else {
            // Not logged in: every clickable entry leads to login.
            switch (view.getId()) {
                case R.id.rl_msg:
                case R.id.img_setting:
                case R.id.rl_info:
                case R.id.rl_order:
                case R.id.ll_pendingPayment:
                case R.id.ll_pendingDelivered:
                case R.id.ll_pendingReceipt:
                case R.id.ll_comment:
                case R.id.ll_afterSale:
                case R.id.ll_operational_data:
                case R.id.ll_my_distributor:
                case R.id.ll_my_bank:
                case R.id.ll_my_wallet:
                case R.id.ll_my_address:
                case R.id.ll_account_safe:
                    startActivity(null, LoginActivity.class);
                    break;
            }
        }
    }

    /**
     * Loads the profile. It refreshes the name, avatar, operational-data entry and the five order
     * badges.
     */
    private void getUserInfo() {
        // The loading indicator is dismissed in success and fail. The disable and invalid
        // callbacks leave that to accountDisable and accountInvalid.
        context.showLoading();
        Http.http.createApi(MineApi.class).getUserInfo()
                .compose(context.<UserInfoDto>applySchedulers())
                .subscribe(new RequestCallBack<UserInfoDto>() {
                    @Override
                    public void success(UserInfoDto userInfoDto1) {
                        context.dismissLoading();
                        // Stored before the views are updated so that later clicks are gated on
                        // this response.
                        userInfoDto = userInfoDto1;
                        txtNickName.setText(userInfoDto1.getNickName());
                        // An empty or failing avatar URL shows the default avatar, which is also
                        // shown while the image loads.
                        Glide.with(context)
                                .load(userInfoDto1.getAvatar())
                                .apply(new RequestOptions()
                                        .error(R.mipmap.e_ic_default_micro)
                                        .placeholder(R.mipmap.e_ic_default_micro))
                                .into(imgUser);
                        // Only "1" shows the operational-data entry and its divider. GONE removes
                        // both from the layout.
                        if (userInfoDto1.getIsVerification().equals("1")) {
                            llOperationalData.setVisibility(View.VISIBLE);
                            viewLine.setVisibility(View.VISIBLE);
                        } else {
                            llOperationalData.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);
                        }
                        // Each badge count must be an empty string or a decimal integer. Empty or
                        // "0" hides the badge. INVISIBLE keeps its space so the row icons stay
                        // aligned. A count such as "3" is shown as-is.
                        if (!StringUtil.isEmpty(userInfoDto1.getUnpaid()) && Integer.parseInt(userInfoDto1.getUnpaid()) != 0) {
                            txtUnpaid.setVisibility(View.VISIBLE);
                            txtUnpaid.setText(userInfoDto1.getUnpaid());
                        } else {
                            txtUnpaid.setVisibility(View.INVISIBLE);
                        }

                        if (!StringUtil.isEmpty(userInfoDto1.getUnshipped()) && Integer.parseInt(userInfoDto1.getUnshipped()) != 0) {
                            txtUnshipped.setVisibility(View.VISIBLE);
                            txtUnshipped.setText(userInfoDto1.getUnshipped());
                        } else {
                            txtUnshipped.setVisibility(View.INVISIBLE);
                        }

                        if (!StringUtil.isEmpty(userInfoDto1.getUnreceived()) && Integer.parseInt(userInfoDto1.getUnreceived()) != 0) {
                            txtUnreceived.setVisibility(View.VISIBLE);
                            txtUnreceived.setText(userInfoDto1.getUnreceived());
                        } else {
                            txtUnreceived.setVisibility(View.INVISIBLE);
                        }

                        if (!StringUtil.isEmpty(userInfoDto1.getUnevaluated()) && Integer.parseInt(userInfoDto1.getUnevaluated()) != 0) {
                            txtUnevaluated.setVisibility(View.VISIBLE);
                            txtUnevaluated.setText(userInfoDto1.getUnevaluated());
                        } else {
                            txtUnevaluated.setVisibility(View.INVISIBLE);
                        }

                        if (!StringUtil.isEmpty(userInfoDto1.getAfterSale()) && Integer.parseInt(userInfoDto1.getAfterSale()) != 0) {
                            txtAfterSale.setVisibility(View.VISIBLE);
                            txtAfterSale.setText(userInfoDto1.getAfterSale());
                        } else {
                            txtAfterSale.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void fail(int errorCode, String message) {
                        context.dismissLoading();
                    }

                    @Override
                    public void disable() {
                        accountDisable();
                    }

                    @Override
                    public void invalid() {
                        accountInvalid();
                    }

                });
    }

    /**
     * 是否有未读消息
     */
    private void isHaveMessage() {
        Http.http.createApi(MineApi.class).isHaveMessage()
                .compose(context.<IsHaveMessageDto>applySchedulers())
                .subscribe(new RequestCallBack<IsHaveMessageDto>() {
                    @Override
                    public void success(IsHaveMessageDto isHaveMessageDto) {
                        // The two "have" flags decide visibility. The two counts decide only the
                        // text. Both flags at 0 or below hide the badge whatever the counts are.
                        if (Integer.parseInt(isHaveMessageDto.getHaveOrdMessage()) <= 0
                                && Integer.parseInt(isHaveMessageDto.getHaveSysMessage()) <= 0) {
                            txtMsg.setVisibility(View.GONE);
                        } else {
                            txtMsg.setVisibility(View.VISIBLE);
                            // The badge shows the sum of order and system counts, capped in text.
                            // For example, 3 + 4 shows "7", and 60 + 45 = 105 shows "99+".
                            txtMsg.setText(Integer.parseInt(isHaveMessageDto.getOrdCount()) + Integer.parseInt(isHaveMessageDto.getSysCount()) > 99 ? "99+" :
                                    "" + (Integer.parseInt(isHaveMessageDto.getOrdCount()) + Integer.parseInt(isHaveMessageDto.getSysCount())));
                        }
                    }

                    // On failure the badge keeps its previous state and text.
                    @Override
                    public void fail(int errorCode, String message) {
                    }

                    @Override
                    public void disable() {
                        // Account-state outcomes go to the same handlers as getUserInfo.
                        accountDisable();
                    }

                    @Override
                    public void invalid() {
                        accountInvalid();
                    }
                });

    }
}
