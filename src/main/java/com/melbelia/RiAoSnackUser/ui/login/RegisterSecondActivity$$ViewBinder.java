/*
 * Connects a RegisterSecondActivity to its layout. bind looks up each required view by id in
 * source and casts it into the matching field on the target. For the two eye icons and the next
 * button it also attaches a debouncing click listener that forwards to the target's onViewClicked.
 * unbind sets the same five fields back to null. The fields are usable only between bind and
 * unbind. All three listeners call one method, so onViewClicked must tell the views apart by their
 * ids.
 */
package com.melbelia.RiAoSnackUser.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class RegisterSecondActivity$$ViewBinder<T extends RegisterSecondActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
        target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
        view = finder.findRequiredView(source, R.id.img_pwd, "field 'imgPwd' and method 'onViewClicked'");
        target.imgPwd = finder.castView(view, R.id.img_pwd, "field 'imgPwd'");
        // unbind only clears fields, so this listener stays on the view afterwards. It passes the
        // clicked view to target.onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_pwd1, "field 'etPwd1'");
        target.etPwd1 = finder.castView(view, R.id.et_pwd1, "field 'etPwd1'");
        view = finder.findRequiredView(source, R.id.img_pwd1, "field 'imgPwd1' and method 'onViewClicked'");
        target.imgPwd1 = finder.castView(view, R.id.img_pwd1, "field 'imgPwd1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        target.etPwd = null;
        target.imgPwd = null;
        target.etPwd1 = null;
        target.imgPwd1 = null;
        target.btnNext = null;
    }
}
