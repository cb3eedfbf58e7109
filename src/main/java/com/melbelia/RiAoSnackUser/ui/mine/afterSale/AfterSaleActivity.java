/*
 * Lists the user's after-sale orders in a pull-to-refresh list, ten per page, and always asks for
 * status "0". The shared loadMode field records why a request was sent (first load, pull refresh
 * or load more), and the one response handler in afterSaleOrderList branches on it to replace
 * rows, append rows or end the pull gesture. pageNumber goes up on load more and is reset to 1 on
 * resume, on refresh and on both tip layout actions. Each row's detail button opens
 * AfterSaleDetailActivity with that order's id.
 */
package com.melbelia.RiAoSnackUser.ui.mine.afterSale;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.adapter.AfterSaleGoodsItemAdapter;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.AfterOrderStatusEnum;
import com.melbelia.RiAoSnackUser.dto.AfterOrderTypeEnum;
import com.melbelia.RiAoSnackUser.dto.AfterSaleOrderDto;
import com.melbelia.RiAoSnackUser.utils.Constant.LOAD_MODE;
import com.lhave.refreshlib.view.PullToRefreshLayout;
import com.lhave.refreshlib.view.PullableRecyclerView;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后列表页面
 */

public class AfterSaleActivity extends BaseActivity {

    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.aty_afterSale_recycler)
    PullableRecyclerView atyAfterSaleRecycler;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    private List<AfterSaleOrderDto> list;
    private BaseQuickAdapter adapter;
    private AfterSaleGoodsItemAdapter itemAdapter;
    /**
     * Last page requested; the parameter of the same name in afterSaleOrderList hides it, so the
     * fail handler reaches it through AfterSaleActivity.this.
     */
    int pageNumber=1;
    int pageSize=10;
    /**
     * Must be set before each call to afterSaleOrderList, because success and fail read it when
     * the reply arrives, not when the request is made.
     */
    private int loadMode = LOAD_MODE.START;

    @Override
    protected int getViewId() {
        return R.layout.activity_after_sale;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        list=new ArrayList<>();
        adapter = new BaseQuickAdapter<AfterSaleOrderDto, BaseViewHolder>(R.layout.item_after_sale_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, AfterSaleOrderDto item) {
                helper.setText(R.id.txt_afterSn,"退款编号："+item.getAfterSn());
                // Type and status codes are turned into text through the two enums' of methods and
                // joined with a space.
                helper.setText(R.id.txt_after_status, AfterOrderTypeEnum.of(item.getType())+" "+ AfterOrderStatusEnum.of(item.getStatus()));
                // Each bound row gets its own nested adapter for its goods list; the itemAdapter
                // field is left holding the one for the most recently bound row.
                itemAdapter=new AfterSaleGoodsItemAdapter(context,item.getItems());
                helper.setAdapter(R.id.goods_list_view,itemAdapter);
                helper.addOnClickListener(R.id.btn_detail);
            }
        };
        atyAfterSaleRecycler.setLayoutManager(new LinearLayoutManager(context));
        atyAfterSaleRecycler.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A pull refresh restarts at page 1, so its reply replaces the rows already shown.
                loadMode = LOAD_MODE.REFRESH;
                pageNumber=1;
                afterSaleOrderList(pageNumber,pageSize,"0");
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                loadMode = LOAD_MODE.LOADING;
                // The page is advanced before the request; for example, after the first load at
                // page 1 this asks for page 2, and a failure steps it back to 1.
                pageNumber = pageNumber + 1;
                afterSaleOrderList(pageNumber,pageSize,"0");
            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                pageNumber=1;
                // Reload and the empty-state action use START mode, so the reply picks between the
                // empty and content layouts without finishing a pull gesture.
                loadMode = LOAD_MODE.START;
                afterSaleOrderList(pageNumber,pageSize,"0");
            }
        });
        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClick() {
            @Override
            public void onEmptyOpClick() {
                pageNumber=1;
                loadMode = LOAD_MODE.START;
                afterSaleOrderList(pageNumber,pageSize,"0");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               AfterSaleOrderDto dto= (AfterSaleOrderDto) adapter.getItem(position);
               Bundle bundle=new Bundle();
                switch (view.getId()){
                    case R.id.btn_detail:
                        bundle.putString("afterId",dto.getId());
                        startActivity(bundle,AfterSaleDetailActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming always starts again from page 1 in START mode, so pages added by load more are
        // replaced by the first page.
        pageNumber=1;
        loadMode = LOAD_MODE.START;
        afterSaleOrderList(pageNumber,pageSize,"0");

    }
    private void afterSaleOrderList(int pageNumber, int pageSize, String status){
            showLoading();
            Http.http.createApi(MineApi.class)
                    .afterSaleOrderList( pageNumber,  pageSize,  status)
                    .compose(context.<List<AfterSaleOrderDto>>applySchedulers())
                    .subscribe(new RequestCallBack<List<AfterSaleOrderDto>>() {
                        @Override
                        public void success(List<AfterSaleOrderDto> afterSaleOrderDtos) {
                            dismissLoading();
                            // In load more mode this holds only the new page, not every row shown.
                            list=afterSaleOrderDtos;
                            // START and REFRESH pick the empty or content layout the same way;
                            // only REFRESH also ends the pull gesture.
                            if (loadMode == LOAD_MODE.START) {
                                //第一次加载
                                if (list == null || list.size() ==0) {
                                    tipLayout.showEmpty();
                                    refreshView.setVisibility(View.GONE);
                                } else {
                                    tipLayout.showContent();
                                    refreshView.setVisibility(View.VISIBLE);
                                    adapter.setNewData(list);
                                }
                            } else if (loadMode == LOAD_MODE.REFRESH) {
                                //刷新
                                if (list == null || list.size()==0) {
                                    tipLayout.showEmpty();
                                    refreshView.setVisibility(View.GONE);
                                } else {
                                    tipLayout.showContent();
                                    refreshView.setVisibility(View.VISIBLE);
                                    adapter.setNewData(list);
                                }
                                // The pull is ended with code 0 whether the page came back empty
                                // or not; the fail handler uses 1 instead.
                                refreshView.refreshFinish(0);
                            } else {
                                //加载更多
                                if (list == null ||list.size() == 0) {
                                    // An empty page ends load more with code 2, which is separate
                                    // from 0 on success and 1 on failure, and leaves the rows
                                    // already shown unchanged.
                                    refreshView.loadmoreFinish(2);
                                } else if(list.size() <= pageSize) {
                                    // A non-empty page of at most pageSize rows is appended after
                                    // the existing rows instead of replacing them.
                                    adapter.addData(list);
                                    refreshView.loadmoreFinish(0);
                                }
                            }
                        }

                        @Override
                        public void fail(int errorCode, String errorMsg) {
                            dismissLoading();
                            // Any failure in any mode switches to the network error layout. A
                            // failed pull is also ended, and a failed load more steps the page
                            // back so the same page is asked again.
                            tipLayout.showNetError();
                            if (loadMode == LOAD_MODE.REFRESH) {
                                refreshView.refreshFinish(1);
                            } else if (loadMode == LOAD_MODE.LOADING) {
                                refreshView.loadmoreFinish(1);
                                AfterSaleActivity.this.pageNumber--;
                            }
                        }

                        @Override
                        public void disable() {
                           // Account disabled and account invalid replies go to the base
                           // activity's handlers, and loadMode and pageNumber are left unchanged.
                           accountDisable();
                        }

                        @Override
                        public void invalid() {
                            accountInvalid();
                        }

                    });
    }
}
