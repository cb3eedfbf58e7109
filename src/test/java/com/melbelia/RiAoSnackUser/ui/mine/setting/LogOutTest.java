/*
 * Checks logging out, both by the user from the settings and forced by the server for a disabled
 * account or a dropped session. Each path must clear the stored login, the HTTP session and the
 * push alias, then send the user through the launcher to the login screen. signedInHome brings the
 * launcher up on the Mine tab for a signed-in user with the alias set. assertLoggedOut checks the
 * stored state, then replays the launcher's intent to reach the login screen.
 */
package com.melbelia.RiAoSnackUser.ui.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.library.http.Http;
import com.melbelia.RiAoSnackUser.AppTestBase;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.ui.MainActivity;
import com.melbelia.RiAoSnackUser.ui.login.LoginActivity;
import com.melbelia.RiAoSnackUser.ui.mine.accountSafe.AccountSafeActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import stubserver.Model;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out from the settings, and the forced log-out of a disabled account or an invalid session. */
public class LogOutTest extends AppTestBase {

    @Test
    public void logOutFromSettings() {
        State st = server.state();
        Model.User user = st.userByPhone("13800000001");
        // An unpaid order gives the Mine tab's unpaid counter something to show.
        st.placeOrder(user, st.defaultAddress(user.id), "", Collections.singletonList(new State.Line(st.sku("4001"), 1)));
        ActivityController<MainActivity> home = signedInHome("13800000001");
        MainActivity main = home.get();
        // Views that only a logged-in user should see; they are shown before the log-out and must
        // no longer be shown after it.
        int[] usersOwn = {R.id.txt_unpaid, R.id.txt_msg, R.id.ll_operational_data};
        waitFor(() -> main.findViewById(R.id.txt_msg).getVisibility() == View.VISIBLE);
        for (int id : usersOwn) assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        click(main, R.id.img_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.btn_logot);
        assertEquals("是否确定退出该账号？", dialogText());
        // Cancelling the dialog keeps the login flag set.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative).performClick();
        assertTrue(Hawk.get("has_login", false));

        click(setting, R.id.btn_logot);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertLoggedOut(home, setting);

        // back from the login screen, the Mine tab (found by its icon: the tab's page has a root of the same id)
        home.pause().resume();
        ((View) main.findViewById(R.id.img_mine).getParent()).performClick();
        idle();
        // Without a login the name field shows its not-logged-in text.
        assertEquals("亲~\n您还没登录。", text(main, R.id.txt_nickName));
        for (int id : usersOwn) assertNotEquals(View.VISIBLE, main.findViewById(id).getVisibility());
    }

    @Test
    public void forcedLogOutWhenAccountDisabledOrSessionInvalid() {
        // The launcher is built before signing in with the disabled account, so opening the Mine
        // tab meets the server's disabled answer and its dialog.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        signIn("13800000009");
        click(home.get(), R.id.ll_mine);
        waitFor(() -> "当前账号已被禁用！请联系管理员处理".equals(dialogText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertLoggedOut(home, home.get());

        // the session ends elsewhere (password reset on another phone) while the app still holds it
        home = signedInHome("13800000001");
        // Dropping the user's sessions on the server leaves the app holding a stale session, so
        // the account safety screen's request gets the invalid-login dialog.
        server.state().dropSessions(server.state().userByPhone("13800000001").id);
        click(home.get(), R.id.ll_account_safe);
        AccountSafeActivity safe = next(home.get(), AccountSafeActivity.class);
        waitFor(() -> "登录失效，请重新登录！".equals(dialogText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertLoggedOut(home, safe);
    }

    /** The launcher on the Mine tab with the profile of a user who logged in (alias set as log-in sets it). */
    private ActivityController<MainActivity> signedInHome(String phone) {
        Model.User user = signIn(phone);
        // Sets the push alias to the user's id with sequence 1, so that assertLoggedOut can see it
        // cleared.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 1, user.id);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        click(home.get(), R.id.ll_mine);
        // The user's own nickname marks the profile as loaded.
        waitFor(() -> text(home.get(), R.id.txt_nickName).equals(user.nickName));
        return home;
    }

    /** Login wiped but first_in, alias deleted, the launcher brought back, which opens the login screen. */
    private void assertLoggedOut(ActivityController<MainActivity> home, Activity from) {
        idle();
        assertFalse(Hawk.contains("has_login"));
        assertFalse(Hawk.contains("authentication"));
        // first_in is kept with the value false, while the login keys are removed.
        assertEquals(false, Hawk.get("first_in"));
        // The HTTP session must be left as an empty string.
        assertEquals("", Http.user_session);
        assertNull(JPushInterface.getAlias());
        // The log-out either comes from the launcher itself or must finish the screen it started
        // from.
        assertTrue(from == home.get() || from.isFinishing());
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Delivers the started intent to the launcher, which must then start the login screen.
        home.newIntent(intent);
        next(home.get(), LoginActivity.class);
    }
}
