/*
 * Lists the boxes returned for a box serial id and opens the detail screen for the box the user
 * taps. onGetBundle stores boxSnId and orderSn, and init builds a list adapter over an empty list
 * and shows orderSn. Every onResume asks BinApi.boxDetailList for boxSnId's boxes and replaces the
 * adapter's data with the response. A failed request shows a message and closes the screen, while
 * disabled or invalid account states go to BaseActivity's handlers.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.bin_api.BinApi;
import com.melbelia.RiAoSnackUser.bin_dto.BoxListDto;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * <p>开柜打开格口活动界面
 */
public class OrderBinActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.txt_orderSn)
    TextView txtOrderSn;
    @Bind(R.id.rcy_bin)
    RecyclerView rcyBin;
    private String boxSnId = "";
    private String orderSn = "";
    private List<BoxListDto.BoxDto> list;
    private BaseQuickAdapter adapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_order_bin;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        list = new ArrayList<>();
        // Each row shows only the box name in item_title; the adapter starts over the empty list
        // and is filled later by setNewData.
        adapter = new BaseQuickAdapter<BoxListDto.BoxDto, BaseViewHolder>(R.layout.item_bin_order_bin, list) {
            @Override
            protected void convert(BaseViewHolder helper, BoxListDto.BoxDto item) {
                helper.setText(R.id.item_title, item.getName());
            }
        };
        rcyBin.setLayoutManager(new LinearLayoutManager(context));
        rcyBin.setNestedScrollingEnabled(false);
        rcyBin.setAdapter(adapter);
        // Shows whatever orderSn holds when init runs, which is the bundle value only if
        // onGetBundle has already stored it.
        txtOrderSn.setText(orderSn);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns the row's object from the adapter's current data, which is
                // always a list of BoxDto here, so the cast holds.
                BoxListDto.BoxDto dto = (BoxListDto.BoxDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("boxId", dto.getId());
                bundle.putString("boxName", dto.getName());
                // Passes the tapped box's id and name to the next screen under the keys boxId and
                // boxName.
                startActivity(bundle, BinGoodsDetailActivity.class);
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // getString with a default keeps both fields non-null when the caller leaves a key out.
        boxSnId = bundle.getString("boxSnId", "");
        orderSn = bundle.getString("orderSn", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder; until this runs toolbarTitle,
        // txtOrderSn and rcyBin are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume loads the box list on first show and again each time the user comes
        // back, for example from BinGoodsDetailActivity.
        boxDetailList(boxSnId);
    }

    private void boxDetailList(String boxSnId) {
        showLoading();
        Http.http.createApi(BinApi.class)
                .boxDetailList(boxSnId)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<BoxListDto.BoxDto>>() {
                    @Override
                    public void success(List<BoxListDto.BoxDto> response) {
                        dismissLoading();
                        // The response replaces the field and becomes the adapter's data, so later
                        // item clicks read from it.
                        list = response;
                        adapter.setNewData(list);
                    }

                    @Override
                    public void fail(int code, String err) {
                        dismissLoading();
                        showMessage("出错了，请联系管理员！");
                        // On failure the screen closes instead of staying open with an empty list.
                        finish();
                    }

                    @Override
                    public void disable() {
                        // Account states are handed to BaseActivity instead of being handled by
                        // the list logic.
                        accountDisable();

                    }

                    @Override
                    public void invalid() {
                        accountInvalid();

                    }
                });
    }
}
