/*
 * Exercises the order screens for a buyer signed in before each test. It covers the list by status
 * tab, the order detail with its boxes and tracking, cancelling, reminding the seller, confirming
 * receipt and deleting, plus writing and reading reviews. order and reviewable build orders
 * straight in the stub server's state, taking each as far through payment, shipping and receipt as
 * asked; then the screens are opened and read back. Screen text comes from shown, which lays the
 * whole window out and collects every visible TextView, so sns, clickInRow and the photo helpers
 * rely on that layout pass. Server objects are checked afterwards to see what the app's requests
 * changed.
 */
package com.melbelia.RiAoSnackUser.ui.mine.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.AppTestBase;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.ui.MainActivity;
import com.melbelia.RiAoSnackUser.ui.mine.myEvaluate.EvaluateDetailActivity;
import com.melbelia.RiAoSnackUser.ui.mine.myEvaluate.MyEvaluateActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.Model;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** My orders by status, an order's detail, what the user does with an order, and the reviews. */
public class MyOrderTest extends AppTestBase {

    /**
     * The buyer signed in as 13800000001 before every test; order and reviewable place their
     * orders for this user.
     */
    private Model.User user;

    @Before
    public void signInBuyer() {
        user = signIn("13800000001");
    }

    @Test
    public void browseMyOrdersByStatus() {
        // Index 0, the all tab, has no single order and stays null. Indexes 1 to 4 hold one order
        // at each status, so each status tab must list exactly its own order, while the list opens
        // showing all four.
        Model.Order[] byTab = {null, order(1), order(2), order(3), order(4)};
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_mine);
        // An unpaid count of 1 shows that the Mine tab's counts have loaded before the order list
        // is opened.
        waitFor(() -> text(main, R.id.txt_unpaid).equals("1"));
        click(main, R.id.rl_order);
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        waitFor(() -> sns(orders).size() == 4);
        for (int tab = 1; tab <= 4; tab++) {
            GridView tabs = orders.findViewById(R.id.aty_order_title_grid);
            // Clicks the tab's child view as a grid item, with tab as both position and id.
            tabs.performItemClick(tabs.getChildAt(tab), tab, tab);
            List<String> expected = Collections.singletonList(byTab[tab].orderSn);
            waitFor(() -> sns(orders).equals(expected));
        }
    }

    @Test
    public void orderEntriesWaitForTheAccountReview() {
        // Signs in with the account whose review is still pending; the entries below must stop at
        // a toast instead of opening a screen.
        signIn("13800000002");
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        click(main, R.id.ll_mine);
        waitFor(() -> text(main, R.id.txt_nickName).equals("待审小店"));
        click(main, R.id.ll_pendingPayment);
        assertEquals("账号审核中~", lastToast());
        // The back office records the review with status "2", which the later toast reports as a
        // refusal.
        backOffice("approve_user", "phone", "13800000002", "status", "2");
        // Pausing and resuming the launcher makes it ask for the profile again.
        app.pause().resume();
        // once the profile has come back again, the entry names the refusal
        waitFor(() -> {
            click(main, R.id.rl_order);
            return "账号审核不通过，请重新编辑资料提交审核~".equals(lastToast());
        });
        // None of the clicks started a screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** With the network down a pull ends, and a failed load-more asks the same page again. */
    @Test
    public void failedPullsEndAndTheSamePageComesNext() {
        // Seeds eleven comments and eleven status-1 orders for the user, so both lists have rows
        // to pull and to load more of.
        for (int i = 0; i < 11; i++) {
            Model.Comment c = new Model.Comment();
            c.id = server.state().nextId();
            c.userId = user.id;
            server.state().comments.add(c);
            order(1);
        }
        // Index 0 opens the list on the all tab.
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("index", 0));
        pullWhileDown(orders, R.id.aty_order_recycler);
        click(orders, R.id.toolbar_right);
        pullWhileDown(next(orders, MyEvaluateActivity.class), R.id.aty_evaluate_recycler);
    }

    @Test
    public void viewOrderDetail() {
        OrderDetailActivity unpaid = start(OrderDetailActivity.class, new Intent().putExtra("orderId", order(1).id));
        // An unpaid order's detail counts down to automatic cancelling; the pattern accepts 29 or
        // 30 minutes because time may pass before the text is read.
        waitFor(() -> text(unpaid, R.id.txt_laveTime).matches("剩(29|30)分\\d+秒自动取消"));
        Model.Order o = order(3);
        // The order gets one box holding both packs, so the box screen has a row to open.
        packIntoOneBox(o);
        MyOrderActivity orders = myOrders(3, o);
        // An id of 0 clicks the row itself, which opens the order's detail.
        clickInRow(orders, o.orderSn, 0);
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        // The first tracking line arrives with the shipping; once it shows, the status, the order
        // number and the consignee's name must show as well.
        waitFor(() -> shown(detail).contains(o.tracking.get(0).context));
        assertTrue(shown(detail).containsAll(Arrays.asList("待收货", o.orderSn, "张三")));
        // The copy button puts the order number on the clipboard, read back as the primary clip's
        // first item.
        click(detail, R.id.txt_copy);
        assertEquals("已复制", lastToast());
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(o.orderSn, clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(detail, R.id.rl_bin);
        OrderBinDetailActivity boxes = next(detail, OrderBinDetailActivity.class);
        waitFor(() -> shown(boxes).contains("第一箱"));
        RecyclerView rows = boxes.findViewById(R.id.rcy_bin);
        // Box rows start folded. Tapping the top of a row unfolds the goods with its barcode, and
        // tapping it again folds them away.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.lv_bing_detail).getVisibility());
        rows.getChildAt(0).findViewById(R.id.rl_top).performClick();
        assertTrue(shown(boxes).contains("条形编码：" + o.items.get(0).barcode));
        row(rows, 0).findViewById(R.id.rl_top).performClick();
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.lv_bing_detail).getVisibility());
    }

    @Test
    public void cancelAnUnpaidOrder() {
        Model.Order o = order(1);
        int stock = server.state().sku("4001").stock;
        MyOrderActivity orders = myOrders(1, o);
        clickInRow(orders, o.orderSn, R.id.btn_cancel_order);
        confirm("确定取消订单吗？");
        waitFor(() -> "已取消".equals(lastToast()));
        waitFor(() -> sns(orders).isEmpty());
        assertEquals("6", o.status);
        // Cancelling gives the stock back: the order held 2 packs of 4001, so stock rises by
        // exactly 2, and the order's status becomes "6".
        assertEquals(stock + 2, server.state().sku("4001").stock);
    }

    @Test
    public void remindTheSellerToShip() {
        Model.Order o = order(2);
        MyOrderActivity orders = myOrders(2, o);
        clickInRow(orders, o.orderSn, R.id.btn_remindShipment);
        waitFor(() -> "提醒卖家发货消息发送成功".equals(lastToast()));
        // The reminder sets the reminded flag on the server's order.
        assertTrue(o.reminded);
    }

    @Test
    public void trackTheShipment() {
        Model.Order o = order(2);
        // Shipping through the back office moves the order to status 3 and gives it the tracking
        // lines read below.
        backOffice("ship_order", "orderId", o.id);
        MyOrderActivity orders = myOrders(3, o);
        clickInRow(orders, o.orderSn, R.id.btn_viewLogistics);
        LogisticsActivity tracking = next(orders, LogisticsActivity.class);
        // Waits for the second tracking line; the company, the tracking number and the first line
        // must then be shown too.
        waitFor(() -> shown(tracking).contains(o.tracking.get(1).context));
        assertTrue(shown(tracking).containsAll(Arrays.asList(o.logisticsCompany, o.logisticsNumber, o.tracking.get(0).context)));
    }

    @Test
    public void confirmReceipt() {
        Model.Order o = order(3);
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("orderId", o.id));
        waitFor(() -> shown(detail).contains("待收货"));
        click(detail, R.id.btn_confirmReceipt);
        // The confirmation dialog must ask the expected question before its positive button is
        // pressed.
        confirm("如确定已收到货，请确定收货，如未收到货，请谨慎确认。");
        waitFor(() -> shown(detail).contains("待评价"));
        assertEquals("4", o.status);
        // After receipt the order is at status 4 and the detail offers the review button.
        assertTrue(detail.findViewById(R.id.btn_evaluate).isShown());
    }

    @Test
    public void deleteAFinishedOrder() {
        // A finished order and a paid one both appear on the all tab; deleting removes only the
        // finished one from the list and sets its deleted flag on the server.
        Model.Order done = order(5), open = order(2);
        MyOrderActivity orders = myOrders(0, done, open);
        clickInRow(orders, done.orderSn, R.id.btn_del_order);
        confirm("确定删除订单吗？");
        waitFor(() -> "已删除".equals(lastToast()));
        waitFor(() -> sns(orders).equals(Collections.singletonList(open.orderSn)));
        assertTrue(done.deleted);
    }

    @Test
    public void reviewTheGoodsWithStarsTextAndAPhoto() {
        Model.Order o = order(4);
        MyOrderActivity orders = myOrders(4, o);
        clickInRow(orders, o.orderSn, R.id.btn_evaluate);
        EvaluateActivity evaluate = next(orders, EvaluateActivity.class);
        waitFor(() -> shown(evaluate).contains("非常满意"));
        View row = ((RecyclerView) evaluate.findViewById(R.id.rcy_goods_evaluate)).getChildAt(0);
        ((RatingBar) row.findViewById(R.id.el_ratingBar)).setRating(4);
        ((EditText) row.findViewById(R.id.et_content)).setText("很好吃，下次还买");
        // A count of 1 makes addPhoto expect the permission request that comes with the first
        // pick.
        addPhoto(evaluate, 1);
        click(evaluate, R.id.toolbar_right);
        waitFor(() -> "评价成功".equals(lastToast()));
        Model.Comment c = server.state().comments.get(0);
        assertEquals(4, c.rate);
        assertEquals("很好吃，下次还买", c.content);
        // The stored picture URL is the upload domain followed by the upload key, so cutting the
        // domain off gives a key the stub must have received.
        String key = c.pics.get(0).substring(server.state().qiniuDomain.length());
        assertTrue(server.state().uploads.containsKey(key));
        // A submitted review moves the order to status 5.
        assertEquals("5", o.status);
    }

    @Test
    public void noSixthPhotoCanBeAdded() {
        EvaluateActivity evaluate = start(EvaluateActivity.class, new Intent().putExtra("orderId", order(4).id));
        waitFor(() -> shown(evaluate).contains("非常满意"));
        // Each addPhoto call waits until the grid shows n photos, so the next tap finds the add
        // tile as the grid's last child.
        for (int n = 1; n <= 5; n++) addPhoto(evaluate, n);
        assertEquals(5, photos(evaluate).getChildCount()); // five photos and no add tile
    }

    /** Rows reused while scrolling keep each goods' own stars and text. */
    @Test
    public void eachGoodsKeepsItsOwnStarsAndText() {
        // Four SKUs give four goods rows to review.
        Model.Order o = reviewable("4001", "4005", "4008", "4010");
        EvaluateActivity evaluate = start(EvaluateActivity.class, new Intent().putExtra("orderId", o.id));
        RecyclerView rows = evaluate.findViewById(R.id.rcy_goods_evaluate);
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        rows.setItemViewCacheSize(0); // a row scrolled away is reused at once
        for (int i = 0; i < 4; i++) {
            rows.scrollToPosition(i);
            // The list is laid out in a 1000×200 window, so scrolling to each position reuses
            // views left by earlier rows. Each row must arrive with an empty text, which shows
            // that nothing leaked in from a reused view.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1000, 200);
            View row = rows.getLayoutManager().findViewByPosition(i);
            assertEquals("", ((EditText) row.findViewById(R.id.et_content)).getText().toString());
            ((RatingBar) row.findViewById(R.id.el_ratingBar)).setRating(i + 1);
            ((EditText) row.findViewById(R.id.et_content)).setText("评价" + i);
        }
        click(evaluate, R.id.toolbar_right);
        waitFor(() -> "评价成功".equals(lastToast()));
        // Each saved comment is matched to its goods through orderItemId: the goods at index i
        // must carry i + 1 stars and the text "评价" + i.
        for (Model.Comment c : server.state().comments) {
            int i = o.items.indexOf(o.item(c.orderItemId));
            assertEquals(i + 1, c.rate);
            assertEquals("评价" + i, c.content);
        }
    }

    /** A photo still uploading stays with its goods while the user goes on to another one. */
    @Test
    public void aPhotoStaysWithTheGoodsItWasPickedFor() {
        EvaluateActivity evaluate = start(EvaluateActivity.class, new Intent().putExtra("orderId", reviewable("4001", "4005").id));
        RecyclerView rows = evaluate.findViewById(R.id.rcy_goods_evaluate);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // true expects the permission request, since this is the first pick; the third sheet item
        // is the album option.
        Intent album = openPicker(evaluate, true, () -> {
            tapAddTile(rows, 0);
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sheet_items)).getChildAt(2).performClick();
        });
        // The gallery answers with photo 1 while the tapped goods is still row 0.
        shadowOf(evaluate).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(evaluate, 1))));
        tapAddTile(rows, 1); // before the upload has answered
        // Waits until exactly one photo shows across both rows, then requires it in row 0, not in
        // the row tapped last.
        waitFor(() -> photoCount(rows, 0) + photoCount(rows, 1) == 1);
        assertEquals(1, photoCount(rows, 0));
    }

    @Test
    public void readTheReviewsFromTheOrderAndFromMyReviews() {
        Model.Order o = order(5);
        Model.Comment c = new Model.Comment();
        c.id = server.state().nextId();
        c.userId = user.id;
        c.orderId = o.id;
        c.orderItemId = o.items.get(0).id;
        // Rate 4 must show as the rating label checked below, and the single picture URL is the
        // upload domain plus a key.
        c.rate = 4;
        c.content = "很好吃，下次还买";
        c.pics.add(server.state().qiniuDomain + "photo1");
        server.state().comments.add(c);

        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("orderId", o.id));
        waitFor(() -> shown(detail).contains("交易完成"));
        click(detail, R.id.btn_view_evaluate);
        Activity ofOrder = next(detail, EvaluateDetailActivity.class);
        waitFor(() -> shown(ofOrder).containsAll(Arrays.asList("满意", c.content)));
        RecyclerView pics = ofOrder.findViewById(R.id.aty_image_recycler);
        // The order's review screen lists exactly the one picture.
        assertEquals(1, pics.getAdapter().getItemCount());

        MyOrderActivity orders = myOrders(0, o);
        // The toolbar's right button on the order list opens the user's own reviews, where tapping
        // the first row opens the same review.
        click(orders, R.id.toolbar_right);
        MyEvaluateActivity mine = next(orders, MyEvaluateActivity.class);
        waitFor(() -> shown(mine).containsAll(Arrays.asList(c.content, o.items.get(0).goodsName)));
        ((RecyclerView) mine.findViewById(R.id.aty_evaluate_recycler)).getChildAt(0).performClick();
        Activity one = next(mine, EvaluateDetailActivity.class);
        waitFor(() -> shown(one).containsAll(Arrays.asList("满意", c.content)));
    }

    // ---- helpers ----------------------------------------------------------------------------------

    /** An order of two packs of SKU 4001 at status 1 to 5: placed, paid, shipped by the back office, then received, finished. */
    private Model.Order order(int status) {
        State st = server.state();
        Model.Order o = st.placeOrder(user, st.defaultAddress(user.id), "", Arrays.asList(new State.Line(st.sku("4001"), 2)));
        // Each step runs only when the asked status reaches it; for example, order(3) is placed,
        // paid and shipped through the back office, but not received. Statuses 4 and 5 are set
        // directly on the model, with times from the stub clock.
        if (status >= 2) st.markPaid(o, "1");
        if (status >= 3) backOffice("ship_order", "orderId", o.id);
        if (status >= 4) {
            o.status = "4";
            o.receiveTime = st.now();
        }
        if (status >= 5) {
            o.status = "5";
            o.finishTime = st.now();
        }
        return o;
    }

    /** A received order (status 4) of one pack of each of these SKUs. */
    private Model.Order reviewable(String... skus) {
        State st = server.state();
        List<State.Line> lines = new ArrayList<>();
        for (String sku : skus) lines.add(new State.Line(st.sku(sku), 1));
        // Paid with "1", then set straight to status 4, with no shipping and no receive time.
        Model.Order o = st.placeOrder(user, st.defaultAddress(user.id), "", lines);
        st.markPaid(o, "1");
        o.status = "4";
        return o;
    }

    /** What the box part saves when it packs the whole order into one box. */
    private void packIntoOneBox(Model.Order o) {
        // One boxing with a single box holding the first item's barcode and name, with goodsNum 2
        // to match the two packs order places. The order points to the boxing through its id.
        Model.Boxing b = new Model.Boxing();
        b.id = server.state().nextId();
        b.orderId = o.id;
        Model.Box box = new Model.Box();
        box.name = "第一箱";
        Model.BoxGoods g = new Model.BoxGoods();
        g.goodsCode = o.items.get(0).barcode;
        g.goodsName = o.items.get(0).goodsName;
        g.goodsNum = 2;
        box.goods.add(g);
        b.boxes.add(box);
        server.state().boxings.add(b);
        o.boxingId = b.id;
    }

    /**
     * Opens the list on the given tab and waits until it shows as many order numbers as orders
     * were passed. Only the count is compared; callers check which numbers appear.
     */
    private MyOrderActivity myOrders(int tab, Model.Order... listed) {
        MyOrderActivity a = start(MyOrderActivity.class, new Intent().putExtra("index", tab));
        waitFor(() -> sns(a).size() == listed.length);
        return a;
    }

    /** Lays the screen out on a tall window and gives the texts it shows. */
    private List<String> shown(Activity a) {
        View root = a.getWindow().getDecorView();
        // 1080×6000 is tall enough to hold the lists these tests build in one pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view is skipped together with all its children, so text inside a GONE parent is
        // never collected.
        if (!v.isShown()) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The order numbers the list shows. */
    private List<String> sns(Activity a) {
        List<String> out = new ArrayList<>();
        // Keeps what follows the four-character order-number prefix.
        for (String t : shown(a)) if (t.startsWith("订单号：")) out.add(t.substring(4));
        return out;
    }

    /** Clicks a shown button (or with 0 the row itself) of the order's row. */
    private void clickInRow(MyOrderActivity a, String sn, int id) {
        RecyclerView list = a.findViewById(R.id.aty_order_recycler);
        // Only rows that have been laid out are searched; if no row shows the number, the test
        // fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt_sn)).getText().toString().equals("订单号：" + sn)) {
                View target = id == 0 ? row : row.findViewById(id);
                // The target must be visible, so a button the row hides for the order's status
                // fails the test instead of being clicked.
                assertTrue(target.isShown());
                target.performClick();
                idle();
                return;
            }
        }
        fail("no row for " + sn);
    }

    private void confirm(String question) {
        // Reads the latest dialog, checks its question, presses its positive button and idles so
        // the request it sends has run.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) d.findViewById(R.id.dialog_content)).getText().toString());
        d.findViewById(R.id.dialog_positive).performClick();
        idle();
    }

    private RecyclerView photos(EvaluateActivity a) {
        // Lays the screen out first, so that the first goods row and its photo grid exist.
        shown(a);
        return ((RecyclerView) a.findViewById(R.id.rcy_goods_evaluate)).getChildAt(0).findViewById(R.id.aty_image_recycler);
    }

    /** Taps the add tile of the goods at this position. */
    private void tapAddTile(RecyclerView rows, int position) {
        RecyclerView grid = row(rows, position).findViewById(R.id.aty_image_recycler);
        // The add tile is the grid's last child.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        idle();
    }

    /** The photos the goods at this position shows. */
    private int photoCount(RecyclerView rows, int position) {
        RecyclerView grid = row(rows, position).findViewById(R.id.aty_image_recycler);
        int n = 0;
        // Only tiles whose delete mark is visible are counted as photos.
        for (int i = 0; i < grid.getChildCount(); i++) if (grid.getChildAt(i).findViewById(R.id.img_delete).isShown()) n++;
        return n;
    }

    /** A small picture file, as the gallery would hand it over. */
    private File photo(Activity a, int n) {
        File photo = new File(a.getCacheDir(), "photo" + n + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes an 8×8 bitmap as a JPEG at quality 90 into the activity's cache directory;
            // any failure is rethrown unchecked.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return photo;
    }

    /**
     * Taps the add tile, picks "从相册选择" (the first time the system is asked for the permissions
     * and answers), answers the gallery with a picture and waits until it shows.
     */
    private void addPhoto(EvaluateActivity a, int count) {
        // count == 1 only for the first photo, when openPicker is told to expect the permission
        // request. The third sheet item must be the album option before it is tapped.
        Intent album = openPicker(a, count == 1, () -> {
            RecyclerView grid = photos(a);
            grid.getChildAt(grid.getChildCount() - 1).performClick();
            idle();
            ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sheet_items);
            assertEquals("从相册选择", ((TextView) sheet.getChildAt(2)).getText().toString());
            sheet.getChildAt(2).performClick();
        });
        // The picker must be a GET_CONTENT intent; the result sent back carries the file's Uri as
        // its data.
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(a, count))));
        // Waits until count photos show in the first row's grid, counted by their visible delete
        // marks.
        waitFor(() -> {
            int shownPhotos = 0;
            RecyclerView g = photos(a);
            for (int i = 0; i < g.getChildCount(); i++) if (g.getChildAt(i).findViewById(R.id.img_delete).isShown()) shownPhotos++;
            return shownPhotos == count;
        });
    }
}
