/*
 * Tests after-sale requests end to end under Robolectric: applying from an order detail, tracking,
 * cancelling and editing them from Mine, and back-office steps that move them along. Each test
 * builds its own paid order with order(), which signs in the seed user and writes the server state
 * directly. Some tests create requests by posting to the apply endpoint with request() instead of
 * going through the screens. openApply, reason and photo fill the application form; photo answers
 * the permission prompt and the album picker with a temporary file. Assertions read the resulting
 * AfterSale records from the server state.
 */
package com.melbelia.RiAoSnackUser.ui.mine.afterSale;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.AppTestBase;
import com.alibaba.fastjson.JSON;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.ui.mine.order.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.AfterSale;
import stubserver.Model;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After-sale requests, from the order detail and the Mine tab. */
public class AfterSaleTest extends AppTestBase {

    /** A paid order not yet shipped is refunded whole. */
    @Test
    public void refundUnshippedOrder() throws Exception {
        // Status 2 leaves the order paid and unshipped, because order() ships every other status.
        Model.Order order = order("2", 2);
        AfterSaleApplyActivity apply = openApply(order, R.id.btn_refund);
        reason(apply);
        photo(apply);
        click(apply, R.id.btn_submit);
        waitFor(apply::isFinishing);
        assertEquals("提交成功", lastToast());
        // This is the only request in the state, so it is at index 0.
        AfterSale a = AfterSale.all(server.state()).get(0);
        // Type 1 comes from the refund button; the return in applyForReturnOnItems, chosen on the
        // type screen's second row, is type 2.
        assertEquals("1", a.type);
        assertEquals(2, a.totalNum());
        assertEquals(order.realAmount, a.refundPrice);
        // A stored image URL is the upload domain followed by the upload's key, so removing the
        // domain prefix must give a key present in uploads.
        assertTrue(server.state().uploads.containsKey(a.images.get(0).substring(server.state().qiniuDomain.length())));
    }

    /** Submitted again after an upload and then the request failed, each photo left is sent once. */
    @Test
    public void submitAgainAfterFailures() throws Exception {
        State st = server.state();
        AfterSaleApplyActivity apply = openApply(order("2", 2), R.id.btn_refund);
        reason(apply);
        photo(apply);
        photo(apply);
        // Submitting is started without the click helper, so the test can change the server while
        // the uploads are still running.
        apply.findViewById(R.id.btn_submit).performClick();
        while (st.uploads.isEmpty()) Thread.sleep(20); // the first photo is up; the app has not yet heard
        // The tokens are kept so they can be put back once the second photo has been refused.
        List<String> tokens = new ArrayList<>(st.qiniuTokens);
        st.qiniuTokens.clear(); // so the second one is refused
        waitFor(() -> "图片上传失败, 请稍后重试".equals(lastToast()));
        st.qiniuTokens.addAll(tokens);
        // Row 1 is the second photo, the one refused, so only the photo already uploaded is left.
        row(apply, R.id.aty_image_recycler, 1).findViewById(R.id.img_delete).performClick();
        // server.down makes the submit request fail with the network toast; clearing it lets the
        // third submit through.
        server.down = true;
        click(apply, R.id.btn_submit);
        waitFor(() -> "网络连接失败，请稍后重试".equals(lastToast()));
        server.down = false;
        click(apply, R.id.btn_submit);
        waitFor(apply::isFinishing);
        assertEquals(1, AfterSale.all(st).get(0).images.size());
    }

    /** On a shipped order (received: the detail offers after-sale from there), a return of one item with a count, a reason and a photo. */
    @Test
    public void applyForReturnOnItems() throws Exception {
        // Two goods lines, 3 units and 1 unit, on an order that is shipped and then marked
        // received.
        Model.Order order = order("4", 3, 1);
        OrderDetailActivity detail = detail(order);
        click(detail, R.id.btn_afterSale);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        AfterSaleTypeSelectActivity type = next(detail, AfterSaleTypeSelectActivity.class);
        click(type, R.id.rl_2);
        AfterSaleApplyActivity apply = next(type, AfterSaleApplyActivity.class);
        // Both goods rows must load before the goods editor is opened.
        waitFor(() -> ((RecyclerView) apply.findViewById(R.id.rcy_goods)).getAdapter().getItemCount() == 2);
        click(apply, R.id.btn_edit_goods);
        AfterSaleGoodsActivity goods = next(apply, AfterSaleGoodsActivity.class);
        // Item 1 is deselected and item 0 lowered from 3 to 2, which gives the counts asserted
        // below: 2 for item 0 and 0 for item 1.
        row(goods, R.id.rcy_goods, 1).findViewById(R.id.img_select).performClick();
        row(goods, R.id.rcy_goods, 0).findViewById(R.id.txt_low).performClick();
        click(goods, R.id.btn_ok);
        back(apply, goods);
        reason(apply);
        photo(apply);
        click(apply, R.id.btn_submit);
        waitFor(apply::isFinishing);
        // Going back from the apply screen finishes the type screen as well.
        back(type, apply);
        assertTrue(type.isFinishing());
        AfterSale a = AfterSale.all(server.state()).get(0);
        assertEquals("2", a.type);
        assertEquals(2, a.num(order.items.get(0).id));
        assertEquals(0, a.num(order.items.get(1).id));
        OrderDetailActivity again = detail(order);
        // A newly opened order detail shows the first item's after-sale status.
        waitFor(() -> "售后中".equals(rowText(again, R.id.rcy_goods, 0, R.id.txt_status)));
    }

    /** Mine → after-sale list → the detail of a refused request. */
    @Test
    public void trackRequests() {
        Model.Order order = order("4", 2);
        String id = request(order, "2", 1);
        // The refusal is made in the back office, so the list and the detail must show the refused
        // status and its reason.
        backOffice("after_sale_refuse", "id", id, "reason", "照片不清晰");
        AfterSaleActivity list = fromMine(server.state().userById(order.userId), R.id.ll_afterSale, AfterSaleActivity.class);
        waitFor(() -> "退货退款 商家拒绝".equals(rowText(list, R.id.aty_afterSale_recycler, 0, R.id.txt_after_status)));
        row(list, R.id.aty_afterSale_recycler, 0).findViewById(R.id.btn_detail).performClick();
        AfterSaleDetailActivity detail = next(list, AfterSaleDetailActivity.class);
        waitFor(() -> "照片不清晰".equals(text(detail, R.id.txt_reason)));
        assertEquals("退货退款 商家拒绝", text(detail, R.id.txt_after_status));
        assertEquals("1", text(detail, R.id.txt_after_num));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom_3).getVisibility());
    }

    /** With the network down a pull of the list ends, and a failed load-more asks the same page again. */
    @Test
    public void failedPullsOfTheListEnd() {
        // Each pass places a new order and one return request on it, giving the list eleven rows
        // to load and page through.
        for (int i = 0; i < 11; i++) request(order("4", 1), "2", 1);
        pullWhileDown(start(AfterSaleActivity.class, new Intent()), R.id.aty_afterSale_recycler);
    }

    /** Cancel a pending request; apply again after a refusal. */
    @Test
    public void cancelAndApplyAgain() {
        // One unit of each of two items. The pending request covers item 0; the refused one covers
        // only item 1, because its count of 0 leaves item 0 out.
        Model.Order order = order("4", 1, 1);
        String pending = request(order, "2", 1);
        String refused = request(order, "1", 0, 1);
        backOffice("after_sale_refuse", "id", refused, "reason", "已过售后期");

        AfterSaleDetailActivity detail = detail(pending);
        click(detail, R.id.btn_cancel_apply);
        confirm();
        waitFor(() -> "退货退款 退款关闭".equals(text(detail, R.id.txt_after_status)));

        AfterSaleDetailActivity again = detail(refused);
        click(again, R.id.btn_again_apply);
        confirm();
        waitFor(again::isFinishing);
        assertEquals("申请成功", lastToast());
        // Applying again returns the refused request to PENDING under the same id.
        assertEquals(AfterSale.PENDING, AfterSale.byId(server.state(), refused).status);
    }

    /** Edit a pending request (count, reason, photo); without a photo it is refused. */
    @Test
    public void editPendingRequest() throws Exception {
        Model.Order order = order("4", 2);
        String id = request(order, "2", 1);
        AfterSaleDetailActivity detail = detail(id);
        click(detail, R.id.btn_edit_apply);
        AfterSaleApplyActivity edit = next(detail, AfterSaleApplyActivity.class);
        // The edit form is ready once the goods name has loaded from the existing request.
        waitFor(() -> !text(edit, R.id.txt_goodsName).isEmpty());
        click(edit, R.id.btn_edit_goods);
        AfterSaleGoodsActivity goods = next(edit, AfterSaleGoodsActivity.class);
        waitFor(() -> row(goods, R.id.rcy_goods, 0) != null);
        // txt_add raises the single unit to 2, as asserted below.
        row(goods, R.id.rcy_goods, 0).findViewById(R.id.txt_add).performClick();
        click(goods, R.id.btn_ok);
        back(edit, goods);
        // reason takes the first reason offered, which the assertion on a.reason shows is 7天无理由退货.
        reason(edit);
        click(edit, R.id.btn_submit);
        // The request was posted with an image path, yet the edit still asks for a proof photo.
        assertEquals("请上传凭证", lastToast());
        photo(edit);
        click(edit, R.id.btn_submit);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", lastToast());
        AfterSale a = AfterSale.byId(server.state(), id);
        assertEquals(2, a.num(order.items.get(0).id));
        assertEquals("7天无理由退货", a.reason);
    }

    /** The back office agrees to a return, the buyer enters the courier and number, the refund follows. */
    @Test
    public void sendTheReturn() {
        Model.Order order = order("4", 1);
        String id = request(order, "2", 1);
        // The back office agrees first, and only then does the detail offer the have-sent button.
        backOffice("after_sale_agree", "id", id);
        AfterSaleDetailActivity detail = detail(id);
        click(detail, R.id.btn_have_sent);
        WriteLogisticsNumberActivity write = next(detail, WriteLogisticsNumberActivity.class);
        // Submitting empty names the courier company first, and after a company is chosen the
        // tracking number.
        click(write, R.id.toolbar_right);
        assertEquals("请选择物流公司", lastToast());
        click(write, R.id.rl_company);
        SelectLogisticsCompanyActivity company = next(write, SelectLogisticsCompanyActivity.class);
        waitFor(() -> ((RecyclerView) company.findViewById(R.id.rcy_company)).getAdapter().getItemCount() > 0);
        // OK is pressed only after the company list has loaded.
        click(company, R.id.btn_ok);
        back(write, company);
        click(write, R.id.toolbar_right);
        assertEquals("请输入物流单号", lastToast());
        type(write, R.id.et_logisticsSn, "SF1234567890");
        click(write, R.id.toolbar_right);
        waitFor(write::isFinishing);
        assertEquals("填写成功", lastToast());
        AfterSale a = AfterSale.byId(server.state(), id);
        assertEquals("SF1234567890", a.logisticsSn);

        Model.User user = server.state().userById(order.userId);
        // Completion credits the refund price to the user's balance in the server state, so the
        // balance grows by exactly refundPrice.
        java.math.BigDecimal before = user.balance;
        backOffice("after_sale_complete", "id", id);
        assertEquals(before.add(a.refundPrice), user.balance);
        AfterSaleDetailActivity done = detail(id);
        assertEquals("退货退款 退款成功", text(done, R.id.txt_after_status));
        // After the refund the detail shows the money section.
        assertEquals(View.VISIBLE, done.findViewById(R.id.ll_money).getVisibility());
    }

    /** When the server names no courier company, OK leaves the page open. */
    @Test
    public void noCourierCompanyNamed() {
        signIn("13800000001");
        // The handler for the courier-company path returns null, so the list reply has no
        // companies.
        server.api("common/courier_company.json", r -> null);
        SelectLogisticsCompanyActivity company = start(SelectLogisticsCompanyActivity.class, new Intent());
        // The wait ends when the latest dialog is no longer showing, so the reply has been handled
        // before OK is pressed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(company, R.id.btn_ok);
        assertFalse(company.isFinishing());
    }

    /** The checked mistakes of an application show their messages. */
    @Test
    public void mistakesShowTheirMessages() throws Exception {
        Model.Order order = order("2", 2);
        AfterSaleApplyActivity apply = openApply(order, R.id.btn_refund);
        // Submitting empty names the reason first and the proof photo after it.
        click(apply, R.id.btn_submit);
        assertEquals("请选择退款原因", lastToast());
        reason(apply);
        click(apply, R.id.btn_submit);
        assertEquals("请上传凭证", lastToast());
        click(apply, R.id.btn_edit_goods);
        AfterSaleGoodsActivity goods = next(apply, AfterSaleGoodsActivity.class);
        row(goods, R.id.rcy_goods, 0).findViewById(R.id.txt_num).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_num)).setText("3");
        confirm();
        assertEquals("超过购买数上限", lastToast());

        // A refund of both units covers the whole order, so the refund button gives the toast
        // instead of opening the form.
        request(order, "1", 2);
        OrderDetailActivity detail = detail(order);
        click(detail, R.id.btn_refund);
        waitFor(() -> "所有商品已在售后中，暂时不可申请售后".equals(lastToast()));
    }

    // ---- helpers ----

    /** An after-sale request made straight at the stand-in: type, then a count for each item (0: left out). */
    private String request(Model.Order order, String type, int... counts) {
        // Builds the goodsJson array by hand, skipping zero counts and putting a comma before
        // every object but the first. For example, counts 0, 1 give one object, for item 1 with
        // num 1. The new request's id is read from data in the reply.
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] == 0) continue;
            items.append(items.length() == 0 ? "" : ",").append("{\"id\":\"").append(order.items.get(i).id)
                    .append("\",\"num\":\"").append(counts[i]).append("\"}");
        }
        return JSON.parseObject(post("api/after_order/apply_afterSale.json", "cause", "质量问题", "goodsJson",
                "[" + items + "]", "imagePath", "http://img.snack-shop.example/p.jpg,", "type", type)).getString("data");
    }

    private AfterSaleDetailActivity detail(String id) {
        AfterSaleDetailActivity detail = start(AfterSaleDetailActivity.class, new Intent().putExtra("afterId", id));
        // A non-empty after-sale number shows that the detail has loaded.
        waitFor(() -> !text(detail, R.id.txt_afterSn).isEmpty());
        return detail;
    }

    /** A paid order of the seed user, signed in, in the given status, one item a count. */
    private Model.Order order(String status, int... counts) {
        State s = server.state();
        Model.User user = signIn("13800000001");
        List<State.Line> lines = new ArrayList<>();
        // Line i takes the first SKU of the i-th goods in the state, so there can be no more
        // counts than seeded goods.
        for (int i = 0; i < counts.length; i++) lines.add(new State.Line(s.goods.get(i).skus.get(0), counts[i]));
        Model.Order o = s.placeOrder(user, s.defaultAddress(user.id), "", lines);
        s.markPaid(o, "4");
        // Every status except 2 ships the order through the back office.
        if (!"2".equals(status)) backOffice("ship_order", "orderId", o.id);
        // Status 4 and a receive time are written straight onto the order.
        if ("4".equals(status)) {
            o.status = "4";
            o.receiveTime = s.now();
        }
        return o;
    }

    private OrderDetailActivity detail(Model.Order order) {
        OrderDetailActivity detail = start(OrderDetailActivity.class,
                new Intent().putExtra("orderId", order.id));
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rcy_goods)).getAdapter().getItemCount() > 0);
        return detail;
    }

    private AfterSaleApplyActivity openApply(Model.Order order, int button) {
        OrderDetailActivity detail = detail(order);
        click(detail, button);
        // The detail starts the apply screen only later, so the test waits for the started intent
        // before taking it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        AfterSaleApplyActivity apply = next(detail, AfterSaleApplyActivity.class);
        waitFor(() -> ((RecyclerView) apply.findViewById(R.id.rcy_goods)).getAdapter().getItemCount() > 0);
        return apply;
    }

    /** Picks the first reason offered. */
    private void reason(AfterSaleApplyActivity apply) {
        click(apply, R.id.rl_reason);
        SelectReasonActivity reason = next(apply, SelectReasonActivity.class);
        click(reason, R.id.btn_ok);
        back(apply, reason);
    }

    /** Adds one proof photo from the album, the test playing the system (permissions asked first, if not yet held) and the gallery. */
    private void photo(AfterSaleApplyActivity apply) throws Exception {
        RecyclerView grid = apply.findViewById(R.id.aty_image_recycler);
        // Whether a permission prompt comes first depends on the camera permission not yet being
        // granted.
        boolean asks = apply.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        Intent asked = openPicker(apply, asks, () -> {
            // The grid's last cell comes after any photos and opens the choice sheet.
            row(apply, R.id.aty_image_recycler, grid.getAdapter().getItemCount() - 1).performClick();
            ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sheet_items);
            sheet.getChildAt(2).performClick(); // 从相册选择
        });
        File file = File.createTempFile("proof", ".jpg");
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        // The picker's result is the temporary file's Uri with RESULT_OK, delivered to the intent
        // the app started.
        shadowOf(apply).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    private String rowText(Activity a, int listId, int position, int id) {
        View row = row(a, listId, position);
        // null while the row is not laid out yet, so callers can wait on it.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    private void confirm() {
        // Presses the positive button of the latest dialog and runs pending work so the result is
        // visible.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_positive).performClick();
        idle();
    }
}
