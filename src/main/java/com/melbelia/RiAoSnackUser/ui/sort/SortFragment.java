/*
 * Shows a two-pane catalogue. On the left is an expandable list of categories and their
 * sub-categories; on the right is a three-column grid of goods, paged with pull-to-refresh and
 * load-more. When the view is created, the category tree is fetched, the first category and its
 * first sub-category are marked chosen, and that sub-category's goods are requested. Tapping a
 * group queries goods by firstId, and tapping a child queries by categoryId. The pageNumber field
 * is shared by all request paths and decides whether a reply replaces the grid, appends to it or
 * is ignored.
 */
package com.melbelia.RiAoSnackUser.ui.sort;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.adapter.ShopClassAdapter;
import com.melbelia.RiAoSnackUser.api.GoodsApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.base.BaseFragment;
import com.melbelia.RiAoSnackUser.dto.GoodsListDto;
import com.melbelia.RiAoSnackUser.dto.GoodsSortDto;
import com.melbelia.RiAoSnackUser.ui.goods.GoodsDetailActivity;
import com.melbelia.RiAoSnackUser.ui.home.SearchGoodsActivity;
import com.melbelia.RiAoSnackUser.widget.GridSpacingItemDecoration;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SortFragment extends BaseFragment {
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.ll_sort)
    LinearLayout llSort;
    @Bind(R.id.rcy_left)
    ExpandableListView rcyLeft;
    @Bind(R.id.rcy_right)
    RecyclerView rcyRight;
    /**
     * The grid adapter is built on rightList itself, so every change to that list is followed by
     * notifyDataSetChanged.
     */
    private BaseQuickAdapter rightAdapter;
    private List<GoodsListDto> rightList;
    private ShopClassAdapter leftAdapter;
    /**
     * Backs the left list. The selection lives in the choose flags on groups and the chose flags
     * on children; the handlers change those flags and then redraw through leftAdapter.
     */
    private List<GoodsSortDto> leftList;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout swipeRefresh;
    /**
     * The selection handlers set at most one of categoryId and firstId and null the other. Refresh
     * and load-more pass both unchanged, so they repeat the current query.
     */
    private String categoryId;
    private String firstId;
    /**
     * Starts at 1. It is an Integer, so the reply handler compares it to the requested page with
     * equals rather than ==.
     */
    private Integer pageNumber=1;

    @Override
    protected void init(Bundle savedInstanceState) {

        BaseActivity.makeImmersiveStatusBar(context, llSort);
        leftList = new ArrayList<>();
        leftAdapter = new ShopClassAdapter(getActivity(), rcyLeft, leftList);
        rcyLeft.setAdapter(leftAdapter);
        rightList = new ArrayList<>();
        // Each cell shows the goods name and thumbnail. If the image fails to load, the error
        // drawable is shown instead.
        rightAdapter = new BaseQuickAdapter<GoodsListDto, BaseViewHolder>(R.layout.item_goods_type_three, rightList) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsListDto item) {
                helper.setText(R.id.txt_name, item.getName());
                Glide.with(context).load(item.getThumbnailPic()).apply(new RequestOptions().error(R.mipmap.e_ic_logistics)).into((ImageView) helper.getView(R.id.iv_img));
            }
        };
        GridLayoutManager mManager = new GridLayoutManager(context, 3);
        rcyRight.setLayoutManager(mManager);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 10, true);
        // The count check stops a second decoration, and doubled spacing, from being added to a
        // RecyclerView that already has one.
        if (rcyRight.getItemDecorationCount() == 0) {
            rcyRight.addItemDecoration(decoration);
        }

        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position can index rightList directly because the adapter was built on that same
                // list.
                GoodsListDto item = rightList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("goodsId",item.getId());
                startActivity(bundle, GoodsDetailActivity.class);
            }
        });
        rcyRight.setAdapter(rightAdapter);
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the shared page counter. The response handler drops a page
                // whose number no longer matches this field, then checks the field to decide
                // whether to append.
                pageNumber++;
                goodsList(firstId,categoryId,pageNumber,20);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull restarts at page 1 of the current query, and that reply clears the grid
                // before adding items.
                pageNumber=1;
                goodsList(firstId,categoryId,pageNumber,20);
            }
        });
    }

    @Override
    protected void initListener() {
        rcyLeft.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Every group flag and every child flag in all groups is cleared, so only the
                // tapped group stays chosen and no sub-category stays highlighted.
                for (GoodsSortDto dto : leftList) {
                    dto.setChoose(false);
                    for(GoodsSortDto.SubListDto dto1:dto.getSubList()){
                        dto1.setChose(false);
                    }
                }
                leftList.get(groupPosition).setChoose(true);
                firstId=leftList.get(groupPosition).getId();
                categoryId=null;
               pageNumber=1;
                // The grid is not emptied here. It keeps the old goods until this page-1 reply
                // arrives and replaces them.
                goodsList(leftList.get(groupPosition).getId(),null,pageNumber,20);

                leftAdapter.notifyDataSetChanged();
                // Returning false lets the list still expand or collapse the tapped group.
                return false;
            }
        });
        rcyLeft.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Only the tapped group's children are cleared. Group flags, and any chosen child
                // in another group, keep their values.
                List<GoodsSortDto.SubListDto> subList=  leftList.get(groupPosition).getSubList();
                for(GoodsSortDto.SubListDto subDto:subList){
                    subDto.setChose(false);
                }
                GoodsSortDto.SubListDto dto=leftList.get(groupPosition).getSubList().get(childPosition);
                dto.setChose(true);
                leftAdapter.notifyDataSetChanged();
                // Unlike a group tap, a child tap empties the grid at once, before the request is
                // sent.
                rightList.clear();
                rightAdapter.notifyDataSetChanged();

                firstId=null;
                pageNumber=1;
                categoryId=dto.getId();
                goodsList(null,dto.getId(),pageNumber,20);
                return false;
            }
        });

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_sort;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are filled from the inflated view here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewVisible = true;
        // The category tree is fetched each time the view is created.
        categoryList();
    }

    private boolean isViewVisible;

    @OnClick(R.id.ll_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(null, SearchGoodsActivity.class);
                break;
        }
    }
    /**
     * Loads the category tree, marks the first category and its first sub-category as chosen, and
     * requests that sub-category's goods using the current pageNumber. If the list is empty or the
     * first category has no children, no goods request is made and the grid is left empty.
     * getSubList is read for its size, so it must not return null.
     */
    private void categoryList() {
        context.showLoading();
        Http.http.createApi(GoodsApi.class).categoryList().compose(context.applySchedulers()).subscribe(new RequestCallBack<List<GoodsSortDto>>() {
            @Override
            public void success(List<GoodsSortDto> response) {
                context.dismissLoading();
                leftList.clear();
                leftList.addAll(response);
                if(leftList.size()>0){
                    leftList.get(0).setChoose(true);
                    if(leftList.get(0).getSubList().size()>0){
                        leftList.get(0).getSubList().get(0).setChose(true);
                    }
                }
                leftAdapter.notifyDataSetChanged();
                rightList.clear();
                firstId=null;
                if(leftList.size()>0 && leftList.get(0).getSubList().size()>0){
                    categoryId=leftList.get(0).getSubList().get(0).getId();
                    goodsList(null,leftList.get(0).getSubList().get(0).getId(),pageNumber,20);
                }
                rightAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                context.dismissLoading();
            }
        });
    }
    /**
     * 更多商品
     */
    private void goodsList(String nodeId, String categoryId, Integer pageNumber, Integer pageSize) {
        // The pageNumber parameter is the page this call asked for and shadows the field, which
        // the callback reads as SortFragment.this.pageNumber. For example, load-more raises the
        // field to 3 and a group tap then resets it to 1; when the page-3 reply arrives late, 3
        // does not equal 1 and it is ignored.
        Http.http.createApi(GoodsApi.class).goodsList(nodeId, categoryId,null, pageNumber, pageSize,null).compose(context.applySchedulers()).subscribe(new RequestCallBack<List<GoodsListDto>>() {
            @Override
            public void success(List<GoodsListDto> response) {
                // A page asked for before another choice or a refresh set the counter back to 1
                // is dropped. Page 1 replaces the grid, and later pages append.
                if (!pageNumber.equals(SortFragment.this.pageNumber)) {
                    return;
                }
                if (SortFragment.this.pageNumber == 1) {
                    rightList.clear();
                }
                rightList.addAll(response);
                rightAdapter.notifyDataSetChanged();
                // Ends the pull and load-more indicators based on how many items came back.
                onLoad(response.size());
            }

            @Override
            public void fail(int code, String msg) {
                context.dismissLoading();
                // The view may have been unbound before the answer, as in onLoad. A pull ends;
                // a failed load-more steps the counter back (unless another choice or a refresh
                // has reset it since), so the next one asks for the same page again.
                if (swipeRefresh == null) {
                    return;
                }
                if (pageNumber > 1) {
                    if (pageNumber.equals(SortFragment.this.pageNumber)) {
                        SortFragment.this.pageNumber--;
                    }
                    // Ends load-more at once as failed, leaving no-more-data false so the user can
                    // pull up and try again.
                    swipeRefresh.finishLoadMore(0, false, false);
                } else {
                    swipeRefresh.finishRefresh();
                }
            }
        });
    }
    /**
     * Ends any pull, then ends load-more after 2000 ms as a success. A reply with fewer than 10
     * items marks that no more data remains: 7 items turns load-more off, while 20 items leaves it
     * on.
     */
    public void onLoad(int size) {
        if (swipeRefresh == null) {
            return;
        }
        swipeRefresh.finishRefresh();
        if (size < 10) {
            swipeRefresh.finishLoadMore(2000, true, true);
        } else {
            swipeRefresh.finishLoadMore(2000, true, false);
        }

    }

}
