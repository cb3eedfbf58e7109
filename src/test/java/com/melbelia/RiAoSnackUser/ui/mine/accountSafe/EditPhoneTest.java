/*
 * A Robolectric test changes the account's phone. It verifies the old phone with an SMS code, then
 * the new phone with another, and reaches the last screen. It then checks the account page, the
 * stored login account, and direct API logins with each phone.
 */
package com.melbelia.RiAoSnackUser.ui.mine.accountSafe;

import com.library.http.Http;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.api.LoginApi;
import com.melbelia.RiAoSnackUser.AppTestBase;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Change the bound phone in three steps, then log in with the new one. */
public class EditPhoneTest extends AppTestBase {

    /**
     * OLD is a user in the server's state whose password is abc123, and both API logins at the end
     * use that password.
     */
    private static final String OLD = "13800000001", NEW = "13912345678";

    @Test
    public void changePhone() {
        openMine(OLD);
        AccountSafeActivity safe = open(main, R.id.ll_account_safe, AccountSafeActivity.class);
        waitFor(() -> text(safe, R.id.txt_phone).equals(OLD));

        EditPhoneFirstActivity first = open(safe, R.id.rl_phone, EditPhoneFirstActivity.class);
        type(first, R.id.et_phone, OLD);
        click(first, R.id.btn_code);
        waitFor(() -> "验证码发送成功".equals(lastToast()));
        click(first, R.id.toolbar_right);
        // Going on without a code is refused with a toast.
        assertEquals("请输入验证码", lastToast());
        type(first, R.id.et_code, server.state().lastSmsCode(OLD, "4"));
        EditPhoneSecondActivity second = open(first, R.id.toolbar_right, EditPhoneSecondActivity.class);

        type(second, R.id.et_phone, NEW);
        click(second, R.id.btn_code);
        waitFor(() -> server.state().lastSmsCode(NEW, "6") != null);
        type(second, R.id.et_code, server.state().lastSmsCode(NEW, "6"));
        open(second, R.id.toolbar_right, EditPhoneThreeActivity.class);
        assertTrue(second.isFinishing());
        // The stored login account follows the new phone.
        assertEquals(NEW, Hawk.get("login_account"));

        AccountSafeActivity again = open(main, R.id.ll_account_safe, AccountSafeActivity.class);
        waitFor(() -> text(again, R.id.txt_phone).equals(NEW));
        // The app's login API is called directly and blocked on, without any screen. The new phone
        // gets code 200 and the old phone gets 10002.
        LoginApi login = Http.http.createApi(LoginApi.class);
        assertEquals(200, login.login(NEW, "abc123").toBlocking().single().getCode());
        assertEquals(10002, login.login(OLD, "abc123").toBlocking().single().getCode());
    }
}
