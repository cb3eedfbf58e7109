/*
 * Shows one product, named by a goodsId passed in the start bundle, and sends the user on to
 * choosing options, buying, adding to cart or reading reviews. init sets up the status bar, banner
 * size and the WebView that shows the description. onResume then fetches the product each time the
 * screen comes to the front, and the callback fills the text views, the banner pager and the
 * WebView. The fetched result is kept in goodsDetailDto, and the click handler reads its minimum
 * purchase quantity when it starts the option popup. Option, cart and buy actions need a stored
 * login flag, and without it the user is offered the login screen.
 */
package com.melbelia.RiAoSnackUser.ui.goods;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.GoodsApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dialog.CommomDialog;
import com.melbelia.RiAoSnackUser.dto.GoodsDetailDto;
import com.melbelia.RiAoSnackUser.ui.login.LoginActivity;
import com.melbelia.RiAoSnackUser.utils.DensityUtil;
import com.melbelia.RiAoSnackUser.utils.HawkContants;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.utils.status_bar.StatusBarUtil;
import com.melbelia.RiAoSnackUser.widget.NoScrollWebView;
import com.lany.banner.BannerAdapter;
import com.lany.banner.BannerView;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity {


    @Bind(R.id.banner_view)
    BannerView bannerView;
    @Bind(R.id.txt_brand)
    TextView txtBrand;
    @Bind(R.id.txt_1)
    TextView txt1;
    @Bind(R.id.rl_select_guige)
    RelativeLayout rlSelectGuige;
    @Bind(R.id.rl_evaluate)
    RelativeLayout rlEvaluate;
    @Bind(R.id.web_view)
    NoScrollWebView webView;

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.btn_add_cart)
    TextView btnAddCart;
    @Bind(R.id.btn_buy)
    TextView btnBuy;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Defaults to "" so the fetch and the extras passed on never get null when the start bundle
     * lacks the key.
     */
    private String goodsId = "";
    /**
     * Starts as an empty object and is replaced only by a successful fetch. A click before the
     * first response passes this object's minimum quantity on to the popup.
     */
    private GoodsDetailDto goodsDetailDto = new GoodsDetailDto();
    /**
     * Backing list for the banner adapter. It is cleared and refilled on each successful fetch, so
     * a repeated load does not pile up pictures.
     */
    private List<GoodsDetailDto.GoodsPics> bannerList;

    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.txt_price)
    TextView txtPrice;
    @Bind(R.id.txt_goodsName)
    TextView txtGoodsName;
    @Bind(R.id.txt_fright)
    TextView txtFright;
    @Bind(R.id.txt_stock)
    TextView txtStock;
    @Bind(R.id.txt_myStock)
    TextView txtMyStock;
    @Bind(R.id.txt_yieldTime)
    TextView txtYieldTime;
    @Bind(R.id.txt_endTime)
    TextView txtEndTime;
    @Bind(R.id.txt_start_num)
    TextView txtStartNum;

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The second argument is the value used when the key is absent.
        goodsId = bundle.getString("goodsId", "");
    }

    @Override
    protected void initListener() {

    }

    /**
     * Runs one-time view setup. Loading the data is left to onResume, so init only prepares the
     * views the fetch result is written into.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);

        // The header layout is given to the base class's immersive status bar handling, and the
        // scroll view starts at the top.
        makeImmersiveStatusBar(context, rlTop);
        scrollView.smoothScrollTo(0, 0);

        //设置图片的宽高都是屏幕的宽
        bannerView.getLayoutParams().height = DensityUtil.getScreenWidth(context);

        // The description is plain HTML (text and pictures) that comes over plain http, so no
        // script may run in it; the page needs none and the app adds no JavaScript interface.
        webView.getSettings().setJavaScriptEnabled(false);
        // A white background keeps the area blank while the description page is still loading.
        webView.setBackgroundColor(getResources().getColor(R.color.white));
        // Mixed content mode and the network image setting exist only from API 21. The
        // compatibility mode lets the WebView show some insecure sub-resources, such as images,
        // inside a page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webView.getSettings().setBlockNetworkImage(false);
        }

        // All navigation inside the description page goes through this client, so links never
        // leave the app through the WebView's default handling.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for a null URL lets the WebView handle it itself.
                if (url == null) return false;
                try {
                    // Any scheme other than http and https, such as a tel: or mailto: link, is
                    // handed to the system as a browsable VIEW intent. For example, a tel: link
                    // opens whatever app handles calls, and true stops the WebView from trying to
                    // load it.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing the component and the selector means the intent is resolved
                        // only by its scheme and the browsable category. A URL cannot name a
                        // specific app component to launch.
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            intent.setSelector(null);
                        }
                        GoodsDetailActivity.this.startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {//防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
                }
                // http and https links are loaded in this same WebView, and true reports that the
                // load was handled here.
                view.loadUrl(url);
                return true;
            }

        });
        // Created here so the list exists before onResume's first fetch writes into it.
        bannerList = new ArrayList<>();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through the generated binder, which fills each view and sets
        // the five click listeners.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes price, stock and pictures after returning from login,
        // the option popup or the review list.
        goodsView(goodsId);
    }

    /**
     * One handler serves all five clickable views and branches on the clicked view's id.
     */
    @OnClick({R.id.rl_select_guige, R.id.rl_evaluate, R.id.img_back, R.id.btn_add_cart, R.id.btn_buy})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_select_guige:
                // The login flag defaults to false when it was never stored, so a first-time user
                // gets the login prompt instead of the popup.
                if (Hawk.get(HawkContants.HAS_LOGIN, false)) {
                    // The three purchase-related clicks open the same popup activity with the same
                    // extras. Only btnType differs, "3" here, "1" for cart and "2" for buy, and
                    // the popup uses it to tell which action started it.
                    bundle.putString("btnType", "3");
                    bundle.putString("goodsId", goodsId);
                    bundle.putString("intentType", "0");
                    bundle.putInt("minPurchaseQuantity", goodsDetailDto.getMinPurchaseQuantity());
                    startActivity(bundle, GoodsDetailSelectPoppupActivity.class);
                } else {
                    // Confirming the dialog opens the login screen, and cancelling only closes the
                    // dialog. The product screen stays open either way, and the next onResume
                    // reloads it.
                    new CommomDialog(context, R.style.dialog, "您暂未登录，是否立即登录？", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                            if (confirm) {
                                startActivity(null, LoginActivity.class);
                            }
                        }
                    }).setPositiveButton("去登录").setNegativeButton("取消").show();
                }

                break;
            case R.id.rl_evaluate:
                // The review list receives the id under the key gId, not goodsId, so that key must
                // match what the review screen reads.
                bundle.putString("gId", goodsId);
                startActivity(bundle, GoodsEvaluateListActivity.class);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_add_cart:
                if (Hawk.get(HawkContants.HAS_LOGIN, false)) {
                    bundle.putString("btnType", "1");
                    bundle.putString("goodsId", goodsId);
                    bundle.putString("intentType", "0");
                    bundle.putInt("minPurchaseQuantity", goodsDetailDto.getMinPurchaseQuantity());
                    startActivity(bundle, GoodsDetailSelectPoppupActivity.class);
                } else {
                    new CommomDialog(context, R.style.dialog, "您暂未登录，是否立即登录？", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                            if (confirm) {
                                startActivity(null, LoginActivity.class);
                            }
                        }
                    }).setPositiveButton("去登录").setNegativeButton("取消").show();
                }

                break;
            case R.id.btn_buy:
                if (Hawk.get(HawkContants.HAS_LOGIN, false)) {
                    bundle.putString("btnType", "2");
                    bundle.putString("goodsId", goodsId);
                    bundle.putString("intentType", "0");
                    bundle.putInt("minPurchaseQuantity", goodsDetailDto.getMinPurchaseQuantity());
                    startActivity(bundle, GoodsDetailSelectPoppupActivity.class);
                } else {
                    new CommomDialog(context, R.style.dialog, "您暂未登录，是否立即登录？", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                            if (confirm) {
                                startActivity(null, LoginActivity.class);
                            }
                        }
                    }).setPositiveButton("去登录").setNegativeButton("取消").show();
                }

                break;
        }
    }

    /*
     * 获取产品详情
     *
     * @param goodsId
     * */
    private void goodsView(String goodsId) {
        // A loading indicator is shown for the request, and both success and fail dismiss it.
        showLoading();
        Http.http.createApi(GoodsApi.class)
                .goodsView(goodsId)
                .compose(context.<GoodsDetailDto>applySchedulers())
                .subscribe(new RequestCallBack<GoodsDetailDto>() {
                    @Override
                    public void success(GoodsDetailDto result) {
                        dismissLoading();
                        // Stored first so later clicks use the new minimum purchase quantity even
                        // if setting a view below fails.
                        goodsDetailDto = result;
                        txtPrice.setText("￥" + ToolUtils.formatDecimal(result.getPrice()));
                        txtGoodsName.setText(result.getGoodsName());
                        txtBrand.setText("品牌 | " + result.getBrandName());
                        txtFright.setText("运费：" + ToolUtils.formatDecimal(result.getFright()) + "元");
                        txtStock.setText("仅剩" + result.getStock() + "件");
                        txtMyStock.setText("私有库存 " + result.getMyStock() + "件");
                        // The dates are written only when both are non-empty. If either is
                        // missing, both labels keep whatever text they had before.
                        if (!StringUtil.isEmpty(result.getYieldTime()) && !StringUtil.isEmpty(result.getEndTime())) {
                            txtYieldTime.setText("生产日期：" + ToolUtils.dataToDateYMD(result.getYieldTime()));
                            txtEndTime.setText("有效期至：" + ToolUtils.dataToDateYMD(result.getEndTime()));
                        }
                        txtStartNum.setText("起购量 " + result.getMinPurchaseQuantity());

                        bannerList.clear();
                        // If the product has no gallery pictures, a single item built from the
                        // thumbnail image is shown instead. The banner therefore always has at
                        // least one page.
                        if (result.getGoodsPics() != null && result.getGoodsPics().size() > 0) {
                            bannerList.addAll(result.getGoodsPics());
                        } else {
                            bannerList.add(new GoodsDetailDto.GoodsPics("", "", result.getThumbnailPic(), ""));
                        }
                        bannerView.setAdapter(new BannerAdapter<GoodsDetailDto.GoodsPics>(bannerList) {

                            @Override
                            public void bindTitle(TextView tv, GoodsDetailDto.GoodsPics item) {
                            }

                            @Override
                            public void bindImage(ImageView iv, GoodsDetailDto.GoodsPics item) {
                                // Glide shows the same drawable while the image loads and when it
                                // fails, so a missing path shows that drawable instead of a blank
                                // page.
                                Glide.with(GoodsDetailActivity.this.context).load(item.getImgpath())
                                        .apply(new RequestOptions()
                                                .error(R.mipmap.e_ic_logistics)
                                                .placeholder(R.mipmap.e_ic_logistics))
                                        .into(iv);
                            }

                            @Override
                            public void onItemClicked(int pos, GoodsDetailDto.GoodsPics item) {
                                //点击了哪一页
                            }
                        });

                        // The description page is found by appending the result's url to a fixed
                        // http base address.
                        webView.loadUrl("http://www.snack-shop.example/api/" + result.getUrl());

                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                        showMessage(message);
                        // Every failure shows the server's message. Only code 10002 also closes
                        // the screen, and any other code leaves it open with its earlier content.
                        if (code == 10002) {
                            finish();
                        }
                    }
                });
    }

}
