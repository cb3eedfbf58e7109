/*
 * Shows the bins of one order as an expandable list. The order id comes from the launching bundle,
 * initListener fetches the bins for it, and the user taps a row to show or hide its goods. The
 * list field and the adapter hold the same list object, so flipping a row's open flag and calling
 * notifyDataSetChanged is enough to redraw it. init must run before initListener, because the
 * click listener is attached to the adapter built in init.
 */
package com.melbelia.RiAoSnackUser.ui.mine.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.adapter.OrderBinDetailItemAdapter;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.BinDetailDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class OrderBinDetailActivity extends BaseActivity {


    @Bind(R.id.rcy_bin)
    RecyclerView rcyBin;

    /**
     * Row adapter built in init; the request result later replaces its data through setNewData.
     */
    private BaseQuickAdapter adapter;
    private List<BinDetailDto> list;

    private OrderBinDetailItemAdapter itemAdapter;
    /**
     * Stays empty until onGetBundle reads "orderId"; a request made before that is sent with "".
     */
    private String orderId = "";
    @Override
    protected void init(Bundle savedInstanceState) {
        list = new ArrayList<>();
        // Each row shows the bin name and an arrow icon, and shows a nested list of the bin's
        // goods only when the row is open.
        adapter = new BaseQuickAdapter<BinDetailDto, BaseViewHolder>(R.layout.item_bin, list) {
            @Override
            protected void convert(BaseViewHolder helper, BinDetailDto item) {
                helper.setText(R.id.item_title, item.getName());
                if (item.isOpen()) {
                    helper.setVisible(R.id.lv_bing_detail, true);
                    helper.setImageResource(R.id.item_right, R.mipmap.d_ic_more_tiny);
                } else {
                    helper.getView(R.id.lv_bing_detail).setVisibility(View.GONE);
                    helper.setImageResource(R.id.item_right, R.mipmap.e_ic_more_2);
                }
                // A new item adapter is built on every bind, so the nested list always matches the
                // item being shown.
                itemAdapter = new OrderBinDetailItemAdapter(context, item.getBoxGoodsResults());
                helper.setAdapter(R.id.lv_bing_detail,itemAdapter);
                // Registers rl_top as a child click target so that taps reach the listener set in
                // initListener.
                helper.addOnClickListener(R.id.rl_top);
            }
        };

        rcyBin.setLayoutManager(new LinearLayoutManager(context));
        rcyBin.setAdapter(adapter);
    }



    @Override
    protected void onGetBundle(Bundle bundle) {
        orderId = bundle.getString("orderId", "");
    }

    @Override
    protected void initListener() {
        // The request is made once, when listeners are set up, using whatever orderId onGetBundle
        // stored.
        boxDetailList(orderId);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_top:
                        // Toggle the expanded state of the tapped bin
                        for (int i = 0; i < list.size(); i++) {
                            // Only the row at the tapped position changes, and other rows keep
                            // their state, so several bins can be open at once. For position 2, an
                            // open row closes and a closed row opens.
                            if (i == position) {
                                if (list.get(i).isOpen()) {
                                    list.get(i).setOpen(false);
                                } else {
                                    list.get(i).setOpen(true);
                                }
                            }
                        }
                        // Rebinding every row reruns convert, which reads the updated open flag
                        // and switches the icon and nested list.
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;

                }

            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_bin_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    private void boxDetailList(String orderId) {
        showLoading();
        Http.http.createApi(MineApi.class).boxDetailList(orderId).compose(context.<List<BinDetailDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<BinDetailDto> >() {
                    @Override
                    public void success(List<BinDetailDto> response) {
                        dismissLoading();
                        // Replacing list with the response makes later toggles in the click
                        // listener act on the same objects the adapter shows.
                        list = response;
                        adapter.setNewData(list);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                        // Without a bin list there is nothing to show, so a failed load closes the
                        // screen after the message.
                        finish();
                    }

                    @Override
                    public void disable() {
                        // Account states go to the base activity's handlers instead of being shown
                        // here.
                        accountDisable();
                    }

                    @Override
                    public void invalid() {
                        accountInvalid();
                    }
                });
    }
}
