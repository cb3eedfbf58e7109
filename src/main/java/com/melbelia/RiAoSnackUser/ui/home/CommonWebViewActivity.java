/*
 * Shows a web page in a WebView under a titled toolbar, driven by three bundle strings.
 * onGetBundle reads type, url and title, and init uses them to choose what to load. Type "1" loads
 * url as a full address, while type "2" appends url to Constant.HTTP_HOST. Links followed inside
 * the page stay in the WebView when they are http or https and go to the system otherwise.
 */
package com.melbelia.RiAoSnackUser.ui.home;

import android.content.Intent;
import android.net.Uri;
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
import com.library.utils.StringUtil;

public class CommonWebViewActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.aty_web)
    WebView atyWeb;
    private String url="",type="",title="";


    @Override
    protected void init(Bundle savedInstanceState) {


        atyWeb.getSettings().setJavaScriptEnabled(true);

        atyWeb.setBackgroundColor(getResources().getColor(R.color.white));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //以兼容模式载入http与https混合内容
            atyWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            atyWeb.getSettings().setBlockNetworkImage(false);
        }

        atyWeb.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    /*
                     * 非http/https链接交给系统处理，其余在当前WebView中加载
                     */
                if (url == null) {
                    // Returning false lets the WebView load the request itself.
                    return false;
                }

                try {
                    // Any other scheme is sent to the system as an ACTION_VIEW intent. If
                    // startActivity throws, for example because no app handles it, the exception
                    // is caught and the link is still reported as handled.
                    if (!url.startsWith("http://")
                            && !url.startsWith("https://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return true;
                }

                view.loadUrl(url);
                return true;
            }
        });

        // Any type other than "1" or "2", including the empty default, loads no page and leaves
        // the toolbar title untouched.
        switch (type){
            case "1":
                if(url.indexOf("http://") == -1 && url.indexOf("https://") == -1
                        ){
                    atyWeb.loadUrl("http://" + url);
                }else {
                    atyWeb.loadUrl(url);
                }

                if(!StringUtil.isEmpty(title)){
                    toolbarTitle.setTitle(title);
                }
                break;

            case "2":
                // Type "2" sets the title even when it is empty, and treats url as a path under
                // HTTP_HOST.
                toolbarTitle.setTitle(title);

                atyWeb.loadUrl(Constant.HTTP_HOST+url);
                break;
        }

    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        type = bundle.getString("type","");
        url = bundle.getString("url","");
        title = bundle.getString("title","");



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void initListener() {

    }



}
