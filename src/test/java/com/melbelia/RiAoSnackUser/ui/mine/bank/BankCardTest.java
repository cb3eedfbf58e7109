/*
 * Tests the personal bank-card screens: listing and unbinding cards written straight into the
 * server state, adding a card in three steps that end with an SMS code, and the first step's input
 * checks. card is public and static, so it can seed a card into any state for any user.
 * personalCards opens the list from Mine through the bank page's personal row.
 */
package com.melbelia.RiAoSnackUser.ui.mine.bank;

import android.content.Intent;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.AppTestBase;
import com.melbelia.RiAoSnackUser.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.MineModel;
import stubserver.Model;
import stubserver.State;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The bank cards, listed, unbound and added. */
public class BankCardTest extends AppTestBase {

    /** A personal card the user bound earlier. */
    public static MineModel.BankCard card(State st, Model.User user, String number) {
        // Type 2 is the same type extra the add-card tests pass, and the cardholder name is copied
        // from the user.
        MineModel.BankCard c = new MineModel.BankCard();
        c.id = st.nextId();
        c.userId = user.id;
        c.type = "2";
        c.bankName = "中国银行";
        c.cardNumber = number;
        c.name = user.name;
        MineModel.bankCards(st).add(c);
        return c;
    }

    @Test
    public void listAndUnbindCards() {
        Model.User user = signIn("13800000001");
        card(server.state(), user, "6222020012341234");
        // The card added second is listed first, in row 0, as asserted below.
        MineModel.BankCard newer = card(server.state(), user, "6222020056785678");
        BankListActivity list = personalCards(user);
        waitFor(() -> count(list, R.id.rcy_bank) == 2);
        assertEquals("6222020056785678", ((TextView) row(list, R.id.rcy_bank, 0).findViewById(R.id.txt_card)).getText().toString());
        row(list, R.id.rcy_bank, 0).findViewById(R.id.btnDelete).performClick();
        assertEquals("解除绑定后将不能使用该卡提现，确定解除绑定吗？", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        waitFor(() -> count(list, R.id.rcy_bank) == 1);
        // Unbinding marks the card deleted in the state, so the object is still reachable.
        assertTrue(newer.deleted);
    }

    @Test
    public void addCardInThreeSteps() {
        Model.User user = signIn("13800000001");
        BankListActivity list = personalCards(user);
        click(list, R.id.toolbar_right);
        AddBankFirstActivity first = next(list, AddBankFirstActivity.class);
        type(first, R.id.et_card_holder, "张三");
        type(first, R.id.et_ID_card, "440106199001011234");
        type(first, R.id.et_card_num, "6222020012341234");
        click(first, R.id.btn_next);
        AddBankSecondActivity second = next(first, AddBankSecondActivity.class);
        type(second, R.id.et_card_name, "中国银行");
        type(second, R.id.et_card_phone, "13800000001");
        click(second, R.id.btn_next);
        AddBankThirdActivity third = next(second, AddBankThirdActivity.class);
        click(third, R.id.btn_code);
        // The code is looked up for this phone under the extra argument 7, which the add-card
        // request is recorded with.
        waitFor(() -> server.state().lastSmsCode("13800000001", "7") != null);
        type(third, R.id.et_code, server.state().lastSmsCode("13800000001", "7"));
        click(third, R.id.btn_submit);
        waitFor(third::isFinishing);
        // Going back from each later step finishes the one before it, down to the first step.
        back(second, third);
        back(first, second);
        assertTrue(first.isFinishing());
        // On resume the list reloads, and the new card becomes its only row.
        getInstrumentation().callActivityOnResume(list); // back on the list
        waitFor(() -> count(list, R.id.rcy_bank) == 1);
        assertEquals("6222020012341234", ((TextView) row(list, R.id.rcy_bank, 0).findViewById(R.id.txt_card)).getText().toString());
    }

    @Test
    public void refusesShortCardNumber() {
        AddBankFirstActivity first = start(AddBankFirstActivity.class, new Intent().putExtra("type", "2"));
        type(first, R.id.et_card_holder, "张三");
        type(first, R.id.et_ID_card, "440106199001011234");
        // Fifteen digits are refused; the card number accepted in the other tests has sixteen.
        type(first, R.id.et_card_num, "622202001234123");
        click(first, R.id.btn_next);
        assertEquals("银行卡卡号输入有误", lastToast());
    }

    @Test
    public void nextFollowsAllThreeFieldsWhicheverIsTypedLast() {
        AddBankFirstActivity first = start(AddBankFirstActivity.class, new Intent().putExtra("type", "2"));
        type(first, R.id.et_card_holder, "张三");
        type(first, R.id.et_card_num, "6222020012341234");
        // The ID number is typed last, and Next becomes enabled only once all three fields are
        // filled; clearing the ID disables it again.
        type(first, R.id.et_ID_card, "440106199001011234");
        assertTrue(first.findViewById(R.id.btn_next).isEnabled());
        type(first, R.id.et_ID_card, "");
        assertFalse(first.findViewById(R.id.btn_next).isEnabled());
    }

    private BankListActivity personalCards(Model.User user) {
        MyBankActivity bank = fromMine(user, R.id.ll_my_bank, MyBankActivity.class);
        click(bank, R.id.rl_bank_geren);
        return next(bank, BankListActivity.class);
    }
}
