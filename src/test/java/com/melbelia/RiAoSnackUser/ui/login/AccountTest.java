/*
 * Robolectric tests walk through the account flows. They log in with phone and password, register
 * a shop over the five register screens and have it approved, and register a second shop on a
 * fresh device with the first shop's invite code. They also check a failed preparation of the
 * licence upload and the reset of a forgotten password. SMS codes are read back from the test
 * server's state after each send. register and logIn are shared by the tests, and both end with
 * the login stored in Hawk.
 */
package com.melbelia.RiAoSnackUser.ui.login;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.library.http.Http;
import com.melbelia.RiAoSnackUser.AppTestBase;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.ui.MainActivity;
import com.melbelia.RiAoSnackUser.ui.mine.UserWebViewActivity;
import com.melbelia.RiAoSnackUser.ui.mine.order.MyOrderActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;
import stubserver.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register a shop in five steps, reset the password. */
public class AccountTest extends AppTestBase {

    @Test
    public void logInWithPhoneAndPassword() {
        // The controller is kept so that pause().resume() can bring the main screen back later.
        // The waits on the Mine tab rely on that to show the user.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        click(main, R.id.ll_mine);
        click(main, R.id.rl_info);
        LoginActivity login = next(main, LoginActivity.class);
        // Before anything is typed, the login button is disabled.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        logIn(login, "13800000001", "abc123");
        Model.User user = server.state().userByPhone("13800000001");
        // After login, the push alias is the user's id, and the session that Http holds is also
        // stored under the Hawk key authentication.
        assertEquals(user.id, JPushInterface.getAlias());
        assertEquals(Http.user_session, Hawk.get("authentication"));
        home.pause().resume(); // back on the Mine tab
        waitFor(() -> text(main, R.id.txt_nickName).equals(user.nickName));
    }

    @Test
    public void registerTwoShopsTheSecondWithTheFirstsInviteCode() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        click(main, R.id.ll_mine);
        click(main, R.id.rl_info);
        Model.User first = register(next(main, LoginActivity.class), "13700000001", "");
        // The city and area come from the picker choice made in register: the province at position
        // 2 with its first city and county.
        assertEquals("广东广州越秀区", first.city);
        assertEquals("440104", first.areaId);
        // The licence value is the upload domain followed by a key, and the server's uploads must
        // hold that key, which shows the photo was sent.
        assertTrue(first.businessLicense.startsWith(server.state().qiniuDomain));
        assertTrue(server.state().uploads.containsKey(first.businessLicense.substring(server.state().qiniuDomain.length())));
        assertEquals(first.id, JPushInterface.getAlias());

        // back on the Mine tab, the new account waits for the back office's review
        home.pause().resume();
        waitFor(() -> text(main, R.id.txt_nickName).equals("店13700000001"));
        click(main, R.id.rl_order);
        // Until it is approved, the account gets only a toast when it opens orders.
        assertEquals("账号审核中~", lastToast());
        backOffice("approve_user", "phone", "13700000001");
        home.pause().resume();
        // The tap is retried inside waitFor until it starts MyOrderActivity, because the approved
        // status reaches the app only after the resumed tab has reloaded the user.
        waitFor(() -> {
            click(main, R.id.rl_order);
            Intent started = shadowOf(main).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(MyOrderActivity.class.getName());
        });

        // another phone (its own device: no login stored, no permission granted) registers with the first one's code
        Hawk.deleteAll();
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Http.user_session = "";
        Model.User second = register(start(LoginActivity.class, null), "13700000002", first.userInvite);
        // The second user records the first as its inviter, and its check status is "0".
        assertEquals(first.id, second.invitedBy);
        assertEquals("0", second.checkStatus);
    }

    /** Goes through the five register steps from the login screen, making the mistakes each step checks. */
    private Model.User register(LoginActivity login, String phone, String invite) throws Exception {
        click(login, R.id.txt_reg);
        RegisterFirstActivity first = next(login, RegisterFirstActivity.class);
        click(first, R.id.txt_agreement);
        UserWebViewActivity agreement = next(first, UserWebViewActivity.class);
        assertEquals("http://www.snack-shop.example/api/common/article/view/20.jhtml",
                shadowOf((WebView) agreement.findViewById(R.id.aty_web)).getLastLoadedUrl());
        // Asking for a code with no phone entered only toasts.
        click(first, R.id.btn_code);
        assertEquals("请输入手机号", lastToast());
        type(first, R.id.et_phone, phone);
        click(first, R.id.btn_code);
        waitFor(() -> server.state().lastSmsCode(phone, "1") != null);
        // The "x" prefix makes the code wrong, so the server answers 验证码错误 before the real code is
        // typed.
        type(first, R.id.et_code, "x" + server.state().lastSmsCode(phone, "1"));
        type(first, R.id.et_invCode, invite);
        click(first, R.id.img_agreement);
        click(first, R.id.btn_next);
        waitFor(() -> "验证码错误".equals(lastToast()));
        type(first, R.id.et_code, server.state().lastSmsCode(phone, "1"));
        click(first, R.id.btn_next);

        RegisterSecondActivity second = nextAfterRequest(first, RegisterSecondActivity.class);
        type(second, R.id.et_pwd, "abc123");
        // A confirmation that does not match is refused with a toast before the next screen.
        type(second, R.id.et_pwd1, "abc124");
        click(second, R.id.btn_next);
        assertEquals("两次密码输入不一致", lastToast());
        type(second, R.id.et_pwd1, "abc123");
        click(second, R.id.btn_next);

        RegisterThirdActivity third = next(second, RegisterThirdActivity.class);
        // a distributor needs a type; one picked before switching to the store is dropped with the switch
        pick(third, R.id.txt_Identity, 1); // 经销商
        assertFalse(third.findViewById(R.id.btn_next).isEnabled());
        click(third, R.id.btn_next);
        assertEquals("请选择类型", lastToast());
        pick(third, R.id.txt_type, 0); // 大型连锁
        pick(third, R.id.txt_Identity, 0); // 门店
        pick(third, R.id.txt_Identity, 1); // 经销商
        // After the switch, the type goes back to its prompt text, and next is disabled until a
        // type is picked again.
        assertEquals("请选择类型", text(third, R.id.txt_type));
        assertFalse(third.findViewById(R.id.btn_next).isEnabled());
        pick(third, R.id.txt_Identity, 0); // 门店
        click(third, R.id.btn_next);

        RegisterFourActivity four = next(third, RegisterFourActivity.class);
        type(four, R.id.et_nick_name, "店" + phone);
        type(four, R.id.et_name, "小卖部");
        type(four, R.id.et_phone, phone);
        type(four, R.id.et_size, "50");
        type(four, R.id.et_address, "一号");
        click(four, R.id.txt_city);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The province list is found by its tag. performItemClick at position and id 2 picks that
        // province.
        ListView provinces = picker.getWindow().getDecorView().findViewWithTag("province");
        provinces.performItemClick(null, 2, 2); // 广东, its first city and county
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        click(four, R.id.btn_submit);
        // Submitting before a licence is chosen is refused first.
        assertEquals("请上传营业执照", lastToast());

        // the licence photo: permissions asked first, then the album answers with a picture the user took
        ImageView licence = four.findViewById(R.id.img_license);
        // The drawable is kept so that waitFor can notice, by identity, when the picked photo
        // replaces it.
        Drawable before = licence.getDrawable();
        // openPicker performs the tap and returns the intent sent to the album. The album entry is
        // sheet child 2, because dividers sit between the entries.
        Intent album = openPicker(four, true, () -> {
            click(four, R.id.img_license);
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sheet_items)).getChildAt(2).performClick();
        });
        File photo = new File(four.getCacheDir(), "licence-" + phone + ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // The album's answer hands back a file URI for the photo written just above.
        shadowOf(four).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> licence.getDrawable() != before);
        click(four, R.id.btn_submit);

        RegisterFiveActivity five = nextAfterRequest(four, RegisterFiveActivity.class);
        // Opening step five finishes step four.
        assertTrue(four.isFinishing());
        assertTrue(Hawk.get("has_login", false));
        click(five, R.id.btn_home);
        assertTrue(five.isFinishing());
        return server.state().userByPhone(phone);
    }

    /** Taps the view and picks this item of the sheet it opens (a divider sits between items). */
    private void pick(Activity a, int id, int item) {
        click(a, id);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sheet_items)).getChildAt(2 * item).performClick();
        idle();
    }

    @Test
    public void registerSaysWhenTheLicenceUploadCannotBePrepared() {
        // With the server down, every request fails. Opening step four on its own must still toast
        // the network failure.
        server.down = true;
        start(RegisterFourActivity.class, new Intent());
        waitFor(() -> "网络连接失败，请稍后重试".equals(lastToast()));
    }

    @Test
    public void resetForgottenPasswordAndLogInWithTheNewOne() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.txt_forgot);
        ForgotPwdFirstActivity first = next(login, ForgotPwdFirstActivity.class);
        type(first, R.id.et_phone, "13800000002");
        click(first, R.id.btn_code);
        waitFor(() -> server.state().lastSmsCode("13800000002", "3") != null);
        type(first, R.id.et_code, server.state().lastSmsCode("13800000002", "3"));
        // On this screen the toolbar's right button goes to the next step.
        click(first, R.id.toolbar_right);

        ForgotPwdSecondActivity second = nextAfterRequest(first, ForgotPwdSecondActivity.class);
        type(second, R.id.et_pwd, "new12");
        type(second, R.id.et_pwd1, "new12");
        click(second, R.id.toolbar_right);
        // "new12" has five characters, under the six that the rule in the toast asks for.
        assertEquals("请输入6-16位数字、英文或下划线的密码", lastToast());
        type(second, R.id.et_pwd, "new123");
        type(second, R.id.et_pwd1, "new123");
        click(second, R.id.toolbar_right);
        waitFor(second::isFinishing);
        assertEquals("重置密码成功", lastToast());
        // The result that second set is handed to first by hand, and first then finishes.
        shadowOf(first).receiveResult(second.getIntent(), shadowOf(second).getResultCode(), null);
        assertTrue(first.isFinishing());

        type(login, R.id.et_account, "13800000002");
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.btn_login);
        // The old password is refused once it has been reset.
        waitFor(() -> "密码错误".equals(lastToast()));
        logIn(login, "13800000002", "new123");
    }

    private void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_account, phone);
        type(login, R.id.et_pwd, password);
        click(login, R.id.btn_login);
        // Only after the login screen finishes are the Hawk login flag and the stored account
        // checked.
        waitFor(login::isFinishing);
        assertTrue(Hawk.get("has_login", false));
        assertEquals(phone, Hawk.get("login_account"));
    }
}
