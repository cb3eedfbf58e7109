/*
 * Shows one or more evaluations, each with a product thumbnail, a star rating and its text, the
 * comment text, the time and a three-column grid of pictures that opens a full-screen preview when
 * tapped. onGetBundle stores orderId, id and intentType, and initListener uses them to pick one of
 * two server loads: by order id when intentType is "1", otherwise by comment id. Both loads follow
 * the same path: show the loading indicator, request the list, replace the list field and hand it
 * to the adapter built in init. On failure they show an error message and close the screen.
 */
package com.melbelia.RiAoSnackUser.ui.mine.myEvaluate;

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
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.EvaluateEnum;
import com.melbelia.RiAoSnackUser.dto.MyOrderEvaluateDto;
import com.melbelia.RiAoSnackUser.widget.GridSpacingItemDecoration;
import com.library.http.Http;
import com.library.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDetailActivity extends BaseActivity {

    private List<MyOrderEvaluateDto> list;
    private BaseQuickAdapter adapter;
    private BaseQuickAdapter imgAdapter;
    /**
     * Empty until onGetBundle runs. intentType keeps its default of "1" when no value is passed,
     * which selects the load by order id.
     */
    private String orderId = "";
    private String id = "";
    private String intentType = "1";

    @Override
    protected int getViewId() {
        return R.layout.activity_evaluate_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        list = new ArrayList<>();
        // Binds one evaluation per row of rcyEvaluate. Each bind builds its own picture adapter,
        // so a recycled row never shows the previous row's pictures.
        adapter = new BaseQuickAdapter<MyOrderEvaluateDto, BaseViewHolder>(R.layout.item_evaluate_detail, list) {
            @Override
            protected void convert(BaseViewHolder holder, MyOrderEvaluateDto item) {

                Glide.with(context).load(item.getOrderItem().getThumbnailPic())
                        .apply(new RequestOptions().error(R.mipmap.e_ic_logistics))
                        .into((ImageView) holder.getView(R.id.img_goods));

                // getRate() is a numeric string that feeds both the label text and the bar, e.g.
                // "4" gives 4.0 stars. Float.parseFloat throws if the string is not a number.
                holder.setText(R.id.txt_star_txt, EvaluateEnum.of(item.getRate()));
                holder.setRating(R.id.el_ratingBar, Float.parseFloat(item.getRate()));

                holder.setText(R.id.txt_content, item.getComment());
                holder.setText(R.id.txt_time, item.getCommentTime());

                // The shared imgAdapter field is overwritten on every row bind, so outside this
                // method it refers only to the most recently bound row's adapter.
                imgAdapter = new BaseQuickAdapter<MyOrderEvaluateDto.CommentPicDto, BaseViewHolder>(
                        R.layout.item_evaluate_detail_img, item.getCommentPicList()) {

                    @Override
                    protected void convert(BaseViewHolder holder, MyOrderEvaluateDto.CommentPicDto item) {

                        Glide.with(context).load(item.getImgpath())
                                .apply(new RequestOptions().error(R.mipmap.e_ic_logistics))
                                .into((ImageView) holder.getView(R.id.iv_img));
                    }
                };

                GridLayoutManager imgManager = new GridLayoutManager(context, 3);
                ((RecyclerView) holder.getView(R.id.aty_image_recycler)).setLayoutManager(imgManager);

                // The decoration is added only while the recycler has none, because a recycled row
                // keeps the decoration from its earlier bind and repeated adds would pile up.
                GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 12, true);

                if (((RecyclerView) holder.getView(R.id.aty_image_recycler)).getItemDecorationCount() == 0) {
                    ((RecyclerView) holder.getView(R.id.aty_image_recycler)).addItemDecoration(decoration);
                }

                ((RecyclerView) holder.getView(R.id.aty_image_recycler)).setAdapter(imgAdapter);


                // The preview list is built only when the row has pictures. Paths are collected in
                // adapter order, so a tapped position indexes the matching path: the third picture
                // (position 2) opens the preview at index 2.
                if (item.getCommentPicList() != null && item.getCommentPicList().size() > 0) {

                    List<String> imgStr = new ArrayList<>();

                    for (int i = 0; i < item.getCommentPicList().size(); i++) {
                        imgStr.add(item.getCommentPicList().get(i).getImgpath());
                    }

                    imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The preview starts at the tapped picture, with the download button
                            // hidden.
                            ImagePreview.getInstance().setContext(context).setIndex(position).setImageList(imgStr).setShowDownButton(false).start();
                        }
                    });
                }
            }
        };

        rcyEvaluate.setLayoutManager(new LinearLayoutManager(context));
        rcyEvaluate.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

        // "1" means the screen was opened from an order, and any other value means it was opened
        // from the evaluation list, which passes "2" with a comment id.
        if (intentType.equals("1")) {
            //订单评论查看
            orderComment(orderId);
        } else {
            //上次评论查看
            commentDetail(id);
        }

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

        // Each key falls back to a default when absent, so a missing orderId is sent as an empty
        // string.
        orderId = bundle.getString("orderId", "");
        id = bundle.getString("id", "");
        intentType = bundle.getString("intentType", "1");

    }

    @Bind(R.id.rcy_evaluate)
    RecyclerView rcyEvaluate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rcyEvaluate from the layout, failing if rcy_evaluate is missing.
        ButterKnife.bind(this);
    }

    //服务器加载订单评论
    private void orderComment(String orderId) {

        // Loads every evaluation of one order. The request is built from MineApi and run on the
        // schedulers that applySchedulers supplies.
        showLoading();
        Http.http.createApi(MineApi.class)
                .orderComment(orderId)
                .compose(context.<List<MyOrderEvaluateDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<MyOrderEvaluateDto>>() {
                    @Override
                    public void success(List<MyOrderEvaluateDto> result) {

                        dismissLoading();

                        // The list field now refers to the response, not the empty list created in
                        // init.
                        list = result;

                        adapter.setNewData(list);

                    }

                    @Override
                    public void fail(int code, String message) {

                        dismissLoading();
                        // Finishing on failure closes the screen instead of leaving it on an empty
                        // list.
                        showMessage("出错了，请联系管理员！");
                        finish();
                    }

                    @Override
                    public void disable() {
                        // A disabled or invalid account is passed to the base activity's handlers,
                        // and the loading indicator is left to them.
                        accountDisable();
                    }

                    @Override
                    public void invalid() {
                        accountInvalid();
                    }
                });
    }

    //服务器加载查看已经评价商品
    private void commentDetail(String id) {

        // Same flow as orderComment, but keyed by a single comment id taken from the evaluation
        // list.
        showLoading();
        Http.http.createApi(MineApi.class)
                .commentDetail(id)
                .compose(context.<List<MyOrderEvaluateDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<MyOrderEvaluateDto>>() {
                    @Override
                    public void success(List<MyOrderEvaluateDto> result) {

                        dismissLoading();

                        list = result;

                        adapter.setNewData(list);

                    }

                    @Override
                    public void fail(int code, String message) {

                        dismissLoading();
                        showMessage("出错了，请联系管理员！");
                        finish();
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
