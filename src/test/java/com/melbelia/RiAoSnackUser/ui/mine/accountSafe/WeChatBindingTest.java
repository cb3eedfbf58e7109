/*
 * Binds WeChat from account safety by tapping the row and handing a SendAuth response with code c8
 * to WXEntryActivity, then unbinds after the confirmation dialog. After each step the test checks
 * the row's label, the toast and the unionId on the server's user record.
 */
package com.melbelia.RiAoSnackUser.ui.mine.accountSafe;

import com.melbelia.RiAoSnackUser.AppTestBase;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Model;

import static org.junit.Assert.assertEquals;

/** Binding and unbinding WeChat on the account. */
public class WeChatBindingTest extends AppTestBase {

    @Test
    public void bindAndUnbindWeChat() {
        installWeChat();
        Model.User user = signIn("13800000001");
        AccountSafeActivity safe = fromMine(user, R.id.ll_account_safe, AccountSafeActivity.class);
        waitFor(() -> text(safe, R.id.txt_isbindwechat).equals("未绑定"));

        click(safe, R.id.rl_wechat);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "c8";
        weChatAnswers(resp, WXEntryActivity.class);
        waitFor(() -> text(safe, R.id.txt_isbindwechat).equals("已绑定"));
        assertEquals("绑定成功", lastToast());
        // The server derives unionId wx_c8 from the auth code c8.
        assertEquals("wx_c8", user.unionId);

        click(safe, R.id.rl_wechat);
        assertEquals("解绑后将无法再用此账号登录，仍然解绑？", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        waitFor(() -> text(safe, R.id.txt_isbindwechat).equals("未绑定"));
        assertEquals("解绑成功", lastToast());
        // Unbinding leaves an empty unionId, not null.
        assertEquals("", user.unionId);
    }
}
