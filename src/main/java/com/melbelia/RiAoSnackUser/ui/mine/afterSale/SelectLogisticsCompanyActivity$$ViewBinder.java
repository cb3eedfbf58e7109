/*
 * Binds the company list view into SelectLogisticsCompanyActivity and sends taps on the confirm
 * button, through a debouncing listener, to its no-argument onClick. unbind clears the list field.
 */
package com.melbelia.RiAoSnackUser.ui.mine.afterSale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class SelectLogisticsCompanyActivity$$ViewBinder<T extends SelectLogisticsCompanyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.rcyCompany = finder.castView(finder.findRequiredView(source, R.id.rcy_company, "field 'rcyCompany'"), R.id.rcy_company, "field 'rcyCompany'");
        // The button is looked up but not stored, since the activity keeps no field for it.
        View view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rcyCompany = null;
    }
}
