/*
 * Seeds a shop invited through code SHOP01 and one order it has paid, then checks two things. The
 * inviter's distributor page lists the shop with its commission, and the shop's detail shows that
 * commission and the order's paid amount. The expected commission is the inviter's rebateBalance
 * read after the payment, so it is whatever markPaid credited.
 */
package com.melbelia.RiAoSnackUser.ui.mine.distributor;

import android.view.View;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.AppTestBase;
import com.melbelia.RiAoSnackUser.R;

import org.junit.Test;

import java.util.Collections;

import stubserver.J;
import stubserver.Model;
import stubserver.State;

import static org.junit.Assert.assertEquals;

/** The shops registered with my invite code, and their orders. */
public class DistributorTest extends AppTestBase {

    @Test
    public void viewDistributorsAndTheirRecords() {
        Model.User user = signIn("13800000001");
        State st = server.state();
        Model.User sub = new Model.User();
        sub.id = st.nextId();
        sub.phone = "13800000020";
        sub.nickName = "下级小店";
        sub.checkStatus = "1";
        // The inviter holding SHOP01 is the signed-in user, since that user's page is expected to
        // list this shop.
        sub.invitedBy = st.userByInvite("SHOP01").id;
        st.users.add(sub);
        Model.Order order = st.placeOrder(sub, st.defaultAddress(user.id), "",
                Collections.singletonList(new State.Line(st.sku("4001"), 5)));
        // The order is paid by balance; it is the one record the shop's detail is expected to
        // show.
        st.markPaid(order, "balance");
        // Read after markPaid, so this already includes whatever the payment credited.
        String commission = "￥" + J.money(user.rebateBalance);

        MyDistributorActivity mine = fromMine(user, R.id.ll_my_distributor, MyDistributorActivity.class);
        // The rebate balance is waited on as well, so both loaded values are in place before the
        // row is read.
        waitFor(() -> count(mine, R.id.rcy_detail) == 1 && text(mine, R.id.txt_rebateBalance).equals(J.money(user.rebateBalance)));
        View line = row(mine, R.id.rcy_detail, 0);
        // The row's name and price are joined with a space and compared in a single assertion.
        assertEquals("下级小店 " + commission, ((TextView) line.findViewById(R.id.txt_name)).getText() + " "
                + ((TextView) line.findViewById(R.id.txt_price)).getText());
        line.performClick();
        DistributorDetailActivity detail = next(mine, DistributorDetailActivity.class);
        waitFor(() -> count(detail, R.id.rcy_detail) == 1);
        assertEquals(commission, text(detail, R.id.txt_price));
        View record = row(detail, R.id.rcy_detail, 0);
        // The record shows the order's realAmount, formatted the same way as the commission.
        assertEquals("￥" + J.money(order.realAmount), ((TextView) record.findViewById(R.id.txt_payPrice)).getText().toString());
    }
}
