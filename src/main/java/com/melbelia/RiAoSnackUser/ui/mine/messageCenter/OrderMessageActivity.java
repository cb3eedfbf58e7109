/*
 * Shows a paged list of messages of type "3", ten per page, with pull-to-refresh, load-more and a
 * tip layout for empty and network-error states. The pull listener, the tip layout's reload and
 * empty buttons, and onResume set pageNumber and loadMode, then call messageList. Its callback
 * reads loadMode to decide whether the reply replaces the adapter's data, is appended, or switches
 * the tip layout, and which status the refresh layout is told to finish with.
 */
package com.melbelia.RiAoSnackUser.ui.mine.messageCenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.MessageListDto;
import com.melbelia.RiAoSnackUser.utils.Constant.LOAD_MODE;
import com.lhave.refreshlib.view.PullToRefreshLayout;
import com.lhave.refreshlib.view.PullableRecyclerView;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

/*订单消息*/
public class OrderMessageActivity extends BaseActivity {

    @Bind(R.id.aty_recycler)
    PullableRecyclerView atyRecycler;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * These fields are shared by the listeners and the request callback: pageNumber is the page
     * last requested, starting at 1, and loadMode says whether the reply belongs to a first load,
     * a refresh or a load-more.
     */
    private BaseQuickAdapter adapter;
    private List<MessageListDto> list;
    int pageNumber = 1;
    int pageSize = 10;
    private int loadMode = LOAD_MODE.START;

    @Override
    protected void init(Bundle savedInstanceState) {
        list = new ArrayList<>();
        // Each row shows title, text and creation time, with no per-type changes to the text view,
        // unlike the system message list.
        adapter = new BaseQuickAdapter<MessageListDto, BaseViewHolder>(R.layout.item_msg_order, list) {
            @Override
            protected void convert(BaseViewHolder helper, MessageListDto item) {
                helper.setText(R.id.txt_title,item.getTitle());
                helper.setText(R.id.txt_info,item.getText());
                helper.setText(R.id.txt_time,item.getCreateTime());
            }
        };
        atyRecycler.setLayoutManager(new LinearLayoutManager(context));
        atyRecycler.setAdapter(adapter);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                loadMode = LOAD_MODE.REFRESH;
                // A refresh always goes back to page 1, so the reply replaces the list.
                pageNumber = 1;
                messageList(pageNumber, pageSize,"3");
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more moves on one page, e.g. from 1 to 2; a failed request undoes this in
                // fail.
                loadMode = LOAD_MODE.LOADING;
                pageNumber++;
                messageList(pageNumber, pageSize,"3");
            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Reload after a network error and the empty view's button both restart as a first
                // load from page 1.
                pageNumber = 1;
                loadMode = LOAD_MODE.START;
                messageList(pageNumber, pageSize,"3");
            }
        });
        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClick() {
            @Override
            public void onEmptyOpClick() {
                pageNumber = 1;
                loadMode = LOAD_MODE.START;
                messageList(pageNumber, pageSize,"3");
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_message;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from page 1 as a first load, so returning to the screen shows fresh
        // data.
        pageNumber = 1;
        loadMode = LOAD_MODE.START;
        messageList(pageNumber, pageSize,"3");
    }

    /*消息列表*/
    private void messageList(int pageNumber, int pageSize, String type) {
        // The pageNumber and pageSize parameters hide the fields of the same name, which is why
        // the callback reaches the fields through OrderMessageActivity.this.
        showLoading();
        Http.http.createApi(MineApi.class)
                .messageList(pageNumber, pageSize,type)
                .compose(context.<List<MessageListDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<MessageListDto>>() {
                    @Override
                    public void success(List<MessageListDto> messageListDto) {
                        dismissLoading();
                        list = messageListDto;
                        // For a first load or a refresh, a non-empty page replaces the adapter's
                        // data and shows the list. A null or empty page hides the refresh layout
                        // and shows the empty tip instead.
                        if (loadMode == LOAD_MODE.START) {
                            if (list != null && list.size() != 0) {
                                tipLayout.showContent();
                                refreshView.setVisibility(View.VISIBLE);
                                adapter.setNewData(list);
                            } else {
                                tipLayout.showEmpty();
                                refreshView.setVisibility(View.GONE);
                            }
                        } else if (loadMode == LOAD_MODE.REFRESH) {
                            if (list != null && list.size() != 0) {
                                tipLayout.showContent();
                                refreshView.setVisibility(View.VISIBLE);
                                adapter.setNewData(list);
                            } else {
                                tipLayout.showEmpty();
                                refreshView.setVisibility(View.GONE);
                            }
                            refreshView.refreshFinish(0);
                        } else {
                            if (list != null && list.size() != 0) {
                                // For load-more, a non-empty page of at most pageSize items is
                                // appended and loadmoreFinish gets 0; a null or empty page gets 2.
                                if (list.size() <= OrderMessageActivity.this.pageSize) {
                                    adapter.addData(list);
                                    refreshView.loadmoreFinish(0);
                                }
                            } else {
                                refreshView.loadmoreFinish(2);
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                        // A failed first load shows the network error view, and a failed refresh
                        // finishes with 1. A failed load-more finishes with 1 and steps pageNumber
                        // back, e.g. from 2 to 1, so the next pull asks for page 2 again.
                        if (loadMode == LOAD_MODE.START) {
                            tipLayout.showNetError();
                        } else if (loadMode == LOAD_MODE.REFRESH) {
                            refreshView.refreshFinish(1);
                        } else {
                            refreshView.loadmoreFinish(1);
                            OrderMessageActivity.this.pageNumber--;
                        }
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
