/*
 * Connects a RegisterThirdActivity to its layout. bind looks up the identity text, type text, type
 * row and next button by id and casts each into the target's field. The identity text, type text
 * and button also get a debouncing click listener that forwards to the target's onViewClicked.
 * unbind sets the four fields back to null.
 */
package com.melbelia.RiAoSnackUser.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class RegisterThirdActivity$$ViewBinder<T extends RegisterThirdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_Identity, "field 'txtIdentity' and method 'onViewClicked'");
        target.txtIdentity = finder.castView(view, R.id.txt_Identity, "field 'txtIdentity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_type, "field 'txtType' and method 'onViewClicked'");
        target.txtType = finder.castView(view, R.id.txt_type, "field 'txtType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The type row is bound as a field only, with no click listener. The activity uses it to
        // show or hide the type choice.
        view = finder.findRequiredView(source, R.id.ll_type, "field 'llType'");
        target.llType = finder.castView(view, R.id.ll_type, "field 'llType'");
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
        target.txtIdentity = null;
        target.txtType = null;
        target.llType = null;
        target.btnNext = null;
    }
}
