/*
 * Robolectric tests cover WeChat login. weChatSignIn opens the login screen from the Mine tab,
 * taps the WeChat row and delivers a SendAuth response with the given code through
 * WXEntryActivity. A code that is not yet bound leads to BindPhoneActivity. Binding a registered
 * phone there signs that user in and links the code's union id to the user, so the same code later
 * signs in directly.
 */
package com.melbelia.RiAoSnackUser.ui.login;

import com.melbelia.RiAoSnackUser.AppTestBase;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.ui.MainActivity;
import com.melbelia.RiAoSnackUser.wxapi.WXEntryActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in with WeChat, binding a registered phone the first time. */
public class WeChatLoginTest extends AppTestBase {

    @Test
    public void logInWithWeChatAndBindAPhone() {
        Model.User user = server.state().userByPhone("13800000001");
        LoginActivity login = weChatSignIn("c2");
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        type(bind, R.id.et_phone, user.phone);
        click(bind, R.id.btn_code);
        waitFor(() -> server.state().lastSmsCode(user.phone, "5") != null);
        type(bind, R.id.et_code, server.state().lastSmsCode(user.phone, "5"));
        click(bind, R.id.toolbar_right);
        waitFor(bind::isFinishing);
        assertTrue(login.isFinishing());
        // The bound user now holds the union id that the server gives code c2.
        assertEquals("wx_c2", user.unionId);
        assertEquals(user.id, Hawk.get("login_id"));

        EventBus.getDefault().unregister(login); // finished, so destroyed by the system
        // Clearing Hawk means the second sign-in cannot reuse the stored login, so login_id has to
        // come back through the server.
        Hawk.deleteAll();
        LoginActivity again = weChatSignIn("c2");
        waitFor(again::isFinishing);
        assertEquals(user.id, Hawk.get("login_id"));
    }

    @Test
    public void bindingChecksThePhone() {
        BindPhoneActivity bind = next(weChatSignIn("c3"), BindPhoneActivity.class);
        // The seven-digit number fails the format check before any request.
        type(bind, R.id.et_phone, "1380000");
        click(bind, R.id.btn_code);
        assertEquals("手机号格式错误", lastToast());
        type(bind, R.id.et_phone, "13812345678");
        click(bind, R.id.btn_code);
        // Whether the number is registered is known only after the server answers, so the test
        // waits for the dialog.
        waitFor(() -> dialogText().equals("该手机号未注册，是否立即注册？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        next(bind, RegisterFirstActivity.class);
    }

    /** From the launcher's Mine tab to the login screen, then WeChat's row; WeChat answers with the code. */
    private LoginActivity weChatSignIn(String code) {
        installWeChat();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_mine);
        click(main, R.id.rl_info);
        LoginActivity login = next(main, LoginActivity.class);
        // installWeChat runs before the login screen opens, and the WeChat row must be shown.
        assertTrue(login.findViewById(R.id.ll_wechat).isShown());
        click(login, R.id.ll_wechat);
        assertEquals("com.tencent.mm", shadowOf(login).getNextStartedActivity().getComponent().getPackageName());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        weChatAnswers(resp, WXEntryActivity.class);
        // The wait ends on either outcome: the login screen finishes, or another screen is
        // started. peek leaves that intent in place for next() to take.
        waitFor(() -> login.isFinishing() || shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }
}
