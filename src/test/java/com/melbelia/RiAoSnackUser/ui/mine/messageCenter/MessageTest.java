/*
 * Drives the message center against the stub server. Server-side events create messages: an
 * account approval and a placed order in the first test, and eleven seeded messages of each kind
 * in the second. The first test checks the counts on the Mine tab and the first title of the
 * system and order lists. The second checks how much text a row shows and how pulls end with the
 * network down. Each test sets up server state first, then opens screens, and waits on view state
 * because every screen loads asynchronously.
 */
package com.melbelia.RiAoSnackUser.ui.mine.messageCenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.AppTestBase;

import org.junit.Test;

import java.util.Collections;

import stubserver.Model;
import stubserver.State;

import static org.junit.Assert.assertEquals;

/** The messages the server made of what happened (account approved, order placed). */
public class MessageTest extends AppTestBase {

    @Test
    public void readSystemAndOrderMessages() {
        State st = server.state();
        // The approval comes first so that both events leave a message for this user.
        backOffice("approve_user", "phone", "13800000002");
        Model.User user = st.userByPhone("13800000002");
        st.placeOrder(user, st.address("501"), "", Collections.singletonList(new State.Line(st.sku("4001"), 1)));
        openMine("13800000002");
        // Two messages are counted, one from the approval and one from the placed order; the order
        // is still unpaid, hence the unpaid count of 1.
        waitFor(() -> text(main, R.id.txt_msg).equals("2"));
        assertEquals("1", text(main, R.id.txt_unpaid));

        MessageCenterActivity center = open(main, R.id.rl_msg, MessageCenterActivity.class);
        // Both unread markers must show before any list is opened, so the title checks below run
        // against a center that has loaded.
        waitFor(() -> center.findViewById(R.id.img_sys).getVisibility() == View.VISIBLE
                && center.findViewById(R.id.img_ord).getVisibility() == View.VISIBLE);
        // Both lists are opened from the same center; firstTitle waits for rows because each
        // opened screen loads on its own.
        AdminMessageActivity admin = open(center, R.id.rl_msg_admin, AdminMessageActivity.class);
        assertEquals("账号审核通过", firstTitle(admin));
        OrderMessageActivity orders = open(center, R.id.rl_msg_order, OrderMessageActivity.class);
        assertEquals("订单已提交", firstTitle(orders));
    }

    /**
     * A long system text (type 4) shows whole; with the network down a pull ends and the
     * shown rows stay, and a failed load-more asks the same page again.
     */
    @Test
    public void longTextsShowWholeAndFailedPullsEnd() {
        Model.User user = signIn("13800000001");
        // Eleven of each kind: only i == 10 gives the system message type 4, the rest type 2, and
        // every order message is type 3. The four-line body is longer than a three-line limit, so
        // a cut would show.
        for (int i = 0; i < 11; i++) {
            server.state().addMessage(user.id, i == 10 ? "4" : "2", "系统消息" + i, "一\n二\n三\n四");
            server.state().addMessage(user.id, "3", "订单消息" + i, "一\n二\n三\n四");
        }
        AdminMessageActivity admin = start(AdminMessageActivity.class, new Intent());
        pullWhileDown(admin, R.id.aty_recycler);
        // Row 0 holds the type 4 message, whose text is unlimited (Integer.MAX_VALUE lines); row 1
        // is a type 2 message capped at 3 lines.
        assertEquals(Integer.MAX_VALUE, ((TextView) row(admin, R.id.aty_recycler, 0).findViewById(R.id.txt_info)).getMaxLines());
        assertEquals(3, ((TextView) row(admin, R.id.aty_recycler, 1).findViewById(R.id.txt_info)).getMaxLines());
        OrderMessageActivity orders = start(OrderMessageActivity.class, new Intent());
        pullWhileDown(orders, R.id.aty_recycler);
        // The failed pulls leave the network error tip hidden over the order list.
        assertEquals(View.GONE, orders.findViewById(R.id.tip_net_error).getVisibility());
    }

    /**
     * Waits until the adapter has at least one item, then measures and lays the list out in a
     * 1000×4000 box so that row 0 has a child view whose title can be read.
     */
    private String firstTitle(Activity list) {
        RecyclerView rows = list.findViewById(R.id.aty_recycler);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.txt_title)).getText().toString();
    }
}
