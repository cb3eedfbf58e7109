/*
 * Robolectric tests drive the goods screens against the test server's state: the detail page and
 * its reviews, choosing specifications in the popup and adding to the cart, the login prompt for a
 * guest, goods taken off the shelf, and buying now through to a placed order. The helpers detail,
 * popup and pick wait for each asynchronous load before they return, so the asserts read views
 * only after the data is bound. Each test changes server.state() before it starts an activity,
 * because the screens fetch their data when they start.
 */
package com.melbelia.RiAoSnackUser.ui.goods;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.AppTestBase;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.ui.MainActivity;
import com.melbelia.RiAoSnackUser.ui.login.LoginActivity;
import com.melbelia.RiAoSnackUser.ui.paymentOrder.PaymentGoodsOrderActivity;
import com.melbelia.RiAoSnackUser.ui.paymentOrder.SelectPaywayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Model;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailTest extends AppTestBase {

    /** Goods from the home grid, its detail, its reviews and a review picture shown large. */
    @Test
    public void viewGoodsDetailAndReviews() {
        // A review with one picture is added to the server's state before the main screen starts,
        // so the review list later loads exactly this one row.
        Model.Comment review = new Model.Comment();
        review.id = server.state().nextId();
        review.userId = server.state().userByPhone("13800000001").id;
        review.goodsId = "107";
        review.goodsDetailId = "4017";
        review.content = "很好吃";
        review.pics.add(State.img("goods107a"));
        server.state().comments.add(review);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rcy_goods);
        // The grid fills asynchronously, and clicking before the adapter has items would find no
        // row.
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        row(grid, 0).performClick(); // best seller first: 大白兔奶糖
        GoodsDetailActivity detail = next(main, GoodsDetailActivity.class);
        // The wait is on the exact name, not just on any text, so the price and start-number
        // asserts below read goods 107 once it has loaded.
        waitFor(() -> text(detail, R.id.txt_goodsName).equals("大白兔奶糖"));
        assertEquals("￥12.80", text(detail, R.id.txt_price));
        assertEquals("起购量 5", text(detail, R.id.txt_start_num));
        assertEquals("http://www.snack-shop.example/api/goods/app/goods_desc/107.jhtml",
                shadowOf((android.webkit.WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl());
        // the description is read over plain http: no script runs in it
        assertFalse(((android.webkit.WebView) detail.findViewById(R.id.web_view)).getSettings().getJavaScriptEnabled());

        click(detail, R.id.rl_evaluate);
        GoodsEvaluateListActivity reviews = next(detail, GoodsEvaluateListActivity.class);
        RecyclerView list = reviews.findViewById(R.id.aty_recycler);
        // One row is expected: the review seeded at the top.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("很好吃", ((TextView) row.findViewById(R.id.txt_content)).getText().toString());
        // The picture grid is nested inside the review row. Tapping its first picture starts an
        // ACTION_VIEW intent, so the test reads that intent from the started-activity queue and
        // does not wait for a new screen.
        row((RecyclerView) row.findViewById(R.id.rcy_img), 0).performClick();
        Intent preview = shadowOf(reviews).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertEquals(State.img("goods107a"), preview.getDataString());

        pullsEndWhileDown(reviews);
    }

    /** Two goods, each with a specification other than its first, go into the cart. */
    @Test
    public void addGoodsToCartWithSpecification() {
        // The signed-in user's id is used at the end to read the cart from the server.
        Model.User user = signIn("13800000001");
        GoodsDetailActivity oreo = detail("101");
        click(oreo, R.id.btn_add_cart);
        GoodsDetailSelectPoppupActivity popup = popup(oreo);
        // This picks the second value of the first group, and the summary line then reads 巧克力味
        // 97g.
        pick(popup, 0, 1);
        assertEquals("已选：巧克力味 97g", text(popup, R.id.txt_goodsNorm));
        // Typing 999 is cut down to 120 by the popup. The 4 typed next is the amount that is
        // added.
        type(popup, R.id.et_num, "999");
        assertEquals("120", text(popup, R.id.et_num)); // no more than the stock
        type(popup, R.id.et_num, "4");
        click(popup, R.id.btn_ok);
        waitFor(popup::isFinishing);
        assertEquals("已加入购物车", lastToast());

        GoodsDetailActivity dove = detail("106");
        click(dove, R.id.rl_select_guige);
        GoodsDetailSelectPoppupActivity both = popup(dove);
        // This picks the second value of the second group. The popup opened from the specification
        // row has its own add-to-cart button, which is used here instead of btn_ok.
        pick(both, 1, 1);
        assertEquals("已选：牛奶 252g碗装", text(both, R.id.txt_goodsNorm));
        click(both, R.id.btn_add_cart);
        waitFor(both::isFinishing);

        StringBuilder cart = new StringBuilder();
        // Each cart line becomes "sku×amount ". The second add, made without typing an amount,
        // comes first with amount 3, and oreo's 4 follows.
        for (Model.CartLine line : server.state().cartOf(user.id)) cart.append(line.skuId).append('×').append(line.amount).append(' ');
        assertEquals("4014×3 4003×4 ", cart.toString()); // newest first
    }

    /**
     * Value ids where one starts another (巧克力味 "300", 原味 "3001"), and no 巧克力味 194g: a pick
     * shows the variant that holds exactly the chosen values.
     */
    @Test
    public void specificationPickMatchesWholeValueIds() {
        Model.Goods oreo = server.state().goods("101");
        // The server data is rewritten before sign-in: the value's id becomes 300, and both the
        // SKU's valueIds and its specificationAndValue string name it. The SKU then agrees with
        // itself whichever field the app reads.
        oreo.specs.get(0).values.get(1).id = "300";
        // Removing index 3 leaves no variant of 巧克力味 with 194g. After 194g and then 巧克力味 are
        // picked, the popup must show 97g.
        oreo.skus.remove(3);
        Model.Sku chocolate = oreo.skus.get(2); // 巧克力味 97g
        chocolate.valueIds.set(0, "300");
        chocolate.specificationAndValue = "201-300;202-3003";
        signIn("13800000001");
        GoodsDetailActivity detail = detail("101");
        click(detail, R.id.btn_add_cart);
        GoodsDetailSelectPoppupActivity popup = popup(detail);
        pick(popup, 1, 1);
        assertEquals("已选：原味 194g", text(popup, R.id.txt_goodsNorm));
        pick(popup, 0, 1);
        assertEquals("已选：巧克力味 97g", text(popup, R.id.txt_goodsNorm));
        // The price checks that the whole matched SKU was selected, not only its label.
        assertEquals("￥5.80", text(popup, R.id.txt_price));
    }

    /** Cart and buy ask a guest to log in first; 去登录 opens the login screen. */
    @Test
    public void addingToCartAsksAGuestToLogIn() {
        GoodsDetailActivity detail = detail("101");
        click(detail, R.id.btn_add_cart);
        // A guest who taps the cart gets a dialog instead of the popup, and getLatestDialog
        // returns the dialog just shown.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您暂未登录，是否立即登录？", ((TextView) ask.findViewById(R.id.dialog_content)).getText().toString());
        ask.findViewById(R.id.dialog_positive).performClick();
        next(detail, LoginActivity.class);
    }

    /** Goods taken off the shelf: the detail shows the server's message and closes. */
    @Test
    public void removedGoodsClosesTheDetail() {
        // Goods 108 is off the shelf in the server's state. The activity toasts the message and
        // then finishes itself, so the test only waits for isFinishing.
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "108"));
        waitFor(detail::isFinishing);
        assertEquals("该商品已下架", lastToast());
    }

    /** Buy now below the minimum is refused; then the order is placed and waits for payment. */
    @Test
    public void buyNowAndSubmitTheOrder() {
        Model.User user = signIn("13800000001");
        GoodsDetailActivity candy = detail("107");
        click(candy, R.id.btn_buy);
        GoodsDetailSelectPoppupActivity popup = popup(candy);
        // The amount starts at the minimum purchase, 5, which the detail shows as 起购量.
        assertEquals("5", text(popup, R.id.et_num));
        type(popup, R.id.et_num, "4");
        // 4 is below the minimum, so the popup only toasts and stays open.
        click(popup, R.id.btn_ok);
        assertEquals("购买数量不能低于起购量", lastToast());
        type(popup, R.id.et_num, "6");
        click(popup, R.id.btn_ok);
        waitFor(popup::isFinishing);

        PaymentGoodsOrderActivity confirm = next(popup, PaymentGoodsOrderActivity.class);
        // Freight arrives asynchronously. Waiting for it makes sure the totals below are filled
        // in.
        waitFor(() -> text(confirm, R.id.txt_freight).equals("￥0.00"));
        assertEquals("张三   13800000001", text(confirm, R.id.txt_user));
        // 6 × ￥12.80 = ￥76.80, with ￥0.00 freight.
        assertEquals("￥76.80", text(confirm, R.id.txt_realAmount));
        type(confirm, R.id.et_remark, "下午送");
        click(confirm, R.id.btn_submit_order);
        waitFor(confirm::isFinishing);
        SelectPaywayActivity pay = next(confirm, SelectPaywayActivity.class);
        assertEquals("￥76.80", text(pay, R.id.txt_orderMoney));
        Model.Order order = server.state().ordersOf(user.id).get(0);
        assertEquals("1", order.status); // waiting for payment
        assertEquals("下午送", order.buyerRemark);
        assertEquals("天河路100号", order.addressDetail);
        assertEquals(6, order.items.get(0).goodsCount);
        // The 6 ordered must leave 494 in stock for SKU 4017.
        assertEquals(494, server.state().sku("4017").stock);
    }

    /** The goods detail as a goods list opens it, once its data is there. */
    private GoodsDetailActivity detail(String goodsId) {
        GoodsDetailActivity detail = start(GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", goodsId));
        // The start-number text is taken as the sign that the goods data has been bound into the
        // screen.
        waitFor(() -> text(detail, R.id.txt_start_num).startsWith("起购量"));
        return detail;
    }

    /** The specification popup the detail opened, once its specifications are there. */
    private GoodsDetailSelectPoppupActivity popup(GoodsDetailActivity detail) {
        GoodsDetailSelectPoppupActivity popup = next(detail, GoodsDetailSelectPoppupActivity.class);
        // The 已选 prefix on the summary line shows that the specifications have loaded and a
        // variant has been chosen.
        waitFor(() -> text(popup, R.id.txt_goodsNorm).startsWith("已选"));
        return popup;
    }

    /** Taps value v of specification group g. */
    private void pick(GoodsDetailSelectPoppupActivity popup, int g, int v) {
        RecyclerView groups = popup.findViewById(R.id.rcy_speccification);
        // Each group row holds its own RecyclerView of values, and v indexes into that inner list.
        // idle() lets the update caused by the tap run before the caller reads the summary.
        row((RecyclerView) row(groups, g).findViewById(R.id.rcy_norm), v).performClick();
        idle();
    }
}
