/*
 * Drives the home screen: a banner of ads, a dropdown that chooses which goods list to show, and a
 * two-column goods grid filled in pages of four from GoodsApi. Every fresh load resets pageNumber
 * to 1, sets loadMode and calls goodsList. Fresh loads come from onResume, from being shown again,
 * from a menu choice, from the empty-state panel and from pull-to-refresh. Reaching the bottom of
 * the scroll view asks for the next page in append mode. Each answer toggles between the grid and
 * the empty panel and stops the refresh spinner. The dropdown state lives in menuList, which is
 * shared by the popup adapter, its click handler and the type field sent with each request.
 */
package com.melbelia.RiAoSnackUser.ui.home;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.CommonApi;
import com.melbelia.RiAoSnackUser.api.GoodsApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.base.BaseFragment;
import com.melbelia.RiAoSnackUser.dto.AdListDto;
import com.melbelia.RiAoSnackUser.dto.GoodsListDto;
import com.melbelia.RiAoSnackUser.dto.HomeMenuDto;
import com.melbelia.RiAoSnackUser.ui.goods.GoodsDetailActivity;
import com.melbelia.RiAoSnackUser.utils.Constant.LOAD_MODE;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.GlideRoundTransform;
import com.melbelia.RiAoSnackUser.widget.TwoGridSpaceItemDecoration;
import com.lany.banner.BannerAdapter;
import com.lany.banner.BannerView;
import com.library.http.Http;
import com.library.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.banner_view)
    BannerView bannerView;
    /**
     * Cleared and refilled by each adList answer, then handed to a new banner adapter.
     */
    private List<AdListDto> bannerList;
    @Bind(R.id.rl_bg)
    RelativeLayout rlBg;
    @Bind(R.id.rcy_goods)
    RecyclerView rcyGoods;
    @Bind(R.id.nestedScoll)
    NestedScrollView nestedScoll;
    /**
     * Starts as the list given to the goods adapter. Each goodsList answer replaces this reference
     * with the page it returned, so after a load-more it holds only the latest page, not the whole
     * grid.
     */
    private List<GoodsListDto> goodsList;
    private BaseQuickAdapter goodsAdapter;
    int pageNumber = 1;
    /**
     * Sent with every goods request; the load-more path also compares a returned page's size
     * against it before appending.
     */
    int pageSize = 4;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * The three dropdown entries, with exactly one marked selected. The popup adapter renders this
     * same list, so reordering or reselecting it and then refreshing the adapter keeps click
     * positions aligned with these indexes.
     */
    private List<HomeMenuDto> menuList;
    @Bind(R.id.txt_no_more)
    TextView txtNoMore;
    @Bind(R.id.ll_type_goods)
    LinearLayout llTypeGoods;
    @Bind(R.id.txt_goods_type)
    TextView txtGoodsType;
    private BaseQuickAdapter menuAdapter;
    //下拉列表
    private RecyclerView rcyMenuView;
    private PopupWindow popMenu;
    @Bind(R.id.ll_info)
    LinearLayout llInfo;
    @Bind(R.id.ll_none)
    LinearLayout llNone;
    @Bind(R.id.ll_rcy)
    LinearLayout llRcy;

    /**
     * goodsList() reads this when the request is sent, so each caller sets it just before
     * goodsList(), and the answer is handled under that mode even if a newer call has changed it
     * since. Modes 0 and 2 replace the grid; mode 1 appends to it.
     */
    private int loadMode = LOAD_MODE.START;//0：下拉加载    1：上拉加载   2：初次加载

    /**
     * The mId of the selected dropdown entry, sent as the last argument of every goods request. It
     * starts as "1" to match the entry marked selected in init.
     */
    private String type = "1";

    /**
     * Set true in onViewCreated and whenever the fragment is shown again, false while hidden;
     * onResume reloads only while it is true.
     */
    private boolean isViewVisible;

    @Override
    protected int getViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        BaseActivity.makeImmersiveStatusBar(context, rlBg);

        // Keeps the grid from taking focus, which would make the enclosing NestedScrollView jump
        // to it when data arrives.
        rcyGoods.setFocusable(false);
        // The refresh spinner scales in and travels between 20 px and 300 px from the top of the
        // layout.
        swipeRefresh.setProgressViewOffset(true, 20, 300);
        swipeRefresh.setColorSchemeResources(R.color.color_E6212A);
        bannerList = new ArrayList<>();

        //商品
        goodsList = new ArrayList<>();
        goodsAdapter = new BaseQuickAdapter<GoodsListDto, BaseViewHolder>(R.layout.item_home_goods, goodsList) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsListDto item) {
                ImageView imageView = helper.getView(R.id.img_goods);
                // Side of the square thumbnail in pixels: half the screen width, minus the dip2px
                // results for 12 and 8, minus 12 and 6 raw pixels. For a 1080 px screen where
                // dip2px gives 36 and 24, that is 540 - 36 - 24 - 12 - 6 = 462, so each image is
                // 462 by 462.
                int imgWidth = context.getWindowManager().getDefaultDisplay().getWidth() / 2
                        - ToolUtils.dip2px(context, 12.0F) - ToolUtils.dip2px(context, 8.0F) - 12 - 6;
                LinearLayout.LayoutParams laParams = new LinearLayout.LayoutParams(imgWidth, imgWidth);
                imageView.setLayoutParams(laParams);


                // If the thumbnail cannot be loaded, the error mipmap is shown in its place.
                Glide.with(context).load(item.getThumbnailPic())
                        .apply(new RequestOptions()
                                .error(R.mipmap.e_ic_logistics))
                        .into((ImageView) helper.getView(R.id.img_goods));
                helper.setText(R.id.txt_goods_name, item.getName());
                helper.setText(R.id.txt_price, "￥" + ToolUtils.formatDecimal(item.getPrice()));
                helper.setText(R.id.txt_count, "仅剩" + item.getRepertory() + "件");
            }
        };

        TwoGridSpaceItemDecoration spaceItemDecoration = new TwoGridSpaceItemDecoration(12);
        rcyGoods.addItemDecoration(spaceItemDecoration);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rcyGoods.setLayoutManager(gridLayoutManager);
        // The grid sits inside the NestedScrollView and leaves scrolling to it, so load-more is
        // detected on nestedScoll rather than on the grid.
        rcyGoods.setNestedScrollingEnabled(false);
        rcyGoods.setAdapter(goodsAdapter);

        //***************下拉点击类型***************
        menuList = new ArrayList<>();

        // Entry ids are the type values sent to the server. The entry with id "1" starts selected
        // to match the type field's initial value.
        HomeMenuDto menuDto = new HomeMenuDto();
        menuDto.setSelect(true);
        menuDto.setmId("1");
        menuDto.setmName("畅销商品");

        HomeMenuDto menuDto1 = new HomeMenuDto();
        menuDto1.setSelect(false);
        menuDto1.setmId("2");
        menuDto1.setmName("新品");

        HomeMenuDto menuDto2 = new HomeMenuDto();
        menuDto2.setSelect(false);
        menuDto2.setmId("0");
        menuDto2.setmName("全部商品");

        menuList.add(menuDto);
        menuList.add(menuDto1);
        menuList.add(menuDto2);

        //下拉列表
        initMenuPop();
    }

    @Override
    protected void initListener() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over at page 1 in refresh mode; the success or fail
                // handler turns the spinner off.
                pageNumber = 1;
                loadMode = LOAD_MODE.REFRESH;
                goodsList("", "", pageNumber, pageSize, type);
            }
        });

        nestedScoll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //这里的0是顶部，v.getChildAt(0).getMeasuredHeight()是内容高度  -   v.getMeasuredHeight()是ScrollView布局中的高度
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Fires only when scrollY equals content height minus viewport height, that
                    // is, at the exact bottom. With 2000 px of content in an 800 px viewport, it
                    // fires at scrollY 1200.
                    loadMode = LOAD_MODE.LOADING;
                    // The page is advanced before the request. An empty or failed answer steps it
                    // back in the callback.
                    pageNumber++;
                    context.showLoading();
                    goodsList("", "", pageNumber, pageSize, type);
                }
            }
        });

        //商品点击
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data, so the item is the one tapped even
                // after load-more has appended pages. Its id goes to GoodsDetailActivity under
                // "goodsId".
                GoodsListDto goodsListDto = (GoodsListDto) adapter.getItem(position);

                Bundle bundle = new Bundle();
                bundle.putString("goodsId", goodsListDto.getId());
                startActivity(bundle, GoodsDetailActivity.class);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Assigns every @Bind field and click handler from the view returned by the base class.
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
        // Releases the bound views; the view fields stay null until the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not run onResume, so showing it again reloads the ads
        // and the first page of goods for the current type here.
        if (hidden) {
            isViewVisible = false;
        } else {
            isViewVisible = true;

            adList("1");
            pageNumber = 1;
            loadMode = LOAD_MODE.START;
            goodsList("", "", pageNumber, pageSize, type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while the fragment is hidden. onViewCreated has already set the flag, so the
        // first resume loads the screen.
        if (isViewVisible) {
            adList("1");
            pageNumber = 1;
            loadMode = LOAD_MODE.START;
            goodsList("", "", pageNumber, pageSize, type);
        }
    }

    @OnClick({
            R.id.ll_search,
            R.id.ll_type_goods,
            R.id.ll_none
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(null, SearchGoodsActivity.class);
                break;
            case R.id.ll_type_goods:
                // Move the selected entry to the top of the dropdown list
                HomeMenuDto selectedMenu;
                // Moving the selected entry to index 0 shifts the entries before it down by one
                // and leaves later indexes untouched. With ids in the order [1, 2, 0] and "0"
                // selected, the list becomes [0, 1, 2].
                for (int i = 0; i < menuList.size(); i++) {
                    if (menuList.get(i).isSelect()) {
                        selectedMenu = menuList.get(i);

                        menuList.remove(i);
                        menuList.add(0, selectedMenu);
                    }
                }
                // The adapter already holds menuList; this call makes it redraw in the new order.
                menuAdapter.setNewData(menuList);

                // A y offset of minus the anchor's height lifts the popup by that much, so it
                // opens over the selector instead of below it. For a 120 px tall selector, it
                // starts 120 px higher.
                popMenu.showAsDropDown(llTypeGoods, 0, -llTypeGoods.getHeight());
                break;
            case R.id.ll_none:
                // The empty-state panel works as a retry for the first page.
                pageNumber = 1;
                loadMode = LOAD_MODE.START;
                goodsList("", "", pageNumber, pageSize, type);
                break;
        }
    }


    private void initMenuPop() {
        View view = View.inflate(context, R.layout.popwin_home_list, null);
        //下拉列表
        popMenu = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popMenu.setOutsideTouchable(true);
        // A background drawable is needed for outside touches to reach the popup and close it.
        // Being focusable also lets the back key close it.
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        popMenu.setFocusable(true);//获取焦点
        popMenu.setAnimationStyle(R.style.popwin_anim_style);

        rcyMenuView = (RecyclerView) view.findViewById(R.id.rcy_list);

        menuAdapter = new BaseQuickAdapter<HomeMenuDto, BaseViewHolder>(R.layout.item_listview_popwin_home, menuList) {
            @Override
            protected void convert(BaseViewHolder helper, HomeMenuDto item) {
                // The selected row shows the ll_select group and hides the plain name, and other
                // rows do the opposite. Both text views get the name, so whichever is visible
                // shows it.
                if (item.isSelect()) {
                    helper.setVisible(R.id.ll_select, true);
                    helper.setVisible(R.id.menu_name, false);
                } else {
                    helper.setVisible(R.id.ll_select, false);
                    helper.setVisible(R.id.menu_name, true);
                }
                helper.setText(R.id.menu_name, item.getmName());
                helper.setText(R.id.menu_name_1, item.getmName());
            }
        };

        rcyMenuView.setLayoutManager(new LinearLayoutManager(context));
        rcyMenuView.setAdapter(menuAdapter);
        rcyMenuView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is an index into menuList in its current order, because the adapter
                // renders that list. After the reorder in onViewClicked, position 0 is the entry
                // that was selected.
                popMenu.dismiss();

                // Exactly one entry ends up selected. Its name becomes the selector label and its
                // mId becomes type before the first page is requested.
                for (int i = 0; i < menuList.size(); i++) {
                    if (i == position) {
                        menuList.get(i).setSelect(true);
                        txtGoodsType.setText(menuList.get(i).getmName());
                        type = menuList.get(i).getmId();
                    } else {
                        menuList.get(i).setSelect(false);
                    }
                }

                pageNumber = 1;
                loadMode = LOAD_MODE.START;
                goodsList("", "", pageNumber, pageSize, type);
            }
        });
    }

    /**
     * 获取广告列表
     */
    private void adList(String type) {
        // This type parameter is the ad type, "1" from both callers, and it hides the goods type
        // field.
        Http.http.createApi(CommonApi.class).adList(type)
                .compose(context.<List<AdListDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<AdListDto>>() {

                    @Override
                    public void success(List<AdListDto> adListDtos) {
                        bannerList.clear();
                        // A null or empty answer leaves one blank entry, so the banner is never
                        // given an empty list.
                        if (adListDtos != null && adListDtos.size() > 0) {
                            bannerList.addAll(adListDtos);
                        } else {
                            bannerList.add(new AdListDto("", "", "", "", "", "", ""));
                        }
                        // A new adapter is built on every answer, so the banner shows the list
                        // just refilled.
                        bannerView.setAdapter(new BannerAdapter<AdListDto>(bannerList) {
                            @Override
                            public void bindTitle(TextView titleText, AdListDto data) {
                            }

                            @Override
                            public void bindImage(ImageView imageView, AdListDto data) {
                                Glide.with(context).load(data.getImage())
                                        .apply(new RequestOptions()
                                                .error(R.mipmap.e_ic_logistics)
                                                .placeholder(R.mipmap.e_ic_logistics)
                                                .transform(new GlideRoundTransform(10)))
                                        .into(imageView);
                            }

                            @Override
                            public void onItemClicked(int position, AdListDto data) {
                                Bundle bundle;
                                // Types "1" and "2" open the web view with the url, and "2" also
                                // passes the title. Type "3" opens goods detail for goodsId. Any
                                // other type does nothing.
                                switch (data.getType()) {
                                    case "1":
                                        bundle = new Bundle();
                                        bundle.putString("type", data.getType());
                                        bundle.putString("url", data.getUrl());
                                        startActivity(bundle, CommonWebViewActivity.class);
                                        break;
                                    case "2":
                                        bundle = new Bundle();
                                        bundle.putString("type", data.getType());
                                        bundle.putString("url", data.getUrl());
                                        bundle.putString("title", data.getTitle());
                                        startActivity(bundle, CommonWebViewActivity.class);
                                        break;
                                    case "3"://商品
                                        bundle = new Bundle();
                                        bundle.putString("goodsId", data.getGoodsId());
                                        startActivity(bundle, GoodsDetailActivity.class);
                                        break;
                                }
                            }
                        });
                    }

                    // On failure the banner keeps whatever the previous answer set.
                    @Override
                    public void fail(int code, String msg) {
                    }
                });
    }

    /**
     * 所有商品列表
     */
    private void goodsList(String categoryId, String keywords, Integer pageNumber, Integer pageSize, String type) {
        // The last argument is the selected menu mId. The mode is taken now, when the request is
        // sent, for its answer.
        final int loadMode = this.loadMode;
        // The first API argument is always null, and every caller passes empty categoryId and
        // keywords, so only paging and type change between requests.
        Http.http.createApi(GoodsApi.class).goodsList(null, categoryId, keywords, pageNumber, pageSize, type)
                .compose(context.<List<GoodsListDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<GoodsListDto>>() {

                    @Override
                    public void success(final List<GoodsListDto> dtos) {
                        // From here on, goodsList is this answer. START and REFRESH hand it to the
                        // adapter as its new data.
                        goodsList = dtos;

                        if (loadMode == LOAD_MODE.START) {
                            if (goodsList == null || goodsList.size() == 0) {
                                //无内容
                                llRcy.setVisibility(View.GONE);
                                llNone.setVisibility(View.VISIBLE);
                            } else {
                                llRcy.setVisibility(View.VISIBLE);
                                llNone.setVisibility(View.GONE);

                                // Replaces the grid's contents with this first page and drops any
                                // pages appended earlier.
                                goodsAdapter.setNewData(goodsList);

                                // A fresh first page clears any "no more" label left by an earlier
                                // load-more.
                                txtNoMore.setVisibility(View.GONE);
                            }
                        } else if (loadMode == LOAD_MODE.REFRESH) {
                            if (goodsList == null || goodsList.size() == 0) {
                                //无内容
                                llRcy.setVisibility(View.GONE);
                                llNone.setVisibility(View.VISIBLE);
                            } else {
                                llRcy.setVisibility(View.VISIBLE);
                                llNone.setVisibility(View.GONE);

                                goodsAdapter.setNewData(goodsList);

                                txtNoMore.setVisibility(View.GONE);
                            }

                            // The spinner is turned off 500 ms after the grid is updated.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefresh.setRefreshing(false);
                                }
                            }, 500);
                        } else {
                            // Load-more mode dismisses the loading dialog opened by the scroll
                            // listener. A page asked for before a fresh load (type change, refresh,
                            // reshow) set the page counter back is dropped.
                            context.dismissLoading();
                            if (pageNumber != HomeFragment.this.pageNumber) {
                                return;
                            }
                            // For an empty page, the page counter steps back at once so the next
                            // bottom scroll asks for the same page again. The "no more" label is
                            // shown after 500 ms.
                            if (goodsList == null || goodsList.size() == 0) {
                                HomeFragment.this.pageNumber--;
                                rcyGoods.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        txtNoMore.setVisibility(View.VISIBLE);
                                    }
                                }, 500);
                            } else if (goodsList.size() <= HomeFragment.this.pageSize) {
                                // A page of up to pageSize items is appended after the same 500 ms
                                // delay, and the "no more" label is hidden again.
                                rcyGoods.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        goodsAdapter.addData(dtos);

                                        txtNoMore.setVisibility(View.GONE);
                                    }
                                }, 500);
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        context.dismissLoading();

                        // In every mode, failure stops the refresh spinner after 1000 ms. A failed
                        // load-more keeps the grid and steps the page counter back (unless a fresh
                        // load has reset it since), so the next bottom scroll asks for the same
                        // page again; the other modes switch to the empty view.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefresh.setRefreshing(false);
                            }
                        }, 1000);

                        if (loadMode == LOAD_MODE.LOADING) {
                            if (pageNumber == HomeFragment.this.pageNumber) {
                                HomeFragment.this.pageNumber--;
                            }
                        } else {
                            //无内容
                            llRcy.setVisibility(View.GONE);
                            llNone.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
