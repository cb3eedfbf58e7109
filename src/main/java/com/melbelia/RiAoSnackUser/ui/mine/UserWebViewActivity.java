/*
 * Shows one server-hosted article in a WebView. onGetBundle stores the article id in aId, and init
 * then configures the WebView, picks a toolbar title for known ids and loads the article URL built
 * from that id. The id must therefore be set before init runs, or the page for the wrong id is
 * requested.
 */
package com.melbelia.RiAoSnackUser.ui.mine;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.utils.Constant;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

public class UserWebViewActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.aty_web)
    WebView atyWeb;
    private String aId = "";

    @Override
    protected int getViewId() {
        return R.layout.activity_user_web_view;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        atyWeb.getSettings().setJavaScriptEnabled(true);
        atyWeb.setBackgroundColor(getResources().getColor(R.color.white));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This setting exists only from Lollipop on; compatibility mode lets an HTTPS page
            // load some HTTP content.
            atyWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            atyWeb.getSettings().setBlockNetworkImage(false);
        }
        atyWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps link navigation inside this WebView instead of handing it
                // to another app.
                return false;
            }
        });
        // Ids outside this list leave the title unchanged; for example "22" gives the privacy
        // policy title and "25" the top-up agreement title.
        switch (aId) {
            case "20":
                toolbarTitle.setTitle("注册协议");
                break;
            case "22":
                toolbarTitle.setTitle("隐私政策");
                break;
            case "23":
                toolbarTitle.setTitle("联系我们");
                break;
            case "24":
                toolbarTitle.setTitle("用户协议");
                break;
            case "25":
                toolbarTitle.setTitle("充值协议");
                break;
            case "26":
                toolbarTitle.setTitle("提现协议");
                break;
        }

        // For aId "24" this loads HTTP_HOST + "common/article/view/24.jhtml".
        atyWeb.loadUrl(Constant.HTTP_HOST + "common/article/view/" + aId + ".jhtml");
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Reads the id under the key "aId"; if the key is absent the result is null.
        aId = bundle.getString("aId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
