/*
 * Shows the figures for one goods item. The item id arrives in the launch bundle, views are bound
 * once the base class's onCreate returns, and initListener sends a single request whose callback
 * fills the seven data text views. The three money values are formatted and prefixed with ￥, while
 * counts and stock are set as returned. A failed request shows the server message and closes the
 * screen.
 */
package com.melbelia.RiAoSnackUser.ui.mine.operationalData;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.SingleGoodsDto;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;

/**
 * @des 商品数据详情
 */
public class GoodsDataDetailActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.txt_goodsName)//商品名称
    TextView txtGoodsName;
    @Bind(R.id.txt_storeNum)
    TextView txtStoreNum;
    @Bind(R.id.txt_storeMoney)
    TextView txtStoreMoney;
    @Bind(R.id.txt_saleNum)//销售数量
    TextView txtSaleNum;
    @Bind(R.id.txt_saleMoney)
    TextView txtSaleMoney;
    @Bind(R.id.txt_gainMoney)
    TextView txtGainMoney;
    @Bind(R.id.txt_stock)//剩余库存
    TextView txtStock;
    /**
     * Defaults to empty so the request still gets a non-null id when the bundle lacks one.
     */
    private String itemId = "";//商品id

    @Override
    protected void initListener() {
        // Sends an empty start time and whatever itemId holds at this moment. The bundle must
        // already have been read through onGetBundle for the real id to be sent.
        singleGoods("",itemId);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The empty-string default keeps itemId non-null when the key is missing.
        itemId = bundle.getString("itemId", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with Bind stay null until this call, and the success callback writes to
        // them.
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }


    /**
     * 单个商品数据详情
     *
     * @param goodsId 商品id
     */
    private void singleGoods(String startTime, String goodsId) {
        // The indicator is dismissed in success and in fail, but the disable and invalid callbacks
        // do not dismiss it.
        showLoading();
        Http.http.createApi(MineApi.class)
                .singleGoods(startTime, goodsId)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<SingleGoodsDto>() {

                    @Override
                    public void success(SingleGoodsDto data) {
                        dismissLoading();
                        txtGoodsName.setText(data.getGoodsName());
                        txtStoreNum.setText(data.getStoreNum());
                        // Only the three money fields get the ￥ prefix and go through
                        // formatDecimal; the other four values are set straight from the DTO.
                        txtStoreMoney.setText("￥" + ToolUtils.formatDecimal(data.getStoreMoney()));
                        txtSaleNum.setText(data.getSaleNum());
                        txtSaleMoney.setText("￥" + ToolUtils.formatDecimal(data.getSaleMoney()));
                        txtGainMoney.setText("￥" + ToolUtils.formatDecimal(data.getGainMoney()));
                        txtStock.setText(data.getStock());
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                        showMessage(message);
                        // Closing here means an error never leaves the detail page showing with
                        // unfilled fields.
                        finish();
                    }

                    @Override
                    public void disable() {
                        // Account problems go to the base class handler, and unlike fail this path
                        // does not close the screen itself.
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
        return R.layout.activity_goods_data_detail;
    }

}
