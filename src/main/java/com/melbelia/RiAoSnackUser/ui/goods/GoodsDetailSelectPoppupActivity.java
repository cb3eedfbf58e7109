/*
 * Shows a window docked at the bottom of the screen where the user picks one value per
 * specification group of a goods item, sets a quantity, and then adds to cart, buys now or
 * replaces the specification of an existing cart entry. Bundle extras read in onGetBundle decide
 * which buttons appear and what btn_ok does. initListener starts loading the groups and the
 * purchasable combinations. The nested adapters, the value click handler and fixNormStatus share
 * both lists and rewrite each value's choose flag ("0" selectable, "1" selected, "2" unavailable)
 * before redrawing. selectGoodsDetailsDto is the combination whose image, price and stock are
 * shown and whose id is sent to the cart and buy requests; the quantity watcher keeps etNum
 * between 1 and its stock.
 */
package com.melbelia.RiAoSnackUser.ui.goods;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.melbelia.RiAoSnackUser.api.GoodsApi;
import com.melbelia.RiAoSnackUser.api.ShoppingCartApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.GoodsBuyDto;
import com.melbelia.RiAoSnackUser.dto.GoodsNormDto;
import com.melbelia.RiAoSnackUser.dto.GoodsSpectifactionDto;
import com.melbelia.RiAoSnackUser.dto.SpeccificationDto;
import com.melbelia.RiAoSnackUser.ui.paymentOrder.PaymentGoodsOrderActivity;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.FlowLayoutManager;
import com.melbelia.RiAoSnackUser.widget.RoundAngleImageView;
import com.melbelia.RiAoSnackUser.widget.SpacesItemDecoration;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailSelectPoppupActivity extends BaseActivity {

    @Bind(R.id.img_close)
    ImageView imgClose;
    /**
     * Reassigned on every row bind, so it only refers to the adapter of the most recently bound
     * group row. The click listener reads the clicked value from its adapter argument instead.
     */
    private BaseQuickAdapter normAdapter;
    @Bind(R.id.rl_goods)
    RelativeLayout rlGoods;
    @Bind(R.id.vv_1)
    View vv1;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.btn_add_cart)
    Button btnAddCart;
    @Bind(R.id.btn_buy)
    Button btnBuy;
    @Bind(R.id.ll_buy)
    LinearLayout llBuy;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;
    @Bind(R.id.btn_low)
    Button btnLow;
    @Bind(R.id.et_num)
    EditText etNum;
    @Bind(R.id.btn_add)
    Button btnAdd;
    @Bind(R.id.rcy_speccification)
    RecyclerView rcySpeccification;
    private SpacesItemDecoration spaceItemDecoration;
    private String btnType = "";//按钮类型  1加入购物车 2立即购买  3显示加入购物车和立即购买
    private String goodsId = "";//商品ID
    /**
     * Purchasable combinations from the server. Each one carries a comma-separated list of value
     * ids in specificationId and a semicolon-separated string of groupId-valueId pairs in
     * specificationAndValue, e.g. "1-3;2-5".
     */
    private List<GoodsSpectifactionDto.GoodsDetailsDto> goodsDetailsDtoList;
    @Bind(R.id.img_goods)
    RoundAngleImageView imgGoods;
    @Bind(R.id.txt_price)
    TextView txtPrice;
    @Bind(R.id.txt_goodsNorm)
    TextView txtGoodsNorm;
    @Bind(R.id.txt_goodsStock)
    TextView txtGoodsStock;
    private String intentType = "0";//0普通，其他为修改购物车
    private String cartId = "";//购物车ID
    private String productDetailId = "";//规格ID
    /**
     * Quantity already in the cart. When non-empty, it replaces minPurchaseQuantity as the first
     * etNum text.
     */
    private String cartAmount = "";
    private BaseQuickAdapter speccificationAdapter;
    /**
     * Specification groups, each with its own value list. The response object replaces this list,
     * and the adapter is then given the new list.
     */
    private List<SpeccificationDto> speccificationList;
    /**
     * Read with getInt and a default of 0. Selection changes reset etNum to this value, and
     * goodsBuy refuses any quantity below it.
     */
    private Integer minPurchaseQuantity;
    /**
     * Holds an empty dto until the response or a value click assigns a real combination. Its stock
     * drives the quantity watcher, and its id is sent with every cart and buy request.
     */
    private GoodsSpectifactionDto.GoodsDetailsDto selectGoodsDetailsDto = new GoodsSpectifactionDto.GoodsDetailsDto();

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_detail_select_poppup;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        btnType = bundle.getString("btnType", "");
        goodsId = bundle.getString("goodsId", "");
        intentType = bundle.getString("intentType", "0");
        cartId = bundle.getString("cartId", "");
        productDetailId = bundle.getString("productDetailId", "");
        cartAmount = bundle.getString("cartAmount", "");
        minPurchaseQuantity = bundle.getInt("minPurchaseQuantity", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the @OnClick handler through the generated
        // ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A single decoration instance is shared by every group row's inner list.
        spaceItemDecoration = new SpacesItemDecoration(0, 30, 30, 0);

        // Full width and 70% of screen height, e.g. a 2000-pixel screen gives 1400. intValue drops
        // any fraction.
        this.getWindow()
                .setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        new Double(ToolUtils.getScreenHeight(context) * 0.7)
                                .intValue());
        this.getWindow().setGravity(Gravity.BOTTOM);
        goodsDetailsDtoList = new ArrayList<>();
        speccificationList = new ArrayList<>();
        // One row per specification group. Each row holds an inner flow-laid-out list of that
        // group's values.
        speccificationAdapter = new BaseQuickAdapter<SpeccificationDto, BaseViewHolder>(R.layout.item_speccification, speccificationList) {

            @Override
            protected void convert(BaseViewHolder helper, SpeccificationDto item) {
                helper.setText(R.id.txt_norm_name, item.getName());
                //规格
                normAdapter = new BaseQuickAdapter<GoodsNormDto, BaseViewHolder>(R.layout.item_select_pop, item.getValueList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, GoodsNormDto item) {
                        // Maps the choose flag to background, text colour and enabled state. Only
                        // "2" disables the value's text view.
                        switch (item.getChoose()) {
                            case "0": // 可选中
                                helper.setBackgroundRes(R.id.txt_name, R.drawable.bg_select_1);
                                helper.setTextColor(R.id.txt_name, getResources().getColor(R.color.color_E6222B));
                                helper.getView(R.id.txt_name).setEnabled(true);
                                break;
                            case "1": // 选中
                                helper.setBackgroundRes(R.id.txt_name, R.drawable.bg_select_2);
                                helper.setTextColor(R.id.txt_name, getResources().getColor(R.color.white));
                                helper.getView(R.id.txt_name).setEnabled(true);
                                break;
                            case "2": // 不可选中
                                helper.setBackgroundRes(R.id.txt_name, R.drawable.bg_select_3);
                                helper.setTextColor(R.id.txt_name, getResources().getColor(R.color.color_c8c8c8));
                                helper.getView(R.id.txt_name).setEnabled(false);
                            default:
                                break;
                        }
                        helper.setText(R.id.txt_name, item.getName());
                    }
                };
                // Rows are recycled, so the decoration is added only when the inner list has none.
                // Adding it on every bind would stack the spacing.
                if (helper.<RecyclerView>getView(R.id.rcy_norm).getItemDecorationCount() == 0) {
                    helper.<RecyclerView>getView(R.id.rcy_norm).addItemDecoration(spaceItemDecoration);
                }
                // A new layout manager and adapter are set on every bind, so a recycled row always
                // shows its current group's values.
                helper.<RecyclerView>getView(R.id.rcy_norm).setLayoutManager(new FlowLayoutManager());
                helper.<RecyclerView>getView(R.id.rcy_norm).setAdapter(normAdapter);
                normAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // First, within the clicked value's group, the clicked value becomes "1".
                        // Every other value in that group goes back to "0" unless it is "2", and
                        // other groups are left as they are.
                        GoodsNormDto goodsNormDto = (GoodsNormDto) adapter.getItem(position);
                        for (int i = 0; i < speccificationList.size(); i++) {
                            if (goodsNormDto.getSpecificationId().equals(speccificationList.get(i).getId())) {
                                for (int j = 0; j < speccificationList.get(i).getValueList().size(); j++) {
                                    if (goodsNormDto.getId().equals(speccificationList.get(i).getValueList().get(j).getId())) {
                                        speccificationList.get(i).getValueList().get(j).setChoose("1");
                                    } else {
                                        if (!speccificationList.get(i).getValueList().get(j).getChoose().equals("2")) {
                                            speccificationList.get(i).getValueList().get(j).setChoose("0");
                                        }
                                    }
                                }
                            }
                        }
                        //根据点击的商品找到对应的规格
                        //取出已选状态的规格ID
                        List<String> normIdList = new ArrayList<>();
                        // Gathers the ids of every selected value across all groups. The loop
                        // below looks for a combination that holds all of them.
                        for (int i = 0; i < speccificationList.size(); i++) {
                            for (int j = 0; j < speccificationList.get(i).getValueList().size(); j++) {
                                if (speccificationList.get(i).getValueList().get(j).getChoose().equals("1")) {
                                    normIdList.add(speccificationList.get(i).getValueList().get(j).getId());
                                }
                            }
                        }
                        GoodsSpectifactionDto.GoodsDetailsDto matchedDto = null;
                        // A detail matches when its comma-separated specificationId list holds
                        // every selected value id as a whole entry (so id "3" does not match "30").
                        // If several details match, the last one in the list wins. With nothing
                        // selected, every detail matches, so the last detail is taken.
                        for (int i = 0; i < goodsDetailsDtoList.size(); i++) {
                            boolean isContains = true;
                            for (int j = 0;j < normIdList.size();j++){
                                if(!("," + goodsDetailsDtoList.get(i).getSpecificationId() + ",").contains("," + normIdList.get(j) + ",")){
                                    isContains = false;
                                }
                            }
                            if(isContains){
                                matchedDto = goodsDetailsDtoList.get(i);
                            }
                        }

                        // A combination holds every selected value, so it becomes the selection as
                        // is. The flags of other groups stay unchanged, and fixNormStatus is not
                        // run.
                        if (matchedDto != null) {
                            selectGoodsDetailsDto = matchedDto;
                            Glide.with(context).load(matchedDto.getImage()).apply(new RequestOptions()
                                    .error(R.mipmap.e_ic_logistics)).into(imgGoods);
                            txtPrice.setText("￥" + ToolUtils.formatDecimal(matchedDto.getPrice()));
                            txtGoodsStock.setText("库存" + matchedDto.getStock() + "件");
                            txtGoodsNorm.setText("已选：" + matchedDto.getSpecificationName().replaceAll(";", " "));
                            // With stock "1" or less the field cannot be edited; for any larger
                            // stock it can.
                            if (Integer.parseInt(matchedDto.getStock()) <= 1) {
                                etNum.setEnabled(false);
                            } else {
                                etNum.setEnabled(true);
                            }
                            // setText runs the quantity watcher, which clamps the value against
                            // the new combination's stock.
                            etNum.setText("" + minPurchaseQuantity);
                        } else {
                            //全部重置为不可选
                            for (int i = 0; i < speccificationList.size(); i++) {
                                for (int j = 0; j < speccificationList.get(i).getValueList().size(); j++) {
                                    // No combination fits the selection, so every value is first
                                    // made unavailable. The selection is then rebuilt around the
                                    // clicked value alone.
                                    speccificationList.get(i).getValueList().get(j).setChoose("2");
                                }
                            }
                            //点击的规格-属性组合
                            String normString = goodsNormDto.getSpecificationId() + "-" + goodsNormDto.getId();
                            List<GoodsSpectifactionDto.GoodsDetailsDto> tempList = new ArrayList<>();
                            //按选中的规格，找到对应的商品规格
                            for (int i = 0; i < goodsDetailsDtoList.size(); i++) {
                                // Semicolons on both ends make only whole pairs match: ";1-3;2-5;"
                                // contains ";1-3;", but a pair "1-30" never matches "1-3".
                                if ((";" + goodsDetailsDtoList.get(i).getSpecificationAndValue() + ";").contains(";" + normString + ";")) {
                                    tempList.add(goodsDetailsDtoList.get(i));
                                }
                            }
                            // The first combination containing the clicked pair becomes the
                            // selection. Its values replace the user's earlier choices in the
                            // other groups.
                            selectGoodsDetailsDto = tempList.get(0);
                            Glide.with(context).load(selectGoodsDetailsDto.getImage()).apply(new RequestOptions()
                                    .error(R.mipmap.e_ic_logistics)).into(imgGoods);
                            txtPrice.setText("￥" + ToolUtils.formatDecimal(selectGoodsDetailsDto.getPrice()));
                            txtGoodsStock.setText("库存" + selectGoodsDetailsDto.getStock() + "件");
                            txtGoodsNorm.setText("已选：" + selectGoodsDetailsDto.getSpecificationName().replaceAll(";", " "));
                            if (Integer.parseInt(selectGoodsDetailsDto.getStock()) <= 1) {
                                etNum.setEnabled(false);
                            } else {
                                etNum.setEnabled(true);
                            }
                            etNum.setText("" + minPurchaseQuantity);

                            //选中该商品规格对应的属性
                            String[] normArray = selectGoodsDetailsDto.getSpecificationAndValue().split(";");
                            // Marks every pair of the chosen combination as selected, e.g.
                            // "1-3;2-5" selects value 3 of group 1 and value 5 of group 2.
                            for (int i = 0; i < normArray.length; i++) {
                                for (int j = 0; j < speccificationList.size(); j++) {
                                    if (normArray[i].split("-")[0].equals(speccificationList.get(j).getId())) {
                                        for (int k = 0; k < speccificationList.get(j).getValueList().size(); k++) {
                                            if (normArray[i].split("-")[1].equals(speccificationList.get(j).getValueList().get(k).getId())) {
                                                speccificationList.get(j).getValueList().get(k).setChoose("1");
                                            }
                                        }
                                    }
                                }
                            }
                            // Reopens the values that can combine with the clicked value.
                            // Everything else keeps the "2" set above.
                            fixNormStatus(goodsNormDto, speccificationList);
                        }
                        // Redraws every group row, which rebuilds each inner adapter from the
                        // updated flags.
                        speccificationAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        rcySpeccification.setLayoutManager(new LinearLayoutManager(context));
        rcySpeccification.setNestedScrollingEnabled(false);
        rcySpeccification.setAdapter(speccificationAdapter);
        // btnType "3" shows the add-to-cart and buy pair in llBuy. Any other value shows only
        // btn_ok, whose action onClick chooses from btnType and intentType.
        if (btnType.equals("3")) {
            btnOk.setVisibility(View.GONE);
            llBuy.setVisibility(View.VISIBLE);
        } else {
            btnOk.setVisibility(View.VISIBLE);
            llBuy.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Requests the groups and combinations for goodsId. The response fills both lists and
        // picks the first selection.
        goodsSpecification(goodsId);
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each setText here runs afterTextChanged again with the new text. An empty field
                // or "0" becomes "1", and the next pass takes the equals-1 branch to set the
                // buttons.
                if (StringUtil.isEmpty(s.toString())) {
                    etNum.setText("1");
                } else {
                    if (Integer.parseInt(s.toString()) < 1) {
                        etNum.setText("1");
                    } else if (Integer.parseInt(s.toString()) == 1) {
                        // At quantity 1 minus is disabled. Plus stays enabled only when stock is
                        // above 1.
                        if (Integer.parseInt(selectGoodsDetailsDto.getStock()) <= 1) {
                            btnLow.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                            btnLow.setTextColor(getResources().getColor(R.color.color_BFBDBB));
                            btnLow.setEnabled(false);
                            btnAdd.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                            btnAdd.setTextColor(getResources().getColor(R.color.color_BFBDBB));
                            btnAdd.setEnabled(false);
                        } else {
                            btnLow.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                            btnLow.setTextColor(getResources().getColor(R.color.color_BFBDBB));
                            btnLow.setEnabled(false);
                            btnAdd.setBackgroundColor(getResources().getColor(R.color.color_D8D8D8));
                            btnAdd.setTextColor(getResources().getColor(R.color.black));
                            btnAdd.setEnabled(true);
                        }
                    } else if (Integer.parseInt(s.toString()) > Integer.parseInt(selectGoodsDetailsDto.getStock())) {
                        // Above stock, e.g. stock "5" and text "9", the text becomes "5". The
                        // re-run then takes the equals-stock branch.
                        etNum.setText(selectGoodsDetailsDto.getStock());
                    } else if (Integer.parseInt(s.toString()) == Integer.parseInt(selectGoodsDetailsDto.getStock())) {
                        // At stock plus is disabled. Minus is enabled only when stock is above 1.
                        if (Integer.parseInt(selectGoodsDetailsDto.getStock()) <= 1) {
                            btnLow.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                            btnLow.setTextColor(getResources().getColor(R.color.color_BFBDBB));
                            btnLow.setEnabled(false);
                            btnAdd.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                            btnAdd.setTextColor(getResources().getColor(R.color.color_BFBDBB));
                            btnAdd.setEnabled(false);
                        } else {
                            btnLow.setBackgroundColor(getResources().getColor(R.color.color_D8D8D8));
                            btnLow.setTextColor(getResources().getColor(R.color.black));
                            btnLow.setEnabled(true);
                            btnAdd.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                            btnAdd.setTextColor(getResources().getColor(R.color.color_BFBDBB));
                            btnAdd.setEnabled(false);
                        }
                    } else {
                        // Strictly between 1 and stock, both minus and plus are enabled.
                        btnLow.setBackgroundColor(getResources().getColor(R.color.color_D8D8D8));
                        btnLow.setTextColor(getResources().getColor(R.color.black));
                        btnLow.setEnabled(true);
                        btnAdd.setBackgroundColor(getResources().getColor(R.color.color_D8D8D8));
                        btnAdd.setTextColor(getResources().getColor(R.color.black));
                        btnAdd.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Receives clicks from all seven views wired in the ViewBinder.
     */
    @OnClick({R.id.img_close, R.id.btn_ok, R.id.btn_add_cart, R.id.btn_buy, R.id.btn_low, R.id.btn_add, R.id.et_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.btn_ok:
                // intentType "0" is a new selection: btnType "1" adds to cart and "2" buys, while
                // any other btnType does nothing. Any other intentType rewrites cart entry cartId
                // with the chosen combination.
                if (intentType.equals("0")) {
                    if (btnType.equals("1")) {
                        addCart(etNum.getText().toString(), goodsId, selectGoodsDetailsDto.getId());
                    } else if (btnType.equals("2")) {
                        goodsBuy(selectGoodsDetailsDto.getId(), etNum.getText().toString());
                    }
                } else {
                    updateCartSpecification(cartId, etNum.getText().toString(), goodsId, selectGoodsDetailsDto.getId());
                }
                break;
            case R.id.btn_add_cart:
                addCart(etNum.getText().toString(), goodsId, selectGoodsDetailsDto.getId());
                break;
            case R.id.btn_buy:
                goodsBuy(selectGoodsDetailsDto.getId(), etNum.getText().toString());
                break;
            case R.id.btn_low:
                // Minus and plus make etNum non-focusable before changing it; a tap on etNum
                // restores focus. The new number passes through the watcher, which keeps it within
                // 1 and stock.
                etNum.setFocusable(false);
                etNum.setFocusableInTouchMode(false);
                int num1 = Integer.parseInt(etNum.getText().toString()) - 1;
                etNum.setText("" + num1);
                break;
            case R.id.btn_add:
                etNum.setFocusable(false);
                etNum.setFocusableInTouchMode(false);
                int num2 = Integer.parseInt(etNum.getText().toString()) + 1;
                etNum.setText("" + num2);
                break;
            case R.id.et_num:
                etNum.setFocusable(true);
                etNum.setFocusableInTouchMode(true);
                etNum.requestFocus();
                // Once etNum can take focus again, the soft keyboard is opened for it.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etNum, 0);
                break;
            default:
                break;
        }
    }

    /**
     * 获取商品规格
     */
    private void goodsSpecification(String id) {
        // The loading indicator is dismissed in both success and fail.
        showLoading();
        Http.http.createApi(GoodsApi.class)
                .goodsSpecification(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<GoodsSpectifactionDto>() {
                    @Override
                    public void success(GoodsSpectifactionDto response) {
                        dismissLoading();
                        // Both fields now point at the response lists. The adapter built in init
                        // keeps the old empty list until setNewData below.
                        goodsDetailsDtoList = response.getGoodsDetails();
                        speccificationList = response.getSpeccification();
                        // Every value starts unavailable. The chosen combination and fixNormStatus
                        // then reopen the valid ones.
                        for (int i = 0; i < speccificationList.size(); i++) {
                            for (int j = 0; j < speccificationList.get(i).getValueList().size(); j++) {
                                speccificationList.get(i).getValueList().get(j).setChoose("2");
                            }
                        }
                        // Without productDetailId the first combination is taken. Otherwise the
                        // one whose id matches is taken, or the last match if several have that
                        // id.
                        if (StringUtil.isEmpty(productDetailId)) {
                            selectGoodsDetailsDto = goodsDetailsDtoList.get(0);
                        } else {
                            for (int i = 0; i < goodsDetailsDtoList.size(); i++) {
                                if (goodsDetailsDtoList.get(i).getId().equals(productDetailId)) {
                                    selectGoodsDetailsDto = goodsDetailsDtoList.get(i);
                                }
                            }
                        }

                        if (Integer.parseInt(selectGoodsDetailsDto.getStock()) <= 1) {
                            etNum.setEnabled(false);
                        }
                        // A cart quantity, when present, comes before minPurchaseQuantity as the
                        // first quantity.
                        if (StringUtil.isEmpty(cartAmount)) {
                            etNum.setText("" + minPurchaseQuantity);
                        } else {
                            etNum.setText("" + cartAmount);
                        }
                        Glide.with(context).load(selectGoodsDetailsDto.getImage()).apply(new RequestOptions()
                                .error(R.mipmap.e_ic_logistics)).into(imgGoods);
                        txtPrice.setText("￥" + ToolUtils.formatDecimal(selectGoodsDetailsDto.getPrice()));
                        txtGoodsStock.setText("库存" + selectGoodsDetailsDto.getStock() + "件");
                        txtGoodsNorm.setText("已选：" + selectGoodsDetailsDto.getSpecificationName().replaceAll(";", " "));
                        // Selects each pair of the chosen combination, the same way the click
                        // handler does.
                        String[] normArray = selectGoodsDetailsDto.getSpecificationAndValue().split(";");
                        for (int i = 0; i < normArray.length; i++) {
                            for (int j = 0; j < speccificationList.size(); j++) {
                                if (normArray[i].split("-")[0].equals(speccificationList.get(j).getId())) {
                                    for (int k = 0; k < speccificationList.get(j).getValueList().size(); k++) {
                                        if (normArray[i].split("-")[1].equals(speccificationList.get(j).getValueList().get(k).getId())) {
                                            speccificationList.get(j).getValueList().get(k).setChoose("1");
                                        }
                                    }
                                }
                            }
                        }
                        // Builds a GoodsNormDto from the first pair of the chosen combination,
                        // e.g. "1-3" gives group 1 and value 3. fixNormStatus uses it as the
                        // reference value.
                        GoodsNormDto normDto = new GoodsNormDto();
                        normDto.setSpecificationId(normArray[0].split("-")[0]);
                        normDto.setId(normArray[0].split("-")[1]);
                        fixNormStatus(normDto, speccificationList);
                        // Hands the new list to the adapter and redraws. Later clicks change this
                        // field list in place and then call notifyDataSetChanged.
                        speccificationAdapter.setNewData(speccificationList);
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                        showMessage(message);
                    }
                });
    }

    /**
     * 是否可以选择
     */
    private void fixNormStatus(GoodsNormDto beforeDto,List<SpeccificationDto> speccificationList) {
        //筛选出前递规格可以选的规格属性
        for (int i = 0; i < goodsDetailsDtoList.size(); i++) {
            // Pass one runs over each combination that contains the reference pair, e.g. "1-3".
            // Its values in other groups become "0" unless already "1", so only values that
            // combine with the reference value open up there.
            boolean isExit = false;
            String[] normArray = goodsDetailsDtoList.get(i).getSpecificationAndValue().split(";");
            for (int j = 0; j < normArray.length; j++) {
                if (normArray[j].split("-")[0].equals(beforeDto.getSpecificationId())) {
                    if (normArray[j].split("-")[1].equals(beforeDto.getId())) {
                        isExit = true;
                    }
                }
            }
            if (isExit) {
                for (int j = 0; j < normArray.length; j++) {
                    for (int k = 0; k < speccificationList.size(); k++) {
                        // Values from the reference value's own group are skipped here and handled
                        // by pass two.
                        if (!normArray[j].split("-")[0].equals(beforeDto.getSpecificationId())) {
                            if (normArray[j].split("-")[0].equals(speccificationList.get(k).getId())) {
                                for (int l = 0; l < speccificationList.get(k).getValueList().size(); l++) {
                                    if (normArray[j].split("-")[1].equals(speccificationList.get(k).getValueList().get(l).getId())) {
                                        // A selected value keeps "1". Only values that are not
                                        // selected are changed to "0".
                                        if (!speccificationList.get(k).getValueList().get(l).getChoose().equals("1")) {
                                            speccificationList.get(k).getValueList().get(l).setChoose("0");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        //同一规格下其他存在组合的属性设为可选
        for (int i = 0; i < goodsDetailsDtoList.size(); i++) {
            // Pass two opens every value of the reference value's group that appears in any
            // combination. For example, "1-3;2-5" and "1-4;2-6" open both values 3 and 4 of group
            // 1.
            for (int j = 0; j < speccificationList.size(); j++) {
                String id = speccificationList.get(j).getId();
                if (id.equals(beforeDto.getSpecificationId())) {
                    for (int k = 0; k < speccificationList.get(j).getValueList().size(); k++) {
                        String spec_attr = id + "-" + speccificationList.get(j).getValueList().get(k).getId();
                        // Semicolons on both ends again make only whole pairs match.
                        if ((";" + goodsDetailsDtoList.get(i).getSpecificationAndValue() + ";").contains(";" + spec_attr + ";")) {
                            if (!speccificationList.get(j).getValueList().get(k).getChoose().equals("1")) {
                                speccificationList.get(j).getValueList().get(k).setChoose("0");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 加入购物车
     */
    private void addCart(String amount, String goodsId, String goodsDetailId) {
        // Sends the quantity text, goods id and combination id. On success it shows a confirmation
        // and closes; disable and invalid are passed on to accountDisable and accountInvalid.
        showLoading();
        Http.http.createApi(ShoppingCartApi.class)
                .addCart(amount, goodsId, goodsDetailId).compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String response) {
                dismissLoading();
                showMessage("已加入购物车", R.drawable.pop_icon_ok,
                        R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                finish();
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showMessage(message);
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
     * 编辑购物车属性，替换新的商品属性id
     */
    private void updateCartSpecification(String id, String amount, String goodsId, String goodsDetailId) {
        // Replaces the combination and quantity of cart entry id and closes on success. Unlike the
        // other requests, it shows no loading indicator.
        Http.http.createApi(ShoppingCartApi.class)
                .updateCartSpecification(id, amount, goodsId, goodsDetailId).compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String response) {
                finish();
            }

            @Override
            public void fail(int code, String message) {
                showMessage(message);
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
     * 立即购买
     */
    private void goodsBuy(String id, String buyNum) {
        // A quantity below the minimum is rejected without a request, e.g. a minimum of 3 with
        // "2". Integer.valueOf parses the etNum text.
        if (minPurchaseQuantity > Integer.valueOf(buyNum)) {
            showMessage("购买数量不能低于起购量", R.drawable.pop_icon_ok,
                    R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
        } else {
            showLoading();
            Http.http.createApi(GoodsApi.class).goodsBuy(id, buyNum).compose(context.applySchedulers()).subscribe(new RequestCallBack<GoodsBuyDto>() {
                @Override
                public void success(GoodsBuyDto response) {
                    dismissLoading();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goodsBuyDto", response);
                    // The server's GoodsBuyDto goes to the payment screen under key "goodsBuyDto",
                    // and this window then closes.
                    startActivity(bundle, PaymentGoodsOrderActivity.class);
                    finish();
                }

                @Override
                public void fail(int code, String message) {
                    dismissLoading();
                    showMessage(message);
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
}
