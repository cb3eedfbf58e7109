package com.melbelia.RiAoSnackUser;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.app.Dialog;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import com.lhave.refreshlib.view.PullToRefreshLayout;
import com.library.http.Http;
import com.melbelia.RiAoSnackUser.ui.MainActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.Model;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server on a free port and points the app's hosts at it through the proxy
 * setting, as the README's start command does. Helpers drive the real screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() throws ReflectiveOperationException {
        server.stop();
        // Screens that registered on the event bus are never destroyed here: a fresh bus for the next test.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // A click whose re-enabling post never ran (the test ended first) would swallow the next test's clicks.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** Runs the main looper until cond holds; requests answer on other threads. */
    protected void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** The activity the given one started last, brought up as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + cls.getSimpleName() + " but got " + intent);
        }
        return start(cls, intent);
    }

    /** Like next, once a request's answer has started the activity. */
    protected <T extends Activity> T nextAfterRequest(Activity from, Class<T> cls) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    protected void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle();
    }

    protected void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        idle();
    }

    protected String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Logs the shop user with this phone in, storing what the login screen stores.
     */
    protected Model.User signIn(String phone) {
        Model.User user = server.state().userByPhone(phone);
        String token = server.state().newSession(Model.Session.USER, user.id, "").token;
        Hawk.put("has_login", true);
        Hawk.put("authentication", token);
        Hawk.put("login_id", user.id);
        Hawk.put("login_account", user.phone);
        Http.user_session = token;
        return user;
    }

    /** One step of the back office (another program in reality), e.g. backOffice("ship_order", "orderId", id). */
    protected String backOffice(String name, String... fields) {
        return post("backoffice/" + name, fields);
    }

    /** A request straight to the stand-in (e.g. "api/..." as the signed-in user), for setup. */
    protected String post(String path, String... fields) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                        .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (Http.user_session != null) c.setRequestProperty("authentication", Http.user_session);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The launcher, once opened by openMine. */
    protected MainActivity main;

    /** Opens the launcher's Mine tab and waits until it shows the signed-in user's nickname. */
    protected Model.User openMine(Model.User user) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_mine);
        waitFor(() -> text(main, R.id.txt_nickName).equals(user.nickName));
        return user;
    }

    protected Model.User openMine(String phone) {
        return openMine(signIn(phone));
    }

    /** Opens an entry of the Mine tab from the launcher, once the signed-in user's profile is in. */
    protected <T extends Activity> T fromMine(Model.User user, int entry, Class<T> cls) {
        openMine(user);
        click(main, entry);
        return next(main, cls);
    }

    /** Clicks a view and brings up the screen it starts, once a request has answered. */
    protected <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        click(from, id);
        return nextAfterRequest(from, cls);
    }

    /** Rows in a list's adapter. */
    protected int count(Activity a, int list) {
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    /** The row at pos of a list, laid out as on screen. */
    protected View row(Activity a, int list, int pos) {
        return row((RecyclerView) a.findViewById(list), pos);
    }

    /** Hands what `from` finished with to `to`, which started it for a result, copied as the system would. */
    protected void back(Activity to, Activity from) {
        Intent data = shadowOf(from).getResultIntent();
        if (data != null) {
            Parcel parcel = Parcel.obtain();
            data.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            data = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
        }
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), data);
        idle();
    }

    /**
     * Taps through to the photo picker (tap opens the action sheet and picks an entry) and returns
     * the picker's intent. When asks, the first tap only asks the system for the camera and
     * storage permissions; the system answers that the user allowed them, and the user taps again.
     */
    protected Intent openPicker(Activity a, boolean asks, Runnable tap) {
        tap.run();
        idle();
        if (asks) {
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivity().getAction());
            ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
            assertEquals(1021, asked.requestCode);
            assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, asked.requestedPermissions);
            shadowOf(a.getApplication()).grantPermissions(asked.requestedPermissions);
            a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            tap.run();
            idle();
        }
        return shadowOf(a).getNextStartedActivity();
    }

    /** The text of the app's message dialog now shown ("" if none). */
    protected String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d == null || !d.isShowing() ? null : d.findViewById(R.id.dialog_content);
        return t == null ? "" : t.getText().toString();
    }

    /** Taps these digits on the six-digit payment-password keypad. */
    protected void keyIn(Activity a, String digits) {
        int[] keys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
        for (char c : digits.toCharArray()) click(a, keys[c - '0']);
    }

    /** WeChat installed: the package the WeChat SDK looks up (the app's calls skip its signature check). */
    protected void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /**
     * WeChat answering the app: starts the app's callback activity with the response's bundle,
     * sent from WeChat's package through the SDK's own channel (which adds the checksum).
     */
    protected <T extends Activity> T weChatAnswers(BaseResp resp, Class<T> callback) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.targetPkgName = app.getPackageName();
        args.targetClassName = callback.getName();
        args.content = "weixin://sendresp";
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        return start(callback, shadowOf(app).getNextStartedActivity());
    }

    /** The latest toast's text; for a toast with an icon (BaseActivity.showMessage) its text line. */
    protected String lastToast() {
        String text = ShadowToast.getTextOfLatestToast();
        Toast toast = ShadowToast.getLatestToast();
        if (text == null && toast != null && toast.getView() instanceof ViewGroup) {
            return ((TextView) ((ViewGroup) toast.getView()).getChildAt(1)).getText().toString();
        }
        return text;
    }

    /** With the network down, a pull down and then a pull up of the screen's list each end. */
    protected void pullsEndWhileDown(Activity a) {
        PullToRefreshLayout pull = a.findViewById(R.id.refresh_view);
        server.down = true;
        pull.autoRefresh();
        waitFor(() -> !pull.isRefreshing());
        pull.autoLoad();
        waitFor(() -> !pull.isLoadingMore());
        server.down = false;
    }

    /**
     * A list of 11 rows, 10 to a page: its pulls end while the network is down, then a pull up with
     * it back asks the failed page again and brings the 11th row.
     */
    protected void pullWhileDown(Activity a, int list) {
        waitFor(() -> count(a, list) == 10);
        pullsEndWhileDown(a);
        ((PullToRefreshLayout) a.findViewById(R.id.refresh_view)).autoLoad();
        waitFor(() -> count(a, list) == 11);
    }

    /** The row at this position of a list, laid out as on a screen. */
    protected View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
