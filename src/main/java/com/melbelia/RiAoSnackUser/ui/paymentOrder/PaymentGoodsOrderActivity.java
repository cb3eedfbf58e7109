/*
 * Screen that confirms and submits a purchase of one goods item. onGetBundle takes a GoodsBuyDto,
 * and init fills either the address panel or its placeholder, then the goods, price and total
 * labels; when an address exists, it also asks the server for freight. Tapping the address row
 * opens MyAddressActivity for a result, and a picked address replaces addressId and fetches
 * freight again. Submitting posts addressId, the remark, the dto's id and its count, and on
 * success hands the returned SubmitOrderDto to SelectPaywayActivity and closes. goodsBuyDto and
 * addressId are the shared state these steps read.
 */
package com.melbelia.RiAoSnackUser.ui.paymentOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.PaymentApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.GoodsBuyDto;
import com.melbelia.RiAoSnackUser.dto.MyAddressDto;
import com.melbelia.RiAoSnackUser.dto.SubmitOrderDto;
import com.melbelia.RiAoSnackUser.ui.mine.address.MyAddressActivity;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.RoundAngleImageView;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;

public class PaymentGoodsOrderActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.txt_user)
    TextView txtUser;
    @Bind(R.id.txt_address)
    TextView txtAddress;
    @Bind(R.id.img_1)
    ImageView img1;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.img_goods)
    RoundAngleImageView imgGoods;
    @Bind(R.id.txt_goodsName)
    TextView txtGoodsName;
    @Bind(R.id.txt_info)
    TextView txtInfo;
    @Bind(R.id.txt_price)
    TextView txtPrice;
    @Bind(R.id.txt_num)
    TextView txtNum;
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
    @Bind(R.id.txt_no_address)
    TextView txtNoAddress;
    @Bind(R.id.ll_have_address)
    LinearLayout llHaveAddress;
    @Bind(R.id.et_remark)
    EditText etRemark;

    /**
     * Starts as an empty dto and is replaced in onGetBundle; init, the freight calls and submit
     * all read it.
     */
    private GoodsBuyDto goodsBuyDto = new GoodsBuyDto();
    /**
     * Stays empty until an address comes from the dto or the picker; submit sends whatever it
     * holds, an empty value included.
     */
    private String addressId = "";//地址id

    @Override
    protected int getViewId() {
        return R.layout.activity_payment_goods_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // With no address, only the placeholder shows and no freight request is made, so the
        // payable labels keep the dto's realAmount.
        if (goodsBuyDto.getUserAddress() == null || goodsBuyDto.getUserAddress().equals("")) {
            txtNoAddress.setVisibility(View.VISIBLE);
            llHaveAddress.setVisibility(View.GONE);
        } else {
            txtNoAddress.setVisibility(View.GONE);
            llHaveAddress.setVisibility(View.VISIBLE);
            // The id is kept so that both the freight request and the order submit use this
            // address.
            addressId = goodsBuyDto.getUserAddress().getId();
            txtUser.setText(goodsBuyDto.getUserAddress().getName() + "   " + goodsBuyDto.getUserAddress().getPhone());
            txtAddress.setText(goodsBuyDto.getUserAddress().getProvice() + goodsBuyDto.getUserAddress().getCity() + goodsBuyDto.getUserAddress().getRegion() + " " + goodsBuyDto.getUserAddress().getAddress());
            // A successful reply later overwrites both payable labels written below with the total
            // plus freight.
            freight(addressId, goodsBuyDto.getProductId(), goodsBuyDto.getId(), goodsBuyDto.getNum());
        }
        // If the thumbnail fails to load, Glide shows the e_ic_logistics mipmap instead.
        Glide.with(context).load(goodsBuyDto.getThumbnailPic()).apply(new RequestOptions().error(com.melbelia.RiAoSnackUser.R.mipmap.e_ic_logistics)).into(imgGoods);
        txtGoodsName.setText(goodsBuyDto.getProductName());
        txtInfo.setText(goodsBuyDto.getSpecificationName());
        // Each money label is the ￥ sign plus ToolUtils.formatDecimal of the dto value.
        txtPrice.setText("￥" + ToolUtils.formatDecimal(goodsBuyDto.getSalesPrice()));
        txtNum.setText("*" + goodsBuyDto.getNum());
        txtAllAmount.setText("￥" + ToolUtils.formatDecimal(goodsBuyDto.getAllAmount()));
        // Both payable labels start from the dto's realAmount until a freight reply replaces them.
        txtRealAmount.setText("￥" + ToolUtils.formatDecimal(goodsBuyDto.getRealAmount()));
        txtRealAmount1.setText("￥" + ToolUtils.formatDecimal(goodsBuyDto.getRealAmount()));
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The bundle must carry goodsBuyDto: a missing key makes getSerializable return null, and
        // the other methods read this field without a null check.
        goodsBuyDto = (GoodsBuyDto) bundle.getSerializable("goodsBuyDto");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current address and labels untouched.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            // 1001 is the request code that onViewClicked passes to startForResult for the address
            // row.
            case 1001:
                // The result intent is expected to carry a MyAddressDto under selectAddress; the
                // cast and the getId call assume it is present.
                MyAddressDto bean = (MyAddressDto) data.getSerializableExtra("selectAddress");
                addressId = bean.getId();
                txtNoAddress.setVisibility(View.GONE);
                llHaveAddress.setVisibility(View.VISIBLE);
                txtUser.setText(bean.getName() + "   " + bean.getPhone());
                txtAddress.setText(bean.getProvice() + bean.getCity() + bean.getRegion() + " " + bean.getAddress());
                // Freight is requested again with the new addressId, which refreshes the freight
                // label and both payable labels.
                freight(addressId, goodsBuyDto.getProductId(), goodsBuyDto.getId(), goodsBuyDto.getNum());
                break;
        }
    }

    @OnClick({R.id.btn_submit_order, R.id.rl_address})
    public void onViewClicked(View view) {
        // Only the address branch fills and uses this bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_submit_order:
                // The dto's id, not its productId, goes into orderSubmit's productId argument; it
                // is the same id that freight sends as its detail id.
                orderSubmit(addressId, etRemark.getText().toString(), goodsBuyDto.getId(), goodsBuyDto.getNum());
                break;
            case R.id.rl_address:
                // The picker gets intentType select and replies through onActivityResult with code
                // 1001.
                bundle.putString("intentType", "select");
                startForResult(bundle, 1001, MyAddressActivity.class);
                break;
        }
    }

    /**
     * Fetches the freight for the address and product, once an address is shown or picked; the
     * arguments go to PaymentApi.freight in its order (address, goods, detail id, number). It then
     * shows the freight and sets both real-amount labels to the total plus freight, e.g. "20.00"
     * plus "5" gives 25.0 before formatting. parseDouble throws on a non-numeric amount or result.
     */
    private void freight(String addressId, String productId, String productDetailId, String productNum) {
        // The loading indicator is dismissed in success and fail, but not in disable or invalid.
        showLoading();
        Http.http.createApi(PaymentApi.class)
                .freight(addressId, productId, productDetailId, productNum)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading();
                        txtFreight.setText("￥" +
                                ToolUtils.formatDecimal(result));
                        txtRealAmount.setText("￥" + ToolUtils.formatDecimal(
                                Double.parseDouble(goodsBuyDto.getAllAmount()) + Double.parseDouble(result)
                        ));
                        txtRealAmount1.setText("￥" + ToolUtils.formatDecimal(
                                Double.parseDouble(goodsBuyDto.getAllAmount()) + Double.parseDouble(result)
                        ));
                    }

                    @Override
                    public void fail(int code, String error) {
                        // On failure only the loading indicator goes away; no message is shown,
                        // and the freight and payable labels keep their earlier values.
                        dismissLoading();
                    }

                    @Override
                    public void disable() {
                        // Disabled and invalid account replies go to BaseActivity's accountDisable
                        // and accountInvalid.
                        accountDisable();
                    }

                    @Override
                    public void invalid() {
                        accountInvalid();
                    }
                });
    }

    /**
     * Posts the order with the current address and remark, and on success opens
     * SelectPaywayActivity with the returned SubmitOrderDto under the key submitOrderDto.
     */
    private void orderSubmit(String addressId, String remark, String productId, String productNum) {
        showLoading();
        Http.http.createApi(PaymentApi.class)
                .orderSubmit(addressId, remark, productId, productNum)
                .compose(context.<SubmitOrderDto>applySchedulers())
                .subscribe(new RequestCallBack<SubmitOrderDto>() {
                    @Override
                    public void success(SubmitOrderDto result) {
                        dismissLoading();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("submitOrderDto", result);
                        startActivity(bundle, SelectPaywayActivity.class);
                        // finish removes this screen from the back stack, so backing out of the
                        // next screen does not return to this order form.
                        finish();
                    }

                    @Override
                    public void fail(int code, String error) {
                        dismissLoading();
                        // Unlike freight, a failed submit shows the server's error text and keeps
                        // the screen open for another try.
                        showMessage(error);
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
