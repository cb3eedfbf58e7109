/*
 * Shows the goods in one box. onGetBundle reads the box id and name. init builds a
 * BaseQuickAdapter over an empty list and sets the toolbar title. Every onResume asks the server
 * for that box's goods and swaps the response into the adapter. A failed request shows a fixed
 * error message and closes the screen.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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

public class BinGoodsDetailActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.rcy_goods)
    RecyclerView rcyGoods;

    /**
     * Starts empty and is replaced whole by each server response, never merged.
     */
    private List<BoxListDto.GoodsListDto> list;
    private BaseQuickAdapter adapter;
    /**
     * Both default to an empty string when the bundle lacks them, and the empty id is still sent
     * to the server.
     */
    private String boxId="";
    private String boxName="";
    @Override
    protected int getViewId() {
        return R.layout.activity_bin_goods_detail;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        list = new ArrayList<>();
        // Each row shows the barcode behind a label prefix, then the quantity and unit joined with
        // no separator, for example "3" and "pcs" give "3pcs", then the name and the standard.
        adapter = new BaseQuickAdapter<BoxListDto.GoodsListDto, BaseViewHolder>(R.layout.item_bin_goods_detail, list) {
            @Override
            protected void convert(BaseViewHolder holder, BoxListDto.GoodsListDto item) {
                holder.setText(R.id.txt_barCode,"条形编码："+item.getGoodsCode());
                holder.setText(R.id.txt_goodsNum,item.getGoodsNum()+item.getGoodsUnit());
                holder.setText(R.id.txt_goodsName,item.getGoodsName());
                holder.setText(R.id.txt_goodsInfo,item.getGoodsStandard());
            }
        };
        rcyGoods.setLayoutManager(new LinearLayoutManager(context));
        rcyGoods.setNestedScrollingEnabled(false);
        rcyGoods.setAdapter(adapter);

        // The title comes from the bundled box name, not from the server.
        toolbarTitle.setTitle(boxName);

    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        boxId=bundle.getString("boxId","");
        boxName=bundle.getString("boxName","");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // Fetching here, not in init, reloads the list each time the screen comes back to the
        // front.
        super.onResume();
        //查看商品分箱内各商品
        boxGoodsList(boxId);
    }

    //查看商品分箱内各商品
    private void boxGoodsList(String boxId) {
        showLoading();
        Http.http.createApi(BinApi.class)
                .boxGoodsList(boxId)
                .compose(context.<List<BoxListDto.GoodsListDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<BoxListDto.GoodsListDto>>() {
                    @Override
                    public void success(List<BoxListDto.GoodsListDto> response) {
                        dismissLoading();
                        list=response;
                        // setNewData points the adapter at the response list and redraws.
                        adapter.setNewData(list);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        // The server's message is ignored in favour of a fixed text, and the
                        // screen is closed.
                        showMessage("出错了，请联系管理员！");
                        finish();
                    }

                    @Override
                    public void disable() {
                        // Account states are handed to the base activity's handlers.
                        accountDisable();
                    }

                    @Override
                    public void invalid() {
                        accountInvalid();
                    }
                });
    }



}
