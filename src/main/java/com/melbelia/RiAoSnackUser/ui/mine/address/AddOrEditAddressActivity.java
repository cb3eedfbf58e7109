/*
 * Lets the user create a new delivery address, or edit or delete an existing one, choosing between
 * the two from the intentType and aId values read from the launch bundle. In edit mode
 * initListener fetches the stored address, fills the form and copies the province, city and
 * district names and ids into fields. The area picker overwrites those same fields when the user
 * confirms a new area. The toolbar's right action validates the inputs and sends a save or an edit
 * request built from the form text plus those fields, and each successful save, edit or delete
 * closes the screen.
 */
package com.melbelia.RiAoSnackUser.ui.mine.address;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dialog.CommomDialog;
import com.melbelia.RiAoSnackUser.dto.MyAddressDto;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;

import java.util.ArrayList;

public class AddOrEditAddressActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.txt_city)
    TextView txtCity;
    @Bind(R.id.img_3)
    ImageView img3;
    @Bind(R.id.rl_city)
    RelativeLayout rlCity;
    @Bind(R.id.img_default)
    ImageView imgDefault;
    @Bind(R.id.txt_del)
    TextView txtDel;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_codeAddress)
    EditText etCodeAddress;
    @Bind(R.id.et_address)
    EditText etAddress;
    /**
     * Only the exact value "add" selects create mode; any other value, including the empty string
     * that onGetBundle falls back to, is treated as an edit of aId.
     */
    private String intentType = "add";
    private String aId=""; //地址 id

    private String ccity="";  //城市
    private String cityId="";  //城市id

    private String pprovice=""; //省会

    private String proviceId=""; //省id

    private String region=""; //地区

    private String regionId=""; //地区id

    /**
     * Default flag as sent in the request: "1" marks the default address and "2" is the starting
     * state for a new one; onViewClicked flips between them and addressDetail replaces it with the
     * stored value.
     */
    private String isDefault="2";  //是否是默认
    /**
     * Holds the last addressDetail response as received; form edits do not write back into it.
     */
    private MyAddressDto myAddressDto=new MyAddressDto();  //地址  暂存
    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        // Create mode hides delete because there is no stored id to remove yet; edit mode shows it
        // and starts loading the stored address to fill the form.
        if(intentType.equals("add")){
            txtDel.setVisibility(View.GONE);
        }else{
            txtDel.setVisibility(View.VISIBLE);
            addressDetail(aId);
        }
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in screen order, and the first one StringUtil reports empty
                // stops the click with a prompt, so no request is sent until all five pass. The
                // area check reads the label text, not the id fields, so an area label filled by
                // addressDetail passes as well.
                if(StringUtil.isEmpty(etName.getText().toString())){
                    showMessage("请输入收件人");
                    return;
                }
                if(StringUtil.isEmpty(etPhone.getText().toString())){
                    showMessage("请输入联系电话");
                    return;
                }
                if(StringUtil.isEmpty(etCodeAddress.getText().toString())){
                    showMessage("请输入邮政编码");
                    return;
                }
                if(StringUtil.isEmpty(txtCity.getText().toString())){
                    showMessage("请选择所在地区");
                    return;
                }
                if(StringUtil.isEmpty(etAddress.getText().toString())){
                    showMessage("请输入详细地址");
                    return;
                }
                // Both requests take the area names and ids from the fields set by the picker or
                // by addressDetail, while the other values are read from the inputs at click time.
                if(intentType.equals("add")){
                    saveAddress(isDefault,
                            ccity,
                            cityId,
                            etCodeAddress.getText().toString(),
                            etAddress.getText().toString(),
                            etName.getText().toString(),
                            etPhone.getText().toString(),
                            pprovice,
                            proviceId,
                            region,
                            regionId);
                }else{
                    editAddress(aId,
                            isDefault,
                            ccity,
                            cityId,
                            etCodeAddress.getText().toString(),
                            etAddress.getText().toString(),
                            etName.getText().toString(),
                            etPhone.getText().toString(),
                            pprovice,
                            proviceId,
                            region,
                            regionId);
                }

            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_or_edit_address;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing key gives an empty string for both values, which the intentType checks treat
        // as edit mode with an empty address id.
        intentType=bundle.getString("intentType","");
        aId=bundle.getString("aId","");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the @OnClick handler through
        // AddOrEditAddressActivity$$ViewBinder; every view field read in this class relies on this
        // having run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_city, R.id.img_default, R.id.txt_del})
    public void onViewClicked(View view) {
        // One handler serves the three clickable views bound to it, telling them apart by id.
        switch (view.getId()) {
            case R.id.rl_city:  //选择地区
                selectAddress();
                break;
            case R.id.img_default:// 是否默认
                // Any value other than "1" switches to "1"; the image pairing ("1" with e_ic_off,
                // otherwise e_ic_switch) matches the one addressDetail uses, so the icon and the
                // flag agree after either path.
                if (isDefault.equals("1")) {
                    isDefault = "2";
                    imgDefault.setImageResource(R.mipmap.e_ic_switch);
                } else {
                    isDefault = "1";
                    imgDefault.setImageResource(R.mipmap.e_ic_off);
                }
                break;
            case R.id.txt_del:  // 删除
                // The delete request runs only when the dialog reports a confirm, and it uses the
                // aId read from the bundle.
                new CommomDialog(context, R.style.dialog, "确定删除该收货地址？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            deleteAddress(aId);
                        }
                    }
                }).setPositiveButton("确定").setNegativeButton("取消").show();
                break;
        }
    }


    /**
     * 选择地址
     */
    private void selectAddress() {
        // Any failure while reading or parsing the asset, or while building the picker, is caught
        // and its stack trace is shown as a message instead of opening the picker.
        try {
            ArrayList<Province> data = new ArrayList<>();
            // The area list comes from the bundled asset area_json.json, parsed with fastjson into
            // Province objects that the picker uses for its province, city and district levels.
            String json = ConvertUtils.toString(getAssets().open("area_json.json"));
            data.addAll(JSON.parseArray(json, Province.class));

            AddressPicker picker = new AddressPicker(this, data);
            picker.setUseWeight(true); //权重
            picker.setShadowVisible(true);
            picker.setTextSizeAutoFit(true);
            picker.setHideProvince(false);
            // The wheels start on Beijing, Beijing, Dongcheng District; this preselection does not
            // touch the area fields, which change only in onAddressPicked or addressDetail.
            picker.setSelectedItem("北京", "北京", "东城区");
            picker.setTopBackgroundColor(getResources().getColor(R.color.color_FAFAFB));
            picker.setTopLineVisible(false);
            picker.setLineSpaceMultiplier(3);
            picker.setTextSize(14);
            picker.setTextColor(getResources().getColor(R.color.color_E6222B)); //选中名称颜色
            picker.setSubmitText("确定");
            picker.setSubmitTextSize(14);
            picker.setSubmitTextColor(getResources().getColor(R.color.color_E6222B));
            picker.setCancelText("取消");
            picker.setCancelTextSize(14);
            picker.setCancelTextColor(getResources().getColor(R.color.color_999999));
            // Turns off wrap-around scrolling, so each wheel stops at its first and last entry.
            picker.setCycleDisable(true);
            picker.setDividerColor(getResources().getColor(R.color.color_E6222B));//分割线
            picker.setShadowColor(getResources().getColor(R.color.white));
            picker.setCanceledOnTouchOutside(false);
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {

                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    txtCity.setTextColor(getResources().getColor(R.color.color_333333));
                    // The label joins the three names with no separator, for example 北京 + 北京 + 东城区
                    // gives 北京北京东城区; the names and ids are kept apart in the fields below for the
                    // request.
                    txtCity.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                    pprovice = province.getAreaName();
                    proviceId = province.getAreaId();
                    ccity = city.getAreaName();
                    cityId = city.getAreaId();
                    region = county.getAreaName();
                    regionId = county.getAreaId();
                }


            });
            picker.show();
        } catch (Exception e) {
            showMessage(LogUtils.toStackTraceString(e));
        }
    }

    /**
     * 地址详情
     * @param addressId
     */
    private void  addressDetail(String addressId) {
        // The success and fail callbacks both dismiss the loading indicator shown here.
        showLoading();
        Http.http.createApi(MineApi.class)
                .addressDetail(addressId)
                .compose(context.<MyAddressDto>applySchedulers())
                .subscribe(new RequestCallBack<MyAddressDto>() {

                    @Override
                    public void success(MyAddressDto response) {
                        dismissLoading();
                        myAddressDto=response;
                        etName.setText(response.getName());
                        etPhone.setText(response.getPhone());
                        etCodeAddress.setText(response.getCodeAddress());
                        txtCity.setText(response.getProvice()+response.getCity()+response.getRegion());
                        etAddress.setText(response.getAddress());
                        // A stored flag of "1" shows e_ic_off and anything else shows e_ic_switch,
                        // the same pairing onViewClicked uses when toggling.
                        imgDefault.setImageResource(response.getIsDefault().equals("1")?R.mipmap.e_ic_off:R.mipmap.e_ic_switch);
                        isDefault=response.getIsDefault();
                        pprovice=response.getProvice();
                        proviceId=response.getProviceId();
                        ccity=response.getCity();
                        cityId=response.getCityId();
                        region=response.getRegion();
                        regionId=response.getRegionId();
                    }

                    @Override
                    public void fail(int errorCode, String message) {
                        dismissLoading();
                        // If the address cannot be loaded, the screen closes rather than staying
                        // open with an empty edit form.
                        finish();
                    }

                    @Override
                    public void disable() {
                        // Account problems are passed to the inherited handlers accountDisable and
                        // accountInvalid.
                        accountDisable();
                    }

                    @Override
                    public void invalid() {
                        accountInvalid();
                    }

                });
    }

    /**
     * 删除地址
     * @param addressId
     */
    private void deleteAddress(String addressId) {
        // On success the screen closes after a confirmation message; on failure it stays open and
        // shows the message the callback supplies, so the user can try again.
        showLoading();
        Http.http.createApi(MineApi.class)
                .deleteAddress(addressId)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {

                    @Override
                    public void success(String response) {
                        dismissLoading();
                        showMessage("删除成功", R.drawable.pop_icon_ok,R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        finish();
                    }

                    @Override
                    public void fail(int errorCode, String message) {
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
     *  新增地址
     * @param isDefaultAddress
     * @param city
     * @param cityId
     * @param codeAddress
     * @param address
     * @param name
     * @param phone
     * @param provice
     * @param proviceId
     * @param region
     * @param regionId
     */
    private void  saveAddress(String isDefaultAddress,
                          String city,
                          String cityId,
                          String codeAddress,
                          String address,
                          String name,
                          String phone,
                          String provice,
                          String proviceId,
                          String region,
                          String regionId) {
        // The eleven values are passed positionally to MineApi.saveAddress, so the argument order
        // here must match that method's parameters; the response string is not inspected, and
        // reaching the success callback alone counts as saved.
        showLoading();
        Http.http.createApi(MineApi.class)
                .saveAddress(isDefaultAddress,
                        city,
                        cityId,
                        codeAddress,
                        address,
                        name,
                        phone,
                        provice,
                        proviceId,
                        region,
                        regionId)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {

                    @Override
                    public void success(String response) {
                        dismissLoading();
                        showMessage("新增成功", R.drawable.pop_icon_ok,R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        finish();
                    }

                    @Override
                    public void fail(int errorCode, String message) {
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
     * 编辑地址信息
     * @param aId
     * @param isDefaultAddress
     * @param city
     * @param cityId
     * @param codeAddress
     * @param address
     * @param name
     * @param phone
     * @param provice
     * @param proviceId
     * @param region
     * @param regionId
     */
    private void  editAddress(String aId,
                                String isDefaultAddress,
                              String city,
                              String cityId,
                              String codeAddress,
                              String address,
                              String name,
                              String phone,
                              String provice,
                              String proviceId,
                              String region,
                              String regionId) {
        showLoading();
        // Same request shape as saveAddress with the address id added first; again the callback
        // that fires, not the response text, decides the outcome.
        Http.http.createApi(MineApi.class)
                .editAddress(aId,
                        isDefaultAddress,
                        city,
                        cityId,
                        codeAddress,
                        address,
                        name,
                        phone,
                        provice,
                        proviceId,
                        region,
                        regionId)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {

                    @Override
                    public void success(String response) {
                        dismissLoading();
                        // Closes the screen after a confirmation message; a failure keeps the form
                        // open with its current input for another attempt.
                        showMessage("修改成功", R.drawable.pop_icon_ok,R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        finish();
                    }

                    @Override
                    public void fail(int errorCode, String message) {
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
