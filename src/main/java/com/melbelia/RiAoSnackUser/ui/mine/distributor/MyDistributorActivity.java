/*
 * Shows the user's rebate balance and a paged list of MySubListDto entries inside a
 * pull-to-refresh layout wrapped around a nested scroll view. On resume, a pull, a tap on the
 * empty view or a scroll to the bottom, the code first sets pageNumber and loadMode and then calls
 * mySubList. When the answer arrives, mySubList either replaces the adapter's rows, appends to
 * them or shows the empty view. pageNumber moves forward before a load-more request and moves back
 * when that page comes back empty or fails. myBalance fetches the balance separately on each
 * resume, and tapping a row opens DistributorDetailActivity with that row's userId.
 */
package com.melbelia.RiAoSnackUser.ui.mine.distributor;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.melbelia.RiAoSnackUser.dto.MySubListDto;
import com.melbelia.RiAoSnackUser.dto.MyWalletDto;
import com.melbelia.RiAoSnackUser.utils.Constant.LOAD_MODE;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.utils.status_bar.StatusBarUtil;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class MyDistributorActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.rcy_detail)
    RecyclerView rcyDetail;
    @Bind(R.id.txt_no_more)
    TextView txtNoMore;
    @Bind(R.id.nestedScoll)
    NestedScrollView nestedScoll;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.txt_rebateBalance)
    TextView txtRebateBalance;
    @Bind(R.id.ll_rcy)
    LinearLayout llRcy;
    @Bind(R.id.ll_none)
    LinearLayout llNone;

    /**
     * Holds the most recent response page, not the whole list shown on screen; each successful
     * response replaces it.
     */
    private List<MySubListDto> list;
    private BaseQuickAdapter adapter;
    /**
     * One-based number of the page last requested; pageSize is sent with it on every request.
     */
    int pageNumber = 1;
    int pageSize = 10;
    /**
     * Set by each caller just before mySubList, which reads it once at send time.
     */
    private int loadMode = LOAD_MODE.START;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder; views must come from the layout
        // returned by getViewId.
        ButterKnife.bind(this);
    }
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_distributor;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        makeImmersiveStatusBar(context, rlTop);
        // Keeps the list from taking focus, so the outer scroll view is not moved to it when the
        // layout settles.
        rcyDetail.setFocusable(false);
        // The refresh spinner scales in and travels from 0 to 250 pixels down from the top.
        swipeRefresh.setProgressViewOffset(true, 0, 250);
        swipeRefresh.setColorSchemeResources(R.color.color_E6212A);
        list = new ArrayList<>();
        // The adapter starts on the empty list. Later pages reach it through setNewData or
        // addData, not through the field.
        adapter = new BaseQuickAdapter<MySubListDto, BaseViewHolder>(R.layout.item_my_distributor_details, list) {
            @Override
            protected void convert(BaseViewHolder helper, MySubListDto item) {
                // Glide shows the default image when the avatar URL fails to load.
                Glide.with(context)
                        .load(item.getAvatar())
                        .apply(new RequestOptions().error(R.mipmap.e_ic_default_micro))
                        .into((ImageView) helper.getView(R.id.img_user));
                helper.setText(R.id.txt_name, item.getNickName());
                helper.setText(R.id.txt_price, "￥" + ToolUtils.formatDecimal(item.getPrice()));
            }
        };
        rcyDetail.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the outer NestedScrollView scrolls the whole page, so its
        // scroll listener below is the only bottom-of-list signal.
        rcyDetail.setNestedScrollingEnabled(false);
        rcyDetail.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                loadMode = LOAD_MODE.REFRESH;
                mySubList(pageNumber,pageSize);
            }
        });
        nestedScoll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滑动到底部
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    //加载更多
                    loadMode = LOAD_MODE.LOADING;
                    // The page is advanced before the request; an empty or failed answer steps it
                    // back.
                    pageNumber++;
                    context.showLoading();
                    mySubList(pageNumber,pageSize);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The adapter passed in is this screen's adapter, so the cast to MySubListDto
                // holds for every row.
                MySubListDto item = (MySubListDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("userId", item.getUserId());
                startActivity(bundle,DistributorDetailActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on first show and on each return, for example back from DistributorDetailActivity,
        // so both the balance and page 1 are reloaded each time.
        super.onResume();
        myBalance();
        pageNumber = 1;
        loadMode = LOAD_MODE.START;
        context.showLoading();
        mySubList(pageNumber,pageSize);
    }

    @OnClick(R.id.ll_none)
    public void onViewClicked(View view) {
        // ll_none is the only id wired to this method, so this case is the only one that does
        // anything: a retry from page 1 that replaces the rows.
        switch (view.getId()) {
            case R.id.ll_none:
                pageNumber = 1;
                loadMode = LOAD_MODE.START;
                context.showLoading();
                mySubList(pageNumber,pageSize);
                break;
        }
    }

    /**
     * On failure the balance text keeps its previous value. A disabled or invalid account is
     * handed to the base class handlers.
     */
    private void myBalance() {
        Http.http.createApi(MineApi.class)
                .myBalance()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<MyWalletDto>() {
                    @Override
                    public void success(MyWalletDto myWalletDto) {
                        txtRebateBalance.setText(ToolUtils.formatDecimal(myWalletDto.getRebateBalance()));
                    }

                    @Override
                    public void fail(int code, String msg) {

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
     * The parameters shadow the fields of the same names, so the callbacks use
     * MyDistributorActivity.this to change the field pageNumber.
     */
    private void mySubList(Integer pageNumber ,Integer pageSize) {
        // The mode this request is made under; loadMode may change before the answer arrives.
        final int mode = loadMode;
        Http.http.createApi(MineApi.class)
                .mySubList(pageNumber,pageSize)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<MySubListDto>>() {
                    @Override
                    public void success(final List<MySubListDto> mySubListDtos) {
                        // The response replaces the field. The delayed append below is handed
                        // this page itself, not the field, which a later response may replace.
                        list = mySubListDtos;
                        context.dismissLoading();
                        // The mode at send time selects the handling: 2 is first load or retry, 0
                        // is pull-to-refresh, and anything else (1) is load-more.
                        if (mode == LOAD_MODE.START) {
                            // A null or empty first page hides the list container and shows the
                            // tappable empty view.
                            if (list == null || list.size() == 0) {
                                llRcy.setVisibility(View.GONE);
                                llNone.setVisibility(View.VISIBLE);
                            } else {
                                llRcy.setVisibility(View.VISIBLE);
                                llNone.setVisibility(View.GONE);
                                // setNewData swaps the adapter's rows for this page, dropping any
                                // rows appended by earlier load-more calls.
                                adapter.setNewData(list);
                            }
                        } else if (mode == LOAD_MODE.REFRESH) {
                            if (list == null || list.size() == 0) {
                                llRcy.setVisibility(View.GONE);
                                llNone.setVisibility(View.VISIBLE);
                            } else {
                                llRcy.setVisibility(View.VISIBLE);
                                llNone.setVisibility(View.GONE);
                                adapter.setNewData(list);
                                // A refreshed first page means the end-of-list hint no longer
                                // applies.
                                txtNoMore.setVisibility(View.GONE);
                            }
                            // The spinner stops 500 ms later whether the page was empty or not.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefresh.setRefreshing(false);
                                }
                            }, 500);
                        } else {
                            //加载更多
                            if (list == null || list.size() == 0) {
                                //没有更多啦
                                rcyDetail.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example: page 3 comes back empty, so pageNumber drops
                                        // back to 2, and the next bottom scroll asks for page 3
                                        // again.
                                        MyDistributorActivity.this.pageNumber--;
                                        txtNoMore.setVisibility(View.VISIBLE);
                                    }
                                }, 500);
                            } else {
                                // A page longer than pageSize is dropped. It is neither appended
                                // nor stepped back, so pageNumber stays advanced.
                                if (list.size() > MyDistributorActivity.this.pageSize) {
                                    return;
                                }
                                rcyDetail.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Appends the page captured by this callback after 500 ms,
                                        // so a response arriving later cannot change what is added
                                        // here.
                                        adapter.addData(mySubListDtos);
                                        txtNoMore.setVisibility(View.GONE);
                                    }
                                }, 500);
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        context.dismissLoading();
                        // On failure the spinner stays for 1000 ms. The empty view is shown in
                        // every mode, and tapping it retries from page 1. A failed load-more
                        // takes its page back, so the next scroll asks for the same page.
                        if (mode == LOAD_MODE.LOADING) {
                            // Only load-more advanced the page before sending, so only that mode
                            // undoes it. The other modes already start from page 1.
                            MyDistributorActivity.this.pageNumber--;
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefresh.setRefreshing(false);
                            }
                        }, 1000);
                        llRcy.setVisibility(View.GONE);
                        llNone.setVisibility(View.VISIBLE);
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
