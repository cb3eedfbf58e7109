/*
 * Base for fragments hosted by a BaseActivity: it inflates and caches one root view, binds views
 * with ButterKnife, then calls the subclass hooks init and initListener once the activity exists.
 * Navigation helpers forward to the host activity and add a slide-in animation, and
 * applySchedulers ties Rx requests to this fragment's lifecycle. Two dialogs built in onCreate
 * handle a disabled account and an expired login, and both end in the same local logout and a
 * return to MainActivity.
 */
package com.melbelia.RiAoSnackUser.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.dialog.CommomDialog2;
import com.melbelia.RiAoSnackUser.jpush.TagAliasOperatorHelper;
import com.melbelia.RiAoSnackUser.ui.MainActivity;
import com.melbelia.RiAoSnackUser.utils.Constant.COMMON;
import com.melbelia.RiAoSnackUser.utils.HawkContants;
import com.library.http.Http;
import com.library.utils.AppManager;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseFragment extends RxFragment {

    /**
     * Host activity, set in onCreate and cleared in onDetach; the helpers below dereference it, so
     * they only work while the fragment is attached.
     */
    protected BaseActivity context;
    /**
     * Kept across onDestroyView, so a fragment whose view is recreated reuses the same inflated
     * layout instead of inflating it again.
     */
    protected View rootView;

    /**
     * Built once in onCreate and reused; accountDisable and accountInvalid only show them.
     */
    private CommomDialog2 disableDialog;
    private CommomDialog2 invalidDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is not a BaseActivity.
        context = (BaseActivity) getActivity();

        disableDialog = new CommomDialog2(context, R.style.dialog, "当前账号已被禁用！请联系管理员处理", new CommomDialog2.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Dismissed first so the dialog closes whichever button was pressed; the logout
                // steps run only on confirm.
                dialog.dismiss();
                if (confirm) {

                    // Wipes all Hawk-stored values, then stores FIRST_IN as false and clears the
                    // in-memory HTTP session so later requests go out without it.
                    Hawk.deleteAll();
                    Hawk.put(HawkContants.FIRST_IN,false);
                    Http.user_session = "";
                    //删除推送别名
                    TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                    tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
                    // The shared sequence is bumped before use, so this alias request carries a
                    // number different from earlier tag or alias requests.
                    TagAliasOperatorHelper.sequence++;
                    tagAliasBean.alias = Hawk.get(HawkContants.Login.ID, "");
                    tagAliasBean.isAliasAction = true;
                    TagAliasOperatorHelper.getInstance().handleAction(context,TagAliasOperatorHelper.sequence, tagAliasBean);
                    Bundle bundle = new Bundle();
                    // The logout marker tells MainActivity why it is being started; it is started
                    // before AppManager is asked to finish the other activities.
                    bundle.putString(COMMON.KEY_NEW_INTENT_TYPE, "logout");
                    startActivity(bundle, MainActivity.class);

                    AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
                }
            }
        }).setPositiveButton("知道了");

        // Same logout steps as disableDialog; only the message differs, reporting an expired
        // login.
        invalidDialog = new CommomDialog2(context, R.style.dialog, "登录失效，请重新登录！", new CommomDialog2.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                if (confirm) {

                    Hawk.deleteAll();
                    Hawk.put(HawkContants.FIRST_IN,false);
                    Http.user_session = "";
                    //删除推送别名
                    TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                    tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
                    TagAliasOperatorHelper.sequence++;
                    tagAliasBean.alias = Hawk.get(HawkContants.Login.ID, "");
                    tagAliasBean.isAliasAction = true;
                    TagAliasOperatorHelper.getInstance().handleAction(context,TagAliasOperatorHelper.sequence, tagAliasBean);
                    Bundle bundle = new Bundle();
                    bundle.putString(COMMON.KEY_NEW_INTENT_TYPE, "logout");
                    startActivity(bundle, MainActivity.class);

                    AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
                }
            }
        }).setPositiveButton("知道了");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout id comes from the subclass; setContentView returns the cached view when one
        // exists.
        return setContentView(inflater, getViewId());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs on every view creation to pair with the unbind in onDestroyView, because
        // the cached rootView outlives each binding.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view is bound and the activity is created, so subclasses can use bound
        // fields and context; init always runs before initListener.
        init(savedInstanceState);
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, finish, startActivity and the other helpers throw NullPointerException if
        // called.
        context = null;
    }

    /**
     * 代替setContentView()方法便于管理布局文件
     */
    public View setContentView(LayoutInflater inflater, int layoutResId) {

        if (rootView == null) {
            // Inflated without a parent, so nothing is attached here; the container attaches the
            // returned view itself.
            rootView = inflater.inflate(layoutResId, null);
        }

        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    protected abstract int getViewId();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initListener();

    /**
     * Both finish and finishSimple just close the host activity.
     */
    protected void finish() {
        context.finish();
    }

    protected void finishSimple() {
        context.finish();
    }

    public void finishResult(Intent data) {
        context.finishResult(data);
    }

    public void finishResult() {
        context.finishResult();
    }

    public void startActivity(Bundle bundle, Class<?> cls) {
        context.startActivity(bundle, cls);
        context.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void startForResult(Bundle bundle, int requestCode, Class<?> cls) {

        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Uses the fragment's own startActivityForResult, so the result comes back to this
        // fragment's onActivityResult with requestCode; a null bundle starts the activity without
        // extras.
        startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    /**
     * Apply with compose to an API Observable: the chain is dropped once the fragment reaches
     * DESTROY, work subscribes on the io scheduler and results arrive on the main thread.
     */
    public <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> rxObservable) {
                return rxObservable.compose(RxLifecycle.<T, FragmentEvent>bindUntilEvent(lifecycle(), FragmentEvent.DESTROY))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public void accountDisable() {
        context.dismissLoading();
        // Checked first so repeated disabled-account callbacks from several requests show the
        // dialog once.
        if(!disableDialog.isShowing())
            disableDialog.show();
    }

    public void accountInvalid() {
        context.dismissLoading();
        if(!invalidDialog.isShowing())
            invalidDialog.show();
    }
}
