/*
 * Builds the goods list of one box, which the calling screen receives as a result. The box's rows
 * come in as the bundled binDto, and quantities typed in the adapter are written back into list.
 * Adding a row opens ScannerActivity under request 1001. The scanned barcode and orderSn are sent
 * to the server, and the returned goods either raise an existing row's quantity or join the list
 * as a new row. Save checks the rows and returns them with type "add", delete returns type "del",
 * and both back paths ask for confirmation before closing.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.adapter.BinAddGoodsAdapter;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.bin_api.BinApi;
import com.melbelia.RiAoSnackUser.bin_dto.AddBinDto;
import com.melbelia.RiAoSnackUser.bin_dto.BinAddGoodsDto;
import com.melbelia.RiAoSnackUser.dialog.CommomDialog;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BinAddGoodsActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_del_all)
    ImageView imgDelAll;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.rcy_goods)
    RecyclerView rcyGoods;
    @Bind(R.id.btn_save)
    Button btnSave;


    /**
     * The adapter shares the same list object as this activity, so changes to list rows show after
     * notifyDataSetChanged.
     */
    private BinAddGoodsAdapter adapter;
    /**
     * Holds the rows shown, edited and returned on save; init replaces it with binDto's own list
     * when that list is non-empty.
     */
    private List<BinAddGoodsDto> list = new ArrayList<>();
    private AddBinDto binDto = new AddBinDto();
    /**
     * Sent with every scanned code to the lookup; it is empty when the bundle has no "orderSn".
     */
    private String orderSn = "";


    @Override
    protected int getViewId() {
        return R.layout.activity_bin_add_goods;
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BinAddGoodsAdapter.OnItemClickListener() {
            @Override
            public void contentChage(int nowPosition, String content) {
                list.get(nowPosition).setGoodsNum(content);
            }

            @Override
            public void delItem(List<BinAddGoodsDto> setList) {
                // Takes the list handed back by the adapter after a row is removed, then redraws.
                list = setList;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        txtTitle.setText(binDto.getBinName());
        // Both branches set up the same recycler. The only difference is that a non-empty goods
        // list from binDto is used directly, so edits change binDto's own rows, while otherwise a
        // fresh empty list is used.
        if (binDto.getGoodsList() != null && binDto.getGoodsList().size() > 0) {
            list = binDto.getGoodsList();
            adapter = new BinAddGoodsAdapter(context, list);
            rcyGoods.setLayoutManager(new LinearLayoutManager(context));
            rcyGoods.setNestedScrollingEnabled(false);
            rcyGoods.setAdapter(adapter);
        } else {
            list = new ArrayList<>();
            adapter = new BinAddGoodsAdapter(context, list);
            rcyGoods.setLayoutManager(new LinearLayoutManager(context));
            rcyGoods.setNestedScrollingEnabled(false);
            rcyGoods.setAdapter(adapter);
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        binDto = (AddBinDto) bundle.getSerializable("binDto");
        orderSn = bundle.getString("orderSn", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan is ignored. Request 1001 is the one started by the add button, and the
        // scanner returns the code in the "barCode" extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001://扫描后回调
                    String barCode = data.getStringExtra("barCode");
                    scanCode(barCode, orderSn);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only a confirm finishes the screen. Cancelling leaves the screen and its unsaved rows as
        // they were, and nothing is returned to the caller.
        new CommomDialog(context, R.style.dialog, "确定已保存了添加的商品信息？返回后将不可保存", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                if (confirm) {
                    finish();
                }
            }
        }).setPositiveButton("确定").setNegativeButton("取消").show();
    }


    @OnClick({R.id.img_back, R.id.img_del_all, R.id.img_add, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回
                // The back arrow uses the same confirmation as the system back key.
                onBackPressed();
                break;
            case R.id.img_del_all://删除
                // After a confirm, only the "del" type is returned and no goods list is sent.
                new CommomDialog(context, R.style.dialog, "确定删除该分箱吗？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (confirm) {
                            finishResult(new Intent().putExtra("type", "del"));
                        }
                    }
                }).setPositiveButton("确定").setNegativeButton("取消").show();


                break;
            case R.id.img_add://添加商品
                // Opens the scanner with no extras, and its result arrives in onActivityResult.
                startForResult(null, 1001, ScannerActivity.class);
                break;
            case R.id.btn_save://保存分箱
                // Save needs at least one row and a quantity on every row. Null and an empty
                // quantity both count as missing.
                if (list == null || list.size() == 0) {
                    showMessage("请添加商品");
                    return;
                }
                // For example, rows with quantities "3" and "" stop at the second row with a
                // prompt, and nothing is returned.
                for (int i = 0; i < list.size(); i++) {
                    if (StringUtil.isEmpty(list.get(i).getGoodsNum())) {
                        showMessage("有商品未输入数量，请输入后再保存");
                        return;
                    }
                }
                // The whole list is sent as a Serializable extra alongside type "add".
                finishResult(new Intent().putExtra("type", "add").putExtra("goodsList", (Serializable) list));
                break;
        }
    }

    //扫描后加入分箱
    private void scanCode(String scanCode, String orderSn) {
        showLoading();
        Http.http.createApi(BinApi.class)
                .scanCode(scanCode, orderSn)
                .compose(context.<BinAddGoodsDto>applySchedulers())
                .subscribe(new RequestCallBack<BinAddGoodsDto>() {
                    @Override
                    public void success(BinAddGoodsDto response) {
                        dismissLoading();
                        Boolean iscunzai = false;
                        for (BinAddGoodsDto binAddGoodsDto : list) {
                            if (binAddGoodsDto.getGoodsCode().equals(response.getGoodsCode())) {
                                binAddGoodsDto.setGoodsNum(StringUtil.toInt(binAddGoodsDto.getGoodsNum()) + 1 + "");
                                binAddGoodsDto.setOldGoodsNum(binAddGoodsDto.getOldGoodsNum());
                                iscunzai = true;
                            }
                        }
                        if (!iscunzai) {
                            response.setGoodsNum("1");
                            list.add(response);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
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
