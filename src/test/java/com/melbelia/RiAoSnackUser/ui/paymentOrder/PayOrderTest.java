/*
 * Robolectric tests of SelectPaywayActivity: paying an order by balance with the payment password,
 * by Alipay and by WeChat, and the checks made before paying. payScreen places a fresh unpaid
 * order in server state and opens the pay screen with the SubmitOrderDto the confirm screens pass.
 * It keeps that order in a field so tests can read its status afterwards: "1" while unpaid and "2"
 * once paid. WeChat's answer is fed in through WXPayEntryActivity as a PayResp built by payResp.
 */
package com.melbelia.RiAoSnackUser.ui.paymentOrder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.AppTestBase;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.dialog.CommomDialog;
import com.melbelia.RiAoSnackUser.dto.SubmitOrderDto;
import com.melbelia.RiAoSnackUser.ui.MainActivity;
import com.melbelia.RiAoSnackUser.ui.home.HomeFragment;
import com.melbelia.RiAoSnackUser.ui.mine.accountSafe.SettingPayPwdFirstActivity;
import com.melbelia.RiAoSnackUser.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Collections;

import stubserver.J;
import stubserver.Model;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an order by balance, and by WeChat or Alipay. */
public class PayOrderTest extends AppTestBase {

    /**
     * Set by payScreen on each call, so after a second call it refers to the newest order.
     */
    private Model.Order order;

    @Test
    public void payOrderByBalance() {
        // A running MainActivity is needed so the intent that the success screen's home button
        // starts can later be delivered to it with newIntent.
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        click(launcher.get(), R.id.ll_mine);
        Model.User user = signIn("13800000001");
        SelectPaywayActivity pay = payScreen(user);
        waitFor(() -> text(pay, R.id.txt_balance).equals("￥1000.00"));
        click(pay, R.id.btn_ok);

        PaymentPwdActivity pwd = nextAfterRequest(pay, PaymentPwdActivity.class);
        // A wrong password shows the error dialog and leaves the order unpaid.
        keyIn(pwd, "111111");
        back(pay, pwd);
        assertEquals("支付密码不正确", dialogText(R.id.dialog_content));
        assertEquals("1", order.status);

        // The negative button retries by opening the password screen again.
        messageDialog().findViewById(R.id.dialog_negative).performClick(); // 重新输入
        pwd = next(pay, PaymentPwdActivity.class);
        keyIn(pwd, "123456");
        back(pay, pwd);
        PaymentSuccessActivity success = nextAfterRequest(pay, PaymentSuccessActivity.class);
        assertEquals("2", order.status);
        // The balance drops by exactly the order's real amount, for example 1000.00 − 20.00 =
        // 980.00 for a 20.00 order.
        assertEquals(new BigDecimal("1000.00").subtract(order.realAmount), user.allBalance());

        click(success, R.id.btn_home);
        // The intent the home button started is handed to the existing MainActivity, which must
        // then show the home fragment.
        launcher.newIntent(shadowOf(success).getNextStartedActivity());
        idle();
        assertTrue(launcher.get().getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).isVisible());
    }

    @Test
    public void payOrderByWeChatOrAlipay() {
        SelectPaywayActivity pay = payScreen(signIn("13800000001"));
        waitFor(() -> text(pay, R.id.txt_balance).equals("￥1000.00"));

        // Row 1 is Alipay. The server reports it unpaid, so the failure screen opens and the
        // status stays 1.
        payWay(pay, 1); // 支付宝: the stand-in answers not paid
        click(pay, R.id.btn_ok);
        nextAfterRequest(pay, PaymentFaidActivity.class);
        assertEquals("1", order.status);

        // Row 0 is WeChat. The test waits for the loading dialog to close before sending WeChat's
        // answer.
        payWay(pay, 0); // 微信: the screen waits for WeChat's answer, which a failed payment ends on the failure screen
        click(pay, R.id.btn_ok);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // An error response makes the entry activity open the failure screen, while the pay screen
        // starts nothing and the order stays unpaid.
        next(weChatAnswers(payResp(BaseResp.ErrCode.ERR_COMM), WXPayEntryActivity.class), PaymentFaidActivity.class);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("1", order.status);
        // with WeChat there, its answer "paid" reaches the waiting screen
        weChatAnswers(payResp(BaseResp.ErrCode.ERR_OK), WXPayEntryActivity.class);
        // An ERR_OK response then reaches the pay screen, which is still waiting, and it opens the
        // success screen.
        next(pay, PaymentSuccessActivity.class);
    }

    @Test
    public void payChecks() {
        Model.User user = signIn("13800000001");
        // A balance of 1.00 is below the order amount, so tapping the balance row selects nothing
        // and confirming asks for a payment way.
        user.balance = BigDecimal.ONE;
        SelectPaywayActivity pay = payScreen(user);
        waitFor(() -> text(pay, R.id.txt_balance).equals("￥1.00"));
        click(pay, R.id.rl_balance);
        click(pay, R.id.btn_ok);
        assertEquals("请选择支付方式", lastToast());

        user.balance = new BigDecimal("1000.00");
        // With no payment password set, confirming offers to set one. Its positive button opens
        // the first set-password screen with pwdType 1.
        user.payPassword = null;
        SelectPaywayActivity pay2 = payScreen(user);
        waitFor(() -> text(pay2, R.id.txt_balance).equals("￥1000.00"));
        click(pay2, R.id.btn_ok);
        assertEquals("还未设置支付密码，前往设置", dialogText(R.id.dialog_content));
        messageDialog().findViewById(R.id.dialog_positive).performClick();
        Intent set = shadowOf(pay2).getNextStartedActivity();
        assertEquals(SettingPayPwdFirstActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("1", set.getStringExtra("pwdType"));

        // Holding the state's lock keeps the server from answering the balance request. The
        // balance row is therefore tapped before any balance is known, and it selects nothing.
        synchronized (server.state()) { // the balance request waits at the server: its row selects nothing
            SelectPaywayActivity pay3 = payScreen(user);
            click(pay3, R.id.rl_balance);
            click(pay3, R.id.btn_ok);
            assertEquals("请选择支付方式", lastToast());
        }
    }

    /** An unpaid order of this user, on the pay screen as the confirm screens open it. */
    private SelectPaywayActivity payScreen(Model.User user) {
        State st = server.state();
        // One unit of sku 4001, to the user's default address, with an empty remark.
        order = st.placeOrder(user, st.defaultAddress(user.id), "", Collections.singletonList(new State.Line(st.sku("4001"), 1)));
        SubmitOrderDto dto = new SubmitOrderDto();
        dto.setOrderId(order.id);
        dto.setOrderMoney(J.money(order.realAmount));
        Bundle extras = new Bundle();
        extras.putSerializable("submitOrderDto", dto);
        // The DTO carries the order id and the amount formatted by J.money under the key
        // submitOrderDto.
        return start(SelectPaywayActivity.class, new Intent().putExtras(extras));
    }

    private void payWay(SelectPaywayActivity pay, int position) {
        RecyclerView list = pay.findViewById(R.id.rcy_payway);
        // The list has children to click only after measure and layout.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(position).performClick();
        // Idling lets the click's posted work run before the caller confirms.
        idle();
    }


    /** The message dialog, once the answer has shown it. */
    private Dialog messageDialog() {
        // Polls until the newest dialog is a CommomDialog that is showing, so a loading dialog
        // shown earlier is not taken for the message.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private String dialogText(int id) {
        return ((TextView) messageDialog().findViewById(id)).getText().toString();
    }

    /**
     * Only errCode is set, since these tests read nothing else from the response.
     */
    private static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }
}
