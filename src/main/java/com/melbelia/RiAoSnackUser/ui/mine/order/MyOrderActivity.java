/*
 * Shows the user's orders as a paged list, filtered by a five-tab status strip, and lets the user
 * act on each order from buttons on its card. The shared fields status, pageNumber and loadMode
 * are set by whichever trigger fires before orderList is called: resume, tab tap, pull, load-more,
 * reload, or a finished cancel, receipt or delete. orderList's success callback reads loadMode to
 * decide between replacing the rows, ending a refresh or appending a page. Order actions either
 * open another screen with the order id in a Bundle or call the server, and cancel, receipt and
 * delete then reload page one.
 */
package com.melbelia.RiAoSnackUser.ui.mine.order;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.adapter.MyOrderGoodsItemAdapter;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dialog.CommomDialog;
import com.melbelia.RiAoSnackUser.dto.Function;
import com.melbelia.RiAoSnackUser.dto.MyOrderListDto;
import com.melbelia.RiAoSnackUser.dto.OrderStatusEnum;
import com.melbelia.RiAoSnackUser.dto.SubmitOrderDto;
import com.melbelia.RiAoSnackUser.ui.mine.myEvaluate.MyEvaluateActivity;
import com.melbelia.RiAoSnackUser.ui.paymentOrder.SelectPaywayActivity;
import com.melbelia.RiAoSnackUser.utils.Constant.LOAD_MODE;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.lhave.refreshlib.view.PullToRefreshLayout;
import com.lhave.refreshlib.view.PullableRecyclerView;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    @Bind(R.id.aty_order_title_grid)
    GridView atyOrderTitleGrid;
    @Bind(R.id.aty_order_recycler)
    PullableRecyclerView atyOrderRecycler;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    /**
     * Tab entries whose index doubles as the status code sent to orderList. The one selected entry
     * drives the highlight drawn by titleAdapter.
     */
    private List<Function> titleList;
    private CommonAdapter titleAdapter;
    /**
     * Holds only the last page received, not the accumulated rows. Each success overwrites it with
     * that response's data, while the adapter keeps what is shown.
     */
    private List<MyOrderListDto> list;
    private BaseQuickAdapter adapter;
    /**
     * One-based page number. Every full reload resets it to 1 and load-more advances it, so two
     * load-mores after a reload request pages 2 and then 3.
     */
    int pageNumber = 1;
    int pageSize = 10;
    // 0: 下拉刷新, 1: 加载更多, 2: 首次加载
    private int loadMode = LOAD_MODE.START;
    /**
     * Replaced for every order card that is bound, so after binding it refers to the goods adapter
     * of the last card bound.
     */
    private MyOrderGoodsItemAdapter itemAdapter;
    /**
     * Selected tab index and the status filter passed to orderList. It stays 0 unless the
     * launching Bundle supplies another "index".
     */
    private int status = 0;

    /**
     * Takes the starting tab from the "index" extra. For example, a caller passing 2 opens the
     * screen with the third tab highlighted and its orders requested.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
        //状态
        status = bundle.getInt("index", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Reloads page one in START mode on every resume. The list is therefore fetched when the
     * screen first shows and fetched again on returning from the payment, detail, logistics or
     * evaluation screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNumber = 1;
        loadMode = LOAD_MODE.START;
        orderList(pageNumber, pageSize, status);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_order;
    }

    /**
     * Builds both adapters: the tab strip from five fixed labels (all, awaiting payment, awaiting
     * shipment, awaiting receipt, awaiting evaluation), and the order list backed by list. No
     * orders are loaded here; rows arrive later through orderList.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

        titleList = new ArrayList<>();
        titleList.add(new Function("全部", true));
        titleList.add(new Function("待付款", false));
        titleList.add(new Function("待发货", false));
        titleList.add(new Function("待收货", false));
        titleList.add(new Function("待评价", false));
        titleAdapter = new CommonAdapter<Function>(this, R.layout.item_filtrate_function, titleList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, final Function item, int position) {
                TextView textView = helper.getView(R.id.item_text_name);
                helper.setText(R.id.item_text_name, item.getFunctionName());
                // Only the selected tab gets the red colour, bold face and visible underline. The
                // else branch resets all three so no earlier selected styling carries over into a
                // row.
                if (item.isSelect()) {
                    helper.setTextColor(R.id.item_text_name, ContextCompat.getColor(context, R.color.color_E6222B));
                    helper.setVisible(R.id.item_line_color, true);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    helper.setTextColor(R.id.item_text_name, ContextCompat.getColor(context, R.color.color_333333));
                    helper.setVisible(R.id.item_line_color, false);
                    textView.setTypeface(Typeface.DEFAULT);
                }


            }
        };
        atyOrderTitleGrid.setAdapter(titleAdapter);
        // Re-marks the selection from status, overriding the hard-coded true on the first entry.
        // An index of 3 from the Bundle highlights the fourth tab, and an index of 5 or more
        // leaves no tab selected.
        for (int i = 0; i < titleList.size(); i++) {
            if (i == status) {
                titleList.get(i).setSelect(true);
            } else {
                titleList.get(i).setSelect(false);
            }
        }
        titleAdapter.notifyDataSetChanged();


        list = new ArrayList<>();
        //订单
        adapter = new BaseQuickAdapter<MyOrderListDto, BaseViewHolder>(R.layout.item_my_order, list) {
            @Override
            protected void convert(final BaseViewHolder helper, final MyOrderListDto item) {
                helper.setText(R.id.txt_sn, "订单号：" + item.getOrderSn());//订单号
                helper.setText(R.id.txt_status, OrderStatusEnum.of(item.getOrderStatus()));//订单状态
                helper.setText(R.id.txt_goodsNum, "共" + item.getGoodsCount() + "件商品 总计：");//商品数量
                helper.setText(R.id.txt_realAmount, "￥" + ToolUtils.formatDecimal(item.getRealAmount()));//实际金额

                // Each card shows button groups chosen by the raw status string. "1" to "4" each
                // have their own group, while "5", "6" and "7" share the last one; any other value
                // shows no group.
                helper.setVisible(R.id.ll_one, item.getOrderStatus().equals("1"));//待付款
                helper.setVisible(R.id.ll_two, item.getOrderStatus().equals("2"));//待发货
                helper.setVisible(R.id.ll_three, item.getOrderStatus().equals("3"));//待收货
                helper.setVisible(R.id.ll_four, item.getOrderStatus().equals("4"));//待评价
                helper.setVisible(R.id.ll_five, (item.getOrderStatus().equals("5") || item.getOrderStatus().equals("6") || item.getOrderStatus().equals("7")));//其他状态

                //商品列表
                itemAdapter = new MyOrderGoodsItemAdapter(context, item.getOrderItem());
                helper.setAdapter(R.id.goods_list_view, itemAdapter);
                //取消订单
                helper.addOnClickListener(R.id.btn_cancel_order);
                //付款
                helper.addOnClickListener(R.id.btn_payment);
                //提醒发货
                helper.addOnClickListener(R.id.btn_remindShipment);
                //查看物流
                helper.addOnClickListener(R.id.btn_viewLogistics);
                //确认收货
                helper.addOnClickListener(R.id.btn_confirmReceipt);
                //查看物流
                helper.addOnClickListener(R.id.btn_viewLogistics1);
                //评价
                helper.addOnClickListener(R.id.btn_evaluate);
                //删除订单
                helper.addOnClickListener(R.id.btn_del_order);


            }
        };


        atyOrderRecycler.setLayoutManager(new LinearLayoutManager(context));
        atyOrderRecycler.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        // The toolbar's right action opens the evaluation list with no extras.
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //评价列表
                startActivity(null, MyEvaluateActivity.class);
            }
        });
        // A tab tap moves the single selection to the tapped position and makes that position the
        // new status filter. It then reloads from page one in START mode, replacing the current
        // rows.
        atyOrderTitleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < titleList.size(); i++) {
                    if (position == i) {
                        titleList.get(i).setSelect(true);
                    } else {
                        titleList.get(i).setSelect(false);
                    }
                }
                titleAdapter.notifyDataSetChanged();
                status = position;
                pageNumber = 1;
                loadMode = LOAD_MODE.START;
                orderList(pageNumber, pageSize, status);

            }
        });

        //上拉下拉
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // A pull replaces the rows with page one of the current tab. REFRESH mode makes
                // the success and fail callbacks end the pull indicator.
                loadMode = LOAD_MODE.REFRESH;
                pageNumber = 1;
                orderList(pageNumber, pageSize, status);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // The page advances before the request, for example from 1 to 2. On success the
                // returned rows are appended rather than replacing the list.
                loadMode = LOAD_MODE.LOADING;
                pageNumber++;
                orderList(pageNumber, pageSize, status);
            }
        });
        // Reload from the error tip and the action on the empty tip both restart at page one in
        // START mode. This is the same path as a tab tap, but the selected tab stays unchanged.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                pageNumber = 1;
                loadMode = LOAD_MODE.START;
                orderList(pageNumber, pageSize, status);
            }
        });
        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClick() {
            @Override
            public void onEmptyOpClick() {
                pageNumber = 1;
                loadMode = LOAD_MODE.START;
                orderList(pageNumber, pageSize, status);
            }
        });
        //item点击
        atyOrderRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                MyOrderListDto dto = (MyOrderListDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", dto.getId());
                startActivity(bundle, OrderDetailActivity.class);
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // The card's adapter position selects the order, and the tapped button's view id
                // selects the action. The Bundle is filled only by the cases that open another
                // screen.
                final MyOrderListDto dto = (MyOrderListDto) adapter.getItem(position);

                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    //取消订单
                    case R.id.btn_cancel_order:
                        // Cancel, confirm-receipt and delete all ask for confirmation first. The
                        // dialog is dismissed on either answer, and the server call runs only when
                        // confirm is true.
                        CommomDialog commomDialog = new CommomDialog(context, R.style.dialog, "确定取消订单吗？", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(final Dialog dialog, final boolean confirm) {
                                dialog.dismiss();
                                if (confirm) {
                                    cancelOrder(dto.getId());
                                }
                            }
                        }).setPositiveButton("确定").setNegativeButton("取消");
                        commomDialog.show();
                        break;
                    //付款
                    case R.id.btn_payment:
                        // Payment hands the pay-way screen a serializable SubmitOrderDto. It
                        // carries the order id and the same real amount shown on the card.
                        SubmitOrderDto submitOrderDto = new SubmitOrderDto();
                        submitOrderDto.setOrderId(dto.getId());
                        submitOrderDto.setOrderMoney(dto.getRealAmount());
                        bundle.putSerializable("submitOrderDto", submitOrderDto);
                        startActivity(bundle, SelectPaywayActivity.class);
                        break;
                    //	提醒发货
                    case R.id.btn_remindShipment:
                        remindOrder(dto.getId());
                        break;
                    //	查看物流
                    case R.id.btn_viewLogistics:
                    // Both logistics buttons share one case. The logistics screen receives the
                    // order id plus the logistics company and number taken from the list item.
                    case R.id.btn_viewLogistics1:
                        bundle.putString("orderId", dto.getId());
                        bundle.putString("logisticsCompany", dto.getLogisticsCompany());
                        bundle.putString("logisticsNumber", dto.getLogisticsNumber());
                        startActivity(bundle, LogisticsActivity.class);
                        break;
                    //	确认收货
                    case R.id.btn_confirmReceipt:
                        CommomDialog dialog = new CommomDialog(context, R.style.dialog, "如确定已收到货，请确定收货，如未收到货，请谨慎确认。", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(final Dialog dialog, final boolean confirm) {
                                dialog.dismiss();
                                if (confirm) {
                                    receiptOrder(dto.getId());
                                }
                            }
                        }).setPositiveButton("确定").setNegativeButton("取消");
                        dialog.show();
                        break;
                    //	评价
                    case R.id.btn_evaluate:
                        // Evaluation opens with only the order id; no order data beyond that is
                        // passed.
                        bundle.putString("orderId", dto.getId());
                        startActivity(bundle, EvaluateActivity.class);
                        break;
                    //	删除订单
                    case R.id.btn_del_order:
                        CommomDialog delDialog = new CommomDialog(context, R.style.dialog, "确定删除订单吗？", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(final Dialog dialog, final boolean confirm) {
                                dialog.dismiss();
                                if (confirm) {
                                    deleteOrder(dto.getId());
                                }
                            }
                        }).setPositiveButton("确定").setNegativeButton("取消");
                        delDialog.show();
                        break;
                }
            }
        });


    }


    /**
     * 订单列表
     */
    private void orderList(int pageNumber, int pageSize, int status) {
        // The loading indicator shows for every list request, and both the success and fail
        // callbacks dismiss it. The parameters shadow the fields, so the values in effect at call
        // time are what get sent.
        showLoading();
        Http.http.createApi(MineApi.class)
                .orderList(pageNumber, pageSize, status)
                .compose(context.<List<MyOrderListDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<MyOrderListDto>>() {
                    @Override
                    public void success(final List<MyOrderListDto> data) {

                        dismissLoading();

                        // list now holds only this response's page. In START and REFRESH it
                        // becomes the adapter's data; in LOADING it is appended.
                        list = data;
                        // START and REFRESH treat the data the same way. A null or empty page
                        // shows the empty tip and hides the refresh layout; otherwise content is
                        // shown and the rows are replaced. REFRESH additionally finishes the pull.
                        if (loadMode == LOAD_MODE.START) {
                            if (list == null || list.size() == 0) {
                                tipLayout.showEmpty();
                                refreshView.setVisibility(View.GONE);
                            } else {
                                tipLayout.showContent();
                                refreshView.setVisibility(View.VISIBLE);
                                adapter.setNewData(list);
                            }
                        } else if (loadMode == LOAD_MODE.REFRESH) {
                            if (list == null || list.size() == 0) {
                                tipLayout.showEmpty();
                                refreshView.setVisibility(View.GONE);
                            } else {
                                tipLayout.showContent();
                                refreshView.setVisibility(View.VISIBLE);
                                adapter.setNewData(list);
                            }
                            refreshView.refreshFinish(0);
                        } else {

                            // During load-more an empty page keeps the existing rows and finishes
                            // loading with a different code than a filled page. A page of up to
                            // pageSize rows, for example 10 when pageSize is 10, is appended and
                            // finished with code 0.
                            if (list == null || list.size() == 0) {
                                refreshView.loadmoreFinish(2);
                            } else {
                                if (list.size() <= MyOrderActivity.this.pageSize) {
                                    adapter.addData(list);
                                    refreshView.loadmoreFinish(0);
                                }
                            }
                        }

                    }

                    @Override
                    public void fail(final int code, final String msg) {
                        dismissLoading();

                        // Any failure shows the network-error tip, whichever load mode was active.
                        // A failed pull is also ended, and a failed load-more steps the page back.
                        tipLayout.showNetError();
                        if (loadMode == LOAD_MODE.REFRESH) {
                            refreshView.refreshFinish(1);
                        } else if (loadMode == LOAD_MODE.LOADING) {
                            refreshView.loadmoreFinish(1);
                            MyOrderActivity.this.pageNumber--;
                        }
                    }

                    // Account-state responses go to the shared accountDisable and accountInvalid
                    // handlers, the same way in every request on this screen.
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
     * 取消订单
     *
     * @param id 订单ID
     */
    private void cancelOrder(String id) {

        // No loading indicator is shown for cancel. On success a confirmation message appears and
        // page one reloads in START mode, so the current tab is fetched again with the cancelled
        // order's state.
        Http.http.createApi(MineApi.class)
                .cancelOrder(id)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(final String data) {

                        showMessage("已取消", R.drawable.pop_icon_ok, R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        pageNumber = 1;
                        loadMode = LOAD_MODE.START;
                        orderList(pageNumber, pageSize, status);
                    }

                    @Override
                    public void fail(final int code, final String msg) {
                        // A failure shows only the server's message; the list and paging state
                        // stay unchanged.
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


    /**
     * 提醒卖家发货
     *
     * @param id 订单ID
     */
    private void remindOrder(String id) {
        // Unlike cancel, receipt and delete, success here only shows a message. It leaves the list
        // and paging state untouched.
        showLoading();
        Http.http.createApi(MineApi.class)
                .remindOrder(id)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(final String data) {
                        dismissLoading();
                        showMessage("提醒卖家发货消息发送成功");
                    }

                    @Override
                    public void fail(final int code, final String msg) {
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

    /**
     * 收货
     *
     * @param id 订单ID
     */
    private void receiptOrder(String id) {

        // Success reloads page one in START mode without a message, so the current tab is fetched
        // again. Failure shows the server's message.
        Http.http.createApi(MineApi.class)
                .receiptOrder(id)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(final String data) {

                        pageNumber = 1;
                        loadMode = LOAD_MODE.START;
                        orderList(pageNumber, pageSize, status);
                    }

                    @Override
                    public void fail(final int code, final String msg) {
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


    /**
     * 删除订单
     *
     * @param id 订单ID
     */
    private void deleteOrder(String id) {

        // Follows the same flow as cancelOrder: a confirmation message, then a page-one reload in
        // START mode for the current tab. Failure shows the server's message and changes nothing
        // else.
        Http.http.createApi(MineApi.class)
                .deleteOrder(id)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(final String data) {

                        showMessage("已删除", R.drawable.pop_icon_ok, R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        pageNumber = 1;
                        loadMode = LOAD_MODE.START;
                        orderList(pageNumber, pageSize, status);
                    }

                    @Override
                    public void fail(final int code, final String msg) {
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

}
