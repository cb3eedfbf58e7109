/*
 * Lets the user rate each goods line of one order with stars, text and up to five pictures, then
 * submits every line in one request. init builds the upload manager and the adapter over an empty
 * list, and initListener depends on both when it fetches the upload token and the order's lines,
 * which arrive preset to five stars. Adapter callbacks write straight into the shared
 * CommentOrderDto list. A picture passes through the action sheet, the permission check, the
 * picker result and an asynchronous upload before its URL joins a row. The toolbar's right action
 * flattens the list into CommentOrderSubDto records and posts them.
 */
package com.melbelia.RiAoSnackUser.ui.mine.order;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.adapter.GoodsEvaluateAdapter;
import com.melbelia.RiAoSnackUser.api.CommonApi;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dialog.ActionSheetDialog;
import com.melbelia.RiAoSnackUser.dto.CommentOrderDto;
import com.melbelia.RiAoSnackUser.dto.CommentOrderSubDto;
import com.melbelia.RiAoSnackUser.dto.QiniuDto;
import com.melbelia.RiAoSnackUser.utils.Constant.PERSSION;
import com.melbelia.RiAoSnackUser.utils.PictureUtils;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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

public class EvaluateActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.rcy_goods_evaluate)
    RecyclerView rcyGoodsEvaluate;
    /**
     * The adapter holds this same instance, so commentOrder refills it with clear and addAll
     * instead of assigning a new list.
     */
    private List<CommentOrderDto> list;
    private GoodsEvaluateAdapter adapter;
    /**
     * A shown picture URL is built as qnUrl followed by the random upload key.
     */
    private String qnUrl = "", qnToken = "";
    /**
     * 七牛云
     */
    private UploadManager uploadManager;
    /**
     * index and imgs hold the row and image list chosen in uploadImg. An upload takes the values
     * they hold when it starts, so a pick started on another row meanwhile does not move it.
     */
    private int index = 0;
    /**
     * Replaced by each picker result; only its first entry is uploaded.
     */
    private List<LocalMedia> imgList;
    /**
     * 存储
     */
    private List<CommentOrderSubDto> listSub;
    /**
     * 临时图片
     */
    private String tempImage;
    /**
     * 订单ID
     */
    private String orderId = "";
    /**
     * Position 0 and 1 of these labels are the camera and album cases in the sheet listener inside
     * uploadImg.
     */
    private String[] picTitles;
    /**
     * URL list of the row being edited; uploadImg swaps in the adapter's list for that row, and a
     * successful upload appends to that same list.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * The picker chosen in the sheet, 1022 camera or 1023 album; requestPermissionsMain opens it
     * once the permissions are held.
     */
    private int pickType;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing key gives an empty id, which commentOrder still sends.
        orderId = bundle.getString("orderId", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_evaluate;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        listSub = new ArrayList<>();
        imgList = new ArrayList<>();
        //图片标题
        picTitles = new String[]{"拍照", "从相册选择"};
        //初始化七牛云配置
        uploadImageConfig();

        list = new ArrayList<>();
        // The adapter keeps a reference to list, so edits to it appear after notifyDataSetChanged.
        adapter = new GoodsEvaluateAdapter(context, list);
        rcyGoodsEvaluate.setLayoutManager(new LinearLayoutManager(this));
        rcyGoodsEvaluate.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        //获取Token
        getToken();
        //获取商品评价
        commentOrder(orderId);
        // Each callback takes a row position and edits the matching CommentOrderDto in place;
        // nothing reaches the server until the toolbar action runs.
        adapter.setOnItemClickListener(new GoodsEvaluateAdapter.OnItemClickListener() {
            @Override
            public void starChange(int position, int star) {
                // Stars are kept as text, so 3 becomes "3", the same form as the "5" preset in
                // commentOrder.
                list.get(position).setStar("" + star);
            }

            @Override
            public void uploadImg(int position, List<String> imgList) {
                // The size check below lets the sheet open while the row holds 0 to 4 images, so 4
                // images allow one more pick and 5 show the limit message.
                imgs = imgList;
                index = position;
                if (imgList.size() < 5) {
                    new ActionSheetDialog.Builder(context)
                            .setCancelable(false)
                            .addSheetItem(picTitles).setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, String content) {
                            // This position is the sheet item, not the row; any value other than 0
                            // or 1 does nothing.
                            switch (position) {
                                case 0:
                                    //打开相机
                                    pickType = PERSSION.CAMERA;
                                    requestPermissionsMain();
                                    break;
                                case 1:
                                    //打开相册
                                    pickType = PERSSION.ALBUM;
                                    requestPermissionsMain();
                                    break;
                            }
                        }
                    }).show();
                } else {
                    showMessage("最多上传5张图片");
                }
            }

            @Override
            public void delImg(List<String> imgList, int position) {
                //删除图片
                list.get(position).setImgList(imgList);
                adapter.notifyDataSetChanged();
            }

            // Only the latest text per row is kept; empty text is sent as "" on submit.
            @Override
            public void contentChage(int position, String content) {
                //评价内容
                list.get(position).setContent(content);
            }
        });

        // Every row is sent, including untouched ones, which go out with the preset five stars,
        // empty content and an empty picture string.
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交评论
                listSub.clear();
                for (int i = 0; i < list.size(); i++) {
                    CommentOrderSubDto commentOrderSubDto = new CommentOrderSubDto();
                    commentOrderSubDto.setId(list.get(i).getId());
                    commentOrderSubDto.setStar(list.get(i).getStar());
                    commentOrderSubDto.setContent(StringUtil.isEmpty(list.get(i).getContent()) ? "" : list.get(i).getContent());
                    // Joins the row's URLs with commas: ["u1", "u2"] builds "u1,u2," and the
                    // substring below trims the trailing comma to "u1,u2"; a null or empty list
                    // leaves img empty, which is sent as "".
                    String img = "";
                    if (list.get(i).getImgList() != null) {
                        for (int j = 0; j < list.get(i).getImgList().size(); j++) {
                            img += list.get(i).getImgList().get(j) + ",";
                        }
                    }
                    commentOrderSubDto.setCommentPic(StringUtil.isEmpty(img) ? "" : img.substring(0, img.length() - 1));
                    listSub.add(commentOrderSubDto);
                }
                // commentSubmit receives listSub.toString(), the elements' own toString output
                // joined as "[a, b]", so changing CommentOrderSubDto.toString changes what is
                // posted.
                Log.e("提交结果===", listSub.toString());
                //提交评价
                commentSubmit(listSub.toString());
            }
        });
    }

    /**
     * The annotation marks this method to rerun once the RC_CAMERA_AND_LOCATION request is
     * granted, so pickType, set before the first call, still picks the camera or album at that
     * point.
     */
    @AfterPermissionGranted(PERSSION.RC_CAMERA_AND_LOCATION)
    private void requestPermissionsMain() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {//有权限
            switch (pickType) {
                case PERSSION.CAMERA://打开相机
                    // Both pickers report under CHOOSE_REQUEST, which onActivityResult matches.
                    PictureUtils.openCameraNoCrop(context, PictureConfig.CHOOSE_REQUEST);
                    break;
                case PERSSION.ALBUM://打开相册
                    PictureUtils.openAluamOneNoCrop(context, PictureConfig.CHOOSE_REQUEST);
                    break;
            }

        } else {//无权限
            // All three permissions are requested together; no picker opens until they are held.
            EasyPermissions.requestPermissions(this, "执行该操作需添加对应的权限", PERSSION.RC_CAMERA_AND_LOCATION, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and other request codes fall through without any upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // get(0) expects at least one picked item, and only that first item's
                    // compressed path is uploaded.
                    imgList = PictureSelector.obtainMultipleResult(data);
                    //获取图片压缩后的路径
                    tempImage = imgList.get(0).getCompressPath();
                    //上传至七牛云
                    final String imageName = UUID.randomUUID().toString();
                    final int row = index;
                    final List<String> rowImgs = imgs;
                    // A random UUID is the upload key, so each picture gets its own name; the
                    // upload uses whatever qnToken holds when it starts.
                    uploadManager.put(tempImage, imageName, qnToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // Runs on both outcomes of the upload.
                            dismissLoading();
                            if (info.isOK()) {
                                // Appends to the row's own list and sets it back on the row, then
                                // redraws; the picker cache is cleared only after a successful
                                // upload.
                                rowImgs.add(qnUrl + imageName);
                                list.get(row).setImgList(rowImgs);
                                adapter.notifyDataSetChanged();
                                //删除牵扯到的缓存文件
                                PictureUtils.clearCache(context);
                            } else {
                                Log.e("图片上传", info.error);
                                showMessage("网络出错，请稍后重试");
                            }
                        }
                    }, null);
                    break;
            }
        }
    }

    /**
     * 上传图片配置
     */
    private void uploadImageConfig() {
        // Files past the 1 MB putThreshhold go up in 512 KB chunks, so a 1.5 MB image is sent as
        // three pieces.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024) //分片上传时，每片的大小
                .putThreshhold(1024 * 1024) // 启用分片上传阀值
                .connectTimeout(10) // 链接超时，单位秒
                .responseTimeout(60) // 服务器响应超时，单位秒
                .zone(FixedZone.zone2) // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        // 重用uploadManager。一般地，只需要创建一个uploadManager对象
        uploadManager = new UploadManager(config);
    }

    /**
     * 获取Token
     */
    private void getToken() {
        // Called once, from initListener, with no retry, so after a failure uploads keep using the
        // initial token and domain until the activity is opened again.
        Http.http.createApi(CommonApi.class).getToken()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<QiniuDto>() {
                    @Override
                    public void success(QiniuDto result) {
                        // Token and domain keep their initial values until this succeeds. fail
                        // reports a failed fetch.
                        qnToken = result.getToken();
                        qnUrl = result.getDomain();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                    }
                });
    }


    /**
     * 评价数据 */
    private void commentOrder(String id) {
        // The loading indicator is dismissed on success and fail; disable and invalid go to the
        // BaseActivity account handlers.
        showLoading();
        Http.http.createApi(MineApi.class).commentOrder(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<CommentOrderDto>>() {
                    @Override
                    public void success(List<CommentOrderDto> data) {
                        dismissLoading();
                        list.clear();
                        // Every row is set to five stars, overriding any star value the server
                        // sent, so a row the user never touches submits "5".
                        list.addAll(data);
                        //默认五星
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setStar("5");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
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
     * 提交评论
     */
    private void commentSubmit(String json) {
        // json is the string built by the toolbar action; the activity finishes only on success,
        // so a failed submit leaves the user's edits on screen.
        showLoading();
        Http.http.createApi(MineApi.class).commentSubmit(json)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) {
                        dismissLoading();
                        showMessage("评价成功", R.drawable.pop_icon_ok, R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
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
