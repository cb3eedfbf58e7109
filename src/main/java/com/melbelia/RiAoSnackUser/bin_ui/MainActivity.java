/*
 * Lays out the same list screen as BinMainActivity, but with placeholder rows and no network
 * request. Ten blank strings fill the adapter and convert binds nothing to them. The refresh,
 * reload and empty-action listeners only reset pageNumber and loadMode. Each pull gesture is
 * finished as soon as it starts. The toolbar's right action opens InputOrderSnActivity, a row tap
 * opens OrderBinActivity without a bundle, and a second back press within two seconds closes the
 * screen.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.utils.Constant.LOAD_MODE;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.lhave.refreshlib.view.PullToRefreshLayout;
import com.lhave.refreshlib.view.PullableRecyclerView;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.aty_recycler)
    PullableRecyclerView atyRecycler;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;

    int pageNumber = 1;
    int pageSize = 10;
    private List<String> list;
    private BaseQuickAdapter adapter;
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
        // Ten blank entries give the list rows to show and tap.
        for (int i = 0; i < 10; i++) {
            list.add("");
        }
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bin_main_order, list) {
            // Nothing is bound, so each row shows the layout's own defaults.
            @Override
            protected void convert(BaseViewHolder helper, String item) {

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
                // Only the paging state changes here; no request is sent, so the pull ends at once.
                loadMode = LOAD_MODE.REFRESH;
                pageNumber = 1;
                refreshView.refreshFinish(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // pageNumber keeps climbing with every load-more gesture, since nothing resets it
                // except refresh or reload. There is nothing more to load, so the pull ends at once.
                loadMode = LOAD_MODE.LOADING;
                pageNumber++;
                refreshView.loadmoreFinish(2);
            }
        });
        //重新加载
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Only the paging state resets here. No load follows.
                pageNumber = 1;
                loadMode = LOAD_MODE.START;
            }
        });
        //空白按钮
        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClick() {
            @Override
            public void onEmptyOpClick() {
                pageNumber = 1;
                loadMode = LOAD_MODE.START;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike BinMainActivity, no id or order number is passed along.
                startActivity(null, OrderBinActivity.class);
            }
        });

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Time of the last back press. Starting at 0 makes the first press show the message.
     */
    private long mLastTimePressed = 0;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the last one finishes the screen. A later press shows
        // the message again and restarts the window.
        if ((System.currentTimeMillis() - mLastTimePressed) < 2000) {
            finish();
        } else {
            mLastTimePressed = System.currentTimeMillis();
            showMessage("再按一次退出程序");
        }
    }
}
