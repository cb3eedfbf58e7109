/*
 * Connects the first add-card screen's widgets to its fields in bind and clears them in unbind.
 * bind finds each required view by id, casts it into the matching field and sends clicks on the
 * next button to onViewClicked. unbind nulls the same four fields so the activity stops holding
 * the views.
 */
package com.melbelia.RiAoSnackUser.ui.mine.bank;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class AddBankFirstActivity$$ViewBinder<T extends AddBankFirstActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is what the error names if the id is missing from the layout or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.et_card_holder, "field 'etCardHolder'");
    target.etCardHolder = finder.castView(view, R.id.et_card_holder, "field 'etCardHolder'");
    view = finder.findRequiredView(source, R.id.et_card_num, "field 'etCardNum'");
    target.etCardNum = finder.castView(view, R.id.et_card_num, "field 'etCardNum'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // The debouncing listener drops taps that follow too closely on a handled one, so one press
    // opens the next step once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_ID_card, "field 'etIDCard'");
    target.etIDCard = finder.castView(view, R.id.et_ID_card, "field 'etIDCard'");
  }

  @Override
  public void unbind(T target) {
    target.etCardHolder = null;
    target.etCardNum = null;
    target.btnNext = null;
    target.etIDCard = null;
  }
}
