/*
 * Shows the user's evaluations as a paged list with pull-to-refresh and pull-up loading, and opens
 * EvaluateDetailActivity for a tapped row. Every load goes through orderCommentList, and its
 * success handler reads the shared loadMode and pageNumber fields to decide whether to replace the
 * rows (START, REFRESH) or append them (LOADING). onResume, the reload tap and the empty-state tap
 * all restart at page 1 in START mode. A pull down restarts at page 1 in REFRESH mode, and a pull
 * up moves to the next page in LOADING mode. Because onResume reloads, returning from the detail
 * screen shows fresh data.
 */
package com.melbelia.RiAoSnackUser.ui.mine.myEvaluate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.MyOrderEvaluateDto;
import com.melbelia.RiAoSnackUser.utils.Constant.LOAD_MODE;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.lhave.refreshlib.view.PullToRefreshLayout;
import com.lhave.refreshlib.view.PullableRecyclerView;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluateActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_my_evaluate;
    }

    /**
     * Holds the most recent response, not the full set of rows shown. After a load-more it holds
     * only the newest page.
     */
    private List<MyOrderEvaluateDto> list;
    private BaseQuickAdapter adapter;
    @Bind(R.id.aty_evaluate_recycler)
    PullableRecyclerView atyEvaluateRecycler;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    //0 下拉刷新，1 上提加载更多，2 普通加载
    private int loadMode = LOAD_MODE.START;
    /**
     * pageNumber counts from 1. pageSize is sent with each request and is also the largest page
     * that a load-more appends.
     */
    int pageNumber = 1, pageSize = 10;

    @Override
    protected void init(Bundle savedInstanceState) {
        list = new ArrayList<>();

        // Binds one evaluation row with the user's avatar and name, the comment, and the ordered
        // item's picture, name, specification, price, count and paid total.
        adapter = new BaseQuickAdapter<MyOrderEvaluateDto, BaseViewHolder>(R.layout.item_my_evaluate_list, list) {
            @Override
            protected void convert(BaseViewHolder holder, MyOrderEvaluateDto item) {

                Glide.with(context).load(item.getAvatar()).apply(new RequestOptions().error(R.mipmap.b_ic_logo)).into((ImageView) holder.getView(R.id.img_user));

                holder.setText(R.id.txt_userName, item.getNickname());
                holder.setText(R.id.txt_commentTime, item.getCommentTime());
                holder.setText(R.id.txt_content, item.getComment());

                Glide.with(context).load(item.getOrderItem().getThumbnailPic())
                        .apply(new RequestOptions().error(R.mipmap.e_ic_logistics))
                        .into((ImageView) holder.getView(R.id.img_thumbnailPic));

                holder.setText(R.id.txt_goodsName, item.getOrderItem().getGoodsName());
                holder.setText(R.id.txt_info, item.getOrderItem().getSpecificationValue());

                // Amounts pass through ToolUtils.formatDecimal before the currency sign is
                // prefixed, and the count is shown as "*" followed by the number.
                holder.setText(R.id.txt_price, "￥" + ToolUtils.formatDecimal(item.getOrderItem().getPrice()));
                holder.setText(R.id.txt_num, "*" + item.getOrderItem().getGoodsCount());

                holder.setText(R.id.txt_payAmount, "合计：￥" + ToolUtils.formatDecimal(item.getOrderItem().getPayMoney()));

            }
        };

        atyEvaluateRecycler.setLayoutManager(new LinearLayoutManager(context));
        atyEvaluateRecycler.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout view) {
                // A pull down always returns to page 1, whatever page was loaded last.
                loadMode = LOAD_MODE.REFRESH;
                pageNumber = 1;
                orderCommentList(pageNumber, pageSize);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout view) {
                loadMode = LOAD_MODE.LOADING;
                // The page advances before the request. A failed load-more steps it back, so the
                // next pull asks for the same page again: page 2 fails, goes back to 1, and the
                // next pull asks for 2.
                pageNumber++;
                orderCommentList(pageNumber, pageSize);
            }
        });

        // The reload tap and the empty-state tap both start over at page 1 in START mode, which
        // lets the success handler switch back from the tip view to the list.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                pageNumber = 1;
                loadMode = LOAD_MODE.START;
                orderCommentList(pageNumber, pageSize);
            }
        });

        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClick() {
            @Override
            public void onEmptyOpClick() {
                pageNumber = 1;
                loadMode = LOAD_MODE.START;
                orderCommentList(pageNumber, pageSize);
            }
        });

        // Tapping a row opens the detail screen with this evaluation's id and intentType "2",
        // which makes it load by comment id.
        atyEvaluateRecycler.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {

                MyOrderEvaluateDto item = (MyOrderEvaluateDto) adapter.getItem(position);

                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                bundle.putString("intentType", "2");
                startActivity(bundle, EvaluateDetailActivity.class);
            }
        });
    }

    /**
     * This screen reads no extras.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three bound views, failing if any is missing from the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again on every return to the screen, always reloading page 1 in
        // START mode.
        pageNumber = 1;
        loadMode = LOAD_MODE.START;
        orderCommentList(pageNumber, pageSize);
    }

    /**
     * The parameters shadow the fields of the same names, so inside this method pageNumber means
     * the value passed in.
     */
    private void orderCommentList(int pageNumber, int pageSize) {
        showLoading();
        Http.http.createApi(MineApi.class).orderCommentList(pageNumber, pageSize).compose(context.<List<MyOrderEvaluateDto>>applySchedulers()).subscribe(new RequestCallBack<List<MyOrderEvaluateDto>>() {
            @Override
            public void success(List<MyOrderEvaluateDto> result) {
                //正常获取
                dismissLoading();
                // The response replaces the list field. An empty or null response is treated as
                // "no rows" in every mode.
                list = result;

                // START and REFRESH both replace the rows. An empty result hides the refresh
                // layout and shows the empty tip, and a non-empty one shows the list again.
                if (loadMode == LOAD_MODE.START) {
                    //非刷新加载更多
                    if (list == null || list.size() == 0) {
                        tipLayout.showEmpty();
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
                    // Ends the pull indicator after every REFRESH reply, whether or not it had
                    // rows.
                    refreshView.refreshFinish(0);
                } else {
                    //上提加载更多
                    if (list == null || list.size() == 0) {
                        // An empty page on load-more leaves the rows unchanged and ends the
                        // load-more indicator.
                        refreshView.loadmoreFinish(2);
                    } else {
                        // A page of up to pageSize rows, e.g. 7 of 10, is appended after the
                        // existing rows, and the load-more indicator is then ended.
                        if (list.size() <= pageSize) {
                            adapter.addData(list);
                            refreshView.loadmoreFinish(0);
                        }

                    }
                }
            }

            @Override
            public void fail(int code, String message) {
                //网络错误
                dismissLoading();
                // Any failure, in every mode, shows the network error tip; its reload starts again
                // at page 1. A failed pull is also ended, and a failed load-more steps the page back.
                tipLayout.showNetError();
                if (loadMode == LOAD_MODE.REFRESH) {
                    refreshView.refreshFinish(1);
                } else if (loadMode == LOAD_MODE.LOADING) {
                    refreshView.loadmoreFinish(1);
                    // The outer field must be named explicitly, because the pageNumber parameter
                    // of orderCommentList shadows it.
                    MyEvaluateActivity.this.pageNumber--;
                }
            }

            @Override
            public void disable() {
                // A disabled or invalid account is handed to the base activity.
                accountDisable();
            }

            @Override
            public void invalid() {
                accountInvalid();
            }
        });
    }
}
