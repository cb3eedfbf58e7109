/*
 * Robolectric tests that drive the box-staff screens against the stub server from AppTestBase.
 * Each test seeds the server's state directly (paid orders, packings) and, except logInAsBoxStaff,
 * signs in through boxSignIn instead of the login screen. Then it opens screens and waits for
 * requests that answer off the main thread. The private helpers work one chain: AddBinActivity's
 * box rows lead to BinAddGoodsActivity, which leads to ScannerActivity, and each result comes back
 * through back. Checks cover both what the screens show and what the server stored.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.library.http.Http;
import com.melbelia.RiAoSnackUser.AppTestBase;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.ui.MainActivity;
import com.melbelia.RiAoSnackUser.ui.login.LoginActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.Model;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The box part: box staff log in, pack a paid order into named boxes by scanning, browse the packings, log out. */
public class BoxPackingTest extends AppTestBase {

    @Test
    public void logInAsBoxStaff() {
        // With nothing stored in Hawk, the Mine tab's profile row leads to the login screen, which
        // next asserts.
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_mine);
        click(main, R.id.rl_info);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.txt_kefu);
        type(login, R.id.et_account, "13900000001");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled()); // no password yet
        type(login, R.id.et_pwd, "box123");
        click(login, R.id.btn_login);
        // Login answers on another thread, so next alone would find no started activity yet.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        BinMainActivity home = next(login, BinMainActivity.class);
        assertTrue(Hawk.<Boolean>get("has_login"));
        // The token the screen stored must resolve on the server to a BOX-kind session, not a
        // shop-user one.
        assertEquals(Model.Session.BOX, server.state().session(Hawk.get("authentication")).kind);
        assertEquals(Http.user_session, Hawk.get("authentication"));
        // Waits for the first list request to answer; with no packings the refresh view ends up
        // GONE.
        waitFor(() -> home.findViewById(R.id.refresh_view).getVisibility() == View.GONE); // no packings yet
    }

    @Test
    public void browsePackedBoxesAndTheirGoods() {
        // The packing is built straight into server state before the screen starts, so its first
        // load already holds one packing with one box of three units.
        Model.Order order = paidOrder();
        State st = server.state();
        Model.Boxing packing = new Model.Boxing();
        packing.id = st.nextId();
        packing.orderSn = order.orderSn;
        Model.Box box = new Model.Box();
        box.id = st.nextId();
        box.name = "A箱";
        Model.BoxGoods goods = new Model.BoxGoods();
        goods.goodsCode = "6900000004001";
        goods.goodsName = order.items.get(0).goodsName;
        goods.goodsUnit = "箱";
        goods.goodsNum = 3;
        box.goods.add(goods);
        packing.boxes.add(box);
        st.boxings.add(packing);
        // Sign-in only writes Hawk and Http.user_session, so it just has to come before the screen
        // is started.
        boxSignIn();

        BinMainActivity home = start(BinMainActivity.class, null);
        waitFor(() -> count(home, R.id.aty_recycler) == 1);
        assertEquals(order.orderSn, rowText(home, R.id.aty_recycler, 0, R.id.txt_sn));
        row(home, R.id.aty_recycler, 0).performClick();
        OrderBinActivity boxes = next(home, OrderBinActivity.class);
        assertEquals(order.orderSn, text(boxes, R.id.txt_orderSn));
        waitFor(() -> count(boxes, R.id.rcy_bin) == 1);
        assertEquals("A箱", rowText(boxes, R.id.rcy_bin, 0, R.id.item_title));
        row(boxes, R.id.rcy_bin, 0).performClick();
        BinGoodsDetailActivity detail = next(boxes, BinGoodsDetailActivity.class);
        waitFor(() -> count(detail, R.id.rcy_goods) == 1);
        // The barcode row adds a label before the code, and the quantity joins goodsNum 3 with
        // unit 箱 into "3箱".
        assertEquals("条形编码：6900000004001", rowText(detail, R.id.rcy_goods, 0, R.id.txt_barCode));
        assertEquals("3箱", rowText(detail, R.id.rcy_goods, 0, R.id.txt_goodsNum));
    }

    @Test
    public void boxListPullsThatFailEnd() {
        State st = server.state();
        // Eleven packings with distinct order numbers (suffix 0 to 10), one more than the ten-row
        // page that pullWhileDown expects.
        for (int i = 0; i < 11; i++) {
            Model.Boxing packing = new Model.Boxing();
            packing.id = st.nextId();
            packing.orderSn = "2026000000" + i;
            st.boxings.add(packing);
        }
        boxSignIn();
        BinMainActivity home = start(BinMainActivity.class, null);
        pullWhileDown(home, R.id.aty_recycler);
    }

    @Test
    public void packOrderIntoBoxes() {
        // A first paid order is placed so the order list starts with two rows and the search has
        // one to drop.
        paidOrder();
        Model.Order order = paidOrder();
        boxSignIn();
        BinMainActivity home = start(BinMainActivity.class, null);
        click(home, R.id.toolbar_right);
        InputOrderSnActivity input = next(home, InputOrderSnActivity.class);
        click(input, R.id.selecg_order);
        OrderListActivity orders = next(input, OrderListActivity.class);
        waitFor(() -> count(orders, R.id.aty_order_recycler) == 2);
        ((SearchView) orders.findViewById(R.id.et_search)).setQuery(order.orderSn, true);
        waitFor(() -> count(orders, R.id.aty_order_recycler) == 1);
        row(orders, R.id.aty_order_recycler, 0).performClick();
        // The picked order comes back as the list's result, which fills the order-number field.
        back(input, orders);
        assertEquals(order.orderSn, text(input, R.id.et_sn));
        click(input, R.id.btn_add);

        AddBinActivity add = next(input, AddBinActivity.class);
        addBox(add, 0, "A箱", "6900000004001", 2, 2); // 3 ordered: plus steps 2 up to 3, then stops
        addBox(add, 1, "B箱", "6900000004002", 1, 0);
        click(add, R.id.btn_submit);
        // Submit answers asynchronously; the success screen only starts once the server has
        // replied.
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        AddBinSuccessActivity done = next(add, AddBinSuccessActivity.class);
        click(done, R.id.btn_home);
        BinMainActivity back = next(done, BinMainActivity.class);
        waitFor(() -> count(back, R.id.aty_recycler) == 1);
        assertEquals(order.orderSn, rowText(back, R.id.aty_recycler, 0, R.id.txt_sn));

        // The server links the stored packing to the order through boxingId; boxes keep the order
        // they were added in, so index 0 is A箱 with its count raised to 3.
        Model.Boxing packing = server.state().boxing(order.boxingId);
        assertEquals("A箱", packing.boxes.get(0).name);
        assertEquals(3, packing.boxes.get(0).goods.get(0).goodsNum);
        assertEquals("6900000004002", packing.boxes.get(1).goods.get(0).goodsCode);
    }

    @Test
    public void orderListPullsThatFailEndAndASearchReplacesTheList() {
        Model.Order order = paidOrder();
        // Ten more orders make eleven, matching pullWhileDown's ten-then-eleven rows; the search
        // afterwards must replace the list with just the first order.
        for (int i = 0; i < 10; i++) {
            paidOrder();
        }
        boxSignIn();
        OrderListActivity orders = start(OrderListActivity.class, null);
        pullWhileDown(orders, R.id.aty_order_recycler);
        ((SearchView) orders.findViewById(R.id.et_search)).setQuery(order.orderSn, true);
        waitFor(() -> count(orders, R.id.aty_order_recycler) == 1);
    }

    @Test
    public void packingMistakesShowTheirMessages() {
        Model.Order order = paidOrder();
        boxSignIn();
        InputOrderSnActivity input = start(InputOrderSnActivity.class, null);
        // An empty order number only shows a toast; next would fail here since nothing is started.
        click(input, R.id.btn_add);
        assertEquals("请输入订单编号", lastToast());
        type(input, R.id.et_sn, order.orderSn);
        click(input, R.id.btn_add);

        AddBinActivity add = next(input, AddBinActivity.class);
        addBox(add, 0, "A箱", "6900000004001", 1, 0);
        // A second, unnamed box row is added; submit checks names before goods, so the two
        // messages appear in this order.
        click(add, R.id.toolbar_right);
        click(add, R.id.btn_submit);
        assertEquals("有分箱未输入名称，请输入后再提交", lastToast());
        name(add, 1, "B箱");
        click(add, R.id.btn_submit);
        assertEquals("有分箱未添加商品，请添加后再提交", lastToast());

        row(add, R.id.rcy_bin, 1).findViewById(R.id.item_title).performClick();
        BinAddGoodsActivity goods = next(add, BinAddGoodsActivity.class);
        click(goods, R.id.btn_save);
        assertEquals("请添加商品", lastToast());
        scan(goods, "6900000004002");
        waitFor(() -> count(goods, R.id.rcy_goods) == 1);
        EditText qty = (EditText) row(goods, R.id.rcy_goods, 0).findViewById(R.id.et_goodsNum);
        // Clearing the count lets save reach its missing-quantity check.
        qty.setText("");
        row(goods, R.id.rcy_goods, 0).findViewById(R.id.btn_low).performClick();
        assertEquals("", qty.getText().toString()); // minus stops at one
        click(goods, R.id.btn_save);
        assertEquals("有商品未输入数量，请输入后再保存", lastToast());
        // A refused save keeps the goods screen open, and nothing was submitted, so the order
        // still has no packing.
        assertFalse(goods.isFinishing());
        assertEquals(null, order.boxingId);
    }

    @Test
    public void logOutOfTheBoxAccount() {
        boxSignIn();
        BinMainActivity home = start(BinMainActivity.class, null);
        click(home, R.id.btn_logot);
        TextView ask = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content);
        assertEquals("是否确定退出该账号？", ask.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        MainActivity main = next(home, MainActivity.class);
        next(main, LoginActivity.class);
        // Logging out removes the token from Hawk, stores first_in as false, and empties the
        // in-memory session.
        assertFalse(Hawk.contains("authentication"));
        assertEquals(false, Hawk.get("first_in"));
        assertEquals("", Http.user_session);
    }

    /** Names box i, scans the code into it n times (one row, counted n), taps plus, and saves it. */
    private void addBox(AddBinActivity add, int i, String name, String code, int n, int plus) {
        // Adds row i; name and row lookups below need it to exist first.
        click(add, R.id.toolbar_right);
        name(add, i, name);
        row(add, R.id.rcy_bin, i).findViewById(R.id.item_title).performClick();
        BinAddGoodsActivity goods = next(add, BinAddGoodsActivity.class);
        // Each scan of the same code keeps one row and raises its count, so after scan k the count
        // shown is k. The value is copied into a final local for the lambda.
        for (int k = 1; k <= n; k++) {
            scan(goods, code);
            String count = String.valueOf(k);
            waitFor(() -> count(goods, R.id.rcy_goods) == 1 && rowText(goods, R.id.rcy_goods, 0, R.id.et_goodsNum).equals(count));
        }
        // Each plus tap raises the row's count, but only up to the quantity ordered.
        for (int k = 0; k < plus; k++) {
            row(goods, R.id.rcy_goods, 0).findViewById(R.id.btn_add).performClick();
        }
        click(goods, R.id.btn_save);
        back(add, goods);
    }

    private void scan(BinAddGoodsActivity goods, String code) {
        click(goods, R.id.img_add);
        ScannerActivity scanner = next(goods, ScannerActivity.class);
        // Handing a decoded EAN-13 result to the scanner stands for a camera read; back then
        // returns the scanner's result to the goods screen.
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.EAN_13));
        back(goods, scanner);
    }

    private void name(AddBinActivity add, int i, String name) {
        ((EditText) row(add, R.id.rcy_bin, i).findViewById(R.id.et_name)).setText(name);
    }

    private Model.Order paidOrder() {
        State st = server.state();
        Model.User user = st.userByPhone("13800000001");
        // One order of two lines (three of sku 4001, one of 4002) for the seeded shop user at
        // their default address, then marked paid so box staff can pack it.
        Model.Order order = st.placeOrder(user, st.defaultAddress(user.id), "",
                Arrays.asList(new State.Line(st.sku("4001"), 3), new State.Line(st.sku("4002"), 1)));
        st.markPaid(order, "3");
        return order;
    }

    private void boxSignIn() {
        Model.BoxStaff staff = server.state().boxStaffByPhone("13900000001");
        // Mirrors AppTestBase.signIn with a BOX-kind session, storing only the login flag and
        // token, not the user id or account.
        String token = server.state().newSession(Model.Session.BOX, staff.id, null).token;
        Hawk.put("has_login", true);
        Hawk.put("authentication", token);
        Http.user_session = token;
    }

    /**
     * Goes through row, which measures and lays out the list so the row's views exist before they
     * are read.
     */
    private String rowText(Activity a, int list, int i, int id) {
        return ((TextView) row(a, list, i).findViewById(id)).getText().toString();
    }
}
