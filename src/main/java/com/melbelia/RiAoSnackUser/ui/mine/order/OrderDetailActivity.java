/*
 * Shows one order's full detail and the actions allowed in its current status. The order id
 * arrives in the launch bundle, and each onResume calls orderView. The response fills every text
 * view, the goods list adapter, the visibility of rows and of six bottom action bars, and is
 * stored as the DTO that later clicks read. All clicks land in onViewClicked, which either opens
 * another screen with a bundle or calls a request method that finishes the screen, reloads the
 * detail, opens an after-sale screen or shows a message. While the status is "1", a Handler
 * re-posts a runnable every second to refresh a countdown until onDestroy removes it.
 */
package com.melbelia.RiAoSnackUser.ui.mine.order;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.melbelia.RiAoSnackUser.dto.MyOrderDetailDto;
import com.melbelia.RiAoSnackUser.dto.OrderItemDto;
import com.melbelia.RiAoSnackUser.dto.OrderStatusEnum;
import com.melbelia.RiAoSnackUser.dto.ShippingDto;
import com.melbelia.RiAoSnackUser.dto.SubmitOrderDto;
import com.melbelia.RiAoSnackUser.ui.mine.afterSale.AfterSaleApplyActivity;
import com.melbelia.RiAoSnackUser.ui.mine.afterSale.AfterSaleDetailActivity;
import com.melbelia.RiAoSnackUser.ui.mine.afterSale.AfterSaleTypeSelectActivity;
import com.melbelia.RiAoSnackUser.ui.mine.myEvaluate.EvaluateDetailActivity;
import com.melbelia.RiAoSnackUser.ui.paymentOrder.SelectPaywayActivity;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the BaseActivity hooks for layout id, init, initListener and onGetBundle, and uses its
 * context, loading, message and account helpers.
 */
public class OrderDetailActivity extends BaseActivity {


    /**
     * Filled by OrderDetailActivity$$ViewBinder when ButterKnife.bind runs in onCreate, and null
     * before that and after unbinding.
     */
    @Bind(R.id.rcy_goods)
    RecyclerView rcyGoods;
    @Bind(R.id.txt_status)
    TextView txtStatus;
    @Bind(R.id.txt_laveTime)
    TextView txtLaveTime;
    @Bind(R.id.txt_logistics_content)
    TextView txtLogisticsContent;
    @Bind(R.id.txt_logistics_time)
    TextView txtLogisticsTime;
    @Bind(R.id.ll_logistics)
    LinearLayout llLogistics;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.rl_logistics)
    RelativeLayout rlLogistics;
    @Bind(R.id.txt_address)
    TextView txtAddress;
    @Bind(R.id.txt_amount)
    TextView txtAmount;
    @Bind(R.id.txt_discountAmount)
    TextView txtDiscountAmount;
    @Bind(R.id.txt_realAmount)
    TextView txtRealAmount;
    @Bind(R.id.rl_bin)
    RelativeLayout rlBin;
    @Bind(R.id.txt_sn)
    TextView txtSn;
    @Bind(R.id.txt_copy)
    TextView txtCopy;
    @Bind(R.id.txt_orderTime)
    TextView txtOrderTime;
    @Bind(R.id.txt_payTime)
    TextView txtPayTime;
    @Bind(R.id.ll_payTime)
    LinearLayout llPayTime;
    @Bind(R.id.txt_sendTime)
    TextView txtSendTime;
    @Bind(R.id.ll_sendTime)
    LinearLayout llSendTime;
    @Bind(R.id.txt_receiveTime)
    TextView txtReceiveTime;
    @Bind(R.id.ll_receiveTime)
    LinearLayout llReceiveTime;
    @Bind(R.id.txt_finishTime)
    TextView txtFinishTime;
    @Bind(R.id.ll_finishTime)
    LinearLayout llFinishTime;
    @Bind(R.id.btn_cancel_order)
    Button btnCancelOrder;
    @Bind(R.id.btn_payment)
    Button btnPayment;
    @Bind(R.id.btn_refund)
    Button btnRefund;
    @Bind(R.id.btn_remindShipment)
    Button btnRemindShipment;
    @Bind(R.id.btn_confirmReceipt)
    Button btnConfirmReceipt;
    @Bind(R.id.btn_afterSale)
    Button btnAfterSale;
    @Bind(R.id.btn_evaluate)
    Button btnEvaluate;
    @Bind(R.id.btn_afterSale1)
    Button btnAfterSale1;
    @Bind(R.id.btn_view_evaluate)
    Button btnViewEvaluate;
    @Bind(R.id.btn_del_order)
    Button btnDelOrder;
    @Bind(R.id.txt_user)
    TextView txtUser;
    @Bind(R.id.txt_phone)
    TextView txtPhone;
    @Bind(R.id.txt_freight)
    TextView txtFreight;
    @Bind(R.id.txt_buyerRemark)
    TextView txtBuyerRemark;
    @Bind(R.id.ll_buyerRemark)
    LinearLayout llBuyerRemark;
    /**
     * Bottom action bars: statuses 1 to 5 each have their own bar and 6 and 7 share the sixth;
     * orderView shows at most one.
     */
    @Bind(R.id.ll_bottom_1)
    LinearLayout llBottom1;
    @Bind(R.id.ll_bottom_2)
    LinearLayout llBottom2;
    @Bind(R.id.ll_bottom_3)
    LinearLayout llBottom3;
    @Bind(R.id.ll_bottom_4)
    LinearLayout llBottom4;
    @Bind(R.id.ll_bottom_5)
    LinearLayout llBottom5;
    @Bind(R.id.ll_bottom_6)
    LinearLayout llBottom6;

    /**
     * Starts empty and is set from the launch bundle, then replaced by the id the server returns
     * after each successful load; every request and outgoing bundle uses the current value.
     */
    private String orderId = "";

    /**
     * Created in init; initListener dereferences it, so init must run before initListener.
     */
    private BaseQuickAdapter adapter;
    /**
     * Replaced wholesale by the response's item list rather than filled in place.
     */
    private List<OrderItemDto> list;
    /**
     * Begins as an empty DTO so click handlers have an object before the first response, and is
     * replaced by each successful load.
     */
    private MyOrderDetailDto myOrderDetailDto = new MyOrderDetailDto();

    /**
     * Created on the thread that builds the activity, so runnables posted to it run there and may
     * touch views.
     */
    private Handler handler = new Handler();
    /**
     * Countdown tick that reads the stored DTO each time, so a reload changes the deadline it
     * counts toward; it re-posts itself every 1000 ms until onDestroy removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Text is 剩 + remaining time + 自动取消, with the remaining time computed by
            // ToolUtils.getTimeDifferenceTwo from the advance-pay time.
            txtLaveTime.setText("剩" + ToolUtils.getTimeDifferenceTwo(myOrderDetailDto.getAdvancePayTime()) + "自动取消");

            //handler自带方法实现定时器
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {


        // Stops the list from taking focus, so focus stays with the rest of the page.
        rcyGoods.setFocusable(false);
        list = new ArrayList<>();

        // The adapter starts over an empty list, and rows appear only when orderView hands it the
        // response's items through setNewData.
        adapter = new BaseQuickAdapter<OrderItemDto, BaseViewHolder>(R.layout.item_order_detail_goods, list) {
            @Override
            protected void convert(BaseViewHolder helper, OrderItemDto item) {
                // Loads the thumbnail into img_goods and falls back to the e_ic_logistics image if
                // loading fails.
                Glide.with(context).load(item.getThumbnailPic()).apply(new RequestOptions().error(R.mipmap.e_ic_logistics)).into((ImageView) helper.getView(R.id.img_goods));
                // Count shows as "*" plus the number, so 3 items read *3, and the price gets ￥
                // after ToolUtils.formatDecimal.
                helper.setText(R.id.txt_goodsName, item.getGoodsName())
                        .setText(R.id.txt_info, item.getSpecificationValue())
                        .setText(R.id.txt_num, "*" + item.getGoodsCount())
                        .setText(R.id.txt_price, "￥" + ToolUtils.formatDecimal(item.getPrice()));

                // After-sale status "1" and "2" both show 售后中, "3" shows 售后成功, and any other value
                // hides the label.
                if (item.getAfterStatus().equals("1")) {
                    helper.setVisible(R.id.txt_status, true);
                    helper.setText(R.id.txt_status, "售后中");
                } else if (item.getAfterStatus().equals("2")) {
                    helper.setVisible(R.id.txt_status, true);
                    helper.setText(R.id.txt_status, "售后中");
                } else if (item.getAfterStatus().equals("3")) {
                    helper.setVisible(R.id.txt_status, true);
                    helper.setText(R.id.txt_status, "售后成功");
                } else {
                    helper.setVisible(R.id.txt_status, false);
                }
                // Registers the label as a child click target so initListener's handler receives
                // it; this is done for every row, hidden label or not.
                helper.addOnClickListener(R.id.txt_status);

            }
        };
        // Nested scrolling is off, so the list does not take part in nested scrolling with a
        // scrolling parent.
        rcyGoods.setLayoutManager(new LinearLayoutManager(context));
        rcyGoods.setNestedScrollingEnabled(false);
        rcyGoods.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Only the status label is handled: it opens after-sale detail with the row item's
        // afterOrderId under the key afterId, and position indexes the adapter's current data.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderItemDto orderItemDto = (OrderItemDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.txt_status:
                        bundle.putString("afterId", orderItemDto.getAfterOrderId());
                        startActivity(bundle, AfterSaleDetailActivity.class);
                        break;
                }
            }
        });

    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing key leaves orderId as an empty string rather than null.
        orderId = bundle.getString("orderId", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and fills the annotated fields above through the view
        // binder.
        ButterKnife.bind(this);

    }

    /**
     * Reloads every time the screen returns to the front, so changes made on the pay, evaluate or
     * after-sale screens show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        orderView(orderId);
    }

    /**
     * One handler for all thirteen click targets, told apart by view id; the shared bundle is
     * filled only by the branches that start a screen.
     */
    @OnClick({R.id.btn_cancel_order, R.id.btn_payment, R.id.btn_refund, R.id.btn_remindShipment, R.id.btn_confirmReceipt, R.id.btn_afterSale, R.id.btn_evaluate, R.id.btn_afterSale1, R.id.btn_view_evaluate, R.id.btn_del_order, R.id.rl_logistics, R.id.rl_bin, R.id.txt_copy})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The dialog is dismissed on either answer, and cancelOrder runs only when confirm is
            // true.
            case R.id.btn_cancel_order:
                new CommomDialog(context, R.style.dialog, "确定取消订单吗？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (confirm) {
                            cancelOrder(orderId);
                        }
                    }
                }).setPositiveButton("确定").setNegativeButton("取消").show();
                break;
            case R.id.btn_payment:

                // The pay screen gets the order id and the real amount from the last loaded
                // detail.
                SubmitOrderDto submitOrderDto = new SubmitOrderDto();
                submitOrderDto.setOrderId(orderId);
                submitOrderDto.setOrderMoney(myOrderDetailDto.getRealAmount());
                bundle.putSerializable("submitOrderDto", submitOrderDto);
                startActivity(bundle, SelectPaywayActivity.class);

                break;
            // Refund and after-sale both fetch the item list first; the type string "1" or "2"
            // tells orderItemList which screen to open.
            case R.id.btn_refund:
                orderItemList(orderId, "1");
                break;
            case R.id.btn_remindShipment:
                remindOrder(orderId);
                break;
            // Confirmed receipt leads to a reload rather than closing the screen.
            case R.id.btn_confirmReceipt:
                new CommomDialog(context, R.style.dialog, "如确定已收到货，请确定收货，如未收到货，请谨慎确认。", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (confirm) {
                            receiptOrder(orderId);
                        }
                    }
                }).setPositiveButton("确定").setNegativeButton("取消").show();
                break;
            case R.id.btn_afterSale:
            // Both after-sale buttons share this branch.
            case R.id.btn_afterSale1:
                orderItemList(orderId, "2");
                break;
            case R.id.btn_evaluate:
                bundle.putString("orderId", orderId);
                startActivity(bundle, EvaluateActivity.class);
                break;
            case R.id.btn_view_evaluate:
                bundle.putString("orderId", orderId);
                // intentType "1" goes along with the order id to the evaluation detail screen.
                bundle.putString("intentType", "1");
                startActivity(bundle, EvaluateDetailActivity.class);
                break;
            case R.id.btn_del_order:
                // Same confirm pattern as cancel; deleteOrder closes the screen on success.
                new CommomDialog(context, R.style.dialog, "确定删除订单吗？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (confirm) {
                            deleteOrder(orderId);
                        }
                    }
                }).setPositiveButton("确定").setNegativeButton("取消").show();
                break;
            case R.id.rl_bin:
                bundle.putString("orderId", orderId);
                startActivity(bundle, OrderBinDetailActivity.class);
                break;
            case R.id.rl_logistics:
                bundle.putString("orderId", orderId);
                // Company and tracking number come from the last loaded detail, so they match what
                // orderView last received.
                bundle.putString("logisticsCompany", myOrderDetailDto.getLogisticsCompany());
                bundle.putString("logisticsNumber", myOrderDetailDto.getLogisticsNumber());
                startActivity(bundle, LogisticsActivity.class);
                break;
            case R.id.txt_copy:
                // The 已复制 message appears only when ToolUtils.copy returns true; otherwise nothing
                // is shown.
                if (ToolUtils.copy(context, myOrderDetailDto.getOrderSn())) {
                    showMessage("已复制");
                }

                break;
        }
    }

    /**
     * Central loader, called from onResume and after a confirmed receipt. On success it stores the
     * DTO, replaces orderId and the adapter data, then sets every text and visibility from
     * orderStatus. On failure it closes the screen, and disabled or invalid accounts go to the
     * inherited handlers.
     */
    private void orderView(String orderId) {
        Http.http.createApi(MineApi.class)
                .orderView(orderId)
                .compose(context.<MyOrderDetailDto>applySchedulers())
                .subscribe(new RequestCallBack<MyOrderDetailDto>() {
                    @Override
                    public void success(MyOrderDetailDto result) {
                        dismissLoading();
                        myOrderDetailDto = result;
                        // From here on orderId is the server's id, used by later clicks and by the
                        // shipping call below.
                        OrderDetailActivity.this.orderId = result.getId();
                        list = result.getOrderItem();
                        adapter.setNewData(list);
                        // OrderStatusEnum.of turns the status code into the label text.
                        txtStatus.setText(OrderStatusEnum.of(result.getOrderStatus()));
                        txtLaveTime.setVisibility(result.getOrderStatus().equals("1") ? View.VISIBLE : View.GONE);
                        // Status "1" (awaiting payment, per the bar comments below) gets the
                        // countdown: the text is set at once and the runnable takes over one
                        // second later.
                        if (result.getOrderStatus().equals("1")) {
                            txtLaveTime.setText("剩" + ToolUtils.getTimeDifferenceTwo(result.getAdvancePayTime()) + "自动取消");
                            handler.postDelayed(runnable, 1000);
                        }
                        // Logistics row shows only for status "3"; the shipping request at the end
                        // of this method fills it.
                        rlLogistics.setVisibility(result.getOrderStatus().equals("3") ? View.VISIBLE : View.GONE);
                        txtUser.setText(result.getUserName());
                        txtPhone.setText(result.getPhone());
                        // Area name and address detail are joined with no separator.
                        txtAddress.setText(result.getAreaName() + result.getAddressDetail());
                        txtAmount.setText("￥" + ToolUtils.formatDecimal(result.getAmount()));
                        txtRealAmount.setText("￥" + ToolUtils.formatDecimal(result.getRealAmount()));

                        // The bin row appears only when isBox is "1".
                        rlBin.setVisibility(result.getIsBox().equals("1") ? View.VISIBLE : View.GONE);

                        // The remark row is hidden for an empty remark, while the text is set
                        // either way.
                        llBuyerRemark.setVisibility(StringUtil.isEmpty(result.getBuyerRemark()) ? View.GONE : View.VISIBLE);
                        txtBuyerRemark.setText(result.getBuyerRemark());

                        txtSn.setText(result.getOrderSn());
                        txtOrderTime.setText(result.getOrderTime());

                        llPayTime.setVisibility(result.getOrderStatus().equals("1") ? View.GONE : View.VISIBLE);
                        llPayTime.setVisibility(StringUtil.isEmpty(result.getPayTime()) ? View.GONE : View.VISIBLE);
                        txtPayTime.setText(result.getPayTime());

                        llSendTime.setVisibility(result.getOrderStatus().equals("1") || result.getOrderStatus().equals("2") ? View.GONE : View.VISIBLE);
                        llSendTime.setVisibility(StringUtil.isEmpty(result.getSendTime()) ? View.GONE : View.VISIBLE);
                        txtSendTime.setText(result.getSendTime());


                        llReceiveTime.setVisibility(result.getOrderStatus().equals("1") || result.getOrderStatus().equals("2") || result.getOrderStatus().equals("3") ? View.GONE : View.VISIBLE);
                        llReceiveTime.setVisibility(StringUtil.isEmpty(result.getReceiveTime()) ? View.GONE : View.VISIBLE);
                        txtReceiveTime.setText(result.getReceiveTime());


                        llFinishTime.setVisibility(result.getOrderStatus().equals("5") || result.getOrderStatus().equals("7") ? View.VISIBLE : View.GONE);
                        llFinishTime.setVisibility(StringUtil.isEmpty(result.getFinishTime()) ? View.GONE : View.VISIBLE);
                        txtFinishTime.setText(result.getFinishTime());

                        //待付款
                        llBottom1.setVisibility(result.getOrderStatus().equals("1") ? View.VISIBLE : View.GONE);
                        //待发货
                        llBottom2.setVisibility(result.getOrderStatus().equals("2") ? View.VISIBLE : View.GONE);
                        //待收货
                        llBottom3.setVisibility(result.getOrderStatus().equals("3") ? View.VISIBLE : View.GONE);

                        // Together with the three lines above, at most one bar shows: status "5"
                        // shows only llBottom5, "6" and "7" both show llBottom6, and any code
                        // outside 1 to 7 hides all six.
                        llBottom4.setVisibility(result.getOrderStatus().equals("4") ? View.VISIBLE : View.GONE);
                        llBottom5.setVisibility(result.getOrderStatus().equals("5") ? View.VISIBLE : View.GONE);
                        llBottom6.setVisibility(result.getOrderStatus().equals("6") || result.getOrderStatus().equals("7") ? View.VISIBLE : View.GONE);

                        // Shipping info is fetched only while the status is "3", matching when the
                        // logistics row is visible, and uses the id just read from the response.
                        if (result.getOrderStatus().equals("3")) {
                            shipping(OrderDetailActivity.this.orderId);
                        }

                    }

                    @Override
                    public void fail(int statusCode, String result) {
                        // Any load failure closes the screen and shows an error message.
                        dismissLoading();
                        finish();
                        showMessage("出错了，请联系管理员！");
                    }

                    @Override
                    public void disable() {
                        // Disabled and invalid accounts are handed to the inherited accountDisable
                        // and accountInvalid.
                        accountDisable();
                    }

                    @Override
                    public void invalid() {
                        accountInvalid();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown; without this the runnable would keep re-posting itself every second
        // after the screen is gone.
        handler.removeCallbacks(runnable);
    }


    /**
     * On success shows a confirmation and closes the screen; on failure shows the server text and
     * stays open.
     */
    private void cancelOrder(String orderId) {
        Http.http.createApi(MineApi.class)
                .cancelOrder(orderId)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        showMessage("已取消", R.drawable.pop_icon_ok, R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        finish();
                    }

                    @Override
                    public void fail(int statusCode, String result) {
                        showMessage(result);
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
     * Shows loading before the call and hides it on both success and failure.
     */
    private void remindOrder(String orderId) {
        showLoading();
        Http.http.createApi(MineApi.class)
                .remindOrder(orderId)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading();
                        showMessage("提醒卖家发货消息发送成功");
                    }

                    @Override
                    public void fail(int statusCode, String result) {
                        dismissLoading();
                        showMessage(result);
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
     * Success reloads through orderView with the same id, so the status, bottom bar and time rows
     * update in place.
     */
    private void receiptOrder(String orderId) {
        Http.http.createApi(MineApi.class)
                .receiptOrder(orderId)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        orderView(orderId);
                    }

                    @Override
                    public void fail(int statusCode, String result) {
                        showMessage(result);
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
     * Like cancelOrder: a message and finish on success, the server text on failure.
     */
    private void deleteOrder(String orderId) {
        Http.http.createApi(MineApi.class)
                .deleteOrder(orderId)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        showMessage("已删除", R.drawable.pop_icon_ok, R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        finish();
                    }

                    @Override
                    public void fail(int statusCode, String result) {
                        showMessage(result);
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
     * Fills the logistics row from the first entry of the data list. No response, an empty list or
     * a failed call all show 暂无物流信息 with the time hidden.
     */
    private void shipping(String orderId) {
        Http.http.createApi(MineApi.class)
                .shipping(orderId)
                .compose(context.<ShippingDto>applySchedulers())
                .subscribe(new RequestCallBack<ShippingDto>() {
                    @Override
                    public void success(ShippingDto result) {
                        if (result == null || result.equals("")) {
                            txtLogisticsContent.setText("暂无物流信息");
                            txtLogisticsTime.setVisibility(View.GONE);
                            return;
                        }
                        if (result.getData() == null || result.getData().size() == 0) {
                            txtLogisticsContent.setText("暂无物流信息");
                            txtLogisticsTime.setVisibility(View.GONE);
                            return;
                        }

                        // The time is shown again here because an earlier empty result may have
                        // hidden it.
                        txtLogisticsTime.setVisibility(View.VISIBLE);

                        txtLogisticsContent.setText(result.getData().get(0).getContext());
                        txtLogisticsTime.setText(result.getData().get(0).getFtime());


                    }

                    @Override
                    public void fail(int statusCode, String result) {
                        txtLogisticsContent.setText("暂无物流信息");
                        txtLogisticsTime.setVisibility(View.GONE);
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
     * Fetches the order's items before any after-sale screen opens, with a loading indicator; only
     * the order id goes forward, not the list.
     */
    private void orderItemList(String orderId, String type) {
        showLoading();
        Http.http.createApi(MineApi.class)
                .orderItemList(orderId)
                .compose(context.<List<OrderItemDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<OrderItemDto>>() {
                    @Override
                    public void success(List<OrderItemDto> result) {
                        dismissLoading();
                        Bundle bundle = new Bundle();

                        // A null or empty list stops here with a message instead of opening a
                        // screen.
                        if (result == null || result.size() == 0) {
                            showMessage("所有商品已在售后中，暂时不可申请售后");
                            return;
                        }

                        // Type "1" (refund) opens the apply screen with reasonType and intentType
                        // "1"; any other type, such as "2" from the after-sale buttons, opens the
                        // type picker with orderStatus fixed at "4".
                        if (type.equals("1")) {
                            bundle.putString("reasonType", "1");
                            bundle.putString("orderId", orderId);
                            bundle.putString("intentType", "1");
                            startActivity(bundle, AfterSaleApplyActivity.class);
                        } else {
                            bundle.putString("orderStatus", "4");
                            bundle.putString("orderId", orderId);
                            startActivity(bundle, AfterSaleTypeSelectActivity.class);
                        }
                    }

                    @Override
                    public void fail(int statusCode, String result) {
                        // On failure the loading indicator is hidden and the server text is shown.
                        dismissLoading();
                        showMessage(result);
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
