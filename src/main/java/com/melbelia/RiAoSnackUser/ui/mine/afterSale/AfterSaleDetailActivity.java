/*
 * Shows one after-sale request. It reads the request ID from the launching bundle, loads the
 * request from the server on every resume, and fills the status, amounts, reasons, item rows and
 * item count into the bound views. The status code picks which bottom action bar is visible, and
 * that bar's buttons lead to cancelling, reapplying, entering a shipment number or editing the
 * request. Cancelling reloads this screen once the server accepts it, while reapplying closes the
 * screen. The last loaded request is kept so the edit button can pass it on to the apply screen.
 */
package com.melbelia.RiAoSnackUser.ui.mine.afterSale;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dialog.CommomDialog;
import com.melbelia.RiAoSnackUser.dto.AfterOrderStatusEnum;
import com.melbelia.RiAoSnackUser.dto.AfterOrderTypeEnum;
import com.melbelia.RiAoSnackUser.dto.AfterSaleItemDto;
import com.melbelia.RiAoSnackUser.dto.AfterSaleOrderDto;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 售后单详情
 */
public class AfterSaleDetailActivity extends BaseActivity {
    /**
     * Request ID from the launching bundle. It stays empty when the key is absent, and that empty
     * value is still sent to every server call below.
     */
    private String afterId = "";
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.rcy_goods)
    RecyclerView rcyGoods;
    @Bind(R.id.btn_edit_apply)
    Button btnEditApply;

    @Bind(R.id.btn_cancel_apply)
    Button btnCancelApply;
    @Bind(R.id.btn_cancel_apply1)
    Button btnCancelApply1;
    @Bind(R.id.btn_again_apply)
    Button btnAgainApply;
    @Bind(R.id.btn_cancel_apply2)
    Button btnCancelApply2;
    @Bind(R.id.btn_cancel_apply3)
    Button btnCancelApply3;
    @Bind(R.id.btn_have_sent)
    Button btnHaveSent;

    /**
     * Adapter and backing list for the item rows. Each load swaps in the server's list through
     * setNewData rather than filling this list in place.
     */
    private BaseQuickAdapter goodsAdapter;
    private List<AfterSaleItemDto> goodsList;
    @Bind(R.id.txt_after_status)
    TextView txtAfterStatus;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.txt_refundPrice)
    TextView txtRefundPrice;
    @Bind(R.id.txt_refundPrice1)
    TextView txtRefundPrice1;
    @Bind(R.id.txt_reason)
    TextView txtReason;
    @Bind(R.id.txt_afterReason)
    TextView txtAfterReason;
    @Bind(R.id.txt_refundPrice2)
    TextView txtRefundPrice2;
    @Bind(R.id.txt_after_num)
    TextView txtAfterNum;
    @Bind(R.id.txt_applyTime)
    TextView txtApplyTime;
    @Bind(R.id.txt_afterSn)
    TextView txtAfterSn;
    @Bind(R.id.ll_bottom_1)
    LinearLayout llBottom1;
    @Bind(R.id.ll_bottom_2)
    LinearLayout llBottom2;
    @Bind(R.id.ll_bottom_3)
    LinearLayout llBottom3;
    @Bind(R.id.ll_bottom_4)
    LinearLayout llBottom4;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.ll_reson)
    LinearLayout llReson;
    @Bind(R.id.ll_money)
    LinearLayout llMoney;
    /**
     * Starts as an empty DTO so the edit button has something to pass before the first load
     * completes. Each successful load replaces it.
     */
    private AfterSaleOrderDto afterSaleOrderDto = new AfterSaleOrderDto();


    @Override
    protected int getViewId() {
        return R.layout.activity_after_sale_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        rcyGoods.setFocusable(false);
        //订单明细
        goodsList = new ArrayList<>();
        goodsAdapter = new BaseQuickAdapter<AfterSaleItemDto, BaseViewHolder>(R.layout.item_after_sale_list_goods, goodsList) {
            @Override
            protected void convert(BaseViewHolder holder, AfterSaleItemDto item) {

                // Loads each item's thumbnail with Glide and falls back to a fixed mipmap image
                // when loading fails.
                Glide.with(mContext)
                        .load(item.getThumbnailPic())
                        .apply(new RequestOptions()
                                .error(com.melbelia.RiAoSnackUser.R.mipmap.e_ic_logistics))
                        .into((ImageView) holder.getView(R.id.img_goods));
                holder.setText(R.id.txt_goodsName, item.getGoodsName());
                holder.setText(R.id.txt_info, item.getSpecification());
                // Quantity is shown with an asterisk prefix, so a num of 3 reads as *3.
                holder.setText(R.id.txt_num, "*" + item.getNum());
            }
        };
        rcyGoods.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the list does not dispatch its own nested scroll events to a
        // parent.
        rcyGoods.setNestedScrollingEnabled(false);
        rcyGoods.setAdapter(goodsAdapter);//配置适配器

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The empty-string default means a missing key never leaves afterId null.
        afterId = bundle.getString("afterId", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated binder and attaches the click handlers to
        // the action buttons.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the logistics-number or edit screen shows the
        // request's current server state.
        afterSaleView(afterId);
    }

    /**
     * All action buttons arrive here and are told apart by ID. The bundle is only used by the two
     * branches that open another screen.
     */
    @OnClick({R.id.btn_cancel_apply, R.id.btn_cancel_apply1, R.id.btn_again_apply, R.id.btn_cancel_apply2, R.id.btn_cancel_apply3,
            R.id.btn_have_sent, R.id.btn_edit_apply})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The four cancel buttons sit in different bottom bars but share one flow: confirm in
            // a dialog, then cancel the request on the server and reload the screen.
            case R.id.btn_cancel_apply://取消申请
            case R.id.btn_cancel_apply1://取消申请
            case R.id.btn_cancel_apply2://取消申请
            case R.id.btn_cancel_apply3://取消申请

                new CommomDialog(context, R.style.dialog, "确定撤销申请？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // The dialog is dismissed for either answer, and only a confirmed answer
                        // sends the request.
                        dialog.dismiss();
                        if (confirm) {
                            rebackApplay(afterId);
                        }
                    }
                }).setPositiveButton("确定")
                        .setNegativeButton("取消")
                        .show();
                break;
            case R.id.btn_again_apply://再次申请
                new CommomDialog(context, R.style.dialog, "确定再次申请？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (confirm) {
                            applyAgain(afterId);
                        }
                    }
                }).setPositiveButton("确定")
                        .setNegativeButton("取消")
                        .show();
                break;
            case R.id.btn_have_sent://填写物流单号
                // The logistics screen receives the ID under the key afterSaleId, not afterId.
                bundle.putString("afterSaleId", afterId);
                startActivity(bundle, WriteLogisticsNumberActivity.class);
                break;
            case R.id.btn_edit_apply://重新编辑

                // Passes the whole last loaded request, together with applyType "edit", so the
                // apply screen gets the current data and is told it is editing.
                bundle.putSerializable("afterSaleOrderDto", afterSaleOrderDto);
                bundle.putString("applyType", "edit");
                startActivity(bundle, AfterSaleApplyActivity.class);
                break;

        }
    }

    /**
     * 售后申请详情
     */
    private void afterSaleView(String afterId) {
        // Shows the loading overlay. Both success and fail dismiss it, but disable and invalid do
        // not.
        showLoading();
        Http.http.createApi(MineApi.class)
                .afterSaleView(afterId)
                .compose(context.<AfterSaleOrderDto>applySchedulers())
                .subscribe(new RequestCallBack<AfterSaleOrderDto>() {
                    @Override
                    public void success(AfterSaleOrderDto dto) {
                        dismissLoading();
                        // Stored before the views are filled, so a later edit tap passes this
                        // fresh copy.
                        afterSaleOrderDto = dto;
                        // The status line joins the type label and the status label with a space,
                        // each looked up from its enum by the raw code.
                        txtAfterStatus.setText(AfterOrderTypeEnum.of(afterSaleOrderDto.getType()) + " " + AfterOrderStatusEnum.of(afterSaleOrderDto.getStatus()));
                        txtTime.setText(dto.getApplyTime());
                        goodsList = dto.getItems();
                        goodsAdapter.setNewData(goodsList);
                        txtRefundPrice.setText("￥" + ToolUtils.formatDecimal(dto.getRefundPrice()));
                        txtRefundPrice1.setText("￥" + ToolUtils.formatDecimal(dto.getRefundPrice()));
                        txtRefundPrice2.setText("￥" + ToolUtils.formatDecimal(dto.getRefundPrice()));
                        // Status "4" shows the refusal-reason row, and the same status also
                        // selects llBottom3 further down.
                        llReson.setVisibility(dto.getStatus().equals("4") ? View.VISIBLE : View.GONE);
                        txtReason.setText(StringUtil.isEmpty(dto.getRefuseReason()) ? "无" : dto.getRefuseReason());
                        txtAfterReason.setText(!StringUtil.isEmpty(dto.getAfterReason()) ? dto.getAfterReason() : "无");
                        // Adds up each item's num string as an int. For example, items with nums
                        // "2" and "3" show 5, and an empty item list shows 0. A num that is not a
                        // plain integer makes parseInt throw NumberFormatException.
                        int num = 0;
                        for (int i = 0; i < dto.getItems().size(); i++) {
                            num = num + Integer.parseInt(dto.getItems().get(i).getNum());

                        }

                        txtAfterNum.setText(num + "");
                        txtApplyTime.setText(dto.getApplyTime());
                        txtAfterSn.setText(dto.getAfterSn());
                        // Each bottom bar matches one status code: "0" shows bar 1, "5" bar 2, "4"
                        // bar 3 and "1" bar 4. Any other code hides all four.
                        llBottom1.setVisibility(dto.getStatus().equals("0") ? View.VISIBLE : View.GONE);
                        // Inside bar 1, the edit button is hidden when the parent order status is
                        // "2" and shown otherwise.
                        if (dto.getOrderStatus().equals("2")) {
                            btnEditApply.setVisibility(View.GONE);
                        } else {
                            btnEditApply.setVisibility(View.VISIBLE);
                        }
                        llBottom2.setVisibility(dto.getStatus().equals("5") ? View.VISIBLE : View.GONE);
                        llBottom3.setVisibility(dto.getStatus().equals("4") ? View.VISIBLE : View.GONE);
                        llBottom4.setVisibility(dto.getStatus().equals("1") ? View.VISIBLE : View.GONE);
                        // The money row appears only for status "2".
                        llMoney.setVisibility(dto.getStatus().equals("2") ? View.VISIBLE : View.GONE);

                    }

                    @Override
                    public void fail(int code, String error) {
                        dismissLoading();
                        showMessage(error);
                        finish();
                    }

                    // disable and invalid hand off to the base activity's account handlers without
                    // dismissing the loading overlay.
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
     * 撤销申请
     */
    private void rebackApplay(String id) {
        // Shows no overlay of its own. On success it calls afterSaleView, which shows its overlay
        // and redraws the screen with the server's updated state.
        Http.http.createApi(MineApi.class)
                .rebackApplay(id)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        // Reloads by the same ID, so the bottom bar switches to whichever one the
                        // new status selects.
                        afterSaleView(id);
                    }

                    @Override
                    public void fail(int code, String error) {
                        // On failure the error is shown and the screen stays as it was.
                        showMessage(error);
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
     * 再次申请
     */
    private void applyAgain(String id) {
        // Unlike cancelling, this does not reload. Success closes the screen, and failure leaves
        // it open with the error shown.
        showLoading();
        Http.http.createApi(MineApi.class)
                .applyAgain(id)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading();
                        // Shows a success message with its own icon, a dark translucent background
                        // and white text before closing.
                        showMessage("申请成功", R.drawable.pop_icon_ok, R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        finish();
                    }

                    @Override
                    public void fail(int code, String error) {
                        dismissLoading();
                        showMessage(error);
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
