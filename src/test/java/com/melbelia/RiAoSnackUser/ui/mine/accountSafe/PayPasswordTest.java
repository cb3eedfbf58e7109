/*
 * Drives the payment-password screens under Robolectric and checks both what the screens show and
 * the password held on the server's user record. managePayPassword takes one signed-in user
 * through setting, changing and then resetting through the forgotten-password path, in that order.
 * Each stage reopens payment safety from account safety through paySafe, which waits until the
 * rows match whether a password exists yet. payPasswordChecks opens the screens directly with a
 * pwdType extra and checks the toast for each refused input. successText follows each finished
 * flow to its success page.
 */
package com.melbelia.RiAoSnackUser.ui.mine.accountSafe;

import android.content.Intent;
import android.view.View;

import com.melbelia.RiAoSnackUser.AppTestBase;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The payment password set, changed and reset from account safety. */
public class PayPasswordTest extends AppTestBase {

    @Test
    public void managePayPassword() {
        // The returned user object is checked after each stage, so its payPassword field has to
        // reflect what the server stores.
        Model.User user = signIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_mine);
        // The nickname appearing shows that the Mine tab's profile has loaded before account
        // safety is opened.
        waitFor(() -> text(main, R.id.txt_nickName).equals(user.nickName));
        click(main, R.id.ll_account_safe);
        AccountSafeActivity safe = next(main, AccountSafeActivity.class);

        // set
        PaySafeActivity paySafe = paySafe(safe, R.id.rl_set_pay_pwd);
        click(paySafe, R.id.rl_set_pay_pwd);
        SettingPayPwdFirstActivity set = next(paySafe, SettingPayPwdFirstActivity.class);
        // The same six digits are keyed twice on one screen: the first entry, then the
        // confirmation.
        keyIn(set, "135790");
        keyIn(set, "135790");
        assertEquals("已成功设置支付密码", successText(set));
        assertEquals("135790", user.payPassword);

        // change
        paySafe = paySafe(safe, R.id.rl_edit_pay_pwd);
        click(paySafe, R.id.rl_edit_pay_pwd);
        EditPayPwdFirstActivity edit = next(paySafe, EditPayPwdFirstActivity.class);
        keyIn(edit, "135790");
        // The old password is checked by a request, and the setting screen opens only after the
        // reply, so this waits past the request instead of taking the next started activity at
        // once.
        SettingPayPwdFirstActivity change = nextAfterRequest(edit, SettingPayPwdFirstActivity.class);
        keyIn(change, "246802");
        keyIn(change, "246802");
        assertEquals("已成功修改支付密码", successText(change));
        assertEquals("246802", user.payPassword);
        // Leaving the setting screen finishes the old-password screen as well, as the next
        // assertion shows.
        back(edit, change);
        assertTrue(edit.isFinishing());

        // reset through the forgotten-password path
        paySafe = paySafe(safe, R.id.rl_forgot_pay_pwd);
        click(paySafe, R.id.rl_forgot_pay_pwd);
        ForgotPayPwdFirstActivity forgot = next(paySafe, ForgotPayPwdFirstActivity.class);
        type(forgot, R.id.et_phone, user.phone);
        click(forgot, R.id.btn_code);
        // The code is read from the server's SMS record for this phone, so the test waits until
        // the code request has reached the server.
        waitFor(() -> server.state().lastSmsCode(user.phone) != null);
        type(forgot, R.id.et_code, server.state().lastSmsCode(user.phone));
        click(forgot, R.id.toolbar_right);
        SettingPayPwdFirstActivity reset = nextAfterRequest(forgot, SettingPayPwdFirstActivity.class);
        keyIn(reset, "112233");
        keyIn(reset, "112233");
        assertEquals("已成功重置支付密码", successText(reset));
        assertEquals("112233", user.payPassword);
    }

    @Test
    public void payPasswordChecks() {
        signIn("13800000001");
        // This seed user's stored password is 123456, as asserted further down, so 111111 is
        // refused.
        EditPayPwdFirstActivity edit = start(EditPayPwdFirstActivity.class, new Intent().putExtra("pwdType", "2"));
        keyIn(edit, "111111");
        waitFor(() -> "支付密码不正确".equals(lastToast()));
        // After the refusal the keypad stays disabled and no further screen has been started.
        assertFalse(edit.findViewById(R.id.btn_1).isEnabled());
        assertNull(shadowOf(edit).getNextStartedActivity());

        SettingPayPwdFirstActivity set = start(SettingPayPwdFirstActivity.class, new Intent().putExtra("pwdType", "1"));
        keyIn(set, "135790");
        keyIn(set, "135791");
        assertEquals("两次密码输入不一致", lastToast());
        // A mismatch sends no request, so the stored password is still the seed value.
        assertEquals("123456", server.state().userByPhone("13800000001").payPassword);

        ForgotPayPwdFirstActivity forgot = start(ForgotPayPwdFirstActivity.class, new Intent());
        click(forgot, R.id.toolbar_right);
        assertEquals("请输入手机号", lastToast());
        // Seven digits fail the format check when a code is requested; later, with a valid phone
        // and no code, submitting asks for the code.
        type(forgot, R.id.et_phone, "1380000");
        click(forgot, R.id.btn_code);
        assertEquals("手机号格式错误", lastToast());
        type(forgot, R.id.et_phone, "13800000001");
        click(forgot, R.id.toolbar_right);
        assertEquals("请输入验证码", lastToast());
    }

    /** Account safety's payment row, once it shows the given entry. */
    private PaySafeActivity paySafe(AccountSafeActivity safe, int row) {
        click(safe, R.id.rl_paySafe);
        PaySafeActivity paySafe = next(safe, PaySafeActivity.class);
        // The second condition ties the row to the password state. For the set row the edit row
        // must still be hidden. For the edit or forgot row the edit row must be visible: with row
        // = rl_edit_pay_pwd the left side is false, so the right side must also be false, which
        // happens only once edit is VISIBLE.
        waitFor(() -> paySafe.findViewById(row).getVisibility() == View.VISIBLE
                && (row == R.id.rl_set_pay_pwd) == (paySafe.findViewById(R.id.rl_edit_pay_pwd).getVisibility() != View.VISIBLE));
        return paySafe;
    }

    /**
     * Waits past the submit request for the success page and returns its info text.
     */
    private String successText(SettingPayPwdFirstActivity set) {
        return text(nextAfterRequest(set, ManagerPayPwdSuccessActivity.class), R.id.txt_info);
    }
}
