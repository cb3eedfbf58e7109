/*
 * Connects the second add-card screen's widgets to its fields in bind and clears them in unbind.
 * bind looks up bank name, card type label, phone and next button by id and casts each into its
 * field. Clicks on the next button reach onViewClicked through a debounced listener. unbind nulls
 * the same four fields.
 */
package com.melbelia.RiAoSnackUser.ui.mine.bank;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class AddBankSecondActivity$$ViewBinder<T extends AddBankSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_card_name, "field 'etCardName'");
    target.etCardName = finder.castView(view, R.id.et_card_name, "field 'etCardName'");
    // txtCardType is cast as the activity's TextView field, so the layout view with this id must
    // be a TextView.
    view = finder.findRequiredView(source, R.id.txt_card_type, "field 'txtCardType'");
    target.txtCardType = finder.castView(view, R.id.txt_card_type, "field 'txtCardType'");
    view = finder.findRequiredView(source, R.id.et_card_phone, "field 'etCardPhone'");
    target.etCardPhone = finder.castView(view, R.id.et_card_phone, "field 'etCardPhone'");
    // Only the next button gets a click listener; the other three views are just bound to fields.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etCardName = null;
    target.txtCardType = null;
    target.etCardPhone = null;
    target.btnNext = null;
  }
}
