package com.melbelia.RiAoSnackUser.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.library.http.Http;
import com.library.utils.AppManager;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.dialog.CommomDialog2;
import com.melbelia.RiAoSnackUser.jpush.TagAliasOperatorHelper;
import com.melbelia.RiAoSnackUser.ui.MainActivity;
import com.melbelia.RiAoSnackUser.utils.Constant.COMMON;
import com.melbelia.RiAoSnackUser.utils.HawkContants;
import com.melbelia.RiAoSnackUser.utils.status_bar.StatusBarUtil;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base for every screen: binds the layout from getViewId, hands the extras to onGetBundle, then
 * runs init and initListener. It also holds the loading dialog, the toasts, the account dialogs
 * and the request schedulers shared by all screens and their fragments.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected BaseActivity context;

    private Dialog        loadingDialog;
    private CommomDialog2 disableDialog;
    private CommomDialog2 invalidDialog;

    protected abstract int getViewId();

    protected abstract void onGetBundle(Bundle bundle);

    protected abstract void init(Bundle savedInstanceState);

    protected void initListener() {
    }

    /**
     * A normal status bar with dark icons over the white toolbars. Immersive screens set up their
     * own bar in init.
     */
    protected void setStatus() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppManager.get().addActivity(this);
        setContentView(getViewId());
        ButterKnife.bind(this);
        setStatus();
        disableDialog = accountDialog("当前账号已被禁用！请联系管理员处理");
        invalidDialog = accountDialog("登录失效，请重新登录！");
        Bundle extras = getIntent().getExtras();
        onGetBundle(extras == null ? new Bundle() : extras);
        init(savedInstanceState);
        initListener();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        ButterKnife.unbind(this);
        AppManager.get().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Confirming either account dialog wipes the stored login, drops the push alias and goes back
     * to MainActivity, which opens the login screen.
     */
    private CommomDialog2 accountDialog(String msg) {
        return new CommomDialog2(this, R.style.dialog, msg, new CommomDialog2.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                if (confirm) {
                    Hawk.deleteAll();
                    Hawk.put(HawkContants.FIRST_IN, false);
                    Http.user_session = "";
                    //删除推送别名
                    TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                    tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
                    TagAliasOperatorHelper.sequence++;
                    tagAliasBean.alias = Hawk.get(HawkContants.Login.ID, "");
                    tagAliasBean.isAliasAction = true;
                    TagAliasOperatorHelper.getInstance().handleAction(context, TagAliasOperatorHelper.sequence, tagAliasBean);
                    Bundle bundle = new Bundle();
                    bundle.putString(COMMON.KEY_NEW_INTENT_TYPE, "logout");
                    startActivity(bundle, MainActivity.class);
                    AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
                }
            }
        }).setPositiveButton("知道了");
    }

    public void accountDisable() {
        dismissLoading();
        if (!disableDialog.isShowing())
            disableDialog.show();
    }

    public void accountInvalid() {
        dismissLoading();
        if (!invalidDialog.isShowing())
            invalidDialog.show();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.dialog);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing() && !isFinishing())
            loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Shown through the application context, so it stays when the screen finishes right after.
     */
    public void showMessage(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A toast with an icon above the text on the given background.
     */
    public void showMessage(String msg, int iconRes, int bgRes, int textColor) {
        LinearLayout layout = new LinearLayout(getApplicationContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundResource(bgRes);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(getApplicationContext());
        icon.setImageResource(iconRes);
        layout.addView(icon);
        TextView text = new TextView(getApplicationContext());
        text.setText(msg);
        text.setTextColor(textColor);
        layout.addView(text);
        Toast toast = new Toast(getApplicationContext());
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public void startActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void finishResult() {
        setResult(RESULT_OK);
        finish();
    }

    public void finishResult(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Requests run on the io scheduler, answer on the main thread and stop with the screen. The
     * raw type lets callers name the payload type, the envelope type, or nothing.
     */
    @SuppressWarnings("unchecked")
    public <T> Observable.Transformer applySchedulers() {
        return new Observable.Transformer<Object, Object>() {
            @Override
            public Observable<Object> call(Observable<Object> rxObservable) {
                return rxObservable.compose(RxLifecycle.bindUntilEvent(lifecycle(), ActivityEvent.DESTROY))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Pads the top bar by the status bar's height, so the bar sits below a transparent status
     * bar.
     */
    public static void makeImmersiveStatusBar(Context ctx, View topBar) {
        int id = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? ctx.getResources().getDimensionPixelSize(id) : 0;
        topBar.setPadding(topBar.getPaddingLeft(), topBar.getPaddingTop() + height,
                topBar.getPaddingRight(), topBar.getPaddingBottom());
    }
}
