/*
 * Shows a paged, two-column grid of goods fetched for a category id and search query taken from
 * the launching bundle, and opens a goods detail screen on a tap. init builds the adapter and grid
 * and sets the title. initListener sends the first request and wires refresh, load-more, retry and
 * item clicks, and goodsList fetches one page. Every request shares the pageNumber and loadMode
 * fields, and the callbacks choose how to apply the result from loadMode, so each caller sets both
 * before calling goodsList.
 */
package com.melbelia.RiAoSnackUser.ui.sort;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.GoodsApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.GoodsListDto;
import com.melbelia.RiAoSnackUser.ui.goods.GoodsDetailActivity;
import com.melbelia.RiAoSnackUser.utils.Constant.LOAD_MODE;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.melbelia.RiAoSnackUser.widget.TwoGridSpaceItemDecoration;
import com.lhave.refreshlib.view.PullToRefreshLayout;
import com.lhave.refreshlib.view.PullableRecyclerView;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */

public class SortGoodsListActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.aty_goods_recycler)
    PullableRecyclerView atyGoodsRecycler;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * One-based page index; refresh and both retry paths reset it to 1, and load-more raises it by
     * one.
     */
    int pageNumber = 1;
    int pageSize = 10;
    private BaseQuickAdapter adapter;
    private List<GoodsListDto> list;
    /**
     * Starts as START, so the first response is handled as an initial load that replaces the grid
     * rather than appending to it.
     */
    private int loadMode = LOAD_MODE.START;
    /**
     * Empty strings mean not given; onGetBundle fills these three from the bundle, and init and
     * initListener read them, so it must run first.
     */
    private String query = "";
    private String categoryId = "";
    private String categoryName = "";


    @Override
    protected void init(Bundle savedInstanceState) {

        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<GoodsListDto, BaseViewHolder>(R.layout.item_sort_goods_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsListDto item) {
                ImageView img = helper.getView(R.id.img_goods);
                // Each image is a square of half the display width minus the two dip2px results;
                // on a 1080-pixel display with returns of 36 and 18 it is 540 - 36 - 18 = 486
                // pixels wide and high.
                int imgWidth = context.getWindowManager().getDefaultDisplay().getWidth() / 2 - ToolUtils.dip2px(context, 12) - ToolUtils.dip2px(context, 6);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgWidth, imgWidth);
                img.setLayoutParams(layoutParams);
                Glide.with(context).load(item.getThumbnailPic())
                        .apply(new RequestOptions().error(R.mipmap.e_ic_logistics)).into((ImageView) helper.getView(R.id.img_goods));
                helper.setText(R.id.txt_goods_name, item.getName());
                helper.setText(R.id.txt_price, "￥" + ToolUtils.formatDecimal(item.getPrice()));
                helper.setText(R.id.txt_count, "仅剩" + item.getRepertory() + "件");

            }
        };
        TwoGridSpaceItemDecoration decoration = new TwoGridSpaceItemDecoration(ToolUtils.dip2px(context, 12));
        atyGoodsRecycler.addItemDecoration(decoration);
        // Two columns, matching the half-width image size above.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        atyGoodsRecycler.setLayoutManager(manager);
        atyGoodsRecycler.setAdapter(adapter);
        if (!StringUtil.isEmpty(query)) {
            toolbarTitle.setTitle(query);
        }
        // When both are given the category name wins, since it is set last.
        if (!StringUtil.isEmpty(categoryName)) {
            toolbarTitle.setTitle(categoryName);
        }

    }


    @Override
    protected void initListener() {
        // First request: page 1 in START mode, so its result either fills the grid or shows the
        // empty tip.
        goodsList(categoryId, query, pageNumber, pageSize, "0");
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                loadMode = LOAD_MODE.REFRESH;
                pageNumber = 1;
                goodsList(categoryId, query, pageNumber, pageSize, "0");
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                loadMode = LOAD_MODE.LOADING;
                // The page number is advanced before the request, so the call asks for the next
                // page; a failed request steps it back.
                pageNumber++;
                goodsList(categoryId, query, pageNumber, pageSize, "0");
            }
        });

        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Retry after an error restarts from page 1 in START mode, so the response
                // replaces the grid and resets the tip layout.
                pageNumber = 1;
                loadMode = LOAD_MODE.START;
                goodsList(categoryId, query, pageNumber, pageSize, "0");
            }
        });
        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClick() {
            @Override
            public void onEmptyOpClick() {
                // The empty-state action reloads the same way as retry.
                pageNumber = 1;
                loadMode = LOAD_MODE.START;
                goodsList(categoryId, query, pageNumber, pageSize, "0");
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's goods id is the only value passed to the detail screen.
                GoodsListDto item = (GoodsListDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", item.getId());
                startActivity(bundle, GoodsDetailActivity.class);
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Missing keys default to empty strings, which keep the not-given meaning checked in init.
        query = bundle.getString("query", "");
        categoryId = bundle.getString("categoryId", "");
        categoryName = bundle.getString("categoryName", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the view fields from the content view, so it follows super.onCreate; the
        // fields are null until this line returns.
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_sort_goods_list;
    }

    private void goodsList(String thirdCategoryId, String query, Integer pageNumber, Integer limit, String type) {
        Http.http.createApi(GoodsApi.class)
                .goodsList(null, thirdCategoryId, query, pageNumber, limit, type)
                .compose(context.<List<GoodsListDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<GoodsListDto>>() {
                    @Override
                    public void success(List<GoodsListDto> response) {
                        dismissLoading();
                        // The field now refers to just this page, not to every row shown.
                        list = response;
                        if (loadMode == LOAD_MODE.START) {
                            if (list == null || list.size() == 0) {
                                tipLayout.showEmpty();
                                // With nothing to show, the grid's container is hidden behind the
                                // empty tip.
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
                            // The pull is closed after the data is applied; fail closes it with 1
                            // instead of 0.
                            refreshView.refreshFinish(0);
                        } else {
                            if (list == null || list.size() == 0) {
                                // An empty page closes load-more without stepping pageNumber back,
                                // so the next load-more asks for the page after it.
                                refreshView.loadmoreFinish(2);
                            } else {
                                // A page of at most pageSize rows is appended after those already
                                // shown, e.g. 7 rows when pageSize is 10.
                                if (list.size() <= pageSize) {
                                    adapter.addData(list);
                                    refreshView.loadmoreFinish(0);
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // A failure in any mode shows the network-error tip. A pull ends as
                        // failed; a failed load-more steps the page back, so the next one asks for
                        // the same page again.
                        dismissLoading();
                        tipLayout.showNetError();
                        if (loadMode == LOAD_MODE.REFRESH) {
                            refreshView.refreshFinish(1);
                        } else if (loadMode == LOAD_MODE.LOADING) {
                            // The outer class name is needed because the method's pageNumber
                            // parameter hides the field.
                            SortGoodsListActivity.this.pageNumber--;
                            refreshView.loadmoreFinish(1);
                        }
                    }
                });
    }


}
