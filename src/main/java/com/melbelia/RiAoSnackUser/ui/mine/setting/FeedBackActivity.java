/*
 * Sends the user's feedback text to the server. The toolbar's right action checks the input and
 * then calls feedBack to post it. On success the screen closes; on failure it stays open with the
 * text still in place, so the user can retry.
 */
package com.melbelia.RiAoSnackUser.ui.mine.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.MineApi;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;

public class FeedBackActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.et_content)
    EditText etContent;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {


    }

    @Override
    protected void initListener() {
        // The listener is attached in initListener, so toolbarTitle must already be bound by then.
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty input shows a prompt and returns before any request is made or loading
                // is shown.
                if (StringUtil.isEmpty(etContent.getText().toString())) {
                    showMessage("请输入您的意见");
                    return;
                }
                feedBack(etContent.getText().toString());

            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    private void feedBack(String content) {
        showLoading();
        Http.http.createApi(MineApi.class).feedBack(content).compose(context.<String>applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String response) {
                dismissLoading();
                // Success uses the styled message form, with an OK icon, a dark translucent
                // background and white text, before closing the screen.
                showMessage("提交成功", R.drawable.pop_icon_ok, R.drawable.bg_shade_black_60, Color.parseColor("#ffffff"));
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // The screen is not finished here, so the typed text is kept for another attempt.
                showMessage(msg);
            }

            @Override
            public void disable() {
                accountDisable();
            }

            @Override
            public void invalid() {
                accountInvalid();
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_feed_back;
    }

}
