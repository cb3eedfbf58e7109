/*
 * Wires AboutUsActivity's three rows: bind finds each required row, stores it in rl1, rl2 or rl3,
 * and routes its clicks to onViewClicked; unbind clears the three fields.
 */
package com.melbelia.RiAoSnackUser.ui.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same local view variable is reused for each row, so each listener is attached before
        // view is reassigned.
        view = finder.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onViewClicked'");
        target.rl1 = finder.castView(view, R.id.rl_1, "field 'rl1'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not open the target screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onViewClicked'");
        target.rl2 = finder.castView(view, R.id.rl_2, "field 'rl2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onViewClicked'");
        target.rl3 = finder.castView(view, R.id.rl_3, "field 'rl3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the activity's references to its row views.
        target.rl1 = null;
        target.rl2 = null;
        target.rl3 = null;
    }
}
