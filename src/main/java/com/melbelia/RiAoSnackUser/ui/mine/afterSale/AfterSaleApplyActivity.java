/*
 * Lets the user request after-sale service for items of an order, either refund only or return and
 * refund, or edit an existing request, and then uploads proof images to Qiniu and submits. init
 * builds the proof-image grid, the horizontal goods strip and the upload manager. initListener
 * then fetches the upload token and loads the goods: fresh for orderId, or, when applyType is
 * "edit", for the existing request. Loading the goods also fixes afterSaleType, and in edit mode
 * reasonType. The reason and the goods selection come back from other screens through
 * onActivityResult, which also collects images from the camera or the album. Submitting uploads
 * the images one after another through uploadQiNiuYunMostLast, and the last successful upload
 * sends the apply or update request.
 */
package com.melbelia.RiAoSnackUser.ui.mine.afterSale;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.melbelia.RiAoSnackUser.adapter.AfterSaleUploadImgAdapter;
import com.melbelia.RiAoSnackUser.api.CommonApi;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dialog.ActionSheetDialog;
import com.melbelia.RiAoSnackUser.dto.AfterSaleOrderDto;
import com.melbelia.RiAoSnackUser.dto.AfterSaleSubGoodsDto;
import com.melbelia.RiAoSnackUser.dto.OrderItemDto;
import com.melbelia.RiAoSnackUser.dto.QiniuDto;
import com.melbelia.RiAoSnackUser.utils.Constant.PERSSION;
import com.melbelia.RiAoSnackUser.utils.PictureUtils;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.GridSpacingItemDecoration;
import com.melbelia.RiAoSnackUser.widget.RoundAngleImageView;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AfterSaleApplyActivity extends BaseActivity
{
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.btn_edit_goods)
    Button btnEditGoods;
    @Bind(R.id.img_goods)
    RoundAngleImageView imgGoods;
    @Bind(R.id.txt_goodsName)
    TextView txtGoodsName;
    @Bind(R.id.txt_info)
    TextView txtInfo;
    @Bind(R.id.txt_num)
    TextView txtNum;
    @Bind(R.id.rcy_goods)
    RecyclerView rcyGoods;
    @Bind(R.id.txt_reason)
    TextView txtReason;
    @Bind(R.id.img_1)
    ImageView img1;
    @Bind(R.id.rl_reason)
    RelativeLayout rlReason;
    @Bind(R.id.txt_refund_price)
    TextView txtRefundPrice;
    @Bind(R.id.aty_image_recycler)
    RecyclerView atyImageRecycler;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.ll_goods)
    LinearLayout llGoods;

    /**
     * Every goods item from the server, each with its chosen flag and after-sale count. It is sent
     * to the goods screen and replaced by that screen's result. Its chosen items become the item
     * list that is submitted.
     */
    private List<OrderItemDto> orderItemDtoList;
    private AfterSaleUploadImgAdapter proofAdapter;
    /**
     * Shows goodsList as thumbnail chips in the horizontal strip.
     */
    private BaseQuickAdapter goodsAdapter;
    /**
     * Public URLs (qnUrl plus object name) of the images uploaded so far in the current submit, in
     * imgList order. They are joined into the pics parameter.
     */
    private List<String> uploadImgList;
    /**
     * Holds only the latest batch returned by the picker before it is added to imgList.
     */
    private List<LocalMedia> selectList;
    /**
     * The chosen items shown in the strip. After the first load it is the very list object held in
     * orderItemDtoList.
     */
    private List<OrderItemDto> goodsList;
    /**
     * The proof images the user picked. The add tile stops at 5, and the compressed path of each
     * image is what gets uploaded.
     */
    private List<LocalMedia> imgList;
    private String[] picTitles;
    private UploadManager uploadManager;
    /**
     * Domain prefix for uploaded objects and the upload token. Both come only from getToken.
     */
    private String qnUrl = "";
    private String qnToken = "";
    private String reason = "";
    private String reasonType = "1";//售后原因类型 1~3:仅退款, 其他:退货退款
    /**
     * Index into imgList of the next image to upload. It returns to 0 after the last image
     * succeeds, and when images are deleted or reselected.
     */
    private int picNum = 0;
    private String orderId = "";
    private String intentType = "2";//上个页面操作类型 1:整单售后, 2:单条售后
    private String afterSaleType = "1";//提交到接口的售后类型 1:仅退款, 2:退货退款
    /**
     * Read only in edit mode, where onGetBundle replaces it with the request being edited.
     */
    private AfterSaleOrderDto afterSaleOrderDto = new AfterSaleOrderDto();
    private String applyType = "";//申请状态 edit:修改, 其他:未修改
    private int pickType;//所选方式 1022:拍照, 1023:相册

    @Override
    protected int getViewId()
    {
        return R.layout.activity_after_sale_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState)
    {

        atyImageRecycler.setFocusable(false);

        orderItemDtoList = new ArrayList<>();

        picTitles = new String[]{"拍照", "从相册选择"};

        //七牛云
        uploadImageConfig();

        //图片
        uploadImgList = new ArrayList<>();
        imgList = new ArrayList<>();
        // Three columns. The spacing decoration is also given 3, so the two numbers must change
        // together.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        proofAdapter = new AfterSaleUploadImgAdapter(context, imgList);
        atyImageRecycler.setLayoutManager(gridLayoutManager);
        atyImageRecycler.setNestedScrollingEnabled(false);
        atyImageRecycler.setAdapter(proofAdapter);
        GridSpacingItemDecoration grid = new GridSpacingItemDecoration(3, 10, true);
        atyImageRecycler.addItemDecoration(grid);

        goodsList = new ArrayList<>();
        // Each item is shown as a chip. A failed thumbnail load falls back to the logistics icon.
        // The count shows as "*" plus afterCount (for example afterCount "2" gives "*2"), and the
        // price shows as "￥" plus the formatted price.
        goodsAdapter = new BaseQuickAdapter<OrderItemDto, BaseViewHolder>(R.layout.item_apply_after_sale_goods, goodsList)
        {
            @Override
            protected void convert(BaseViewHolder helper, OrderItemDto item)
            {
                Glide.with(context).load(item.getThumbnailPic()).apply(new RequestOptions().error(R.mipmap.e_ic_logistics)).into((ImageView) helper.getView(R.id.item_img));
                helper.setText(R.id.txt_num, "*" + item.getAfterCount());
                helper.setText(R.id.txt_price, "￥" + ToolUtils.formatDecimal(item.getPrice()));
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyGoods.setLayoutManager(linearLayoutManager);
        rcyGoods.setAdapter(goodsAdapter);
    }

    @Override
    protected void initListener()
    {
        //获取七牛云token
        getToken();

        // In edit mode the items of the existing request are loaded by its id. Otherwise the items
        // of orderId that can still get after-sale service are loaded.
        if (applyType.equals("edit"))
        {
            //修改
            updateOrderItemList(afterSaleOrderDto.getId());
        }
        else
        {
            //可售后商品
            orderItemList(orderId);
        }


        proofAdapter.setOnItemClickListener(new AfterSaleUploadImgAdapter.OnItemClickListener()
        {
            @Override
            public void onItemDelClick(List<LocalMedia> list)
            {
                // The adapter reports its list after a deletion. picNum indexes imgList, and
                // uploadImgList mirrors the first picNum images, so both are reset and the next
                // submit uploads from the first image again.
                imgList = list;
                picNum = 0;
                uploadImgList.clear();
                proofAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemAddClick()
            {
                // The cap of 5 is checked here, before any picker opens.
                if (imgList.size() < 5)
                {
                    new ActionSheetDialog.Builder(context)
                            .setCancelable(false)
                            .addSheetItem(picTitles)
                            .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener()
                            {
                                @Override
                                public void onItemClick(int which, String item)
                                {
                                    // Index 0 is the first title, the camera, and index 1 is the
                                    // album. pickType is stored before requestPermissionsMain so
                                    // that, whenever that method runs, it knows which picker to
                                    // open.
                                    switch (which)
                                    {
                                        case 0:
                                            pickType = PERSSION.CAMERA;
                                            requestPermissionsMain();
                                            break;
                                        case 1:
                                            pickType = PERSSION.ALBUM;
                                            requestPermissionsMain();
                                            break;
                                        default:
                                            break;
                                    }
                                }

                            })
                            .show();
                }
                else
                {
                    showMessage("最多上传5张图片");
                }
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle)
    {
        // Defaults: intentType "2" (single item), reasonType "1", and applyType "" (a new
        // request). getSerializable returns null when the key is absent, which replaces the
        // default DTO.
        orderId = bundle.getString("orderId", "");
        intentType = bundle.getString("intentType", "2");
        reasonType = bundle.getString("reasonType", "1");
        applyType = bundle.getString("applyType", "");
        afterSaleOrderDto = (AfterSaleOrderDto) bundle.getSerializable("afterSaleOrderDto");
    }

    /* 动态权限打开相机和相册 */
    @AfterPermissionGranted(PERSSION.RC_CAMERA_AND_LOCATION)
    private void requestPermissionsMain()
    {
        // Storage read, storage write and the camera are required together, whichever picker is
        // wanted.
        String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                .permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
        // If all three permissions are held, the picker for pickType opens. Otherwise
        // EasyPermissions asks for them under RC_CAMERA_AND_LOCATION, the code the annotation ties
        // to this method.
        if (EasyPermissions.hasPermissions(this, perms))
        {
            switch (pickType)
            {
                case PERSSION.CAMERA:
                    // Results come back to onActivityResult under REQUEST_CAMERA for the camera and
                    // CHOOSE_REQUEST for the album.
                    PictureUtils.openCamera(context, PictureConfig.REQUEST_CAMERA);
                    break;
                case PERSSION.ALBUM:
                    PictureUtils.openAluamMoreFive(imgList, context, PictureConfig.CHOOSE_REQUEST);
                    break;
                default:
                    break;
            }
        }
        else
        {
            EasyPermissions.requestPermissions(this, "执行该操作需添加对应的权限", PERSSION.RC_CAMERA_AND_LOCATION, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and screens leave state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://本地相册选择
                    // The album result replaces the whole list, because the picker was handed the
                    // current selection. The camera result (REQUEST_CAMERA) appends instead.
                    imgList.clear();
                    picNum = 0;
                    uploadImgList.clear();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    imgList.addAll(selectList);
                    proofAdapter.notifyDataSetChanged();
                    break;
                // 1001 is the request code onViewClicked uses for the reason screen. Its result
                // carries the reason text, which submit requires to be non-empty.
                case 1001:
                    reason = data.getStringExtra("reason");
                    txtReason.setText(reason);
                    break;
                // 1002 pairs with the goods screen, which returns the whole item list with updated
                // chosen flags and counts. Only chosen items are shown. The refund is then price ×
                // afterCount over them, unlike the first load, which sums each item's amount. For
                // example, "3.50" × 2 and "10" × 1 give 17.0.
                case 1002:
                    orderItemDtoList = (List<OrderItemDto>) data.getSerializableExtra("orderItemDtoList");
                    goodsList.clear();
                    for (OrderItemDto dto : orderItemDtoList)
                    {
                        if (dto.isChoose())
                        {
                            goodsList.add(dto);
                        }
                    }
                    goodsAdapter.setNewData(goodsList);
                    Double amount = 0.0;
                    for (OrderItemDto dto : goodsList)
                    {
                        if (dto.isChoose())
                        {
                            amount += Double.parseDouble(dto.getPrice()) * Integer.valueOf(dto.getAfterCount());
                        }
                    }
                    txtRefundPrice.setText("￥" + ToolUtils.formatDecimal(amount));
                    break;
                case PictureConfig.REQUEST_CAMERA://拍照选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    imgList.addAll(selectList);
                    proofAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.btn_edit_goods, R.id.btn_submit, R.id.rl_reason})
    public void onViewClicked(View view)
    {
        // A fresh bundle on each click carries the arguments for the screen being opened.
        Bundle bundle = new Bundle();
        switch (view.getId())
        {
            case R.id.btn_edit_goods:
                // The full list goes to the goods screen, not just the chosen items, so that
                // screen can show and toggle every item.
                bundle.putSerializable("orderItemDtoList", (Serializable) orderItemDtoList);

                startForResult(bundle, 1002, AfterSaleGoodsActivity.class);
                break;
            case R.id.rl_reason:
                // reasonType tells the reason screen which set of reasons to offer. It comes from
                // the bundle, or in edit mode from updateOrderItemList.
                bundle.putString("reasonType", reasonType);
                startForResult(bundle, 1001, SelectReasonActivity.class);
                break;
            case R.id.btn_submit:

                // A reason is checked first, then at least one proof image, so the user sees the
                // reason message first.
                if (reason.equals(""))
                {
                    showMessage("请选择退款原因");
                    return;
                }

                if (imgList == null || imgList.size() == 0)
                {
                    showMessage("请上传凭证");
                    return;
                }

                // Uploads imgList.get(picNum) first; each success starts the next upload until all
                // are sent, then the request is submitted. A failed upload leaves picNum on that
                // image, so submitting again resumes there with earlier URLs kept, unless images
                // were deleted or reselected meanwhile, which starts the uploads over.
                uploadQiNiuYunMostLast(imgList.get(picNum).getCompressPath(), imgList.size(), qnToken);
                break;
            default:
                break;
        }
    }


    private void uploadImageConfig()
    {
        // Files larger than putThreshhold (1 MiB) are uploaded in 512 KiB chunks, and smaller ones
        // in a single request. The connect timeout is 10 s and the response timeout 60 s. The zone
        // is fixed rather than looked up.
        Configuration configuration = new Configuration.Builder().chunkSize(512 * 1024)
                .putThreshhold(1024 * 1024)
                .connectTimeout(10)
                .responseTimeout(60)
                .zone(FixedZone.zone2)
                .build();
        uploadManager = new UploadManager(configuration);
    }

    /**
     * Uploads one image and, from its completion handler, calls itself for the next one, so the
     * images go up strictly one at a time in imgList order. tempImage is the compressed path of
     * imgList.get(picNum). picSize and token are passed down the chain unchanged.
     */
    private void uploadQiNiuYunMostLast(final String tempImage, final int picSize, final String token)
    {
        // The loading indicator is shown for each image and hidden again in each completion.
        showLoading();
        new Thread()
        {
            public void run()
            {
                super.run();
                try
                {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    // The object name is a 36-character random UUID followed by 14 digits of local
                    // time, so two uploads in the same second still get different names.
                    final String imageName = UUID.randomUUID().toString() + dateFormat.format(new Date());

                    uploadManager.put(tempImage, imageName, token, new UpCompletionHandler()
                    {
                        @Override
                        public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject)
                        {
                            dismissLoading();
                            // With three images, each success moves picNum from 0 to 1, 2 and then
                            // 3. At 3, which equals picSize, the chain ends and the request is
                            // built.
                            if (responseInfo.isOK())
                            {
                                String urlPic = qnUrl + imageName;
                                uploadImgList.add(urlPic);
                                picNum++;
                                if (picNum < picSize)
                                {
                                    uploadQiNiuYunMostLast(imgList.get(picNum).getCompressPath(), picSize, token);
                                }
                                else
                                {
                                    // The picker's cache is cleared only after every image has
                                    // been uploaded.
                                    PictureUtils.clearCache(context);
                                    picNum = 0;

                                    // Every URL gets a trailing comma, so two URLs give "u1,u2,",
                                    // and the server receives the string with that final comma.
                                    String subUrlStr = "";
                                    for (String url : uploadImgList)
                                    {
                                        subUrlStr += url + ",";
                                    }
                                    // A failed request uploads all images again on the next submit.
                                    uploadImgList.clear();

                                    // Only the chosen items of orderItemDtoList are sent, each as
                                    // its id and afterCount. The list's toString() is what goes to
                                    // the server, so the wire format depends on
                                    // AfterSaleSubGoodsDto.toString.
                                    List<AfterSaleSubGoodsDto> subList = new ArrayList<>();
                                    for (OrderItemDto dto : orderItemDtoList)
                                    {
                                        if (dto.isChoose())
                                        {
                                            AfterSaleSubGoodsDto subGoodsDto = new AfterSaleSubGoodsDto();
                                            subGoodsDto.setId(dto.getId());
                                            subGoodsDto.setNum(dto.getAfterCount());
                                            subList.add(subGoodsDto);
                                        }
                                    }

                                    Log.e("subList===",subList.toString());
                                    // The edit mode chosen when the screen opened decides between
                                    // updating the existing request and creating a new one.
                                    if (applyType.equals("edit"))
                                    {
                                        updateAfterSale(afterSaleOrderDto.getId(), reason, subList.toString(), subUrlStr, afterSaleType);
                                    }
                                    else
                                    {
                                        applyAfterSale(reason, subList.toString(), subUrlStr, afterSaleType);
                                    }

                                }
                            }
                            else
                            {
                                showMessage("图片上传失败, 请稍后重试");
                            }
                        }
                    }, null);
                }
                catch (Exception e1)
                {
                    dismissLoading();
                }
            }
        }.start();
    }


    /**
     * 获取可售后商品
     **/
    private void orderItemList(String orderId)
    {
        // Every returned item starts chosen, with afterCount equal to its full goodsCount. The
        // same list then backs both orderItemDtoList and goodsList.
        showLoading();
        Http.http.createApi(MineApi.class).orderItemList(orderId)
                .compose(context.<List<OrderItemDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<OrderItemDto>>()
                {
                    @Override
                    public void success(List<OrderItemDto> response)
                    {
                        dismissLoading();

                        if (response != null && response.size() != 0)
                        {
                            //默认全部选中
                            for (int i = 0; i < response.size(); i++)
                            {
                                response.get(i).setChoose(true);
                                response.get(i).setAfterCount(response.get(i).getGoodsCount());
                            }

                            orderItemDtoList = response;

                            llGoods.setVisibility(View.GONE);
                            // In this mode the strip is always used and the single-item panel is
                            // hidden, whatever the item count.
                            rcyGoods.setVisibility(View.VISIBLE);
                            goodsList = response;
                            goodsAdapter.setNewData(goodsList);

                            // A whole-order request (intentType "1") always uses afterSaleType
                            // "1". A single item follows reasonType: "1" to "3" give "1", and
                            // anything else gives "2", so reasonType "4" gives "2".
                            if (intentType.equals("1"))
                            {
                                //整单
                                btnEditGoods.setVisibility(View.VISIBLE);
                                afterSaleType = "1";
                            }
                            else
                            {
                                //单商品
                                btnEditGoods.setVisibility(View.VISIBLE);
                                if (reasonType.equals("1") || reasonType.equals("2") || reasonType.equals("3"))
                                {
                                    afterSaleType = "1";
                                }
                                else
                                {
                                    afterSaleType = "2";
                                }
                            }

                            //计算金额
                            Double amount = 0.0;
                            for (OrderItemDto dto : response)
                            {
                                amount += Double.parseDouble(dto.getAmount());
                            }

                            txtRefundPrice.setText("￥" + ToolUtils.formatDecimal(amount));
                        }
                        else
                        {
                            // A null or empty list closes the screen, and so does a failed
                            // request, since nothing can be applied for.
                            showMessage("无可售后商品");
                            finish();
                        }
                    }

                    @Override
                    public void fail(int errorCode, String message)
                    {
                        dismissLoading();
                        showMessage(message);
                        finish();
                    }

                    @Override
                    public void disable()
                    {
                        // Disabled or invalid accounts are handed to the base activity's account
                        // handlers.
                        accountDisable();
                    }

                    @Override
                    public void invalid()
                    {
                        accountInvalid();
                    }
                });
    }


    //申请售后
    private void applyAfterSale(String reason, String itemParam, String pics, String type)
    {
        showLoading();
        Http.http.createApi(MineApi.class).applyAfterSale(reason, itemParam, pics, type)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>()
                {
                    @Override
                    public void success(String response)
                    {
                        dismissLoading();
                        showMessage("提交成功", R.drawable.pop_icon_ok, R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                        finishResult();
                    }

                    @Override
                    public void fail(int errorCode, String message)
                    {
                        dismissLoading();
                        showMessage(message);
                    }

                    @Override
                    public void disable()
                    {
                        accountDisable();
                    }

                    @Override
                    public void invalid()
                    {
                        accountInvalid();
                    }
                });
    }


    /**
     * 获取被修改的可售后商品
     **/
    private void updateOrderItemList(String afterSaleId)
    {
        // Loads the items of the request being edited and restores its choices, counts, refund and
        // reason type.
        showLoading();
        Http.http.createApi(MineApi.class).updateOrderItemList(afterSaleId)
                .compose(context.<List<OrderItemDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<OrderItemDto>>()
                {
                    @Override
                    public void success(List<OrderItemDto> response)
                    {
                        dismissLoading();

                        if (response != null && response.size() != 0)
                        {
                            // Each item's count starts at its goodsCount. An item whose id matches
                            // a goodsItemId in the request is marked chosen and takes that entry's
                            // num. Items with no match keep whatever chosen flag the server sent.
                            for (int i = 0; i < response.size(); i++)
                            {
                                response.get(i).setAfterCount(response.get(i).getGoodsCount());

                                for (int j = 0; j < afterSaleOrderDto.getItems().size(); j++)
                                {
                                    if (response.get(i).getId().equals(afterSaleOrderDto.getItems().get(j).getGoodsItemId()))
                                    {
                                        response.get(i).setChoose(true);
                                        response.get(i).setAfterCount(afterSaleOrderDto.getItems().get(j).getNum());
                                    }
                                }
                            }

                            orderItemDtoList = response;

                            // With more than one item the strip shows the chosen ones. With
                            // exactly one, the single-item panel shows it with its goodsCount, not
                            // the request's num.
                            if (response.size() > 1)
                            {
                                llGoods.setVisibility(View.GONE);
                                rcyGoods.setVisibility(View.VISIBLE);
                                goodsList.clear();
                                for(OrderItemDto dto : orderItemDtoList)
                                {
                                    if (dto.isChoose())
                                    {
                                        goodsList.add(dto);
                                    }
                                }
                                goodsAdapter.setNewData(goodsList);


                                // Order status "2" with request type "1" keeps afterSaleType "1".
                                // Every other combination reuses the request's own type.
                                if (afterSaleOrderDto.getOrderStatus().equals("2") && afterSaleOrderDto.getType().equals("1"))
                                {
                                    //待发货 && 仅退款
                                    btnEditGoods.setVisibility(View.VISIBLE);
                                    afterSaleType = "1";
                                }
                                else
                                {
                                    //怎么样都可修改type
                                    btnEditGoods.setVisibility(View.VISIBLE);
                                    afterSaleType = afterSaleOrderDto.getType();
                                }
                            }
                            else
                            {
                                llGoods.setVisibility(View.VISIBLE);
                                rcyGoods.setVisibility(View.GONE);
                                Glide.with(context).load(response.get(0).getThumbnailPic()).apply(new RequestOptions().error(R.mipmap.e_ic_logistics)).into(imgGoods);
                                txtGoodsName.setText(response.get(0).getGoodsName());
                                txtInfo.setText(response.get(0).getSpecificationValue());
                                txtNum.setText("*" + response.get(0).getGoodsCount());
                                btnEditGoods.setVisibility(View.VISIBLE);

                                if (afterSaleOrderDto.getOrderStatus().equals("2") && afterSaleOrderDto.getType().equals("1"))
                                {
                                    //待发货 && 仅退款
                                    afterSaleType = "1";
                                }
                                else
                                {
                                    //怎么样都可修改type
                                    afterSaleType = afterSaleOrderDto.getType();
                                }
                            }

                            // In edit mode the refund shown comes from the request itself, not
                            // from the items.
                            txtRefundPrice.setText("￥" + ToolUtils.formatDecimal(afterSaleOrderDto.getRefundPrice()));

                            // reasonType follows from the request type and the order status. Type
                            // "1" gives "1", "2" or "3" for status "2", "3", or "4"/"5". Any other
                            // type gives "4" for status "3" and "5" for "4"/"5". Any other status
                            // keeps the value from the bundle.
                            if (afterSaleOrderDto.getType().equals("1"))
                            {
                                //仅退款
                                if (afterSaleOrderDto.getOrderStatus().equals("2"))
                                {
                                    //待发货
                                    reasonType = "1";
                                }
                                else if (afterSaleOrderDto.getOrderStatus().equals("3"))
                                {
                                    //待收货
                                    reasonType = "2";
                                }
                                else if (afterSaleOrderDto.getOrderStatus().equals("4") || afterSaleOrderDto.getOrderStatus().equals("5"))
                                {
                                    //已收货
                                    reasonType = "3";
                                }
                            }
                            else
                            {
                                //退货退款
                                if (afterSaleOrderDto.getOrderStatus().equals("3"))
                                {
                                    //待收货
                                    reasonType = "4";
                                }
                                else if (afterSaleOrderDto.getOrderStatus().equals("4") || afterSaleOrderDto.getOrderStatus().equals("5"))
                                {
                                    //已收货
                                    reasonType = "5";
                                }
                            }

                        }
                        else
                        {
                            showMessage("无可售后商品");
                            finish();
                        }
                    }

                    @Override
                    public void fail(int errorCode, String message)
                    {
                        dismissLoading();
                        showMessage(message);
                        finish();
                    }

                    @Override
                    public void disable()
                    {
                        accountDisable();
                    }

                    @Override
                    public void invalid()
                    {
                        accountInvalid();
                    }
                });
    }

    //修改售后
    private void updateAfterSale(String afterSaleId, String reason, String itemParam, String reasonPhoto, String type)
    {
        showLoading();
        Http.http.createApi(MineApi.class).updateAfterSale(afterSaleId, reason, itemParam, reasonPhoto, type)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>()
                {
                    @Override
                    public void success(String response)
                    {
                        dismissLoading();
                        showMessage("修改成功", R.drawable.pop_icon_ok, R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));

                        finish();
                    }

                    @Override
                    public void fail(int errorCode, String message)
                    {
                        dismissLoading();
                        showMessage(message);
                    }

                    @Override
                    public void disable()
                    {
                        accountDisable();
                    }

                    @Override
                    public void invalid()
                    {
                        accountInvalid();
                    }
                });
    }

    /**
     * Unlike the other requests, this one shows no loading indicator and does not override disable
     * or invalid.
     */
    private void getToken()
    {
        Http.http.createApi(CommonApi.class).getToken()
                .compose(context.<QiniuDto>applySchedulers())
                .subscribe(new RequestCallBack<QiniuDto>()
                {
                    @Override
                    public void success(QiniuDto body)
                    {
                        // Token and domain are only set here. A failure is reported and leaves both
                        // empty.
                        qnToken = body.getToken();
                        qnUrl = body.getDomain();
                    }

                    @Override
                    public void fail(int errorCode, String message)
                    {
                        showMessage(message);
                    }
                });
    }
}
