/*
 * Connects a HomeFragment to its inflated layout. bind looks up twelve views by id in the given
 * source, casts each to the type of the matching field, and stores it on the target; unbind sets
 * those same fields back to null. Three of the views also get click listeners that route into the
 * fragment's onViewClicked switch: the search bar, the goods-type selector and the empty-state
 * panel. The fragment calls bind from onCreateView and unbind from onDestroyView, so the fields
 * hold views only between those two calls.
 */
package com.melbelia.RiAoSnackUser.ui.home;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;
import com.lany.banner.BannerView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once with the quoted description if the id is absent from the
    // layout, instead of leaving the field null. The description names both the field and the
    // click method because this view feeds both.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled, so a quick double tap reaches onViewClicked once. The clicked view is passed on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.banner_view, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.banner_view, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rlBg = finder.castView(view, R.id.rl_bg, "field 'rlBg'");
    view = finder.findRequiredView(source, R.id.rcy_goods, "field 'rcyGoods'");
    target.rcyGoods = finder.castView(view, R.id.rcy_goods, "field 'rcyGoods'");
    view = finder.findRequiredView(source, R.id.nestedScoll, "field 'nestedScoll'");
    target.nestedScoll = finder.castView(view, R.id.nestedScoll, "field 'nestedScoll'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.txt_no_more, "field 'txtNoMore'");
    target.txtNoMore = finder.castView(view, R.id.txt_no_more, "field 'txtNoMore'");
    view = finder.findRequiredView(source, R.id.ll_type_goods, "field 'llTypeGoods' and method 'onViewClicked'");
    target.llTypeGoods = finder.castView(view, R.id.ll_type_goods, "field 'llTypeGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_goods_type, "field 'txtGoodsType'");
    target.txtGoodsType = finder.castView(view, R.id.txt_goods_type, "field 'txtGoodsType'");
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'");
    target.llInfo = finder.castView(view, R.id.ll_info, "field 'llInfo'");
    view = finder.findRequiredView(source, R.id.ll_none, "field 'llNone' and method 'onViewClicked'");
    target.llNone = finder.castView(view, R.id.ll_none, "field 'llNone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rcy, "field 'llRcy'");
    target.llRcy = finder.castView(view, R.id.ll_rcy, "field 'llRcy'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the references to the destroyed view tree; any of these fields
    // read after this call is null.
    target.llSearch = null;
    target.bannerView = null;
    target.rlBg = null;
    target.rcyGoods = null;
    target.nestedScoll = null;
    target.swipeRefresh = null;
    target.txtNoMore = null;
    target.llTypeGoods = null;
    target.txtGoodsType = null;
    target.llInfo = null;
    target.llNone = null;
    target.llRcy = null;
  }
}
