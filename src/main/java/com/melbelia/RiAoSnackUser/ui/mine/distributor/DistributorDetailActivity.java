/*
 * Shows one distributor's avatar, an amount and a paged list of order records, fetched for the
 * userId from the launch bundle. Three paths call mySubDetail. onResume and the empty-view tap
 * load page 1 in START mode with a loading dialog. Pull-to-refresh loads page 1 in REFRESH mode.
 * Reaching the bottom of the NestedScrollView bumps pageNumber and loads in LOADING mode.
 * mySubDetail records loadMode when it sends the request; on success it then replaces the rows,
 * refreshes and stops the spinner, or appends the page after 500 ms. pageNumber is shared state:
 * load-more raises it before sending, and an empty page or a failed load-more lowers it again.
 */
package com.melbelia.RiAoSnackUser.ui.mine.distributor;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.melbelia.RiAoSnackUser.dto.MySubDetailDto;
import com.melbelia.RiAoSnackUser.utils.Constant.LOAD_MODE;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.CircleImageView;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class DistributorDetailActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.rcy_detail)
    RecyclerView rcyDetail;
    @Bind(R.id.txt_no_more)
    TextView txtNoMore;
    @Bind(R.id.nestedScoll)
    NestedScrollView nestedScoll;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.ll_rcy)
    LinearLayout llRcy;
    @Bind(R.id.ll_none)
    LinearLayout llNone;
    @Bind(R.id.img_user)
    CircleImageView imgUser;
    @Bind(R.id.txt_price)
    TextView txtPrice;
    private BaseQuickAdapter adapter;
    /**
     * Holds only the last page returned; the adapter keeps the rows gathered across pages.
     */
    private List<MySubDetailDto.RecordDto> list;

    /**
     * One-based page index sent with each request and reset to 1 by full loads and refreshes.
     */
    int pageNumber = 1;
    /**
     * Sent as the page size, and the limit a load-more page must not exceed for its rows to be
     * appended.
     */
    int pageSize = 10;
    /**
     * 2 is a full load with the loading dialog (onResume or tapping the empty view), 0 is
     * pull-to-refresh, and 1 is load more. success branches on the value it had when its
     * request was sent.
     */
    private int loadMode = LOAD_MODE.START;
    /**
     * Stays empty when the bundle has no "userId" key, and is sent with every request.
     */
    private String userId = "";

    @Override
    protected int getViewId() {
        return R.layout.activity_distributor_detail;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        userId = bundle.getString("userId", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Stops the list from taking focus inside the scroll view.
        rcyDetail.setFocusable(false);
        // The refresh spinner scales in and travels from 0 to 250 pixels below the top.
        swipeRefresh.setProgressViewOffset(true, 0, 250);
        swipeRefresh.setColorSchemeResources(R.color.color_E6212A);
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<MySubDetailDto.RecordDto, BaseViewHolder>(R.layout.item_distributor_details_detail, list) {
            @Override
            protected void convert(BaseViewHolder holder, MySubDetailDto.RecordDto item) {
                holder.setText(R.id.txt_time, item.getOrderTime());
                holder.setText(R.id.txt_payPrice, "￥" + ToolUtils.formatDecimal(item.getOrderPayPrice()));
                holder.setText(R.id.txt_price, "￥" + ToolUtils.formatDecimal(item.getPrice()));
            }
        };
        rcyDetail.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, drags move the NestedScrollView, whose scroll listener drives
        // load-more.
        rcyDetail.setNestedScrollingEnabled(false);
        rcyDetail.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume restarts from page 1, so returning to the screen reloads the first page.
        pageNumber = 1;
        loadMode = LOAD_MODE.START;
        context.showLoading();
        mySubDetail(pageNumber, pageSize, userId);
    }

    @Override
    protected void initListener() {
        // 下拉
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                loadMode = LOAD_MODE.REFRESH;
                mySubDetail(pageNumber, pageSize, userId);
            }
        });
        // 滑动加载
        nestedScoll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True when the scroll view sits at its bottom: with a 2400 px child in a 1800 px
                // view, this fires at scrollY 600.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // load more
                    loadMode = LOAD_MODE.LOADING;
                    // Raised before the request is sent; the empty-page and failure paths lower it
                    // again.
                    pageNumber++;
                    context.showLoading();
                    mySubDetail(pageNumber, pageSize, userId);
                }
            }
        });
    }

    /**
     * 分销商详情
     *
     * @param pageNumber
     * @param pageSize
     */
    private void mySubDetail(Integer pageNumber, Integer pageSize, String userId) {
        // The mode this request is made under; loadMode may change before the answer arrives.
        final int mode = loadMode;
        Http.http.createApi(MineApi.class)
                .mySubDetail(pageNumber, pageSize, userId)
                .compose(context.<MySubDetailDto>applySchedulers())
                .subscribe(new RequestCallBack<MySubDetailDto>() {
                    @Override
                    public void success(MySubDetailDto t) {
                        // Called in every mode, including refresh, where no dialog was shown.
                        context.dismissLoading();
                        // head
                        Glide.with(context).load(t.getUserInfo().getAvatar()).apply(new RequestOptions().error(R.mipmap.e_ic_default_micro)).into(imgUser);
                        txtPrice.setText("￥" + ToolUtils.formatDecimal(t.getUserInfo().getPrice()));
                        // rcy
                        list = t.getRecordList();
                        // The delayed append below is handed this page, not the field.
                        final List<MySubDetailDto.RecordDto> page = list;
                        // A full load replaces the rows, or shows the empty view when the page is
                        // null or empty; the no-more footer is left as it was.
                        if (mode == LOAD_MODE.START) {
                            if (list == null || list.size() == 0) {
                                llRcy.setVisibility(View.GONE);
                                llNone.setVisibility(View.VISIBLE);
                            } else {
                                llRcy.setVisibility(View.VISIBLE);
                                llNone.setVisibility(View.GONE);
                                adapter.setNewData(list);
                            }
                        } else {
                            if (mode == LOAD_MODE.REFRESH) {
                                // ref
                                if (list == null || list.size() == 0) {
                                    llRcy.setVisibility(View.GONE);
                                    llNone.setVisibility(View.VISIBLE);
                                } else {
                                    llRcy.setVisibility(View.VISIBLE);
                                    llNone.setVisibility(View.GONE);
                                    adapter.setNewData(list);
                                    // A refresh restarts paging, so the no-more footer is hidden.
                                    txtNoMore.setVisibility(View.GONE);
                                }
                                // The spinner stops 500 ms after the response arrives.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeRefresh.setRefreshing(false);
                                    }
                                }, 500);
                            } else {
                                // load more
                                if (list == null || list.size() == 0) {
                                    rcyDetail.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // An empty page takes back its page number, so the
                                            // next bottom scroll asks for the same page again. For
                                            // example, page 3 comes back empty, pageNumber drops
                                            // from 3 to 2, and the next scroll requests 3.
                                            DistributorDetailActivity.this.pageNumber--;
                                            txtNoMore.setVisibility(View.VISIBLE);
                                        }
                                    }, 500);
                                } else {
                                    // A page of up to pageSize rows (10) is appended after 500 ms,
                                    // with the footer hidden.
                                    if (list.size() <= DistributorDetailActivity.this.pageSize) {
                                        rcyDetail.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Appends the page handed over when this was
                                                // posted, whatever response arrives in between.
                                                adapter.addData(page);
                                                txtNoMore.setVisibility(View.GONE);
                                            }
                                        }, 500);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        context.dismissLoading();
                        // The spinner stops after 1000 ms on failure, and the empty view is shown
                        // whatever the load mode was. A failed load-more takes its page back, so
                        // the next bottom scroll asks for the same page.
                        if (mode == LOAD_MODE.LOADING) {
                            DistributorDetailActivity.this.pageNumber--;
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefresh.setRefreshing(false);
                            }
                        }, 1000);
                        // 展示空页面
                        llRcy.setVisibility(View.GONE);
                        llNone.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void disable() {
                        // Disabled-account and invalid-account responses go to the base activity's
                        // handlers.
                        accountDisable();
                    }

                    @Override
                    public void invalid() {
                        accountInvalid();
                    }
                });
    }

    /**
     * Same reset as onResume: page 1, START mode and a loading dialog, so the empty view works as
     * a retry.
     */
    @OnClick(R.id.ll_none)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_none) {
            // 无数据
            pageNumber = 1;
            loadMode = LOAD_MODE.START;
            context.showLoading();
            mySubDetail(pageNumber, pageSize, userId);
        }
    }
}
