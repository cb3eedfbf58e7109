/*
 * Runs the settings screen: setup fills in the version, the current cache size and a stored
 * service phone number. Every clickable row goes to onViewClicked, which switches on the view id.
 * Clearing the cache and logging out each ask for confirmation in a dialog first and act only when
 * the confirm flag is true. Logout wipes local Hawk storage, empties the HTTP session, queues a
 * push-alias delete request and returns to MainActivity with the other activities finished.
 */
package com.melbelia.RiAoSnackUser.ui.mine.setting;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dialog.CommomDialog;
import com.melbelia.RiAoSnackUser.jpush.TagAliasOperatorHelper;
import com.melbelia.RiAoSnackUser.ui.MainActivity;
import com.melbelia.RiAoSnackUser.utils.Constant.COMMON;
import com.melbelia.RiAoSnackUser.utils.DataCleanManagerUtils;
import com.melbelia.RiAoSnackUser.utils.HawkContants;
import com.melbelia.RiAoSnackUser.utils.SystemUtil;
import com.library.http.Http;
import com.library.utils.AppManager;
import com.orhanobut.hawk.Hawk;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity {

    /**
     * These fields are filled by the ViewBinder by id, stay null until ButterKnife.bind has run,
     * and are nulled again on unbind.
     */
    @Bind(R.id.txt_cache)
    TextView txtCache;
    @Bind(R.id.img_1)
    ImageView img1;
    @Bind(R.id.rl_3)
    RelativeLayout rl3;
    @Bind(R.id.rl_4)
    RelativeLayout rl4;
    @Bind(R.id.rl_5)
    RelativeLayout rl5;
    @Bind(R.id.rl_7)
    RelativeLayout rl7;
    @Bind(R.id.txt_version)
    TextView txtVersion;
    @Bind(R.id.img_3)
    ImageView img3;
    @Bind(R.id.rl_8)
    RelativeLayout rl8;
    @Bind(R.id.txt_service_phone)
    TextView txtServicePhone;
    @Bind(R.id.rl_6)
    RelativeLayout rl6;

    @Override
    protected int getViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The version label is prefixed with "V ", so a version name of 1.2.0 reads "V 1.2.0".
        txtVersion.setText("V " + SystemUtil.getVersionName(context));
        txtCache.setText(DataCleanManagerUtils.getTotalCacheSize(context));
        // This falls back to an empty string when no phone was stored, and the dial row later
        // reads its number back from this label.
        txtServicePhone.setText(Hawk.get(HawkContants.SERVICE_PHONE_KEY, ""));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This connects the @Bind fields and the @OnClick handler to the views of this activity.
        ButterKnife.bind(this);
    }

    /**
     * Each listed id is a row or the logout button. Ids without a case, such as rl_8, fall through
     * the switch with no effect.
     */
    @OnClick({R.id.rl_3, R.id.rl_4, R.id.rl_5, R.id.rl_7, R.id.rl_6, R.id.rl_8, R.id.btn_logot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_3:
                new CommomDialog(context, R.style.dialog, "确认清除缓存吗？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // The dialog is dismissed on either button. Only confirm clears the cache,
                        // and the size is then re-read so the label shows the new total.
                        dialog.dismiss();
                        if (confirm) {
                            DataCleanManagerUtils.clearAllCache(context);
                            txtCache.setText(DataCleanManagerUtils.getTotalCacheSize(context));
                        }
                    }
                }).setNegativeButton("取消").setPositiveButton("确定").show();
                break;
            case R.id.rl_4:
                startActivity(null, HelpCenterActivity.class);
                break;
            case R.id.rl_5:
                startActivity(null, FeedBackActivity.class);
                break;
            case R.id.rl_6:
                // The number is taken from the label, not from storage, so it is whatever init
                // wrote there.
                call(txtServicePhone.getText().toString());
                break;
            case R.id.rl_7:
                startActivity(null, AboutUsActivity.class);
                break;
            case R.id.btn_logot:
                new CommomDialog(context, R.style.dialog, "是否确定退出该账号？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (confirm) {
                            // deleteAll erases every stored Hawk entry, so FIRST_IN has to be
                            // written back afterwards; putting it first would get it erased.
                            Hawk.deleteAll();
                            Hawk.put(HawkContants.FIRST_IN, false);
                            // This clears the session string held on Http along with the wiped
                            // storage.
                            Http.user_session = "";
                            // remove the push alias bound to this account
                            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                            tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
                            // The shared sequence is bumped before use so this delete request gets
                            // a number distinct from earlier tag or alias requests.
                            TagAliasOperatorHelper.sequence++;
                            tagAliasBean.alias = Hawk.get(HawkContants.Login.ID, "");
                            tagAliasBean.isAliasAction = true;
                            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);


                            Bundle bundle = new Bundle();
                            bundle.putString(COMMON.KEY_NEW_INTENT_TYPE, "logout");
                            // MainActivity is started with the "logout" type before the others are
                            // finished, so a live activity remains once the stack is cleared.
                            startActivity(bundle, MainActivity.class);
                            AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
                        }
                    }
                }).setNegativeButton("取消").setPositiveButton("确定").show();
                break;
        }
    }

    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets the dial intent start outside this activity's task. ACTION_DIAL only opens
        // the dialer with the number filled in and does not place the call.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
