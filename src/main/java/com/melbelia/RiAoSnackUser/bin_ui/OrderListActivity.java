/*
 * Lists the user's orders page by page from BinApi.unboxOrderList and returns the chosen order
 * number to the caller. init builds the adapter and loads page 1 with no search key.
 * Pull-to-refresh, load-more, the tip layout's reload and empty actions, and a search submit each
 * set pageNumber, loadMode and key, then call orderList. Its success handler reads loadMode to
 * choose whether to replace the rows, append them or show the empty view, and which finish call
 * the refresh layout gets. Tapping an order row, or a goods line inside it, hands that order's
 * orderSn to finishResult.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.adapter.MyOrderGoodsItemAdapter;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.bin_api.BinApi;
import com.melbelia.RiAoSnackUser.dto.MyOrderListDto;
import com.melbelia.RiAoSnackUser.dto.OrderStatusEnum;
import com.melbelia.RiAoSnackUser.utils.Constant.LOAD_MODE;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.lhave.refreshlib.view.PullToRefreshLayout;
import com.lhave.refreshlib.view.PullableRecyclerView;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * <p>开柜可选订单列表
 */
public class OrderListActivity extends BaseActivity {
    @Bind(R.id.aty_order_recycler)
    PullableRecyclerView atyOrderRecycler;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.et_search)
    SearchView etSearch;
    @Bind(R.id.txt_cancelOrOk)
    TextView txtCancelOrOk;
    /**
     * Page last requested, starting at 1; load-more raises it before the request and the fail
     * handler lowers it again.
     */
    int pageNumber = 1;
    /**
     * Search text sent as queryOrderSn. It is null until a non-empty query is submitted, then kept
     * for every later reload, pull and load-more.
     */
    String key;
    /**
     * Holds only the last page received; pages appended by load-more live in the adapter.
     */
    private List<MyOrderListDto> list;
    private BaseQuickAdapter adapter;
    /**
     * Tells the success handler how to apply a page. 2 is the first load, a reload or a search, 0
     * is pull-to-refresh, and 1 is load-more.
     */
    private int loadMode = LOAD_MODE.START;

    @Override
    protected int getViewId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<MyOrderListDto, BaseViewHolder>(R.layout.item_bind_order, list) {
            @Override
            protected void convert(BaseViewHolder helper, final MyOrderListDto item) {
                helper.setText(R.id.txt_sn, "订单号：" + item.getOrderSn());
                // The status cell shows the label that OrderStatusEnum.of gives for the order's
                // status value.
                helper.setText(R.id.txt_status, OrderStatusEnum.of(item.getOrderStatus()));
                helper.setText(R.id.txt_goodsNum, "共" + item.getGoodsCount() + "件商品 总计：");
                helper.setText(R.id.txt_realAmount, "￥" + ToolUtils.formatDecimal(item.getRealAmount()));
                // Each row gets its own MyOrderGoodsItemAdapter over the order's items, built anew
                // every time the row is bound.
                helper.setAdapter(R.id.goods_list_view, new MyOrderGoodsItemAdapter(context, item.getOrderItem()));
                // 给列表内商品项添加点击事件
                helper.setOnItemClickListener(R.id.goods_list_view, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A tap on any goods line selects the whole order. The position in the
                        // goods list is not used, and item is final so this listener can reach it.
                        Intent intent = new Intent();
                        intent.putExtra("orderSn", item.getOrderSn());
                        finishResult(intent);
                    }
                });
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row clicks return the same orderSn as goods-line clicks, so either touch target
                // selects the order.
                MyOrderListDto dto = (MyOrderListDto) adapter.getItem(position);

                Intent intent = new Intent();
                intent.putExtra("orderSn", dto.getOrderSn());
                finishResult(intent);
            }
        });

        atyOrderRecycler.setLayoutManager(new LinearLayoutManager(context));
        atyOrderRecycler.setAdapter(adapter);
        // First load asks for page 1 with no search key while loadMode is still 2 from its
        // initializer.
        orderList(pageNumber, null);
    }

    @Override
    protected void initListener() {
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-to-refresh goes back to page 1 but keeps the current search key.
                loadMode = LOAD_MODE.REFRESH;
                pageNumber = 1;
                orderList(pageNumber, key);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                loadMode = LOAD_MODE.LOADING;
                // Example: with page 1 shown, load-more asks for page 2; if that request fails the
                // field goes back to 1.
                pageNumber++;
                orderList(pageNumber, key);
            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // The reload and empty actions both restart at page 1 in mode 2 with the current
                // key.
                pageNumber = 1;
                loadMode = LOAD_MODE.START;
                orderList(pageNumber, key);
            }
        });
        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClick() {
            @Override
            public void onEmptyOpClick() {
                pageNumber = 1;
                loadMode = LOAD_MODE.START;
                orderList(pageNumber, key);
            }
        });
        etSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                etSearch.clearFocus();
                // An empty submit does nothing, so it cannot clear an earlier key; returning false
                // lets SearchView go on with its default handling.
                if (!StringUtil.isEmpty(query)) {
                    key = query;
                    pageNumber = 1;
                    loadMode = LOAD_MODE.START;
                    orderList(pageNumber, key);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * The parameter pageNumber shadows the field. The request uses the argument, while the fail
     * handler has to reach the field through OrderListActivity.this.
     */
    private void orderList(int pageNumber, String queryOrderSn) {
        showLoading();
        Http.http.createApi(BinApi.class)
                .unboxOrderList(pageNumber, queryOrderSn)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<MyOrderListDto>>() {
                    @Override
                    public void success(List<MyOrderListDto> response) {
                        dismissLoading();
                        list = response;

                        // Modes 2 and 0 apply a page the same way: they replace all rows, or hide
                        // the refresh layout behind the empty view when the page is null or empty.
                        // Only mode 0 also ends the pull with refreshFinish(0).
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
                            // Load-more: an empty or null page ends with loadmoreFinish(2) and
                            // leaves the rows and pageNumber as they are. A non-empty page of at
                            // most 20 items is appended after the rows and ends with
                            // loadmoreFinish(0).
                            if (list == null || list.size() == 0)
                                refreshView.loadmoreFinish(2);
                            else {
                                if (list.size() <= 20) {
                                    adapter.addData(list);
                                    refreshView.loadmoreFinish(0);
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String err) {
                        dismissLoading();
                        // Every mode lands on the network error view. Its reload action restarts
                        // from page 1 with loadMode 2. A pull ends as failed, and a failed
                        // load-more steps back so the same page is asked again.
                        tipLayout.showNetError();
                        if (loadMode == LOAD_MODE.REFRESH) {
                            refreshView.refreshFinish(1);
                        } else if (loadMode == LOAD_MODE.LOADING) {
                            OrderListActivity.this.pageNumber--;
                            refreshView.loadmoreFinish(1);
                        }
                    }

                    @Override
                    public void disable() {
                        // Disabled and invalid account states go to BaseActivity's handlers and
                        // leave the list as it is.
                        accountDisable();

                    }

                    @Override
                    public void invalid() {
                        accountInvalid();

                    }
                });
    }

}
