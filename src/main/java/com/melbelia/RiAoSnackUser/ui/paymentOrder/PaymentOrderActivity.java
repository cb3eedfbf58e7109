/*
 * Shows a checkout page for goods bought from the shopping cart and submits the order. The cart
 * purchase data received through the bundle fills a goods list, the delivery address block and the
 * amount labels. The address row opens an address picker whose result, under request code 1001,
 * replaces the shown address and the addressId that is sent. The submit button posts the address
 * id, the remark text and the cart ids to the payment API, then on success hands the returned
 * order to SelectPaywayActivity and closes this page.
 */
package com.melbelia.RiAoSnackUser.ui.paymentOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.melbelia.RiAoSnackUser.api.PaymentApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.CartGoodsDto;
import com.melbelia.RiAoSnackUser.dto.MyAddressDto;
import com.melbelia.RiAoSnackUser.dto.ShoppingCartBuyDto;
import com.melbelia.RiAoSnackUser.dto.SubmitOrderDto;
import com.melbelia.RiAoSnackUser.ui.mine.address.MyAddressActivity;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class PaymentOrderActivity extends BaseActivity {


    @Bind(R.id.rcy_goods)
    RecyclerView rcyGoods;
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.txt_no_address)
    TextView txtNoAddress;
    @Bind(R.id.txt_user)
    TextView txtUser;
    @Bind(R.id.txt_address)
    TextView txtAddress;
    @Bind(R.id.ll_have_address)
    LinearLayout llHaveAddress;
    @Bind(R.id.img_1)
    ImageView img1;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.txt_allAmount)
    TextView txtAllAmount;
    @Bind(R.id.txt_freight)
    TextView txtFreight;
    @Bind(R.id.txt_realAmount)
    TextView txtRealAmount;
    @Bind(R.id.txt_realAmount1)
    TextView txtRealAmount1;
    @Bind(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @Bind(R.id.et_remark)
    EditText etRemark;

    private BaseQuickAdapter adapter;
    private List<CartGoodsDto> list;
    /**
     * Holds the cart purchase data; onGetBundle replaces this default instance with the one passed
     * under the key shoppingCartBuyDto, and init reads goods, address and totals from it.
     */
    private ShoppingCartBuyDto shoppingCartBuyDto = new ShoppingCartBuyDto();

    /***地址id***/
    private String addressId = "";

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The goods list is kept from taking focus, and below its nested scrolling is turned off,
        // so it does not act as a separately scrolling area.
        rcyGoods.setFocusable(false);
        list = new ArrayList<>();
        // Each row shows the product picture, name, specification, unit price and quantity; for an
        // item with amount 3 the quantity label reads *3.
        adapter = new BaseQuickAdapter<CartGoodsDto, BaseViewHolder>(R.layout.item_payment_goods, list) {
            @Override
            protected void convert(BaseViewHolder helper, CartGoodsDto item) {
                // If the picture fails to load, the logistics icon resource is shown in its place.
                Glide.with(context).load(item.getProductpic())
                        .apply(new RequestOptions()
                                .error(R.mipmap.e_ic_logistics)
                        ).into((ImageView) helper.getView(R.id.img_goods));
                helper.setText(R.id.txt_goodsName, item.getProductname());
                helper.setText(R.id.txt_info, item.getSpecification());
                helper.setText(R.id.txt_price, "￥" + ToolUtils.formatDecimal(item.getPrice()));
                helper.setText(R.id.txt_num, "*" + item.getAmount());
            }
        };
        rcyGoods.setLayoutManager(new LinearLayoutManager(context));
        rcyGoods.setNestedScrollingEnabled(false);
        rcyGoods.setAdapter(adapter);
        // The list built above only seeds the adapter; the field is then pointed at the cart's own
        // goods list, and setNewData replaces the adapter's data with it.
        list = shoppingCartBuyDto.getShoppingCarList();
        adapter.setNewData(list);

        // With no address object, the no-address prompt is shown and the detail block hidden, and
        // addressId stays empty until one is picked through the address row.
        if (shoppingCartBuyDto.getUserAddress() == null || shoppingCartBuyDto.getUserAddress().equals("")) {
            txtNoAddress.setVisibility(View.VISIBLE);
            llHaveAddress.setVisibility(View.GONE);
        } else {
            txtNoAddress.setVisibility(View.GONE);
            llHaveAddress.setVisibility(View.VISIBLE);
            addressId = shoppingCartBuyDto.getUserAddress().getId();
            // Name and phone are joined by three spaces; province, city and region run together
            // without a separator, followed by one space and the street address.
            txtUser.setText(shoppingCartBuyDto.getUserAddress().getName() + "   " + shoppingCartBuyDto.getUserAddress().getPhone());
            txtAddress.setText(shoppingCartBuyDto.getUserAddress().getProvice() + shoppingCartBuyDto.getUserAddress().getCity()
                    + shoppingCartBuyDto.getUserAddress().getRegion() + " " + shoppingCartBuyDto.getUserAddress().getAddress());
        }
        // Both real-amount labels show the same realAmount value, each prefixed with the yuan
        // sign.
        txtAllAmount.setText("￥" + ToolUtils.formatDecimal(shoppingCartBuyDto.getAllAmount()));
        txtRealAmount.setText("￥" + ToolUtils.formatDecimal(shoppingCartBuyDto.getRealAmount()));
        txtRealAmount1.setText("￥" + ToolUtils.formatDecimal(shoppingCartBuyDto.getRealAmount()));
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The cast assumes the extra holds a ShoppingCartBuyDto; the result replaces the default
        // instance created at the field.
        shoppingCartBuyDto = (ShoppingCartBuyDto) bundle.getSerializable("shoppingCartBuyDto");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields marked @Bind and the click targets marked @OnClick to this activity's
        // views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unsuccessful picker result leaves the current address unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {

            // 1001 is the request code used when opening the address picker in onViewClicked; the
            // chosen address arrives as the extra selectAddress and replaces both the shown text
            // and the addressId later sent with the order.
            case 1001:
                MyAddressDto myAddressDto = (MyAddressDto) data.getSerializableExtra("selectAddress");
                addressId = myAddressDto.getId();
                txtNoAddress.setVisibility(View.GONE);
                llHaveAddress.setVisibility(View.VISIBLE);
                txtUser.setText(myAddressDto.getName() + "   " + myAddressDto.getPhone());
                txtAddress.setText(myAddressDto.getProvice() + myAddressDto.getCity() + myAddressDto.getRegion() + " " + myAddressDto.getAddress());
                break;

        }
    }

    @OnClick({R.id.rl_address, R.id.btn_submit_order})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rl_address:
                bundle = new Bundle();
                // The extra intentType is set to select, and request code 1001 matches the case
                // handled in onActivityResult.
                bundle.putString("intentType", "select");
                startForResult(bundle, 1001, MyAddressActivity.class);
                break;
            case R.id.btn_submit_order:
                // Submits whatever addressId holds at this moment, an empty string if no address
                // was loaded or picked, together with the remark text and the cart ids.
                cartSubmitOrder(addressId, etRemark.getText().toString(), shoppingCartBuyDto.getCartIds());
                break;
        }

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_payment_order;
    }

    /**
     * 提交订单
     */
    private void cartSubmitOrder(String addressId, String desc, String cartIds) {
        // The loading indicator shown here is dismissed in both the success and fail callbacks.
        showLoading();
        Http.http.createApi(PaymentApi.class)
                .cartSubmitOrder(addressId, desc, cartIds)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<SubmitOrderDto>() {
                    @Override
                    public void success(SubmitOrderDto submitOrderDto) {
                        dismissLoading();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("submitOrderDto", submitOrderDto);
                        // The returned order goes to SelectPaywayActivity under the key
                        // submitOrderDto, and finish removes this checkout page, so going back
                        // does not return to an order already submitted.
                        startActivity(bundle, SelectPaywayActivity.class);
                        finish();
                    }

                    @Override
                    public void fail(int status, String info) {
                        dismissLoading();
                        // Shows the info text from the failed response; the page stays open, so
                        // the order can be submitted again.
                        showMessage(info);
                    }

                    @Override
                    public void disable() {
                        // Account-state callbacks are passed to the base activity's handlers.
                        accountDisable();
                    }

                    @Override
                    public void invalid() {accountInvalid();}
                });
    }

}
