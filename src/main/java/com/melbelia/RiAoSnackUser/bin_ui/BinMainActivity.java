/*
 * Shows a paged list of box orders fetched through BinApi.boxList, with pull-to-refresh and
 * load-more, a toolbar action to enter an order number, and logout. The paging state is
 * pageNumber, pageSize and loadMode. Every trigger (resume, refresh, load more, reload, empty
 * action) sets that state first and then calls boxList. The request's callback reads loadMode to
 * choose between replacing the rows, appending to them, or showing the empty or error tip. A
 * second back press within two seconds closes the screen.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.bin_api.BinApi;
import com.melbelia.RiAoSnackUser.bin_dto.BoxListDto;
import com.melbelia.RiAoSnackUser.dialog.CommomDialog;
import com.melbelia.RiAoSnackUser.utils.Constant.COMMON;
import com.melbelia.RiAoSnackUser.utils.Constant.LOAD_MODE;
import com.melbelia.RiAoSnackUser.utils.HawkContants;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.lhave.refreshlib.view.PullToRefreshLayout;
import com.lhave.refreshlib.view.PullableRecyclerView;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class BinMainActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.aty_recycler)
    PullableRecyclerView atyRecycler;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * One-based page to request. Load-more increments it and a failed load-more rolls it back.
     */
    int pageNumber = 1;
    /**
     * Rows per page. A load-more result is appended only if it has at most this many rows.
     */
    int pageSize = 10;
    /**
     * Replaced by each successful response's list.
     */
    private List<BoxListDto> list;
    private BaseQuickAdapter adapter;
    /**
     * Tells boxList's callback how to apply a result: START, REFRESH or LOADING.
     */
    private int loadMode = LOAD_MODE.START;// 默认为第1次进入加载

    @Override
    protected int getViewId() {
        return R.layout.activity_main2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        list = new ArrayList<>();
        // Each row shows one BoxListDto's order number and creation time. The adapter starts on an
        // empty list, so nothing shows until the first response.
        adapter = new BaseQuickAdapter<BoxListDto, BaseViewHolder>(R.layout.item_bin_main_order, list) {
            @Override
            protected void convert(BaseViewHolder helper, BoxListDto item) {
                helper.setText(R.id.txt_sn,item.getOrderSn());
                helper.setText(R.id.txt_time,item.getCreateTime());
            }
        };
        atyRecycler.setLayoutManager(new LinearLayoutManager(context));
        atyRecycler.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, InputOrderSnActivity.class);
            }
        });
        //刷新
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A pull-down restarts from page 1 and marks the result to replace the rows.
                loadMode = LOAD_MODE.REFRESH;
                pageNumber = 1;
                boxList(pageNumber, pageSize);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                loadMode = LOAD_MODE.LOADING;
                // The page is advanced before the request. fail() undoes the step, so on page 3 a
                // pull-up asks for page 4, and if that fails pageNumber returns to 3.
                pageNumber++;
                boxList(pageNumber, pageSize);

            }
        });
        //重新加载
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Reload after an error restarts exactly like a first entry.
                pageNumber = 1;
                loadMode = LOAD_MODE.START;
                boxList(pageNumber, pageSize);
            }
        });
        //空白按钮
        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClick() {
            @Override
            public void onEmptyOpClick() {
                // The empty-state action also restarts from page 1 in START mode.
                pageNumber = 1;
                loadMode = LOAD_MODE.START;
                boxList(pageNumber, pageSize);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id and order number go to OrderBinActivity under the keys
                // boxSnId and orderSn.
                BoxListDto bean= (BoxListDto) adapter.getItem(position);
                Bundle bundle=new Bundle();
                bundle.putString("boxSnId",bean.getId());
                bundle.putString("orderSn",bean.getOrderSn());
                startActivity(bundle, OrderBinActivity.class);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here, since init sends no request. Because it runs on every
        // resume, returning from another screen reloads page 1.
        pageNumber = 1;
        loadMode = LOAD_MODE.START;
        boxList(pageNumber, pageSize);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Time of the last back press. Starting at 0 makes the first press always take the message
     * branch.
     */
    private long mLastTimePressed = 0;

    @Override
    public void onBackPressed() {
        // Example: after a press at t, a press at t+1500 ms finishes the screen, while one at
        // t+2500 ms shows the message again and restarts the window.
        if ((System.currentTimeMillis() - mLastTimePressed) < 2000) {
            finish();
        } else {
            mLastTimePressed = System.currentTimeMillis();
            showMessage("再按一次退出程序");
        }
    }

    @OnClick(R.id.btn_logot)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_logot:
                new CommomDialog(context, R.style.dialog, "是否确定退出该账号？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (confirm) {
                            //清除用户数据
                            Hawk.deleteAll();
                            Hawk.put(HawkContants.FIRST_IN, false);
                            // Clears the session kept in memory by Http.
                            Http.user_session="";
                            Bundle bundle = new Bundle();
                            bundle.putString(COMMON.KEY_NEW_INTENT_TYPE, "logout");
                            // MainActivity starts with the logout type, and then every other
                            // activity, this one included, is finished.
                            startActivity(bundle, com.melbelia.RiAoSnackUser.ui.MainActivity.class);
                            AppManager.get().finishActivitiesWithoutTarget(com.melbelia.RiAoSnackUser.ui.MainActivity.class);
                        }
                    }
                }).setNegativeButton("取消").setPositiveButton("确定").show();
                break;
        }
    }
        /**
             * 获取订单箱套列表
             */
            private void boxList(int pageIndex,int pageSize) {
                // Both success and fail dismiss this loading indicator.
                showLoading();
                // The activity's scheduler setup is applied before subscribing. The typed callback
                // gets a List of BoxListDto, or an error code and message.
                Http.http.createApi(BinApi.class).boxList(pageIndex, pageSize).compose(context.applySchedulers()).subscribe(new RequestCallBack<List<BoxListDto>>() {
                    @Override
                    public void success(List<BoxListDto> result) {
                        dismissLoading();
                        list = result;
                        // START and REFRESH treat data the same way. REFRESH also ends the pull
                        // gesture.
                        if (loadMode == LOAD_MODE.START) {
                            if (list == null || list.size() == 0) {
                                tipLayout.showEmpty();
                                // On an empty result the refresh layout is hidden, so only the tip
                                // layout's empty view shows.
                                refreshView.setVisibility(View.GONE);
                            } else {
                                tipLayout.showContent();
                                refreshView.setVisibility(View.VISIBLE);
                                adapter.setNewData(list);
                            }

                        } else if (loadMode == LOAD_MODE.REFRESH) {
                            //下拉刷新
                            if (list == null || list.size() == 0) {
                                tipLayout.showEmpty();
                                refreshView.setVisibility(View.GONE);
                            } else {
                                tipLayout.showContent();
                                refreshView.setVisibility(View.VISIBLE);
                                adapter.setNewData(list);
                            }
                            // Code 0 ends the pull as a success. fail() uses 1.
                            refreshView.refreshFinish(0);
                        } else {
                            if (list == null || list.size() == 0) {
                                // An empty page ends load-more with code 2 and keeps pageNumber.
                                // If page 4 comes back empty, the next pull asks for page 5.
                                refreshView.loadmoreFinish(2);
                            } else {
                                // The page is appended only if it has at most pageSize rows, so up
                                // to 10. A longer result skips both the append and loadmoreFinish.
                                if (list.size() <= BinMainActivity.this.pageSize) {
                                    adapter.addData(list);
                                    refreshView.loadmoreFinish(0);
                                }
                            }
                        }

                    }

                    @Override
                    public void fail(int erroCode, String msg) {
                        dismissLoading();
                        // Any failure in any load mode shows the network-error tip. Its reload
                        // restarts from page 1. A pull ends as failed, and a failed load-more
                        // steps back so the same page is asked again.
                        tipLayout.showNetError();
                        if (loadMode == LOAD_MODE.REFRESH) {
                            refreshView.refreshFinish(1);
                        } else if (loadMode == LOAD_MODE.LOADING) {
                            pageNumber--;
                            refreshView.loadmoreFinish(1);
                        }
                    }

                    @Override
                    public void disable() {
                        // Account states go to BaseActivity's handlers instead of the list logic.
                        accountDisable();
                    }

                    @Override
                    public void invalid() {
                        accountInvalid();
                    }
                });
            }
}
