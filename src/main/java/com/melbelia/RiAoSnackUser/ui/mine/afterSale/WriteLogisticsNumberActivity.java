/*
 * Lets the user enter return-shipping details for an after-sale order and submit them. Tapping the
 * company row opens SelectLogisticsCompanyActivity for a result; onActivityResult stores the
 * picked company and shows its name. The toolbar's right button checks that a company is picked
 * and a tracking number typed, then afterSaleLogistics sends the after-sale id, company id, number
 * and explanation through MineApi, showing a loader until the callback answers. The activity
 * closes only on success.
 */
package com.melbelia.RiAoSnackUser.ui.mine.afterSale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.CompanyStrDto;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;

public class WriteLogisticsNumberActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.txt_company)
    TextView txtCompany;
    @Bind(R.id.img_1)
    ImageView img1;
    @Bind(R.id.rl_company)
    RelativeLayout rlCompany;
    @Bind(R.id.et_logisticsSn)
    EditText etLogisticsSn;
    @Bind(R.id.et_explain)
    EditText etExplain;
    // Stays null until a company has been picked
    private CompanyStrDto companyStrDto = null;
    /**
     * Read from the bundle; it is "" when the caller passes none, and is sent as is.
     */
    private String afterSaleId = "";

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order of checks decides the message: with neither field filled, only the
                // company prompt shows.
                if (companyStrDto == null) {
                    showMessage("请选择物流公司");
                    return;
                }
                // Only an empty field is rejected; text made of spaces passes and is sent
                // unchanged.
                if (etLogisticsSn.getText().toString().equals("")) {
                    showMessage("请输入物流单号");
                    return;
                }
                // The explanation field is optional and goes in as the last argument, possibly
                // empty.
                afterSaleLogistics(afterSaleId, companyStrDto.getId(), etLogisticsSn.getText().toString(), etExplain.getText().toString());
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        afterSaleId = bundle.getString("afterSaleId", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request code used in onViewClicked; results for other codes are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            companyStrDto = (CompanyStrDto) data.getSerializableExtra("company");
            txtCompany.setText(companyStrDto.getName());

        }
    }

    @OnClick(R.id.rl_company)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_company:
                // Opens the company picker; its reply arrives in onActivityResult under code 1001.
                startForResult(null, 1001, SelectLogisticsCompanyActivity.class);
                break;
        }
    }

    /**
     * 售后填写物流信息
     */
    private void afterSaleLogistics(String afterSaleId, String logisticsCompanyId, String logisticsSn, String reason) {
        showLoading();
        Http.http.createApi(MineApi.class)
                .afterSaleLogistics(afterSaleId, logisticsCompanyId,logisticsSn,reason)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        // The loader is dismissed here and in fail, while disable and invalid hand
                        // off to accountDisable and accountInvalid without dismissing it here.
                        dismissLoading();
                        showMessage("填写成功");
                        // Closes the screen only after the server accepts the data; on fail the
                        // user stays on it to correct the input and retry.
                        finish();
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        dismissLoading();
                        showMessage(msg);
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

    @Override
    protected int getViewId() {
        return R.layout.activity_write_logistics_number;
    }


}
