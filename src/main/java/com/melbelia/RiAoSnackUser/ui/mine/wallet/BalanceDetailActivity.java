/*
 * Shows one balance flow record. The record id arrives in the launch bundle, and every onResume
 * requests its detail from MineApi through the shared Http client. The success callback fills the
 * labels: it picks a sign from the income type and a label from the type, and hides the award row
 * for type 3. A failed request shows its message and closes the screen, while disabled or invalid
 * accounts are handed to the base class.
 */
package com.melbelia.RiAoSnackUser.ui.mine.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.FlowListDto;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;

/**
 * 余额明细
 */

public class BalanceDetailActivity extends BaseActivity {
	@Bind(R.id.txt_content)
	TextView txtContent;
	@Bind(R.id.txt_amount)
	TextView txtAmount;
	@Bind(R.id.txt_incomeType)
	TextView txtIncomeType;
	@Bind(R.id.txt_time)
	TextView txtTime;
	@Bind(R.id.txt_sn)
	TextView txtSn;
	@Bind(R.id.txt_awardAmount)
	TextView txtAwardAmount;
	@Bind(R.id.txt_balance)
	TextView txtBalance;
	@Bind(R.id.rl_awardAmount)
	RelativeLayout rlAwardAmount;
	@Bind(R.id.toolbar_title)
	Toolbar toolbarTitle;
	/**
	 * This is empty until onGetBundle runs. A bundle without "id" leaves it empty, and that empty
	 * value is still sent.
	 */
	private String id = "";

	@Override
	protected int getViewId() {
		return R.layout.activity_balance_detail;
	}

	@Override
	protected void onGetBundle(Bundle bundle) {
		id = bundle.getString("id", "");
	}

	@Override
	protected void init(Bundle savedInstanceState) {

	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetching here rather than in init reloads the record each time the screen comes back to
		// the foreground.
		userFlowDetail(id);
	}

	/**
	 * The loading indicator shown here is dismissed in both the success and fail callbacks.
	 */
	private void userFlowDetail(String id) {
		showLoading();
		Http.http.createApi(MineApi.class)
				.userFlowDetail(id)
				.compose(context.<FlowListDto>applySchedulers())
				.subscribe(new RequestCallBack<FlowListDto>() {
					@Override
					public void success(FlowListDto data) {
						dismissLoading();
						txtContent.setText(data.getContent());
						// Income type "1" gets a plus sign and any other value a minus, so a type
						// "2" record with amount 12.5 shows "-" before its formatted amount.
						if (data.getIncomeType().equals("1")) {
							txtAmount.setText("+" + ToolUtils.formatDecimal(data.getAmount()));
						} else {
							txtAmount.setText("-" + ToolUtils.formatDecimal(data.getAmount()));
						}
						// Types 1 to 4 map to order spending, recharge, withdrawal and commission.
						// Any other type leaves the label as the layout set it.
						switch (data.getType()) {
							case "1":
								txtIncomeType.setText("订单支出");
								break;
							case "2":
								txtIncomeType.setText("充值");
								break;
							case "3":
								txtIncomeType.setText("提现");
								break;
							case "4":
								txtIncomeType.setText("佣金");
								break;
						}
						txtTime.setText(data.getCreateTime());
						txtSn.setText(data.getSn());
						// Withdrawals (type 3) hide the award row entirely. Every other type shows
						// it with the formatted award amount.
						if (data.getType().equals("3")) {
							rlAwardAmount.setVisibility(View.GONE);
						}else {
							rlAwardAmount.setVisibility(View.VISIBLE);
							txtAwardAmount.setText(ToolUtils.formatDecimal(data.getAwardAmount()));
						}
						txtBalance.setText(ToolUtils.formatDecimal(data.getBalance()));
					}

					@Override
					public void fail(int code, String msg) {
						dismissLoading();
						showMessage(msg);
						// Closing on failure keeps the user from being left on an empty detail
						// page.
						finish();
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

}
