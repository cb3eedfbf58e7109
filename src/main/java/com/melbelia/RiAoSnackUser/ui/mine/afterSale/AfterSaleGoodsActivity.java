/*
 * Lets the user pick which items of an order go into an after-sale request and how many of each.
 * The item list arrives in the start bundle and is shown through a quick adapter. Every tap edits
 * the chosen flag or afterCount on those same item objects before the adapter is refreshed. A
 * header row mirrors whether all items are chosen, and the confirm button hands the whole edited
 * list back to the caller as the result.
 */
package com.melbelia.RiAoSnackUser.ui.mine.afterSale;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dialog.ShoppingCarDialog;
import com.melbelia.RiAoSnackUser.dto.OrderItemDto;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description:  {售后商品选择页面}
 */

public class AfterSaleGoodsActivity extends BaseActivity{


    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.rcy_goods)
    RecyclerView rcyGoods;
    @Bind(R.id.img_all)
    ImageView imgAll;
    @Bind(R.id.ll_all)
    LinearLayout llAll;
    @Bind(R.id.btn_ok)
    Button btnOk;
    /**
     * Holds the items that goodsAdapter shows; onGetBundle replaces this list, and the adapter is
     * built on whatever list is current when init runs.
     */
    private List<OrderItemDto> goodsList = new ArrayList<>();
    /**
     * Mirrors the header icon and is true while every item is chosen; allSelect recomputes it and
     * the ll_all branch flips it.
     */
    private boolean isSelectAll = false;

    private BaseQuickAdapter goodsAdapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_after_sale_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The caller must put the list under key orderItemDtoList; the same key carries the list
        // back in the result.
        goodsList=(List<OrderItemDto>)bundle.getSerializable("orderItemDtoList");
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        goodsAdapter=new BaseQuickAdapter<OrderItemDto, BaseViewHolder>(R.layout.item_after_sale_goods_edit,goodsList) {
            @Override
            protected void convert(BaseViewHolder helper,OrderItemDto item) {

                if (item.isChoose()){
                    helper.setImageResource(R.id.img_select,R.mipmap.a_ic_pitch_up_s);
                }else {
                    helper.setImageResource(R.id.img_select,R.mipmap.a_ic_pitch_up);
                }
                // afterCount and goodsCount must hold integer strings, since Integer.parseInt
                // throws NumberFormatException otherwise. The minus button is greyed at a count of
                // one or below.
                if (Integer.parseInt(item.getAfterCount())<=1){
                    helper.setTextColor(R.id.txt_low,getResources().getColor(R.color.color_cccccc));
                }else {
                    helper.setTextColor(R.id.txt_low,getResources().getColor(R.color.color_666666));
                }
                // Plus is greyed once afterCount reaches the purchased count: goodsCount 3 and
                // afterCount 3 give a grey plus and a dark minus. The click handler checks the
                // same bounds, so greyed buttons do nothing.
                if(Integer.parseInt(item.getAfterCount())>=Integer.parseInt(item.getGoodsCount())){
                    helper.setTextColor(R.id.txt_add,getResources().getColor(R.color.color_cccccc));
                }else {
                    helper.setTextColor(R.id.txt_add,getResources().getColor(R.color.color_666666));
                }
                helper.setText(R.id.txt_buy_num,"*"+item.getGoodsCount());
                helper.setText(R.id.txt_num,item.getAfterCount());
                Glide.with(context).load(item.getThumbnailPic())
                        .apply(new RequestOptions().error(R.mipmap.e_ic_logistics))
                        .into((ImageView) helper.getView(R.id.img_goods));
                helper.setText(R.id.txt_goodsName,item.getGoodsName());
                helper.setText(R.id.txt_goodsInfo,item.getSpecificationValue());
                // Registering child clicks sends taps on these four views to the listener set in
                // initListener.
                helper.addOnClickListener(R.id.img_select);
                helper.addOnClickListener(R.id.txt_low);
                helper.addOnClickListener(R.id.txt_num);
                helper.addOnClickListener(R.id.txt_add);


            }
        };

        rcyGoods.setLayoutManager(new LinearLayoutManager(context));
        rcyGoods.setAdapter(goodsAdapter);

        // Sets the header icon from the chosen flags the items already carry.
        allSelect(goodsList);
    }

    @Override
    protected void initListener() {
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                OrderItemDto itemDto=(OrderItemDto)adapter.getItem(position);
                switch (view.getId()){
                    case R.id.img_select:
                        // Only the tapped row flips and the other rows keep their flags, so
                        // several items can be chosen at once.
                        for (int i = 0; i < goodsList.size(); i++) {
                            if (i==position){
                                if (goodsList.get(i).isChoose()){
                                    goodsList.get(i).setChoose(false);
                                }else {
                                    goodsList.get(i).setChoose(true);
                                }

                            }
                        }

                        // The header is recomputed after each flip, so choosing the last unchosen
                        // item turns it on and clearing any item turns it off.
                        allSelect(goodsList);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.txt_add:
                        // With goodsCount 5 and afterCount 4, a tap raises the count to 5; the
                        // next tap fails this check and is ignored.
                        if (Double.parseDouble(itemDto.getAfterCount()) <Double.parseDouble(itemDto.getGoodsCount())){
                            shoppingCarAddOrSub("1",position);
                        }
                        break;
                    case R.id.txt_low:
                        // Keeps afterCount at one or more: from 2 a tap gives 1, and a further tap
                        // is ignored.
                        if (Double.parseDouble(itemDto.getAfterCount())>1){
                            shoppingCarAddOrSub("2",position);
                        }
                        break;
                    case R.id.txt_num:
                        // Opens a dialog prefilled with the current afterCount; the dialog is
                        // dismissed on either button, and the typed value is applied only on
                        // confirm.
                        ShoppingCarDialog sDialog = new ShoppingCarDialog(context, R.style.dialog, itemDto.getAfterCount(), new ShoppingCarDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, String content) {
                                dialog.dismiss();
                                if (confirm) {
                                    shoppingCarAddQuantity(content,position);
                                }
                            }
                        });
                        sDialog.setTitle("修改售后数量").setNegativeButton("取消").setPositiveButton("确定").show();
                        break;
                }

            }
        });
    }

    private void allSelect(List<OrderItemDto> list) {
        // Scans every item and clears this flag on any unchosen one; an empty list leaves it at 1,
        // so the header then shows as all selected.
        int isAll=1;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isChoose()){
                isAll=0;
            }
        }

        if (isAll==1){
            imgAll.setImageResource(R.mipmap.a_ic_pitch_up_s);
            isSelectAll=true;
        }else {
            imgAll.setImageResource(R.mipmap.a_ic_pitch_up);
            isSelectAll=false;
        }
    }

    @OnClick({R.id.ll_all, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                // A header tap sets every item to the opposite of isSelectAll, so with one of
                // three items chosen it chooses all three.
                if (isSelectAll){
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setChoose(false);
                    }
                    imgAll.setImageResource(R.mipmap.a_ic_pitch_up);
                    isSelectAll=false;
                }else {
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setChoose(true);
                    }
                    imgAll.setImageResource(R.mipmap.a_ic_pitch_up_s);

                    isSelectAll=true;
                }
                goodsAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_ok:
                // Returns the whole list, unchosen items included, so the receiver must read each
                // item's chosen flag and afterCount.
                finishResult(new Intent().putExtra("orderItemDtoList",(Serializable) goodsList));
                break;
        }
    }

        /**
         * 售后数量加减
         */
        private void shoppingCarAddOrSub(String type, final int position) {
            // Type 1 adds one and type 2 takes one away, so afterCount 2 becomes 3 or 1; any other
            // type leaves the count as it is. Bounds are checked by the caller.
            int number = Integer.parseInt(goodsList.get(position).getAfterCount());
            if (type.equals("1")) {
                goodsList.get(position).setAfterCount(++number + "");
            } else if (type.equals("2")) {
                goodsList.get(position).setAfterCount(--number + "");
            }
            goodsAdapter.notifyDataSetChanged();
        }

        /**
         * 修改售后数量
         */
        private void shoppingCarAddQuantity(String num, final int position) {
            // Compares the typed value with the purchased count: with goodsCount 5, "4" is stored
            // and redrawn, while "6" shows a message and leaves afterCount unchanged. num must
            // parse as an integer.
            if (Integer.parseInt(num)<=Integer.parseInt(goodsList.get(position).getGoodsCount())){//售后数量不能超出购买数量
                goodsList.get(position).setAfterCount(num);
                goodsAdapter.notifyDataSetChanged();
            }else {
                showMessage("超过购买数上限");
            }

        }
}
