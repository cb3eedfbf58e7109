/*
 * Connects MainActivity's bottom-bar views to its fields and its click handler through
 * ButterKnife. bind looks up each view in the source by resource id and casts it into the matching
 * field of the target. For the four tab containers (home, sort, shopping cart, mine), it also
 * installs a listener that forwards the click to target.onViewClicked. unbind undoes the field
 * side by clearing what bind set. bind must run before the activity reads any of these fields,
 * because they are unset until then.
 */
package com.melbelia.RiAoSnackUser.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the layout lacks the id. The quoted
    // text names the field (and method) so the error says which binding broke. castView then casts
    // the view to the field's type and reuses the same description if that cast fails.
    view = finder.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragmentContainer, "field 'fragmentContainer'");
    view = finder.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = finder.castView(view, R.id.ll_home, "field 'llHome'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // released, so a fast double tap on a tab yields one onViewClicked call. The clicked view is
    // passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_sort, "field 'imgSort'");
    target.imgSort = finder.castView(view, R.id.img_sort, "field 'imgSort'");
    view = finder.findRequiredView(source, R.id.txt_sort, "field 'txtSort'");
    target.txtSort = finder.castView(view, R.id.txt_sort, "field 'txtSort'");
    view = finder.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = finder.castView(view, R.id.ll_sort, "field 'llSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_shoppingCart, "field 'imgShoppingCart'");
    target.imgShoppingCart = finder.castView(view, R.id.img_shoppingCart, "field 'imgShoppingCart'");
    view = finder.findRequiredView(source, R.id.txt_shoppingCart, "field 'txtShoppingCart'");
    target.txtShoppingCart = finder.castView(view, R.id.txt_shoppingCart, "field 'txtShoppingCart'");
    view = finder.findRequiredView(source, R.id.ll_shoppingCart, "field 'llShoppingCart' and method 'onViewClicked'");
    target.llShoppingCart = finder.castView(view, R.id.ll_shoppingCart, "field 'llShoppingCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_mine, "field 'imgMine'");
    target.imgMine = finder.castView(view, R.id.img_mine, "field 'imgMine'");
    view = finder.findRequiredView(source, R.id.txt_mine, "field 'txtMine'");
    target.txtMine = finder.castView(view, R.id.txt_mine, "field 'txtMine'");
    view = finder.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
    target.llMine = finder.castView(view, R.id.ll_mine, "field 'llMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
  /**
   * Sets each of the eleven fields assigned in bind back to null. The click listeners attached in
   * bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.fragmentContainer = null;
    target.llHome = null;
    target.imgSort = null;
    target.txtSort = null;
    target.llSort = null;
    target.imgShoppingCart = null;
    target.txtShoppingCart = null;
    target.llShoppingCart = null;
    target.imgMine = null;
    target.txtMine = null;
    target.llMine = null;
  }
}
