/*
 * Robolectric tests of the shopping cart tab: changing amounts and specifications, deleting lines,
 * checking out and picking a delivery address at checkout. fillCart seeds two cart lines straight
 * into server state. openCart starts MainActivity, switches to the cart tab and waits for both
 * rows. tap, press and text act on views of that tab, and tap and press idle after each click so
 * posted work has run. Each change is checked against the server's cart lines, orders and stock as
 * well as the screen.
 */
package com.melbelia.RiAoSnackUser.ui.shoppingCart;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.AppTestBase;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.ui.MainActivity;
import com.melbelia.RiAoSnackUser.ui.goods.GoodsDetailSelectPoppupActivity;
import com.melbelia.RiAoSnackUser.ui.mine.address.MyAddressActivity;
import com.melbelia.RiAoSnackUser.ui.paymentOrder.PaymentOrderActivity;
import com.melbelia.RiAoSnackUser.ui.paymentOrder.SelectPaywayActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Model;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShoppingCartTest extends AppTestBase {

    /**
     * Set before each test by fillCart. The view fields below are set by openCart, which every
     * test calls before using them.
     */
    private State st;
    private Model.User user;
    private ActivityController<MainActivity> app;
    /**
     * The cart fragment's root view, found through the fragment's class-name tag.
     */
    private View cart;
    private RecyclerView rows;

    /** The signed-in user's cart holds 奥利奥 巧克力味 97g ×4, then 德芙 牛奶 252g碗装 ×3. */
    @Before
    public void fillCart() {
        st = server.state();
        user = signIn("13800000001");
        for (String[] line : new String[][]{{"4003", "4"}, {"4014", "3"}}) {
            // Each line gets a fresh id from the state and the goods id of its sku, so it matches
            // the catalogue.
            Model.CartLine c = new Model.CartLine();
            c.id = st.nextId();
            c.userId = user.id;
            c.skuId = line[0];
            c.goodsId = st.sku(line[0]).goodsId;
            c.amount = Integer.parseInt(line[1]);
            st.cart.add(c);
        }
    }

    /** +, −, a typed amount, another specification and deleting a line, each held by the server. */
    @Test
    public void manageTheCart() {
        // Rows are newest first, and cartOf lists the lines in the same order, so index 1 is the
        // Oreo line in both.
        openCart(); // newest first: 德芙 (row 0), 奥利奥 (row 1)
        Model.CartLine oreo = st.cartOf(user.id).get(1);
        tap(1, R.id.txt_add);
        // Each change goes to the server, so the test polls the stored amount: 4 + 1 = 5, then
        // back to 4.
        waitFor(() -> oreo.amount == 5);
        tap(1, R.id.txt_low);
        waitFor(() -> oreo.amount == 4);
        tap(1, R.id.txt_num);
        Dialog amount = ShadowDialog.getLatestDialog();
        assertEquals("修改购买数量", ((TextView) amount.findViewById(R.id.dialog_title)).getText().toString());
        ((EditText) amount.findViewById(R.id.dialog_num)).setText("10");
        amount.findViewById(R.id.dialog_positive).performClick();
        waitFor(() -> oreo.amount == 10);
        tap(1, R.id.img_select);
        // Only the Oreo line is ticked, so 58.00 is 10 units at 5.80.
        assertEquals("￥58.00", text(R.id.txt_cartMoney));

        tap(1, R.id.ll_info);
        GoodsDetailSelectPoppupActivity popup = next(app.get(), GoodsDetailSelectPoppupActivity.class);
        // The specification popup opens on the line's current spec. Picking the first choice of
        // the first group switches the line to sku 4001.
        waitFor(() -> text(popup, R.id.txt_goodsNorm).equals("已选：巧克力味 97g"));
        RecyclerView flavours = row((RecyclerView) popup.findViewById(R.id.rcy_speccification), 0).findViewById(R.id.rcy_norm);
        row(flavours, 0).performClick();
        idle();
        click(popup, R.id.btn_ok);
        waitFor(popup::isFinishing);
        assertEquals("4001", oreo.skuId);
        // Pausing and resuming the app reloads the cart, so row 1 then shows the new spec.
        app.pause().resume();
        waitFor(() -> ((TextView) row(rows, 1).findViewById(R.id.txt_goodsInfo)).getText().toString().equals("原味 97g"));

        // toolbar_right switches the tab to delete mode, where deleting with nothing ticked only
        // shows a toast.
        press(R.id.toolbar_right);
        press(R.id.btn_del);
        assertEquals("请选择要删除的商品", lastToast());
        // Row 0 is the Dove line. Deleting it leaves only the Oreo line, with its new sku.
        tap(0, R.id.img_select);
        press(R.id.btn_del);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, st.cartOf(user.id).size());
        assertEquals("4001", st.cartOf(user.id).get(0).skuId);
        tap(0, R.id.img_select);
        press(R.id.btn_del);
        // Deleting the last line must also clear the list, not leave the old row showing.
        waitFor(() -> rows.getAdapter().getItemCount() == 0); // the emptied cart shows no old line
        assertTrue(st.cartOf(user.id).isEmpty());
    }

    /** Checking out with nothing ticked is refused; all lines become one order waiting for payment. */
    @Test
    public void checkOutTheCart() {
        openCart();
        // Nothing is ticked yet, so checkout is refused.
        press(R.id.btn_payment);
        assertEquals("请勾选商品", lastToast());
        press(R.id.ll_paymentAll);
        // With everything ticked, 4 × 5.80 = 23.20 for Oreo plus 3 × 39.90 = 119.70 for Dove gives
        // 142.90.
        assertEquals("￥142.90", text(R.id.txt_cartMoney));
        PaymentOrderActivity confirm = checkout();
        assertEquals(2, ((RecyclerView) confirm.findViewById(R.id.rcy_goods)).getAdapter().getItemCount());
        assertEquals("￥142.90", text(confirm, R.id.txt_realAmount));
        type(confirm, R.id.et_remark, "放门口");
        Model.Order order = submit(confirm);
        assertEquals("1", order.status); // waiting for payment
        assertEquals(2, order.items.size());
        assertEquals("放门口", order.buyerRemark);
        // Stock of sku 4003 is checked after the four ordered units have been taken out.
        assertEquals(116, st.sku("4003").stock);
        // Ordered lines leave the cart once the order is placed.
        assertTrue(st.cartOf(user.id).isEmpty());
    }

    /** At checkout another address is chosen from the address list, and the order goes there. */
    @Test
    public void chooseDeliveryAddressDuringCheckout() {
        // A second address for the same user, which is not the default.
        Model.Address other = new Model.Address();
        other.id = st.nextId();
        other.userId = user.id;
        other.name = "李四";
        other.phone = "13900001111";
        other.address = "中山路8号";
        st.addresses.add(other);

        openCart();
        // Only row 0, the Dove line, is ticked, so the Oreo line stays in the cart after the
        // order.
        tap(0, R.id.img_select);
        PaymentOrderActivity confirm = checkout();
        assertEquals("张三   13800000001", text(confirm, R.id.txt_user));
        click(confirm, R.id.rl_address);
        MyAddressActivity book = next(confirm, MyAddressActivity.class);
        RecyclerView list = book.findViewById(R.id.rcy_address);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The default address is listed first, so row 1 is the added one. Choosing it finishes the
        // list.
        row(list, 1).performClick(); // the default comes first
        assertTrue(book.isFinishing());
        // The list's result intent is passed to the confirm screen with receiveResult, which
        // delivers it to the screen's onActivityResult.
        shadowOf(confirm).receiveResult(book.getIntent(), Activity.RESULT_OK, shadowOf(book).getResultIntent());
        assertEquals("李四   13900001111", text(confirm, R.id.txt_user));
        Model.Order order = submit(confirm);
        assertEquals("李四", order.userName);
        assertEquals("中山路8号", order.addressDetail);
        assertEquals(1, st.cartOf(user.id).size());
    }

    private void openCart() {
        // Each call builds a new MainActivity. The cart fragment is then found by its class-name
        // tag.
        app = Robolectric.buildActivity(MainActivity.class).setup();
        click(app.get(), R.id.ll_shoppingCart);
        cart = app.get().getSupportFragmentManager().findFragmentByTag(ShoppingCartFragment.class.getName()).getView();
        rows = cart.findViewById(R.id.rcy_cart_goods);
        // Waits for both seeded lines to arrive from the cart request.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
    }

    private void tap(int row, int id) {
        row(rows, row).findViewById(id).performClick();
        idle();
    }

    /** Clicks a view of the cart tab. */
    private void press(int id) {
        cart.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    private PaymentOrderActivity checkout() {
        press(R.id.btn_payment);
        // Checkout asks the server first, so the test waits until an activity has been started
        // before taking it.
        waitFor(() -> shadowOf(app.get()).peekNextStartedActivity() != null);
        return next(app.get(), PaymentOrderActivity.class);
    }

    /** Submits the confirmed order; it lands on the pay-way screen and the server holds it. */
    private Model.Order submit(PaymentOrderActivity confirm) {
        // Submitting finishes the confirm screen and opens the pay-way screen. The user must then
        // own exactly one order on the server.
        click(confirm, R.id.btn_submit_order);
        waitFor(confirm::isFinishing);
        next(confirm, SelectPaywayActivity.class);
        List<Model.Order> orders = st.ordersOf(user.id);
        assertEquals(1, orders.size());
        return orders.get(0);
    }
}
