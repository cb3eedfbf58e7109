/*
 * Hosts the main screen: a fragment container under a four-item bottom bar (home, sort, shopping
 * cart, mine) that switches which fragment is visible and recolours the bar to match. Each tab
 * fragment is created once, tagged with its class name, and afterwards only shown or hidden by
 * replaceFragment, so the instances persist across tab switches. init and onNewIntent use an
 * intent type string to return to the home tab after a logout, which also opens LoginActivity, and
 * onNewIntent does the same after a payment. The activity also starts JPush, registers a receiver
 * for MESSAGE_RECEIVED_ACTION that onDestroy unregisters, and publishes its foreground state in a
 * static flag.
 */
package com.melbelia.RiAoSnackUser.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.ui.home.HomeFragment;
import com.melbelia.RiAoSnackUser.ui.login.LoginActivity;
import com.melbelia.RiAoSnackUser.ui.mine.MineFragment;
import com.melbelia.RiAoSnackUser.ui.shoppingCart.ShoppingCartFragment;
import com.melbelia.RiAoSnackUser.ui.sort.SortFragment;
import com.melbelia.RiAoSnackUser.utils.Constant.COMMON;
import com.melbelia.RiAoSnackUser.utils.status_bar.StatusBarUtil;
import com.library.utils.StringUtil;

import java.util.List;

/**
 * Overrides the BaseActivity hooks getViewId, setStatus, onGetBundle, init and initListener. The
 * order in which BaseActivity calls them decides whether intentType is already filled when init
 * reads it.
 */
public class MainActivity extends BaseActivity {
    /**
     * Defaults to an empty string so init can call equals on it even when onGetBundle never ran;
     * onGetBundle also falls back to empty.
     */
    private String         intentType = "";                                                                  // 判断fragment显示类型
    /**
     * Milliseconds of the last back press that did not exit. It starts at 0, so the first press
     * always falls outside the two-second window.
     */
    private long           mLastTimePressed;                                                                 // 上次点击时间
    @Bind(R.id.fragmentContainer)
    FrameLayout            fragmentContainer;
    @Bind(R.id.ll_home)
    LinearLayout           llHome;
    @Bind(R.id.img_sort)
    ImageView              imgSort;
    @Bind(R.id.txt_sort)
    TextView               txtSort;
    @Bind(R.id.ll_sort)
    LinearLayout           llSort;
    @Bind(R.id.img_shoppingCart)
    ImageView              imgShoppingCart;
    @Bind(R.id.txt_shoppingCart)
    TextView               txtShoppingCart;
    @Bind(R.id.ll_shoppingCart)
    LinearLayout           llShoppingCart;
    @Bind(R.id.img_mine)
    ImageView              imgMine;
    @Bind(R.id.txt_mine)
    TextView               txtMine;
    @Bind(R.id.ll_mine)
    LinearLayout           llMine;
    public MessageReceiver mMessageReceiver;
    /**
     * Both the filter in registerMessageReceiver and the check in onReceive match this action;
     * KEY_MESSAGE and KEY_EXTRAS name the extras onReceive reads.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.melbelia.RiAoSnackUser.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE              = "title";
    public static final String KEY_MESSAGE            = "message";
    public static final String KEY_EXTRAS             = "extras";
    /**
     * Static, so it is shared by every instance and readable without one; set true in onResume and
     * false in onPause.
     */
    public static boolean isForeground = false;


    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }


    @Override
    protected void setStatus() {
        // Lays content under a translucent status bar. The dark-theme flag is false here to match
        // the home tab, which onViewClicked also sets to false, while the other three tabs pass
        // true.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(context, false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Starts on the home tab: the home fragment is shown, and the other three items get their
        // default icon and color_666666 text. The home item has no bound icon or text, so nothing
        // here marks it selected.
        replaceFragment(HomeFragment.class.getName());
        imgSort.setImageResource(R.mipmap.b_ic_classify);
        txtSort.setTextColor(getResources().getColor(R.color.color_666666));
        imgShoppingCart.setImageResource(R.mipmap.b_ic_sh);
        txtShoppingCart.setTextColor(getResources().getColor(R.color.color_666666));
        imgMine.setImageResource(R.mipmap.b_ic_my);
        txtMine.setTextColor(getResources().getColor(R.color.color_666666));

        JPushInterface.init(getApplicationContext());
        registerMessageReceiver();
        // For "logout", the home tab state is applied again and the login screen is opened on top
        // of this activity.
        if (intentType.equals("logout")) {
            replaceFragment(HomeFragment.class.getName());
            imgSort.setImageResource(R.mipmap.b_ic_classify);
            txtSort.setTextColor(getResources().getColor(R.color.color_666666));
            imgShoppingCart.setImageResource(R.mipmap.b_ic_sh);
            txtShoppingCart.setTextColor(getResources().getColor(R.color.color_666666));
            imgMine.setImageResource(R.mipmap.b_ic_my);
            txtMine.setTextColor(getResources().getColor(R.color.color_666666));
            startActivity(null, LoginActivity.class);
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The key contains a space. onNewIntent reads the same key.
        intentType = bundle.getString(COMMON.KEY_NEW_INTENT_TYPE, "");
    }


    @Override
    protected void initListener() {
    }

    /**
     * 替换fragment
     */
    protected void replaceFragment(String className) {
        // Fragments are tagged with their class name, so this finds a tab fragment added by an
        // earlier call or one the fragment manager restored.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(className);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            try {
                // Reflection needs the fragment class to have a public no-argument constructor. If
                // it fails, the stack trace is printed and nothing is added, but the loop below
                // still hides the other fragments.
                fragment = (Fragment) Class.forName(className).newInstance();
                ft.add(R.id.fragmentContainer, fragment, className);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The add above is still pending in ft, so a fragment created in this call is not in this
        // list yet; it ends up visible because a newly added fragment starts shown. Every listed
        // fragment is shown if its tag equals className and hidden otherwise.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment mFragment = fragments.get(i);
                String tag = mFragment.getTag();
                if (tag.equals(className)) {
                    ft.show(mFragment);
                } else {
                    ft.hide(mFragment);
                }
            }
        }
        // commitAllowingStateLoss lets a switch triggered after onSaveInstanceState, for example
        // from onNewIntent, go through without an exception. The cost is that this change may be
        // missing if the activity is later restored from saved state.
        ft.commitAllowingStateLoss();
    }

    /**
     * 双击两次退出app
     */
    @Override
    public void onBackPressed() {
        // Example: a press at 10,000 ms stores that time and shows the hint; a press at 11,500 ms
        // is 1,500 ms later and finishes the activity. A press at 12,500 ms instead would be 2,500
        // ms later, so it stores the new time and shows the hint again.
        if (System.currentTimeMillis() - mLastTimePressed < 2000) {
            finish();
        } else {
            mLastTimePressed = System.currentTimeMillis();
            showMessage("再按一次退出程序");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles intents delivered to this running instance. A missing or empty type is ignored,
        // as is any value other than the two cases below, and intentType is not updated here.
        if (!StringUtil.isEmpty(intent.getStringExtra(COMMON.KEY_NEW_INTENT_TYPE))) {
            switch (intent.getStringExtra(COMMON.KEY_NEW_INTENT_TYPE)) {
                case "paySuccessBack"://支付成功回到主页
                    replaceFragment(HomeFragment.class.getName());
                    imgSort.setImageResource(R.mipmap.b_ic_classify);
                    txtSort.setTextColor(getResources().getColor(R.color.color_666666));
                    imgShoppingCart.setImageResource(R.mipmap.b_ic_sh);
                    txtShoppingCart.setTextColor(getResources().getColor(R.color.color_666666));
                    imgMine.setImageResource(R.mipmap.b_ic_my);
                    txtMine.setTextColor(getResources().getColor(R.color.color_666666));
                    break;
                case "logout"://注销回到主页
                    replaceFragment(HomeFragment.class.getName());
                    imgSort.setImageResource(R.mipmap.b_ic_classify);
                    txtSort.setTextColor(getResources().getColor(R.color.color_666666));
                    imgShoppingCart.setImageResource(R.mipmap.b_ic_sh);
                    txtShoppingCart.setTextColor(getResources().getColor(R.color.color_666666));
                    imgMine.setImageResource(R.mipmap.b_ic_my);
                    txtMine.setTextColor(getResources().getColor(R.color.color_666666));
                    startActivity(null, LoginActivity.class);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Each case gives the tapped tab its "_s" icon and color_E6222B text and puts the other tabs
     * back to the default icon and color_666666, so adding a tab means updating every case.
     */
    @OnClick({R.id.ll_home, R.id.ll_shoppingCart, R.id.ll_mine, R.id.ll_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                // Home passes false while the other three tabs pass true. The home item has no
                // icon or text field, so this case only resets the other three items.
                StatusBarUtil.setStatusBarDarkTheme(context, false);
                replaceFragment(HomeFragment.class.getName());
                imgSort.setImageResource(R.mipmap.b_ic_classify);
                txtSort.setTextColor(getResources().getColor(R.color.color_666666));
                imgShoppingCart.setImageResource(R.mipmap.b_ic_sh);
                txtShoppingCart.setTextColor(getResources().getColor(R.color.color_666666));
                imgMine.setImageResource(R.mipmap.b_ic_my);
                txtMine.setTextColor(getResources().getColor(R.color.color_666666));

                break;
            case R.id.ll_shoppingCart:
                StatusBarUtil.setStatusBarDarkTheme(context, true);
                replaceFragment(ShoppingCartFragment.class.getName());
                imgSort.setImageResource(R.mipmap.b_ic_classify);
                txtSort.setTextColor(getResources().getColor(R.color.color_666666));
                imgShoppingCart.setImageResource(R.mipmap.b_ic_sh_s);
                txtShoppingCart.setTextColor(getResources().getColor(R.color.color_E6222B));
                imgMine.setImageResource(R.mipmap.b_ic_my);
                txtMine.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case R.id.ll_mine:
                StatusBarUtil.setStatusBarDarkTheme(context, true);
                replaceFragment(MineFragment.class.getName());
                imgSort.setImageResource(R.mipmap.b_ic_classify);
                txtSort.setTextColor(getResources().getColor(R.color.color_666666));
                imgShoppingCart.setImageResource(R.mipmap.b_ic_sh);
                txtShoppingCart.setTextColor(getResources().getColor(R.color.color_666666));
                imgMine.setImageResource(R.mipmap.b_ic_my_s);
                txtMine.setTextColor(getResources().getColor(R.color.color_E6222B));
                break;
            case R.id.ll_sort:
                StatusBarUtil.setStatusBarDarkTheme(context, true);
                replaceFragment(SortFragment.class.getName());
                imgSort.setImageResource(R.mipmap.b_ic_classify_s);
                txtSort.setTextColor(getResources().getColor(R.color.color_E6222B));
                imgShoppingCart.setImageResource(R.mipmap.b_ic_sh);
                txtShoppingCart.setTextColor(getResources().getColor(R.color.color_666666));
                imgMine.setImageResource(R.mipmap.b_ic_my);
                txtMine.setTextColor(getResources().getColor(R.color.color_666666));
                break;
        }
    }

    @Override
    protected void onResume() {
        // Set before calling super, so the flag is already true while the superclass's onResume
        // runs.
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver stored in mMessageReceiver by registerMessageReceiver, which
        // init calls.
        unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // The receiver is registered at runtime for the single app-specific action; priority only
        // affects delivery order for ordered broadcasts.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other action are ignored. For a match, the message line is
            // always appended to the builder, and the extras line only when extras is non-empty.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message : " + messge + "\n");
                if (!TextUtils.isEmpty(extras)) {
                    showMsg.append("extras : " + extras + "\n");
                }
            }
        }
    }
}
