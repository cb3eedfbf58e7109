/*
 * Binds FeedBackActivity's toolbar and text input: bind looks up both required views and casts
 * them into toolbarTitle and etContent, and unbind nulls them so the activity drops its view
 * references.
 */
package com.melbelia.RiAoSnackUser.ui.mine.setting;

import android.widget.EditText;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails at once when the id is missing from the layout, rather than
        // leaving the field null.
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.etContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.etContent = null;
    }
}
