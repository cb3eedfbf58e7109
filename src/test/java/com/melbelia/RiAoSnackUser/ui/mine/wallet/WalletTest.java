/*
 * Robolectric tests of the wallet screens reached from the mine tab: balance and money-flow
 * history, recharge, and withdrawal to a bank card or a WeChat account. Server state is seeded
 * directly with orders, debits, flows and cards before the screens open. Results are read back
 * both from views and from MineModel's records of recharges and withdrawals. draw runs the shared
 * end of a withdrawal: amount, agreement, the payment-password keypad and the result dialog. The
 * signed-in test user's balance reads 1000.00 on screen before any change, and several assertions
 * build on that.
 */
package com.melbelia.RiAoSnackUser.ui.mine.wallet;

import android.view.View;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.AppTestBase;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.ui.mine.bank.BankCardTest;
import com.melbelia.RiAoSnackUser.ui.paymentOrder.PaymentFaidActivity;
import com.melbelia.RiAoSnackUser.ui.paymentOrder.PaymentPwdActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import stubserver.J;
import stubserver.MineModel;
import stubserver.Model;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet's balance and history, recharge, withdrawal. */
public class WalletTest extends AppTestBase {

    @Test
    public void viewBalanceAndFlowHistory() {
        Model.User user = signIn("13800000001");
        State st = server.state();
        // An order for two units of sku 4001 is placed and paid by balance entirely in server
        // state: the debit, a matching flow record and the paid mark. The wallet therefore has
        // exactly one history row to show.
        Model.Order order = st.placeOrder(user, st.defaultAddress(user.id), "",
                Collections.singletonList(new State.Line(st.sku("4001"), 2)));
        st.debit(user, order.realAmount);
        Model.Flow paid = st.addFlow(user, "1", "2", order.realAmount, BigDecimal.ZERO, "订单支付：" + order.orderSn, order.id);
        st.markPaid(order, "balance");

        MyWalletActivity wallet = fromMine(user, R.id.ll_my_wallet, MyWalletActivity.class);
        // Waits both for the single flow row and for the balance text to equal the debited balance
        // formatted by J.money, since both arrive from requests.
        waitFor(() -> count(wallet, R.id.rcy_balance_detail) == 1 && text(wallet, R.id.txt_balance).equals(J.money(user.balance)));
        View line = row(wallet, R.id.rcy_balance_detail, 0);
        assertEquals("订单支出", ((TextView) line.findViewById(R.id.item_type)).getText().toString());
        line.performClick();
        BalanceDetailActivity detail = next(wallet, BalanceDetailActivity.class);
        waitFor(() -> text(detail, R.id.txt_sn).equals(paid.sn));
        // The detail shows the order's real amount as a negative sum, for example -12.00 for a
        // 12.00 order.
        assertEquals("-" + J.money(order.realAmount), text(detail, R.id.txt_amount));
    }

    @Test
    public void withdrawWaitsForTheBalance() {
        openMine("13800000001");
        // With the server down the balance request fails and the empty-state view appears. The
        // withdraw button then starts nothing.
        server.down = true;
        click(main, R.id.ll_my_wallet);
        MyWalletActivity wallet = next(main, MyWalletActivity.class);
        waitFor(() -> wallet.findViewById(R.id.ll_none).getVisibility() == View.VISIBLE);
        click(wallet, R.id.btn_withdraw);
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void rechargeTheBalance() {
        Model.User user = signIn("13800000001");
        MyWalletActivity wallet = fromMine(user, R.id.ll_my_wallet, MyWalletActivity.class);
        click(wallet, R.id.btn_recharge);
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        // The amount is typed again on every poll until the rebate line reads 12.00, which is 2%
        // of 600.
        waitFor(() -> {
            type(recharge, R.id.et_money, "600");
            return text(recharge, R.id.txt_fandian).equals("返点 12.00");
        });
        // Alipay is chosen and the agreement ticked before confirming. The payment ends on the
        // failure screen, yet the recharge is recorded with pay type 2 and the balance stays
        // 1000.00.
        click(recharge, R.id.ll_alipay);
        click(recharge, R.id.img_agreement);
        click(recharge, R.id.btn_ok);
        waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        next(recharge, PaymentFaidActivity.class);
        assertEquals("2", MineModel.recharges(server.state()).get(0).payType);
        assertEquals("1000.00", J.money(user.balance));
    }

    @Test
    public void withdrawToCardAndToWechat() {
        Model.User user = signIn("13800000001");
        // One bank card is stored for the user, so the arrival-way list has exactly one card row.
        BankCardTest.card(server.state(), user, "6222020012341234");
        MyWalletActivity wallet = fromMine(user, R.id.ll_my_wallet, MyWalletActivity.class);
        waitFor(() -> text(wallet, R.id.txt_balance).equals("1000.00"));

        WithdrawActivity withdraw = openWithdraw(wallet);
        click(withdraw, R.id.rl_select_type);
        WayOfArrivalActivity way = next(withdraw, WayOfArrivalActivity.class);
        waitFor(() -> count(way, R.id.rcy_bank_list) == 1);
        row(way, R.id.rcy_bank_list, 0).performClick();
        // Going back from the way screen hands its choice to the withdrawal screen, which then
        // shows the card's last four digits, 1234.
        back(withdraw, way);
        assertEquals("尾号1234", text(withdraw, R.id.txt_info));
        draw(withdraw, "300");

        // After the first withdrawal finishes its screen, a fresh withdrawal screen is opened for
        // the second request.
        withdraw = openWithdraw(wallet);
        click(withdraw, R.id.rl_select_type);
        WayOfArrivalActivity way2 = next(withdraw, WayOfArrivalActivity.class);
        // The WeChat row opens an account form. Its saved name and account are carried back
        // through the way screen to the withdrawal screen.
        click(way2, R.id.ll_wechat);
        WechatAccountActivity wechat = next(way2, WechatAccountActivity.class);
        type(wechat, R.id.et_accountName, "张三");
        type(wechat, R.id.et_account, "zhangsan_wx");
        click(wechat, R.id.toolbar_right);
        back(way2, wechat);
        back(withdraw, way2);
        draw(withdraw, "200");

        // Withdrawals are recorded in request order, card first and WeChat second, and 1000.00 −
        // 300 − 200 leaves 500.00.
        List<MineModel.Withdrawal> asked = MineModel.withdrawals(server.state());
        assertEquals("6222020012341234", asked.get(0).cardNumber);
        assertEquals("zhangsan_wx", asked.get(1).account);
        assertEquals("500.00", J.money(user.balance));
    }

    @Test
    public void refusesZeroRechargeAndWithdrawalWithNoWay() {
        Model.User user = signIn("13800000001");
        MyWalletActivity wallet = fromMine(user, R.id.ll_my_wallet, MyWalletActivity.class);
        waitFor(() -> text(wallet, R.id.txt_balance).equals("1000.00"));
        click(wallet, R.id.btn_recharge);
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        // A zero recharge is refused with a toast even with the agreement ticked.
        type(recharge, R.id.et_money, "0");
        click(recharge, R.id.img_agreement);
        click(recharge, R.id.btn_ok);
        assertEquals("充值金额不能小于0元", lastToast());

        WithdrawActivity withdraw = openWithdraw(wallet);
        // txt_all fills in the whole balance, so with the agreement ticked the only thing missing
        // is an arrival way, which the toast asks for.
        click(withdraw, R.id.txt_all);
        click(withdraw, R.id.img_agreement);
        click(withdraw, R.id.btn_withdraw);
        assertEquals("请选择到账方式", lastToast());
    }

    /**
     * Callers wait for the balance to show before calling this, because without a loaded balance
     * the button starts nothing.
     */
    private WithdrawActivity openWithdraw(MyWalletActivity wallet) {
        click(wallet, R.id.btn_withdraw);
        return next(wallet, WithdrawActivity.class);
    }

    /** Amount, agreement, payment password on the keypad; closes the result dialog. */
    private void draw(WithdrawActivity withdraw, String amount) {
        type(withdraw, R.id.et_money, amount);
        click(withdraw, R.id.img_agreement);
        click(withdraw, R.id.btn_withdraw);
        PaymentPwdActivity pwd = next(withdraw, PaymentPwdActivity.class);
        // Taps each digit of 123456 on the keypad, resolving the ids btn_1 to btn_6 by name at run
        // time.
        for (char digit : "123456".toCharArray()) {
            click(pwd, pwd.getResources().getIdentifier("btn_" + digit, "id", pwd.getPackageName()));
        }
        // Returning from the password screen sends the request, and the success dialog appears
        // once the server answers.
        back(withdraw, pwd);
        waitFor(() -> dialogText().equals("申请成功，\n等待后台审核"));
        // Confirming that dialog finishes the withdrawal screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertTrue(withdraw.isFinishing());
    }
}
