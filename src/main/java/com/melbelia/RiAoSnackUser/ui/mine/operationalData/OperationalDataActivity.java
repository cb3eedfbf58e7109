/*
 * Shows the account's total, plain and rebate balances under an immersive top bar, with two rows
 * that open the sales and goods analysis screens. init makes the status bar transparent and hands
 * rlTop to makeImmersiveStatusBar. onResume fetches the balances every time the screen comes to
 * the front, so the figures refresh after the user returns from either analysis screen. Clicks
 * reach onViewClicked through the generated binder.
 */
package com.melbelia.RiAoSnackUser.ui.mine.operationalData;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.MyWalletDto;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.utils.status_bar.StatusBarUtil;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;

/**
 * @des 运营数据
 */
public class OperationalDataActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.rl_4)
    RelativeLayout rl4;
    @Bind(R.id.rl_5)
    RelativeLayout rl5;
    @Bind(R.id.txt_allBalance)
    TextView txtAllBalance;
    @Bind(R.id.txt_rebateBalance)
    TextView txtRebateBalance;
    @Bind(R.id.txt_balance)
    TextView txtBalance;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Makes the status bar transparent and stops the root view from fitting system windows,
        // then hands rlTop on for the immersive top area.
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        makeImmersiveStatusBar(context,rlTop);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so the balances are fetched again whenever the
        // user comes back here.
        myBalance();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Ids other than rl_4 and rl_5 match no case and do nothing. Both branches pass null as the
     * first argument to startActivity.
     */
    @OnClick({R.id.rl_4, R.id.rl_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_4://销售数据
                startActivity(null, SalesDataAnalysisActivity.class);
                break;
            case R.id.rl_5://商品数据
                startActivity(null, GoodsDataAnalysisActivity.class);
                break;
        }
    }

    /**
     * 获取总金额
     */
    private void myBalance() {
        // No loading indicator is shown for this request. Because fail is empty, a failed request
        // leaves the balance fields as they were, which on first open means the layout's own text.
        Http.http.createApi(MineApi.class)
                .myBalance()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<MyWalletDto>() {
                    @Override
                    public void success(MyWalletDto data) {
                        // All three balances go through formatDecimal without a currency sign,
                        // unlike the money fields on the goods detail screen.
                        txtAllBalance.setText(ToolUtils.formatDecimal(data.getAllBalance()));
                        txtBalance.setText(ToolUtils.formatDecimal(data.getBalance()));
                        txtRebateBalance.setText(ToolUtils.formatDecimal(data.getRebateBalance()));
                    }

                    @Override
                    public void fail(int code, String message) {
                    }

                    @Override
                    public void disable() {
                        // The disabled and invalid account cases are left to the base class
                        // handlers.
                        accountDisable();
                    }

                    @Override
                    public void invalid() {
                        accountInvalid();
                    }
                });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_operational_data;
    }
}
