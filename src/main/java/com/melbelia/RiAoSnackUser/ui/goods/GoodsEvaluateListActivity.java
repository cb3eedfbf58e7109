/*
 * Shows a paged list of reviews for one goods id, each with avatar, nickname, text, star rating
 * and a three-column grid of photos that open in a full-screen preview. gId comes from the launch
 * bundle and is sent with every request. init builds the row adapter, and initListener sends the
 * first request and wires pull-to-refresh, load-more, and the tip view's reload and empty buttons.
 * Every trigger sets loadMode and pageNumber before calling commentList. One shared success/fail
 * callback reads loadMode to choose between replacing rows, appending rows, or showing the empty
 * or network-error view.
 */
package com.melbelia.RiAoSnackUser.ui.goods;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.GoodsApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.GoodsEvaluateDto;
import com.melbelia.RiAoSnackUser.utils.Constant.LOAD_MODE;
import com.melbelia.RiAoSnackUser.widget.GridSpacingItemDecoration;
import com.lhave.refreshlib.view.PullToRefreshLayout;
import com.lhave.refreshlib.view.PullableRecyclerView;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.TipLayout;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluateListActivity extends BaseActivity {
    @Bind(R.id.aty_recycler)
    PullableRecyclerView atyRecycler;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    //适配器
    private BaseQuickAdapter adapter;
    /**
     * Reassigned each time a row is bound, so it refers only to the photo adapter of the row bound
     * most recently. Each row's click listener is set on the adapter created for that row.
     */
    private BaseQuickAdapter imgAdapter ;
    /**
     * Starts as the adapter's backing list; success repoints it at each response list.
     */
    private List<GoodsEvaluateDto> list;
    /**
     * 1-based page index. Refresh, reload and the empty-view button reset it to 1; load-more
     * raises it.
     */
    int pageNumber = 1;
    /**
     * Sent as the page size, and also the largest load-more page that still gets appended.
     */
    int pageSize = 10;
    /**
     * Tells the shared response callback which trigger sent the request: START, REFRESH or
     * LOADING.
     */
    private int loadMode = LOAD_MODE.START;
    /**
     * Goods id for every request; stays empty if the bundle has no gId.
     */
    private String gId = "";



    @Override
    protected void init(Bundle savedInstanceState) {
        list = new ArrayList<>();
        // Row adapter backed by list; convert fills one review row each time a row is bound or
        // rebound.
        adapter = new BaseQuickAdapter<GoodsEvaluateDto, BaseViewHolder>(R.layout.item_goods_evaluate_list, list) {

            @Override
            protected void convert(BaseViewHolder helper, GoodsEvaluateDto item) {

                Glide.with(context).load(item.getAvatar())
                        .apply(new RequestOptions().error(R.mipmap.b_ic_logo))
                        .into((ImageView) helper.getView(R.id.img_user));
                helper.setText(R.id.txt_userName,item.getNickname());
                helper.setText(R.id.txt_content,item.getContent());
                ScaleRatingBar bar = helper.getView(R.id.ratingbar);
                // The rate arrives as a string, e.g. "4" becomes 4.0f; a null or non-numeric value
                // makes parseFloat throw.
                bar.setRating(Float.parseFloat(item.getRate()));

                // A fresh photo adapter is built for every bound row, over that review's picture
                // list.
                imgAdapter = new BaseQuickAdapter<GoodsEvaluateDto.CommentPic, BaseViewHolder>(R.layout.item_goods_evaluate_img
                        , item.getCommentPic()) {
                    @Override
                    protected void convert(BaseViewHolder helper_img, GoodsEvaluateDto.CommentPic item_img) {
                        Glide.with(context).load(item_img.getImgpath())
                                .apply(new RequestOptions().error(R.mipmap.e_ic_logistics))
                                .into((ImageView) helper_img.getView(R.id.iv_img));
                    }
                };
                // Three photos per grid row, so seven photos fill rows of 3, 3 and 1.
                GridLayoutManager manager = new GridLayoutManager(context, 3);
                ((RecyclerView) helper.getView(R.id.rcy_img)).setLayoutManager(manager);

                GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 12, true);
                // Rows are recycled, so the nested RecyclerView may already carry spacing from an
                // earlier bind. Adding it only when none is present keeps the spacing from
                // stacking up.
                if (((RecyclerView) helper.getView(R.id.rcy_img)).getItemDecorationCount() == 0) {
                    ((RecyclerView) helper.getView(R.id.rcy_img)).addItemDecoration(decoration);
                }
                ((RecyclerView) helper.getView(R.id.rcy_img)).setAdapter(imgAdapter);

                // Preview on click is wired only when the review has photos. imgStr copies their
                // paths in display order, so the clicked position opens the same image in the
                // preview.
                if(item.getCommentPic()!=null&&item.getCommentPic().size()>0){
                    final List<String> imgStr = new ArrayList<>();
                    for (int i=0;i<item.getCommentPic().size();i++){
                        imgStr.add(item.getCommentPic().get(i).getImgpath());
                    }

                    imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ImagePreview.getInstance()
                                    // 上下文
                                    .setContext(context)
                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(position)
                                    // 直接传url List
                                    .setImageList(imgStr)
                                    // 不显示下载按钮
                                    .setShowDownButton(false)
                                    .start(); // 启动
                        }
                    });
                }
            }
        };
        // Reviews stack vertically in the outer list.
        atyRecycler.setLayoutManager(new LinearLayoutManager(context));
        atyRecycler.setAdapter(adapter);

    }



    @Override
    protected void initListener() {
        // The first page is requested with loadMode still at its START default.
        commentList(gId,pageNumber,pageSize);
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down goes back to page 1 so the response replaces all rows.
                loadMode = LOAD_MODE.REFRESH;
                pageNumber = 1;
                commentList(gId,pageNumber,pageSize);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                loadMode = LOAD_MODE.LOADING;
                // The page number advances before the request is sent; an empty or failed page
                // steps it back.
                pageNumber++;
                commentList(gId,pageNumber,pageSize);
            }
        });

        // Reload and the empty view's button both restart from page 1 in START mode, the same path
        // as the first load.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                pageNumber = 1;
                loadMode = LOAD_MODE.START;
                commentList(gId,pageNumber,pageSize);
            }
        });
        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClick() {
            @Override
            public void onEmptyOpClick() {
                pageNumber = 1;
                loadMode = LOAD_MODE.START;
                commentList(gId,pageNumber,pageSize);
            }
        });


    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Falls back to an empty string when the key is absent.
        gId = bundle.getString("gId","");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the matching ViewBinder once the base class's onCreate
        // has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_evaluate_list;
    }





    /***********************************************url方法******************************************************/


        /**
         *
         * 评论列表
         *
         * @param gId
         * @param pageNumber
         * @param pageSize
         */
        private void commentList(String gId,int pageNumber, int pageSize) {
            // Sends one page request. The outcome is handled through loadMode and the pageNumber
            // field, not these parameters, which shadow the fields of the same names.
            showLoading();
            Http.http.createApi(GoodsApi.class)
                    .commentList(gId,pageNumber,pageSize)
                    .compose(context.applySchedulers())
                    .subscribe(new RequestCallBack<List<GoodsEvaluateDto>>() {
                        @Override
                        public void success(List<GoodsEvaluateDto> resultDto) {
                            // Both callbacks call dismissLoading first, so the indicator opened by
                            // showLoading closes on every outcome.
                            dismissLoading();
                            list = resultDto;
                            // START and REFRESH treat data alike: a non-empty page replaces the
                            // rows, while a null or empty one shows the empty view and hides the
                            // list. REFRESH also ends the pull with status 0.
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
                                    // The field pageSize is qualified here because the parameter
                                    // shadows it. A page of 1 to 10 items is appended, and
                                    // load-more ends with status 0.
                                    if (list.size() <= GoodsEvaluateListActivity.this.pageSize) {
                                        adapter.addData(list);
                                        refreshView.loadmoreFinish(0);

                                    }


                                } else {
                                    // A null or empty page ends load-more with status 2, leaves
                                    // the list unchanged and steps the page back, so the next
                                    // load-more asks for the same page again.
                                    GoodsEvaluateListActivity.this.pageNumber--;
                                    refreshView.loadmoreFinish(2);

                                }
                            }

                        }

                        @Override
                        public void fail(int status, String msg) {
                            dismissLoading();
                            // Every failure, in any mode, shows the network-error view. A pull
                            // ends as failed; a failed load-more steps the page back, so the
                            // next one asks for the same page again.
                            tipLayout.showNetError();
                            // A START failure has no pull or load-more to finish.
                            if (loadMode == LOAD_MODE.REFRESH) {
                                refreshView.refreshFinish(1);
                            } else if (loadMode == LOAD_MODE.LOADING) {
                                GoodsEvaluateListActivity.this.pageNumber--;
                                refreshView.loadmoreFinish(1);
                            }

                        }
                    });
        }
}
