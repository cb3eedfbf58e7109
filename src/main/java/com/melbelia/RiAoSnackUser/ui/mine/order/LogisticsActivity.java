/*
 * Shows the shipping company and tracking number passed in by the caller and lists the order's
 * tracking entries. init fills the two text views from the bundle values and attaches an adapter
 * over an empty list. initListener then requests the shipping data, and the result picks the
 * content, empty or network-error state of the TipLayout. The list is hidden in the empty state.
 */
package com.melbelia.RiAoSnackUser.ui.mine.order;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.adapter.LogisticsAdapter;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.ShippingDto;
import com.melbelia.RiAoSnackUser.widget.MYListView;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends BaseActivity {
    private LogisticsAdapter logisticsAdapter;
    @Bind(R.id.lv_logistics)
    MYListView lvLogistics;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    private List<ShippingDto.DataDto> list;
    private String orderId = "";
    /**
     * Shown exactly as passed; a missing key shows empty text.
     */
    private String logisticsCompany = "", logisticsNumber = "";
    @Bind(R.id.txt_com)
    TextView txtCom;
    @Bind(R.id.txt_nu)
    TextView txtNu;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;

    @Override
    protected void onGetBundle(Bundle bundle) {
        orderId = bundle.getString("orderId", "");
        logisticsCompany = bundle.getString("logisticsCompany", "");
        logisticsNumber = bundle.getString("logisticsNumber", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_logistics;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Starts at the top, and the list is made non-focusable so it does not take the first
        // focus inside the scroll view.
        scrollView.scrollTo(0, 0);
        lvLogistics.setFocusable(false);
        list = new ArrayList<>();
        // Content is shown at once so the text views are visible while the request runs.
        tipLayout.showContent();
        logisticsAdapter = new LogisticsAdapter(context, list);
        lvLogistics.setAdapter(logisticsAdapter);
        txtCom.setText(logisticsCompany);
        txtNu.setText(logisticsNumber);
    }

    @Override
    protected void initListener() {
        //物流
        shipping(orderId);
    }


    /**
     * 物流
     */
    private void shipping(String id) {
        showLoading();
        Http.http.createApi(MineApi.class).shipping(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<ShippingDto>() {
                    @Override
                    public void success(ShippingDto result) {
                        dismissLoading();
                        // A null result, null data and an empty data list all end in the empty
                        // state with the list hidden.
                        if (result != null && !result.equals("")) {
                            list = result.getData();
                            if (list == null || list.size() == 0) {
                                tipLayout.showEmpty();
                                lvLogistics.setVisibility(View.GONE);
                            } else {
                                tipLayout.showContent();
                                // list now points at the result's own data, so a new adapter is
                                // built over it instead of notifying the one made in init.
                                logisticsAdapter = new LogisticsAdapter(context, list);
                                lvLogistics.setAdapter(logisticsAdapter);
                            }
                        } else {
                            tipLayout.showEmpty();
                            lvLogistics.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        // Any request error swaps in the network-error view; the list's contents
                        // stay as they were.
                        tipLayout.showNetError();
                    }

                    @Override
                    public void disable() {
                        // disable and invalid go to the BaseActivity account handlers.
                        accountDisable();
                    }

                    @Override
                    public void invalid() {
                        accountInvalid();
                    }
                });
    }

}
