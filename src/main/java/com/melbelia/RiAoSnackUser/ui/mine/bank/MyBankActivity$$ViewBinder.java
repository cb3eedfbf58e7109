/*
 * Sends taps on both bank-type rows of MyBankActivity's layout to onViewClicked, each through a
 * listener that debounces repeated taps. The row view is passed on, and its id picks the card
 * type.
 */
package com.melbelia.RiAoSnackUser.ui.mine.bank;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class MyBankActivity$$ViewBinder<T extends MyBankActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted method name if the layout lacks this row.
        view = finder.findRequiredView(source, R.id.rl_bank_geren, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_bank_duigong, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Nothing is cleared here because bind sets no fields; the listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
    }
}
