/*
 * Shows the user's wallet: three balance figures at the top and a paged list of account movements
 * below, inside a pull-to-refresh layout. init builds the list adapter, and initListener wires
 * pull-to-refresh, scroll-to-bottom paging and row taps. onResume fetches the balance and page 1
 * of the movements each time the screen comes to the front. Every list request goes through
 * userFlowList, which captures loadMode when called and uses it to replace the list, append to it
 * or show the empty view. Tapping a row opens BalanceDetailActivity with that row's id.
 */
package com.melbelia.RiAoSnackUser.ui.mine.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.FlowListDto;
import com.melbelia.RiAoSnackUser.dto.MyWalletDto;
import com.melbelia.RiAoSnackUser.utils.Constant.LOAD_MODE;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.utils.status_bar.StatusBarUtil;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.rcy_balance_detail)
    RecyclerView rcyBalanceDetail;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.txt_no_more)
    TextView txtNoMore;
    /**
     * Holds only the most recent page returned by userFlowList, because each response replaces it.
     * After paging, it is therefore not the full set the adapter shows.
     */
    private List<FlowListDto> list;
    @Bind(R.id.nestedScoll)
    NestedScrollView nestedScoll;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Raw type. It is built in init over the initial empty list and later handed each first page
     * through setNewData.
     */
    private BaseQuickAdapter adapter;

    /**
     * Page to request next. It is reset to 1 by refresh, resume and retry, raised by
     * scroll-to-bottom, and lowered again when a load-more page comes back empty or fails.
     */
    int pageNumber = 1;
    /**
     * Rows per request. In load-more mode a page is appended only if it has at most this many
     * rows.
     */
    int pageSize = 10;
    @Bind(R.id.ll_none)
    LinearLayout llNone;
    @Bind(R.id.ll_rcy)
    LinearLayout llRcy;
    /**
     * 拉取数据方式   0下拉刷新   1上拉加载   2初始化
     */
    private int loadMode = LOAD_MODE.START;
    @Bind(R.id.txt_allBalance)
    TextView txtAllBalance;
    @Bind(R.id.txt_balance)
    TextView txtBalance;
    @Bind(R.id.txt_rebateBalance)
    TextView txtRebateBalance;
    @Bind(R.id.btn_withdraw)
    Button btnWithdraw;
    @Bind(R.id.btn_recharge)
    Button btnRecharge;
    /**
     * Set only by a successful myBalance response; its balance is passed to the withdraw screen.
     */
    private MyWalletDto myWalletDto;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Makes the status bar transparent with dark icons off and lets rlTop reach under it. It then
     * builds the movements adapter. The RecyclerView has focus and its own nested scrolling turned
     * off, so the outer nestedScoll scrolls header and list as one page, and that scroll listener
     * drives paging.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        makeImmersiveStatusBar(context,rlTop);
        rcyBalanceDetail.setFocusable(false);
        // The spinner scales in and travels from 0 to 250 px below the top of the refresh layout.
        swipeRefresh.setProgressViewOffset(true, 0, 250);
        swipeRefresh.setColorSchemeResources(R.color.color_E6212A);
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<FlowListDto, BaseViewHolder>(R.layout.item_wallet_details, list) {
            @Override
            protected void convert(BaseViewHolder helper, FlowListDto item) {
                // Type codes 1 to 4 map to labels for order payment, top-up, withdrawal and
                // commission. Any other code leaves item_type as this method found it.
                switch (item.getType()) {
                    case "1":
                        helper.setText(R.id.item_type,"订单支出");
                        break;
                    case "2":
                        helper.setText(R.id.item_type,"充值");
                        break;
                    case "3":
                        helper.setText(R.id.item_type,"提现");
                        break;
                    case "4":
                        helper.setText(R.id.item_type,"佣金");
                        break;
                }
                // Income type "1" puts a plus sign before the formatted amount; any other value,
                // such as "2", gets a minus.
                if (item.getIncomeType().equals("1")) {
                    helper.setText(R.id.txt_money, "+"+ToolUtils.formatDecimal(item.getAmount()));
                } else {
                    helper.setText(R.id.txt_money, "-"+ToolUtils.formatDecimal(item.getAmount()));

                }
                helper.setText(R.id.txt_time, item.getCreateTime());
            }
        };

        rcyBalanceDetail.setLayoutManager(new LinearLayoutManager(context));
        rcyBalanceDetail.setNestedScrollingEnabled(false);

        rcyBalanceDetail.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh restarts at page 1 in REFRESH mode. The spinner is stopped later by the
        // response handlers, not here.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                loadMode = LOAD_MODE.REFRESH;
                userFlowList(pageNumber, pageSize);
            }
        });

        // Asks for the next page when the scroll view reaches its exact bottom. For example, a
        // child 2000 px tall in an 800 px view triggers at scrollY 1200. Because the test is
        // equality, only the final scroll position matches.
        nestedScoll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 注意这里的第一个child，如果你的NestedScrollView下面直接是RecyclerView，则不用取第一个child
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // loadMode is set before the call because userFlowList captures it at request
                    // time to decide how the answer is applied.
                    loadMode = LOAD_MODE.LOADING;
                    pageNumber++;
                    context.showLoading();
                    userFlowList(pageNumber, pageSize);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's own data, which includes appended pages. Its
                // id is passed on under the key "id".
                FlowListDto flowListDto = (FlowListDto) adapter.getItem(position);
                Bundle bundle=new Bundle();
                bundle.putString("id",flowListDto.getId());
                startActivity(bundle, BalanceDetailActivity.class);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * Runs on first show and on every return, such as back from the recharge or withdraw screens.
     * Both the balances and the list reload from page 1 in START mode, so the paging position is
     * lost each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        myBalance();
        pageNumber = 1;
        loadMode = LOAD_MODE.START;
        context.showLoading();
        userFlowList(pageNumber, pageSize);
    }

    /**
     * The bundle is filled only for withdraw. Recharge starts with no extras.
     */
    @OnClick({R.id.btn_recharge, R.id.btn_withdraw,R.id.ll_none})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_recharge:
                startActivity(null, RechargeActivity.class);
                break;
            case R.id.btn_withdraw:
                // myWalletDto is assigned only by a successful myBalance response. Until then the
                // balance is unknown and the tap does nothing.
                if (myWalletDto == null) {
                    return;
                }
                bundle.putString("balance", myWalletDto.getBalance());
                startActivity(bundle, WithdrawActivity.class);
                break;
            // The empty view works as a retry: a tap reloads page 1 the same way onResume does,
            // but does not refetch the balance.
            case R.id.ll_none:
                pageNumber = 1;
                loadMode = LOAD_MODE.START;
                context.showLoading();
                userFlowList(pageNumber, pageSize);
                break;
        }
    }

    /**
     * 个人余额数
     */
    private void myBalance() {
        // On success, stores the response for the withdraw button and shows total, balance and
        // rebate balance through ToolUtils.formatDecimal. A failure shows the server message only
        // and leaves the figures already on screen.
        Http.http.createApi(MineApi.class)
                .myBalance()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<MyWalletDto>() {
                    @Override
                    public void success(MyWalletDto myWalletDto) {
                        MyWalletActivity.this.myWalletDto = myWalletDto;
                        txtAllBalance.setText(ToolUtils.formatDecimal(myWalletDto.getAllBalance()));
                        txtBalance.setText(ToolUtils.formatDecimal(myWalletDto.getBalance()));
                        txtRebateBalance.setText(ToolUtils.formatDecimal(myWalletDto.getRebateBalance()));

                    }

                    @Override
                    public void fail(int errId, String errMsg) {
                        showMessage(errMsg);
                    }

                    // Disabled and invalid account responses go to the base activity's handlers.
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
     * 用户流水账单列表
     *
     * @param pageNumber 当前页
     * @param pageSize   每页行数
     */
    private void userFlowList(final Integer pageNumber, Integer pageSize) {
        // The mode this request is made under; loadMode may change before the answer arrives.
        final int mode = loadMode;
        // The pageNumber parameter shadows the field. The code below writes
        // MyWalletActivity.this.pageNumber whenever it must change the field rather than read this
        // request's page.
        Http.http.createApi(MineApi.class)
                .userFlowList(pageNumber, pageSize)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<FlowListDto>>() {
                    @Override
                    public void success(final List<FlowListDto> listDtos) {
                        // In START and REFRESH modes, this page replaces the adapter data, or a
                        // null or empty page swaps the list for the empty view. Load-more appends
                        // the page instead.
                        list = listDtos;
                        context.dismissLoading();
                        if (mode == LOAD_MODE.START) {
                            if (list == null || list.size() == 0) {
                                llRcy.setVisibility(View.GONE);
                                llNone.setVisibility(View.VISIBLE);
                            } else {
                                llRcy.setVisibility(View.VISIBLE);
                                llNone.setVisibility(View.GONE);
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
                                txtNoMore.setVisibility(View.GONE);
                            }
                            // The spinner stops half a second after any refresh answer, whether or
                            // not it held rows.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefresh.setRefreshing(false);
                                }
                            }, 500);
                        } else {
                            // Load-more with rows: the page is appended after 500 ms. For example,
                            // with pageSize 10, a page 2 of 7 rows is appended, while a page of 11
                            // rows is not appended.
                            if (list != null && list.size() != 0) {
                                if (list.size() <= MyWalletActivity.this.pageSize) {
                                    rcyBalanceDetail.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Appends the page handed over when this was
                                            // posted, not the field a later response may replace.
                                            adapter.addData(listDtos);
                                            txtNoMore.setVisibility(View.GONE);
                                        }
                                    }, 500);
                                }
                            } else {
                                // A null or empty load-more page means the end was reached.
                                // pageNumber steps back so a later scroll asks for that page
                                // again, and the no-more label appears. For example, an empty page
                                // 3 leaves pageNumber at 2.
                                rcyBalanceDetail.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        MyWalletActivity.this.pageNumber--;
                                        txtNoMore.setVisibility(View.VISIBLE);
                                    }
                                }, 500);
                            }
                        }

                    }

                    @Override
                    public void fail(int errId, String errMsg) {
                        // On failure in any mode, including load-more, the list is hidden and the
                        // empty (retry) view is shown. A failed load-more takes its page back, so
                        // the next scroll to the bottom asks for the same page.
                        context.dismissLoading();
                        if (mode == LOAD_MODE.LOADING) {
                            MyWalletActivity.this.pageNumber--;
                        }
                        // Here the spinner stops after 1000 ms, twice the delay used on success.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefresh.setRefreshing(false);
                            }
                        }, 1000);
                        llRcy.setVisibility(View.GONE);
                        llNone.setVisibility(View.VISIBLE);
                    }

                    // Disabled and invalid account responses go to the same base activity handlers
                    // as in myBalance.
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
