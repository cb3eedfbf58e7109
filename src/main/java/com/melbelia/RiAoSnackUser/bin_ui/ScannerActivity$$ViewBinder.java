/*
 * Connects ScannerActivity's one field. bind finds the required content_frame view, casts it to
 * FrameLayout and stores it, and unbind sets it back to null.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

public class ScannerActivity$$ViewBinder<T extends com.melbelia.RiAoSnackUser.bin_ui.ScannerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.content_frame, "field 'contentFrame'");
        target.contentFrame = finder.castView(view, R.id.content_frame, "field 'contentFrame'");
    }

    @Override
    public void unbind(T target) {
        target.contentFrame = null;
    }
}
