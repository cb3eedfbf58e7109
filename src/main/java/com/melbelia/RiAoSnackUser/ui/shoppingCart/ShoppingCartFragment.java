/*
 * Shows the cart list, lets the user choose items to check out or delete, and changes item
 * quantities through the cart API. The list is fetched again each time the fragment resumes while
 * visible or is shown again, and each fetch clears every choose flag and resets the bottom bar.
 * operationIndex switches between checkout mode (1) and delete mode (2): the toolbar's right
 * button flips it, the adapter hides the selector on invalid items only in mode 1, and allSelect,
 * the select-all clicks and the money total all branch on it. A quantity change updates the local
 * item once the server confirms it, while a delete fetches the whole list again.
 */
package com.melbelia.RiAoSnackUser.ui.shoppingCart;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.melbelia.RiAoSnackUser.api.ShoppingCartApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.base.BaseFragment;
import com.melbelia.RiAoSnackUser.dialog.ShoppingCarDialog;
import com.melbelia.RiAoSnackUser.dto.CartGoodsDto;
import com.melbelia.RiAoSnackUser.dto.ShoppingCartBuyDto;
import com.melbelia.RiAoSnackUser.ui.goods.GoodsDetailSelectPoppupActivity;
import com.melbelia.RiAoSnackUser.ui.paymentOrder.PaymentOrderActivity;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 购物车
 */
public class ShoppingCartFragment extends BaseFragment {

    @Bind(R.id.toolbar_title)
    Toolbar     toolbarTitle;
    @Bind(R.id.rcy_cart_goods)
    RecyclerView rcyCartGoods;
    @Bind(R.id.img_paymentAll)
    ImageView    imgPaymentAll;
    @Bind(R.id.ll_paymentAll)
    LinearLayout llPaymentAll;
    @Bind(R.id.txt_cartMoney)
    TextView     txtCartMoney;
    @Bind(R.id.btn_payment)
    TextView     btnPayment;
    /**
     * Bottom bar for checkout mode. rlDel is the delete-mode bar: switching modes, or loading a
     * non-empty list, shows one bar and hides the other, and an empty load hides both.
     */
    @Bind(R.id.rl_payment)
    RelativeLayout rlPayment;
    @Bind(R.id.img_delAll)
    ImageView      imgDelAll;
    @Bind(R.id.ll_delAll)
    LinearLayout   llDelAll;
    @Bind(R.id.btn_del)
    TextView btnDel;
    @Bind(R.id.rl_del)
    RelativeLayout rlDel;
    /**
     * Empty-state view. It is shown when a load returns nothing or fails, and hidden after a
     * non-empty load.
     */
    @Bind(R.id.ll_nodata)
    LinearLayout   llNodata;
    @Bind(R.id.ll_shoppingCart)
    LinearLayout llShoppingCart;

    /**
     * Backing list for the adapter and the only holder of selection state, kept in each item's
     * choose flag. cartList() swaps this reference for the server response (a new empty list when
     * that is null or empty) and then passes it to setNewData, so the field and the adapter share
     * one list after each load. Before the first load it is the empty list created in init.
     */
    private List<CartGoodsDto> cartList;

    //1、管理 2、完成
    private int operationIndex = 1;

    /**
     * True while the current mode's select-all icon shows as checked. The select-all clicks read
     * it to decide between choosing and clearing every item, and allSelect recomputes it after
     * each single toggle.
     */
    private boolean isSelectAll = false;
    /**
     * Count shown in the button label, e.g. "结算(3)". allSelect recomputes it and the select-all
     * branches set it to the number of items they choose.
     */
    private int    selNum       = 0;

    /**
     * Built in init over cartList. Taps on the child views registered in convert reach the
     * listener set in initListener.
     */
    private BaseQuickAdapter cartAdapter;

    /**
     * Set in onViewCreated and kept up to date by onHiddenChanged. onResume fetches the list only
     * while it is true, so a hidden fragment does not reload on resume.
     */
    private boolean isViewVisible;

    @Override
    protected int getViewId() {
        return R.layout.fragment_shopping_cart;
    }

    /**
     * cartAdapter is created here and initListener calls setOnItemChildClickListener on it, so
     * init must run before initListener. It also uses llShoppingCart and rcyCartGoods, so binding
     * must already have happened.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        BaseActivity.makeImmersiveStatusBar(context, llShoppingCart);
        cartList = new ArrayList<>();
        // convert redraws one row from its item. It sets the selector icon from the choose flag,
        // the visibility of the selector and the invalid label from operationIndex and isInvalid,
        // and the minus control's colour from amount. It then sets the image and texts and
        // registers the tappable child views.
        cartAdapter = new BaseQuickAdapter<CartGoodsDto, BaseViewHolder>(R.layout.item_shopping_cart_goods, cartList) {
            @Override
            protected void convert(BaseViewHolder helper, CartGoodsDto item) {
                if (item.isChoose()) {
                    helper.setImageResource(R.id.img_select, R.mipmap.a_ic_pitch_up_s);
                } else {
                    helper.setImageResource(R.id.img_select, R.mipmap.a_ic_pitch_up);
                }
                //有效性
                if (operationIndex == 1) {//管理
                    //1无效
                    if (item.getIsInvalid().equals("1")) {
                        // In checkout mode an item marked invalid ("1") shows its label and hides
                        // the selector, so it offers nothing to tap for checkout. A valid item
                        // shows only the selector.
                        helper.setVisible(R.id.txt_invalid, true);
                        helper.setVisible(R.id.img_select, false);
                    } else {
                        helper.setVisible(R.id.txt_invalid, false);
                        helper.setVisible(R.id.img_select, true);
                    }
                } else {//完成
                    // In delete mode the selector is visible on every item, invalid or not, so
                    // invalid items can be chosen for deletion. Only the label still depends on
                    // isInvalid.
                    if (item.getIsInvalid().equals("1")) {
                        helper.setVisible(R.id.txt_invalid, true);
                        helper.setVisible(R.id.img_select, true);
                    } else {
                        helper.setVisible(R.id.txt_invalid, false);
                        helper.setVisible(R.id.img_select, true);
                    }
                }
                // An amount of 1 or less greys the minus control, and the txt_low handler
                // separately skips the request in that case. The amount string must parse as an
                // int here.
                if (Integer.parseInt(item.getAmount()) <= 1) {
                    helper.setTextColor(R.id.txt_low, getResources().getColor(R.color.color_cccccc));
                } else {
                    helper.setTextColor(R.id.txt_low, getResources().getColor(R.color.color_666666));
                }
                // If the image fails to load, Glide shows the e_ic_logistics resource in its
                // place.
                Glide.with(context)
                        .load(item.getProductpic())
                        .apply(new RequestOptions().error(R.mipmap.e_ic_logistics))
                        .into((ImageView) helper.getView(R.id.img_goods));
                helper.setText(R.id.txt_goodsName, item.getProductname());
                helper.setText(R.id.txt_goodsInfo, item.getSpecification());
                helper.setText(R.id.txt_price, "￥" + ToolUtils.formatDecimal(item.getPrice()));
                helper.setText(R.id.txt_num, item.getAmount());
                // Registering these ids sends their taps to the OnItemChildClickListener set in
                // initListener, which switches on the view id. The name, info and price texts are
                // not registered.
                helper.addOnClickListener(R.id.img_select);
                helper.addOnClickListener(R.id.ll_info);
                helper.addOnClickListener(R.id.txt_low);
                helper.addOnClickListener(R.id.txt_num);
                helper.addOnClickListener(R.id.txt_add);
            }
        };
        rcyCartGoods.setLayoutManager(new LinearLayoutManager(context));
        rcyCartGoods.setAdapter(cartAdapter);
    }

    @Override
    protected void initListener() {
        // Switches between checkout mode (1, right text 管理) and delete mode (2, right text 完成).
        // Both branches reset the same state: the count, the select-all flag, both button labels,
        // both select-all icons, the total text and every item's choose flag. As a result no
        // selection carries over from one mode to the other.
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (operationIndex == 1) {
                    rlPayment.setVisibility(View.GONE);
                    rlDel.setVisibility(View.VISIBLE);
                    toolbarTitle.setRightText("完成");
                    operationIndex = 2;
                    selNum = 0;
                    isSelectAll = false;
                    btnDel.setText("删除");
                    btnPayment.setText("结算");
                    imgPaymentAll.setImageResource(R.mipmap.a_ic_pitch_up);
                    imgDelAll.setImageResource(R.mipmap.a_ic_pitch_up);
                    txtCartMoney.setText("￥0.00");
                    for (int i = 0; i < cartList.size(); i++) {
                        cartList.get(i).setChoose(false);
                    }
                    // Makes convert run again for every row, so the selectors and invalid labels
                    // follow the new mode.
                    cartAdapter.notifyDataSetChanged();
                } else if (operationIndex == 2) {
                    rlPayment.setVisibility(View.VISIBLE);
                    rlDel.setVisibility(View.GONE);
                    toolbarTitle.setRightText("管理");
                    operationIndex = 1;
                    selNum = 0;
                    isSelectAll = false;
                    btnDel.setText("删除");
                    btnPayment.setText("结算");
                    imgPaymentAll.setImageResource(R.mipmap.a_ic_pitch_up);
                    imgDelAll.setImageResource(R.mipmap.a_ic_pitch_up);
                    txtCartMoney.setText("￥0.00");
                    for (int i = 0; i < cartList.size(); i++) {
                        cartList.get(i).setChoose(false);
                    }
                    cartAdapter.notifyDataSetChanged();
                }
            }
        });
        // position is the adapter position. The item is read from the adapter, which holds the
        // same list object as cartList after each load, so changes through either reference are
        // seen by both.
        cartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CartGoodsDto sGoodsDto = (CartGoodsDto) adapter.getItem(position);
                Bundle bundle = null;
                switch (view.getId()) {
                    case R.id.img_select:
                        // Only the entry at position has its choose flag flipped. The loop walks
                        // the whole list but changes that one entry.
                        for (int i = 0; i < cartList.size(); i++) {
                            if (i == position) {
                                if (cartList.get(i).isChoose()) {
                                    cartList.get(i).setChoose(false);
                                } else {
                                    cartList.get(i).setChoose(true);
                                }
                            }
                        }
                        // allSelect recomputes selNum, the select-all icon and the label for the
                        // current mode. The total is recomputed only in checkout mode, because
                        // delete mode shows no money.
                        allSelect(cartList);
                        adapter.notifyDataSetChanged();
                        if (operationIndex == 1) {//计算金额
                            calculationMoney(cartList);
                        }
                        break;
                    case R.id.ll_info:
                        // Passes the cart line's product id, detail id, cart id and current amount
                        // to GoodsDetailSelectPoppupActivity. When the fragment resumes
                        // afterwards, onResume fetches the cart again if isViewVisible is true.
                        bundle = new Bundle();
                        bundle.putString("btnType", "1");
                        bundle.putString("goodsId", sGoodsDto.getProductId());
                        bundle.putString("intentType", "1");
                        bundle.putString("cartId", sGoodsDto.getId());
                        bundle.putString("productDetailId", sGoodsDto.getProductDetailId());
                        bundle.putString("cartAmount", sGoodsDto.getAmount());
                        startActivity(bundle, GoodsDetailSelectPoppupActivity.class);
                        break;
                    case R.id.txt_low:
                        // The decrease is requested only when the amount is above 1. For example,
                        // 2 sends type "2" and 1 sends nothing, while txt_add always sends type
                        // "1". The local amount changes only in the success callback.
                        if (Double.parseDouble(sGoodsDto.getAmount()) > 1) {
                            shoppingCarAddOrSub(sGoodsDto.getId(), "2");
                        }
                        break;
                    case R.id.txt_add:
                        shoppingCarAddOrSub(sGoodsDto.getId(), "1");
                        break;
                    case R.id.txt_num:
                        // Opens a dialog filled with the current amount. The dialog is dismissed
                        // first either way, and only on confirm is the entered string sent as the
                        // new amount.
                        new ShoppingCarDialog(context, R.style.dialog, sGoodsDto.getAmount(), new ShoppingCarDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, String num) {
                                dialog.dismiss();
                                if (confirm) {
                                    shoppingCarAddQuantity(sGoodsDto.getId(), num);
                                }
                            }
                        }).setTitle("修改购买数量").setNegativeButton("取消").setPositiveButton("确定").show();
                        break;
                }
            }
        });
    }

    /**
     * 全选
     */
    private void allSelect(List<CartGoodsDto> dataList) {
        // all starts at 1 and drops to 0 at the first unchosen item that counts. In mode 1 invalid
        // items are left out of that test, but they still add to selNum if chosen. Example in mode
        // 1: A (valid, chosen), B (invalid, not chosen) and C (valid, chosen) give all = 1 and
        // selNum = 2, so the icon is checked and the label reads 结算(2). An empty list leaves all =
        // 1 and selNum = 0.
        int all = 1;
        selNum = 0;
        if (operationIndex == 1) {
            for (int i = 0; i < dataList.size(); i++) {
                //1无效
                if (!("1".equals(dataList.get(i).getIsInvalid()))) {
                    if (!(dataList.get(i).isChoose())) {
                        all = 0;
                    }
                }
                if (dataList.get(i).isChoose()) {
                    selNum++;
                }
            }
        } else if (operationIndex == 2) {
            for (int i = 0; i < dataList.size(); i++) {
                if (!(dataList.get(i).isChoose())) {
                    all = 0;
                }
                if (dataList.get(i).isChoose()) {
                    selNum++;
                }
            }
        }
        // The two branches differ only in the icon and in isSelectAll. In both, the label carries
        // a count only when selNum > 0, for example 删除(1) or a plain 删除.
        if (all == 1) {
            if (operationIndex == 1) {//结算
                imgPaymentAll.setImageResource(R.mipmap.a_ic_pitch_up_s);
                if (selNum > 0) {
                    btnPayment.setText("结算(" + selNum + ")");
                } else {
                    btnPayment.setText("结算");
                }
            } else if (operationIndex == 2) {//删除
                imgDelAll.setImageResource(R.mipmap.a_ic_pitch_up_s);
                if (selNum > 0) {
                    btnDel.setText("删除(" + selNum + ")");
                } else {
                    btnDel.setText("删除");
                }
            }
            isSelectAll = true;
        } else {
            if (operationIndex == 1) {//结算
                imgPaymentAll.setImageResource(R.mipmap.a_ic_pitch_up);
                if (selNum > 0) {
                    btnPayment.setText("结算(" + selNum + ")");
                } else {
                    btnPayment.setText("结算");
                }
            } else if (operationIndex == 2) {//删除
                imgDelAll.setImageResource(R.mipmap.a_ic_pitch_up);
                if (selNum > 0) {
                    btnDel.setText("删除(" + selNum + ")");
                } else {
                    btnDel.setText("删除");
                }
            }
            isSelectAll = false;
        }
    }

    /**
     * 计算金额
     */
    private void calculationMoney(List<CartGoodsDto> dataList) {
        Double total = 0d;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChoose()) {
                Double price = Double.parseDouble(dataList.get(i).getPrice());
                Double money = price * Double.parseDouble(dataList.get(i).getAmount());
                total = total + money;
            }
        }
        txtCartMoney.setText("￥" + ToolUtils.formatDecimal(total));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view, and ButterKnife.bind fills the @Bind fields from it
        // through ShoppingCartFragment$$ViewBinder. onDestroyView undoes this.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewVisible = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field back to null through the ViewBinder's unbind, after the view
        // has been destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again fetches the cart here. Hiding it clears the flag, so an
        // onResume that comes while it is hidden skips the request.
        if (hidden) {
            isViewVisible = false;
        } else {
            isViewVisible = true;
            cartList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only while the fragment is visible. After the view is created the flag is true
        // until the fragment is hidden.
        if (isViewVisible) {
            cartList();
        }
    }

    /**
     * Receives the four bottom-bar clicks that the ViewBinder wires up. cartIds starts empty so
     * that the checkout and delete cases can tell whether any item was chosen.
     */
    @OnClick({R.id.ll_paymentAll, R.id.btn_payment, R.id.ll_delAll, R.id.btn_del})
    public void onViewClicked(View view) {
        int index;
        String cartIds = "";
        switch (view.getId()) {
            case R.id.ll_paymentAll:
                // Select-all in checkout mode. If everything is already selected it clears all
                // items. Otherwise it chooses only the items whose isInvalid is not "1" and counts
                // them, so 4 items with 1 invalid give 结算(3). In both cases the rows are redrawn
                // and the total recomputed.
                if (isSelectAll) {
                    for (int i = 0; i < cartList.size(); i++) {
                        cartList.get(i).setChoose(false);
                    }
                    imgPaymentAll.setImageResource(R.mipmap.a_ic_pitch_up);
                    isSelectAll = false;
                    selNum = 0;
                    btnPayment.setText("结算");
                } else {
                    selNum = 0;
                    for (int i = 0; i < cartList.size(); i++) {
                        if (!"1".equals(cartList.get(i).getIsInvalid())) {
                            cartList.get(i).setChoose(true);
                            selNum++;
                        }
                    }
                    imgPaymentAll.setImageResource(R.mipmap.a_ic_pitch_up_s);
                    isSelectAll = true;
                    btnPayment.setText("结算(" + selNum + ")");
                }
                cartAdapter.notifyDataSetChanged();
                calculationMoney(cartList);
                break;
            case R.id.btn_payment:
                // Joins the chosen ids with commas and leaves a trailing comma, for example "5,8,"
                // for two lines. An empty string means nothing was chosen. The string goes to
                // cartBuy with its trailing comma.
                for (int i = 0; i < cartList.size(); i++) {
                    if (cartList.get(i).isChoose()) {
                        cartIds = cartIds + cartList.get(i).getId() + ",";
                    }
                }
                if (StringUtil.isEmpty(cartIds)) {
                    context.showMessage("请勾选商品");
                    return;
                }
                cartBuy(cartIds);
                break;
            case R.id.ll_delAll:
                // Select-all in delete mode chooses every item, invalid ones included, so selNum
                // is simply the list size. No total is computed in this mode.
                if (isSelectAll) {
                    for (int i = 0; i < cartList.size(); i++) {
                        cartList.get(i).setChoose(false);
                    }
                    imgDelAll.setImageResource(R.mipmap.a_ic_pitch_up);
                    isSelectAll = false;
                    selNum = 0;
                    btnDel.setText("删除");
                } else {
                    for (int i = 0; i < cartList.size(); i++) {
                        cartList.get(i).setChoose(true);
                    }
                    imgDelAll.setImageResource(R.mipmap.a_ic_pitch_up_s);
                    isSelectAll = true;
                    selNum = cartList.size();
                    btnDel.setText("删除(" + selNum + ")");
                }
                cartAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_del:
                // Builds the same id string as checkout. substring then drops the trailing comma,
                // so "5,8," becomes "5,8". The empty check before it makes sure substring never
                // runs on an empty string.
                for (index = 0; index < cartList.size(); index++) {
                    if (cartList.get(index).isChoose()) {
                        cartIds = cartIds + cartList.get(index).getId() + ",";
                    }
                }
                if (StringUtil.isEmpty(cartIds)) {
                    context.showMessage("请选择要删除的商品");
                    return;
                }
                deleteCart(cartIds.substring(0, cartIds.length() - 1));
                break;
        }
    }

    //============================================================ 接口请求 ============================================================
    /**
     * 购物车列表
     */
    private void cartList() {
        // Fetches the whole cart. The request runs through the activity's schedulers, and the
        // result arrives in one of the RequestCallBack methods.
        Http.http.createApi(ShoppingCartApi.class)
                .cartList()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<CartGoodsDto>>() {
                    @Override
                    public void success(List<CartGoodsDto> response) {
                        // The response replaces the list reference. A null or empty result empties
                        // the list (the field and the adapter again share one list), shows the
                        // empty view and hides both bottom bars.
                        cartList = response;
                        if (cartList == null || cartList.size() == 0) {
                            cartList = new ArrayList<>();
                            cartAdapter.setNewData(cartList);
                            llNodata.setVisibility(View.VISIBLE);
                            rlPayment.setVisibility(View.GONE);
                            rlDel.setVisibility(View.GONE);
                            return;
                        }
                        llNodata.setVisibility(View.GONE);
                        // A non-empty load keeps the current mode and only resets what that mode
                        // shows. A reload in delete mode therefore stays in delete mode, with
                        // nothing chosen, a plain label and a zero total.
                        if (operationIndex == 1) {
                            rlPayment.setVisibility(View.VISIBLE);
                            rlDel.setVisibility(View.GONE);
                            toolbarTitle.setRightText("管理");
                            selNum = 0;
                            isSelectAll = false;
                            btnDel.setText("删除");
                            btnPayment.setText("结算");
                            imgPaymentAll.setImageResource(R.mipmap.a_ic_pitch_up);
                            imgDelAll.setImageResource(R.mipmap.a_ic_pitch_up);
                            txtCartMoney.setText("￥0.00");
                        } else if (operationIndex == 2) {
                            rlPayment.setVisibility(View.GONE);
                            rlDel.setVisibility(View.VISIBLE);
                            toolbarTitle.setRightText("完成");
                            selNum = 0;
                            isSelectAll = false;
                            btnDel.setText("删除");
                            btnPayment.setText("结算");
                            imgPaymentAll.setImageResource(R.mipmap.a_ic_pitch_up);
                            imgDelAll.setImageResource(R.mipmap.a_ic_pitch_up);
                            txtCartMoney.setText("￥0.00");
                        }
                        // Every row starts unselected whatever choose value the response carries,
                        // which matches the reset labels and the zero total above.
                        for (int i = 0; i < cartList.size(); i++) {
                            cartList.get(i).setChoose(false);
                        }
                        // The adapter takes the new list object, so the field and the adapter
                        // share it again.
                        cartAdapter.setNewData(cartList);
                    }

                    @Override
                    public void fail(int errorCode, String message) {
                        // Only the empty view is shown. The list, the bottom bars and the current
                        // selection keep their previous state.
                        llNodata.setVisibility(View.VISIBLE);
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
     * 购物车给数量加或者减
     */
    private void shoppingCarAddOrSub(String cartId, String handleType) {
        // The loading indicator goes up before the request, and both success and fail take it
        // down.
        context.showLoading();
        Http.http.createApi(ShoppingCartApi.class)
                .addAndSub(cartId, handleType)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        context.dismissLoading();
                        // Once the server accepts, the matching line's amount changes by one
                        // locally instead of the list being fetched again. For example, "3"
                        // becomes "4" for type "1" and "2" for type "2". The selection is kept,
                        // and the total is refreshed only in checkout mode.
                        for (int i = 0; i < cartList.size(); i++) {
                            if (cartList.get(i).getId().equals(cartId)) {
                                if (handleType.equals("1")) {
                                    cartList.get(i).setAmount((Integer.parseInt(cartList.get(i).getAmount()) + 1) + "");
                                } else {
                                    cartList.get(i).setAmount((Integer.parseInt(cartList.get(i).getAmount()) - 1) + "");
                                }
                            }
                        }
                        cartAdapter.notifyDataSetChanged();
                        if (operationIndex == 1) {
                            calculationMoney(cartList);
                        }
                    }

                    @Override
                    public void fail(int errorCode, String message) {
                        context.dismissLoading();
                        context.showMessage(message);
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
     * 购物车修改商品数量
     * Ps:用于直接输入商品数量进行修改
     */
    private void shoppingCarAddQuantity(String cartId, String quantity) {
        context.showLoading();
        Http.http.createApi(ShoppingCartApi.class)
                .updateAmount(cartId, quantity)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        context.dismissLoading();
                        for (int i = 0; i < cartList.size(); i++) {
                            if (cartList.get(i).getId().equals(cartId)) {
                                // Stores the dialog's string exactly as it was entered. convert
                                // later parses it with parseInt and calculationMoney with
                                // parseDouble.
                                cartList.get(i).setAmount(quantity);
                            }
                        }
                        cartAdapter.notifyDataSetChanged();
                        if (operationIndex == 1) {
                            calculationMoney(cartList);
                        }
                    }

                    @Override
                    public void fail(int errorCode, String message) {
                        context.dismissLoading();
                        context.showMessage(message);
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
     * 删除购物车商品
     */
    private void deleteCart(String cartIds) {
        context.showLoading();
        Http.http.createApi(ShoppingCartApi.class)
                .deleteCart(cartIds)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        context.dismissLoading();
                        // After a delete the cart is fetched again instead of items being removed
                        // locally. Through cartList, this also resets the selection, the labels
                        // and the empty view.
                        cartList();
                    }

                    @Override
                    public void fail(int errorCode, String message) {
                        context.dismissLoading();
                        context.showMessage(message);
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
     * 购物车购物
     */
    private void cartBuy(String cartIds) {
        context.showLoading();
        Http.http.createApi(ShoppingCartApi.class)
                .cartBuy(cartIds)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<ShoppingCartBuyDto>() {
                    @Override
                    public void success(ShoppingCartBuyDto response) {
                        context.dismissLoading();
                        // Hands the server's ShoppingCartBuyDto to PaymentOrderActivity as a
                        // Serializable extra under "shoppingCartBuyDto". The cart and its
                        // selection are not changed here.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("shoppingCartBuyDto", response);
                        startActivity(bundle, PaymentOrderActivity.class);
                    }

                    @Override
                    public void fail(int errorCode, String message) {
                        context.dismissLoading();
                        context.showMessage(message);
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
