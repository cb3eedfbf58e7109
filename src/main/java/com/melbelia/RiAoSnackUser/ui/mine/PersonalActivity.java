/*
 * Shows the profile returned by getUserInfo and lets the user edit and save it, including avatar
 * and business-license images that are uploaded before the form is submitted. On start it requests
 * the profile and an upload token at the same time. The toolbar's right button switches from view
 * mode to edit mode, and in edit mode it validates the form and sends it through editUserInfo.
 * Picking an image goes through a permission check, a camera or album picker, onActivityResult and
 * then an upload; a successful upload only stores the new URL locally. avatarUrl, licenseUrl,
 * areaCity and areaId are the shared state: filled from the server, replaced by uploads or the
 * address picker, and read by the submit path.
 */
package com.melbelia.RiAoSnackUser.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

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
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dialog.ActionSheetDialog;
import com.melbelia.RiAoSnackUser.dto.IdTypeEnum;
import com.melbelia.RiAoSnackUser.dto.IdTypeTypeEnum;
import com.melbelia.RiAoSnackUser.dto.QiniuDto;
import com.melbelia.RiAoSnackUser.dto.UserInfoDto;
import com.melbelia.RiAoSnackUser.utils.Constant.IMG;
import com.melbelia.RiAoSnackUser.utils.Constant.PERSSION;
import com.melbelia.RiAoSnackUser.utils.PictureUtils;
import com.melbelia.RiAoSnackUser.widget.CircleImageView;
import com.melbelia.RiAoSnackUser.widget.RoundAngleImageView;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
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

/**
 * Extends BaseActivity, which supplies the layout-id, init and initListener hooks and the context,
 * loading and message helpers used below.
 */
public class PersonalActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.img_user)
    CircleImageView imgUser;
    @Bind(R.id.img_1)
    ImageView img1;
    @Bind(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @Bind(R.id.txt_userId)
    TextView txtUserId;
    @Bind(R.id.txt_invCode)
    TextView txtInvCode;
    @Bind(R.id.et_nickName)
    EditText etNickName;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_contactPhone)
    EditText etContactPhone;
    @Bind(R.id.img_license)
    RoundAngleImageView imgLicense;
    @Bind(R.id.txt_accountType)
    TextView txtAccountType;
    @Bind(R.id.et_storeSize)
    EditText etStoreSize;
    @Bind(R.id.txt_city)
    TextView txtCity;
    @Bind(R.id.rl_city)
    RelativeLayout rlCity;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.rl_size)
    RelativeLayout rlSize;
    /**
     * False is view mode, with the text fields disabled. True is edit mode, in which taps on the
     * avatar, license and city rows open pickers and the toolbar button submits. Only the toolbar
     * handler sets it to true, and only a successful editUserInfo sets it back to false.
     */
    private boolean isEdit;
    /**
     * Action-sheet labels: index 0 is take photo and index 1 is choose from album, matching the
     * positions handled in onViewClicked.
     */
    private String[] picTitles;
    /**
     * Hold the latest picker result and the compressed path of its first item, which is the file
     * that gets uploaded.
     */
    private List<LocalMedia> list;
    private String tempImage;
    /**
     * Built once in init by uploadImageConfig and shared by both upload cases in onActivityResult.
     */
    private UploadManager uploadManager;
    /**
     * Set by getToken. qnUrl is prefixed to each upload key to form the image URL, and qnToken is
     * passed to uploadManager.put.
     */
    private String qnUrl = "";
    private String qnToken = "";
    /**
     * Current avatar and license URLs. They are set from each server response, replaced after a
     * successful upload, and must be non-empty for the submit check to pass.
     */
    private String avatarUrl = "";
    private String licenseUrl = "";
    /**
     * areaId is the county id and areaCity the joined province, city and county names, taken from
     * the address picker or from the server.
     */
    private String areaId = "";
    private String areaCity = "";
    /**
     * Latest profile from the server; its type decides whether store size is required. It holds a
     * new, unfilled instance until getUserInfo succeeds.
     */
    private UserInfoDto userInfoDto = new UserInfoDto();

    @Override
    protected int getViewId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void init(Bundle saveInstanceState) {
        // Labels are set here so they exist before onViewClicked can read them.
        picTitles = new String[]{"拍照", "从相册选择"};
        // The upload manager must exist before onActivityResult can upload a picked image.
        uploadImageConfig();
    }

    @Override
    protected void initListener() {
        // Both requests go out without waiting for each other. The profile fills the form, and the
        // token is needed only later, when an image is uploaded.
        getUserInfo();
        getToken();
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button has two roles: in view mode it enters edit mode, and in edit
                // mode it validates and submits.
                if (isEdit) {
                    // Checks run in form order and stop at the first missing value, showing one
                    // message. For example, with a nickname but no name, only the name prompt
                    // appears and nothing is sent.
                    if (StringUtil.isEmpty(avatarUrl)) {
                        showMessage("请上传头像");
                        return;
                    }
                    if (StringUtil.isEmpty(etNickName.getText().toString())) {
                        showMessage("请输入昵称");
                        return;
                    }
                    if (StringUtil.isEmpty(etName.getText().toString())) {
                        showMessage("请输入姓名");
                        return;
                    }
                    if (StringUtil.isEmpty(etContactPhone.getText().toString())) {
                        showMessage("请输入联系电话");
                        return;
                    }
                    // Store size is required only for account types 0, 3 and 4. getUserInfo hides
                    // the size row for types 1 and 2, and any other type shows the row without
                    // requiring it.
                    if (userInfoDto.getType().equals("0") || userInfoDto.getType().equals("3") || userInfoDto.getType().equals("4")) {
                        if (StringUtil.isEmpty(etStoreSize.getText().toString())) {
                            showMessage("请输入店铺大小");
                            return;
                        }
                    }
                    if (StringUtil.isEmpty(areaCity)) {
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
                    // Submitting does not leave edit mode here. editUserInfo switches back only on
                    // success, so a failed request keeps the form editable.
                    editUserInfo(avatarUrl, etNickName.getText().toString(), etName.getText().toString(), etContactPhone.getText().toString(), licenseUrl, etStoreSize.getText().toString(), areaCity, areaId, etAddress.getText().toString());
                } else {
                    // Entering edit mode enables the five text fields. The avatar, license and
                    // city rows need no enabling because onViewClicked checks isEdit instead.
                    toolbarTitle.setRightText("完成");
                    isEdit = true;
                    etNickName.setEnabled(true);
                    etName.setEnabled(true);
                    etContactPhone.setEnabled(true);
                    etStoreSize.setEnabled(true);
                    etAddress.setEnabled(true);
                }

            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns every @Bind field and routes clicks on the avatar, license and city rows to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @AfterPermissionGranted(PERSSION.RC_CAMERA_AND_LOCATION)
    private void requestPermissionsMain(int type, int requestType) {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // type selects camera or album, with square or circular crop
            switch (type) {
                case PERSSION.CAMERA:
                    PictureUtils.openCamera(context, requestType);
                    break;
                case PERSSION.ALBUM:
                    PictureUtils.openAluamOneCrop(context, requestType);
                    break;
                case PERSSION.CAMERA_CIR:
                    PictureUtils.openCameraCir(context, requestType);
                    break;
                case PERSSION.ALBUM_CIR:
                    PictureUtils.openAluamOneCirCrop(context, requestType);
                    break;
            }
        } else {
            // When any permission is missing, this call only asks for the permissions under
            // RC_CAMERA_AND_LOCATION and opens no picker.
            EasyPermissions.requestPermissions(this, "执行该操作需添加对应的权限", PERSSION.RC_CAMERA_AND_LOCATION, perms);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker returns without changing any state. Otherwise the request
        // code tells which image the result is for.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // avatar picked
                case IMG.IMG_AVATAR:
                    list = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, and its compressed copy is uploaded
                    // rather than the original file.
                    tempImage = list.get(0).getCompressPath();
                    // A new random UUID is the storage key, so each upload gets its own key.
                    String uuid = UUID.randomUUID().toString();
                    uploadManager.put(tempImage, uuid, qnToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            dismissLoading();
                            // On success the URL is the domain from getToken followed directly by
                            // the key, with no separator added. It is kept locally and displayed,
                            // and the server receives it only when the form is submitted.
                            if (info.isOK()) {
                                avatarUrl = qnUrl + uuid;
                                Glide.with(context).load(avatarUrl).apply(new RequestOptions().error(R.mipmap.e_ic_default_micro).placeholder(R.mipmap.e_ic_default_micro)).into(imgUser);
                                // The picker cache is cleared only after a successful upload. On
                                // failure the files remain and avatarUrl keeps its earlier value.
                                PictureUtils.clearCache(context);
                            } else {
                                Log.e("图片上传", info.error);
                                showMessage("上传失败，请稍后重试");
                            }
                        }
                    }, null);
                    break;
                // business license picked
                case IMG.IMG_LICENSE:
                    list = PictureSelector.obtainMultipleResult(data);
                    tempImage = list.get(0).getCompressPath();
                    String uuid1 = UUID.randomUUID().toString();
                    uploadManager.put(tempImage, uuid1, qnToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            dismissLoading();
                            if (info.isOK()) {
                                licenseUrl = qnUrl + uuid1;
                                Glide.with(context).load(licenseUrl).apply(new RequestOptions().error(R.mipmap.a_ic_add).placeholder(R.mipmap.a_ic_add)).into(imgLicense);
                                PictureUtils.clearCache(context);
                            } else {
                                Log.e("图片上传", info.error);
                                showMessage("上传失败，请稍后重试");
                            }
                        }
                    }, null);
                    break;
            }
        }
    }

    @OnClick({R.id.rl_avatar, R.id.img_license, R.id.rl_city})
    public void onViewClicked(View view) {
        // Each branch acts only in edit mode, except the license, which opens a preview in view
        // mode.
        switch (view.getId()) {
            case R.id.rl_avatar:
                if (isEdit) {
                    new ActionSheetDialog.Builder(this).setCancelable(false).addSheetItem(picTitles).setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, String text) {
                            switch (position) {
                                case 0:
                                    // The avatar uses the circular camera and album variants and
                                    // the license uses the non-circular ones; each passes its own
                                    // request code.
                                    requestPermissionsMain(PERSSION.CAMERA_CIR, IMG.IMG_AVATAR);
                                    break;
                                case 1:
                                    requestPermissionsMain(PERSSION.ALBUM_CIR, IMG.IMG_AVATAR);
                                    break;
                            }

                        }
                    }).show();
                }

                break;
            case R.id.img_license:
                if (isEdit) {
                    new ActionSheetDialog.Builder(this).setCancelable(false).addSheetItem(picTitles).setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, String text) {
                            switch (position) {
                                case 0:
                                    requestPermissionsMain(PERSSION.CAMERA, IMG.IMG_LICENSE);
                                    break;
                                case 1:
                                    requestPermissionsMain(PERSSION.ALBUM, IMG.IMG_LICENSE);
                                    break;
                            }

                        }
                    }).show();
                } else {
                    // Shows the current licenseUrl as a single image at index 0, with the download
                    // button hidden.
                    ImagePreview
                            .getInstance()
                            .setContext(context)
                            .setIndex(0)
                            .setImage(licenseUrl)
                            .setShowDownButton(false)
                            .start();
                }
                break;
            case R.id.rl_city:
                if (isEdit) {
                    selectAddress();
                }
                break;
        }

    }

    private void uploadImageConfig() {
        // With 512 KB chunks and a 1 MB threshold, a 3 MB photo is above the threshold and is sent
        // as 3*1024*1024 / 524288 = 6 chunks, while a 900 KB photo is sent in one request.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .responseTimeout(60)          // 服务器响应超时
                .zone(FixedZone.zone2)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        uploadManager = new UploadManager(config);

    }

    private void selectAddress(){
        // Any failure while reading or parsing the asset, or while building the picker, is caught
        // and its stack trace shown as a message.
        try {
            ArrayList<Province> provinces = new ArrayList<>();
            // Reads area_json.json from the app assets and parses it with fastjson into the
            // province list the picker pages through.
            provinces.addAll(JSON.parseArray(ConvertUtils.toString(getAssets().open("area_json.json")), Province.class));
            AddressPicker picker = new AddressPicker(this, provinces);
            picker.setUseWeight(true);
            picker.setShadowVisible(true);
            picker.setTextSizeAutoFit(true);
            picker.setHideProvince(false);
            // The same default province, city and district are preselected every time the picker
            // opens; the previous choice is not restored.
            picker.setSelectedItem("北京", "北京", "东城区");
            picker.setTopBackgroundColor(getResources().getColor(R.color.color_FAFAFB));
            picker.setTopLineVisible(false);
            picker.setLineSpaceMultiplier(3f);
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
                    // The label and areaCity are the three names joined with no separator, so 北京 +
                    // 北京 + 东城区 gives 北京北京东城区. areaId keeps only the county's id.
                    txtCity.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                    areaCity = province.getAreaName() + city.getAreaName() + county.getAreaName();
                    areaId = county.getAreaId();
                }
            });
            picker.show();
        } catch (Exception e) {
            showMessage(LogUtils.toStackTraceString(e));
        }
    }

    private void getUserInfo() {
        // The loading indicator is hidden again in both success and fail.
        context.showLoading();
        Http.http.createApi(MineApi.class).getUserInfo().compose(context.applySchedulers()).subscribe(new RequestCallBack<UserInfoDto>() {
            @Override
            public void success(UserInfoDto response) {
                context.dismissLoading();
                // Every local field the submit path reads is reset from the response, so anything
                // changed before this callback arrives is overwritten.
                userInfoDto = response;
                avatarUrl = response.getAvatar();
                licenseUrl = response.getBusinessLicense();
                areaCity = response.getCity();
                areaId = response.getAreaId();
                // Types 1 and 2 hide the store-size row, matching the submit check, which does not
                // require store size for them.
                if (response.getType().equals("1") || response.getType().equals("2")) {
                    rlSize.setVisibility(View.GONE);
                } else {
                    rlSize.setVisibility(View.VISIBLE);
                }
                Glide.with(context).load(response.getAvatar()).apply(new RequestOptions().error(R.mipmap.e_ic_default_micro).placeholder(R.mipmap.e_ic_default_micro)).into(imgUser);
                txtUserId.setText(response.getId());
                txtInvCode.setText(response.getUserInvite());
                etNickName.setText(response.getNickName());
                etName.setText(response.getName());
                etContactPhone.setText(response.getMobile());
                Glide.with(context).load(response.getBusinessLicense()).apply(new RequestOptions().error(R.mipmap.a_ic_add).placeholder(R.mipmap.a_ic_add)).into(imgLicense);
                // Type 0 shows a fixed store label. Other types show the two enum lookups joined
                // by a slash.
                if (response.getType().equals("0")) {
                    txtAccountType.setText("门店");
                } else {
                    txtAccountType.setText(IdTypeEnum.of(response.getIdType()) + "/" + IdTypeTypeEnum.of(response.getType()));
                }

                etStoreSize.setText(response.getShopSize());
                txtCity.setText(response.getCity());
                etAddress.setText(response.getAddress());
            }

            @Override
            public void fail(int code, String message) {
                // A failed load only hides the loading indicator; the form keeps whatever it
                // already showed.
                context.dismissLoading();
            }

            @Override
            public void disable() {
                // Account-level outcomes are passed to accountDisable and accountInvalid.
                accountDisable();
            }

            @Override
            public void invalid() {
                accountInvalid();
            }
        });
    }

    /**
     * Sends the nine values in the order given. cityAreaId is the county id from the picker or
     * from the last profile.
     */
    private void editUserInfo(String avatar, String nickName, String name, String mobile, String businessLicense, String shopSize, String city, String cityAreaId, String address) {
        context.showLoading();
        Http.http.createApi(MineApi.class).editUserInfo(avatar, nickName, name, mobile, businessLicense, shopSize, city, cityAreaId, address).compose(context.applySchedulers()).subscribe(new RequestCallBack<UserInfoDto>() {
            @Override
            public void success(UserInfoDto response) {
                context.dismissLoading();
                // Success refreshes state and form the same way getUserInfo does. It then returns
                // to view mode by restoring the button label, clearing isEdit and disabling the
                // five fields.
                userInfoDto = response;
                avatarUrl = response.getAvatar();
                licenseUrl = response.getBusinessLicense();
                areaCity = response.getCity();
                areaId = response.getAreaId();
                if (response.getType().equals("1") || response.getType().equals("2")) {
                    rlSize.setVisibility(View.GONE);
                } else {
                    rlSize.setVisibility(View.VISIBLE);
                }
                Glide.with(context).load(response.getAvatar()).apply(new RequestOptions().error(R.mipmap.e_ic_default_micro).placeholder(R.mipmap.e_ic_default_micro)).into(imgUser);
                txtUserId.setText(response.getId());
                txtInvCode.setText(response.getUserInvite());
                etNickName.setText(response.getNickName());
                etName.setText(response.getName());
                etContactPhone.setText(response.getMobile());
                Glide.with(context).load(response.getBusinessLicense()).apply(new RequestOptions().error(R.mipmap.a_ic_add).placeholder(R.mipmap.a_ic_add)).into(imgLicense);
                if (response.getType().equals("0")) {
                    txtAccountType.setText("门店");
                } else {
                    txtAccountType.setText(IdTypeEnum.of(response.getIdType()) + "/" + IdTypeTypeEnum.of(response.getType()));
                }

                etStoreSize.setText(response.getShopSize());
                txtCity.setText(response.getCity());
                etAddress.setText(response.getAddress());
                toolbarTitle.setRightText("编辑");
                isEdit = false;
                etNickName.setEnabled(false);
                etName.setEnabled(false);
                etContactPhone.setEnabled(false);
                etStoreSize.setEnabled(false);
                etAddress.setEnabled(false);
            }

            @Override
            public void fail(int code, String message) {
                context.dismissLoading();
                // Unlike the load path, a failed save shows the server's message and stays in edit
                // mode.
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

    private void getToken() {
        // No loading indicator is shown and failure is ignored, so qnToken and qnUrl keep their
        // earlier values and a later upload uses them.
        Http.http.createApi(CommonApi.class).getToken().compose(context.applySchedulers()).subscribe(new RequestCallBack<QiniuDto>() {
            @Override
            public void success(QiniuDto response) {
                qnToken = response.getToken();
                qnUrl = response.getDomain();
            }

            @Override
            public void fail(int code, String message) {

            }

        });
    }
}
