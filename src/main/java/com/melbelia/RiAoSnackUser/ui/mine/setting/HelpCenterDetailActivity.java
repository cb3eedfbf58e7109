/*
 * Shows one help article in a WebView, using the "aId" and "title" values that HelpCenterActivity
 * puts in the bundle. init relies on onGetBundle having already filled both fields; otherwise the
 * title is blank and the id in the URL is empty.
 */
package com.melbelia.RiAoSnackUser.ui.mine.setting;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.utils.Constant;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

public class HelpCenterDetailActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.aty_web)
    WebView atyWeb;

    private String aId = "";
    private String title = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        toolbarTitle.setTitle(title);
        atyWeb.getSettings().setJavaScriptEnabled(true);
        atyWeb.setBackgroundColor(getResources().getColor(R.color.white));
        // Allow mixed HTTP/HTTPS content on Lollipop and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            atyWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            atyWeb.getSettings().setBlockNetworkImage(false);
        }
        atyWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false lets the WebView load tapped links itself instead of passing
                // them to another app.
                return false;
            }

        });

        // With aId "7" the address is Constant.HTTP_HOST followed by
        // "common/article/view/7.jhtml".
        atyWeb.loadUrl(Constant.HTTP_HOST + "common/article/view/" + aId + ".jhtml");
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        aId = bundle.getString("aId", "");
        title = bundle.getString("title", "");

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_help_center_detail;
    }

    @Override
    protected void initListener() {


    }

}
