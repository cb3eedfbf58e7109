/*
 * Collects shop details for one registration step, uploads a licence photo to Qiniu storage and
 * submits everything to the register endpoint. Values from earlier steps arrive in onGetBundle,
 * and initListener fetches the upload token and domain that the photo upload later needs. Tapping
 * the licence image opens a camera/album sheet; the picked file is uploaded under a random name,
 * and its public URL is kept in licenseUrl. Tapping submit validates the form and calls register,
 * whose success stores the login session, sets the push alias and opens RegisterFiveActivity.
 */
package com.melbelia.RiAoSnackUser.ui.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.CommonApi;
import com.melbelia.RiAoSnackUser.api.LoginApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dialog.ActionSheetDialog;
import com.melbelia.RiAoSnackUser.dto.LoginDto;
import com.melbelia.RiAoSnackUser.dto.QiniuDto;
import com.melbelia.RiAoSnackUser.jpush.TagAliasOperatorHelper;
import com.melbelia.RiAoSnackUser.ui.MainActivity;
import com.melbelia.RiAoSnackUser.utils.Constant.IMG;
import com.melbelia.RiAoSnackUser.utils.Constant.PERSSION;
import com.melbelia.RiAoSnackUser.utils.HawkContants;
import com.melbelia.RiAoSnackUser.utils.PictureUtils;
import com.melbelia.RiAoSnackUser.widget.RoundAngleImageView;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.utils.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class RegisterFourActivity extends BaseActivity {

    @Bind(R.id.et_nick_name)
    EditText etNickName;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_size)
    EditText etSize;
    @Bind(R.id.txt_city)
    TextView txtCity;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.img_license)
    RoundAngleImageView imgLicense;
    @Bind(R.id.txt_size)
    TextView txtSize;
    /**
     * Built once in uploadImageConfig and reused for every licence upload.
     */
    private UploadManager uploadManager;
    /**
     * qnToken and qnUrl hold empty strings until getToken succeeds. Uploads use whatever these
     * hold at that moment, so a correct upload depends on the token request having finished first.
     */
    private String qnToken = "";
    private String qnUrl = "";

    /**
     * Set only after a successful upload, and submit refuses to continue while it is empty.
     */
    private String licenseUrl = "";
    /**
     * phone, code, userInvite, password, idType and type come from the previous step through
     * onGetBundle and go unchanged to register. type also decides whether the shop size field is
     * shown and required.
     */
    private String phone = "";
    private String code = "";
    private String userInvite = "";
    private String password = "";
    private String idType = "";
    private String type = "";
    /**
     * areaId and ccity are filled together when an address is picked. The submit check for a city
     * looks only at whether ccity is empty.
     */
    private String areaId = "";
    private String ccity = "";

    private String tempImage;

    /**
     * Holds the last picker result, of which only the first entry is uploaded.
     */
    private List<LocalMedia> list;

    @Override
    protected int getViewId() {
        return R.layout.activity_register_four;
    }

    /**
     * The two action sheet entries; their positions 0 and 1 select the camera and the album in
     * onViewClicked.
     */
    private String[] picTitles;

    @Override
    protected void init(Bundle savedInstanceState) {
        picTitles = new String[]{"拍照", "从相册选择"};
        uploadImageConfig();
        // Types "1" and "2" hide the shop size label and field, and every other value shows them.
        // If onGetBundle has not filled type before this runs, type is still empty and the fields
        // are shown.
        if (type.equals("1") || type.equals("2")) {
            txtSize.setVisibility(View.GONE);
            etSize.setVisibility(View.GONE);
        } else {
            txtSize.setVisibility(View.VISIBLE);
            etSize.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        // The token request is asynchronous, and its result lands in qnToken and qnUrl whenever it
        // arrives.
        getToken();
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        phone = bundle.getString("phone", "");
        code = bundle.getString("code", "");
        userInvite = bundle.getString("userInvite", "");
        password = bundle.getString("password", "");
        idType = bundle.getString("idType", "");
        type = bundle.getString("type", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields are null until this bind runs after the superclass setup.
        ButterKnife.bind(this);
    }

    // type 1022 opens the camera, 1023 the album; requestCode is passed on to the picker
    @AfterPermissionGranted(PERSSION.RC_CAMERA_AND_LOCATION)
    private void requestPermissionsMain(int type, int requestCode) {
        // All three permissions must already be held for a picker to open. Otherwise they are
        // requested with a rationale message, and nothing opens on this call.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (type == PERSSION.CAMERA) {
                PictureUtils.openCamera(context, requestCode);
            } else if (type == PERSSION.ALBUM) {
                PictureUtils.openAluamOneCrop(context, requestCode);
            }
        } else {
            EasyPermissions.requestPermissions(this, "执行该操作需添加对应的权限", PERSSION.RC_CAMERA_AND_LOCATION, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, is ignored, and the earlier
        // licence stays in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera and album both return here, because the action sheet passes 1027 as
                // requestCode for each.
                case IMG.IMG_LICENSE:
                    list = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, and its compressed copy is the file
                    // that gets uploaded.
                    tempImage = list.get(0).getCompressPath();
                    // A random UUID becomes the storage key, so every upload gets a new object
                    // name and repeated uploads do not overwrite one another.
                    String imageName1 = UUID.randomUUID().toString();
                    uploadManager.put(tempImage, imageName1, qnToken,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                    // The completion callback runs whether or not the upload
                                    // succeeded, so the loading state is cleared before the result
                                    // is checked.
                                    dismissLoading();
                                    if (info.isOK()) {
                                        // The domain from the token response is joined directly to
                                        // the key with nothing in between, so the domain must
                                        // already end with any needed separator. For example,
                                        // domain "d/" and key "k" give "d/k".
                                        licenseUrl = qnUrl + imageName1;
                                        Glide.with(context).load(licenseUrl).apply(new RequestOptions().error(R.mipmap.a_ic_add)).into(imgLicense);
                                        // The picker cache is cleared only after a successful
                                        // upload. On failure the cached file stays, and licenseUrl
                                        // keeps its earlier value.
                                        PictureUtils.clearCache(context);
                                    } else {
                                        Log.e("图片上传", info.error);
                                        showMessage("修改失败，请稍后重试");
                                    }
                                }
                            }, null);
                    break;
            }
        }
    }

    @OnClick({R.id.txt_city, R.id.btn_submit, R.id.img_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_city:
                selectAddress();
                break;
            case R.id.btn_submit:
                // Checks run in form order and stop at the first empty value, showing a prompt for
                // that field. Nothing is sent until every check passes.
                if (StringUtil.isEmpty(etNickName.getText().toString())) {
                    showMessage("请输入昵称");
                    return;
                }
                if (StringUtil.isEmpty(etName.getText().toString())) {
                    showMessage("请输入名称");
                    return;
                }
                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    showMessage("请输入联系电话");
                    return;
                }
                // Shop size is required only for types "0", "3" and "4". For any other type an
                // empty size is accepted and sent as an empty string.
                if (type.equals("0") || type.equals("3") || type.equals("4")) {
                    if (StringUtil.isEmpty(etSize.getText().toString())) {
                        showMessage("请输入店铺大小");
                        return;
                    }
                }
                // The city is checked through ccity rather than the text in txtCity, because only
                // a completed address pick sets ccity.
                if (StringUtil.isEmpty(ccity)) {
                    showMessage("请选择所在城市");
                    return;
                }
                if (StringUtil.isEmpty(etAddress.getText().toString())) {
                    showMessage("请输入详细地址");
                    return;
                }
                if (StringUtil.isEmpty(licenseUrl)) {
                    showMessage("请上传营业执照");
                    return;
                }
                // Arguments are positional and map onto register's parameters in order. The
                // contact phone goes in as idNumber, the picked city text as licenceAdress and the
                // account phone from the earlier step as phone, while empty strings fill
                // companyImg and formula.
                register(etName.getText().toString(), etAddress.getText().toString(), "", licenseUrl, ccity, code, idType, etPhone.getText().toString(), areaId, etNickName.getText().toString(), password, phone, etSize.getText().toString(), type, "", userInvite);
                break;
            case R.id.img_license:
                new ActionSheetDialog.Builder(this)
                        .setCancelable(false)
                        .addSheetItem(picTitles)
                        .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, String title) {
                                // Either entry goes through the permission check first, with the
                                // licence request code so the result reaches the upload case in
                                // onActivityResult.
                                switch (position) {
                                    case 0:
                                        requestPermissionsMain(PERSSION.CAMERA, IMG.IMG_LICENSE);
                                        break;
                                    case 1:
                                        requestPermissionsMain(PERSSION.ALBUM, IMG.IMG_LICENSE);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    private void uploadImageConfig() {
        // Files above the 1 MB put threshold are sent in 512 KB chunks, so a 3 MB photo goes up in
        // six pieces. Timeouts are 10 seconds to connect and 60 seconds for a response, and
        // uploads go to one fixed storage zone.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)
                .putThreshhold(1024 * 1024)
                .connectTimeout(10)
                .responseTimeout(60)
                .zone(FixedZone.zone2)
                .build();
        uploadManager = new UploadManager(config);
    }

    private void selectAddress() {
        try {
            ArrayList<Province> options1Items = new ArrayList<>();
            // The province, city and county tree is read from the bundled area_json.json asset and
            // parsed with fastjson each time the picker opens.
            List<Province> list = JSON.parseArray(ConvertUtils.toString(getAssets().open("area_json.json")), Province.class);
            options1Items.addAll(list);
            AddressPicker picker = new AddressPicker(this, options1Items);
            picker.setUseWeight(true);
            picker.setShadowVisible(true);
            picker.setTextSizeAutoFit(true);
            picker.setHideProvince(false);
            // The picker starts on this same preset every time, not on the user's previous pick.
            picker.setSelectedItem("北京", "北京", "东城区");
            //头
            picker.setTopBackgroundColor(getResources().getColor(R.color.color_FAFAFB));
            picker.setTopLineVisible(false);
            picker.setLineSpaceMultiplier(3);
            picker.setTextSize(14);
            picker.setTextColor(getResources().getColor(R.color.color_E6222B));
            picker.setSubmitText("确定");
            picker.setSubmitTextSize(14);
            picker.setSubmitTextColor(getResources().getColor(R.color.color_E6222B));
            picker.setCancelText("取消");
            picker.setCancelTextSize(14);
            picker.setCancelTextColor(getResources().getColor(R.color.color_999999));

            picker.setCycleDisable(true);
            picker.setDividerColor(getResources().getColor(R.color.color_E6222B));

            picker.setShadowColor(getResources().getColor(R.color.white));
            picker.setCanceledOnTouchOutside(false);
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    txtCity.setTextColor(getResources().getColor(R.color.color_333333));
                    // ccity is the three area names joined with no separator, and areaId is the
                    // county's id, so the most specific area is what register receives.
                    txtCity.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                    ccity = province.getAreaName() + city.getAreaName() + county.getAreaName();
                    areaId = county.getAreaId();
                }
            });
            picker.show();
        } catch (Exception e) {
            // Any failure, such as a missing asset or unparsable JSON, is shown to the user as
            // stack trace text, and no picker appears.
            showMessage(LogUtils.toStackTraceString(e));
        }
    }

    /**
     * Asks the common API for an upload token and the domain that uploaded files are served from.
     * On failure only a message is shown, and both fields keep their current values.
     */
    private void getToken() {
        Http.http.createApi(CommonApi.class)
                .getToken()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<QiniuDto>() {
                    @Override
                    public void success(QiniuDto response) {
                        qnToken = response.getToken();
                        qnUrl = response.getDomain();
                    }

                    @Override
                    public void fail(int error, String msg) {
                        showMessage(msg);
                    }
                });
    }

    /**
     * Shows the loading state, sends every field to the register endpoint and clears the loading
     * state on either outcome.
     */
    private void register(String companyName, String companyAddress, String companyImg, String licenceImg, String licenceAdress, String code, String idType, String idNumber, String areaId, String nickName, String password, String phone, String companySzie, String type, String formula, String recommendation) {
        showLoading();
        Http.http.createApi(LoginApi.class)
                .register(companyName, companyAddress, companyImg, licenceImg, licenceAdress, code, idType, idNumber, areaId, nickName, password, phone, companySzie, type, formula, recommendation)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<LoginDto>() {
                    @Override
                    public void success(LoginDto response) {
                        dismissLoading();
                        // The returned account data is saved to Hawk under the login keys, and the
                        // authentication value is also set on Http.user_session.
                        Hawk.put(HawkContants.HAS_LOGIN, true);
                        Hawk.put(HawkContants.Login.AUTHENTICATION, response.getAuthentication());
                        Hawk.put(HawkContants.Login.ID, response.getId());
                        Hawk.put(HawkContants.Login.ACCOUNT, response.getAccount());
                        Hawk.put(HawkContants.Login.NICKNAME, response.getNickName());
                        Hawk.put(HawkContants.Login.AVATAR, response.getAvatar());
                        Hawk.put(HawkContants.Login.IDTYPE, response.getIdType());
                        Hawk.put(HawkContants.Login.TYPE, response.getType());
                        Hawk.put(HawkContants.Login.VIPRANK, response.getVipRank());
                        Http.user_session = response.getAuthentication();
                        TagAliasOperatorHelper.TagAliasBean aliasBean = new TagAliasOperatorHelper.TagAliasBean();
                        aliasBean.action = TagAliasOperatorHelper.ACTION_SET;
                        // The shared sequence is incremented before use, so this alias request
                        // gets a new sequence number. The alias set is the new user's id.
                        TagAliasOperatorHelper.sequence++;
                        aliasBean.alias = response.getId();
                        aliasBean.isAliasAction = true;
                        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, aliasBean);
                        AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
                        startActivity(null, RegisterFiveActivity.class);
                    }

                    @Override
                    public void fail(int error, String msg) {
                        // On failure the server's message is shown, and the form stays filled so
                        // the user can resubmit.
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }
}
