// Stand-in back end for the app (stubs/server): an after-sale request (refund only / return and refund) on
// items of one order, kept in State.ext("afterSales"), plus the look-ups other route groups may need
// (e.g. the "afterSale" badge count of mine/app/getUserInfo.json: AfterSale.activeCount(state, userId)).
// The routes are in AfterSaleRoutes (registered by MineOrderRoutes).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class AfterSale {
    /** Request type (AfterOrderTypeEnum). */
    public static final String TYPE_REFUND = "1", TYPE_RETURN = "2";
    /** Request status (AfterOrderStatusEnum). */
    public static final String PENDING = "0",        // 待商家处理 (new, edited or applied again)
            WAIT_RETURN = "1",                         // 待买家退货 (back office agreed to a return)
            REFUNDED = "2",                            // 退款成功 (terminal)
            CLOSED = "3",                              // 退款关闭 (revoked by the buyer; terminal)
            REFUSED = "4",                             // 商家拒绝
            WAIT_REFUND = "5";                         // 待商家退款 (agreed refund, or return shipped back)

    public String id, afterSn, userId, orderId, orderSn;
    public String type = TYPE_REFUND;
    public String status = PENDING;
    /** The order's status when the request was made ("2"-"5"); the app picks reason lists and edit rights by it. */
    public String orderStatus = "";
    public String reason = "";                 // the buyer's cause (afterReason)
    public String refuseReason = "";           // the back office's reason (status "4")
    public List<String> images = new ArrayList<>();
    public List<Line> lines = new ArrayList<>();
    public BigDecimal refundPrice = BigDecimal.ZERO;
    public boolean freightIncluded;            // whole unshipped order: the freight is refunded too
    public long applyTime, updateTime, handleTime, sendBackTime, refundTime, closeTime;
    public String logisticsId = "", logisticsCompany = "", logisticsSn = "", explain = "";
    /** What happened, oldest first (shown to the back office). */
    public List<Model.TrackEvent> log = new ArrayList<>();

    /** One order item of the request and how many of it. */
    public static final class Line {
        public String orderItemId;
        public int num;

        public Line(String orderItemId, int num) {
            this.orderItemId = orderItemId;
            this.num = num;
        }
    }

    /** In progress: holds its items (no new request on them) until refunded or revoked. */
    public boolean active() {
        return PENDING.equals(status) || WAIT_RETURN.equals(status) || REFUSED.equals(status) || WAIT_REFUND.equals(status);
    }

    public int num(String orderItemId) {
        int n = 0;
        for (Line l : lines) if (l.orderItemId.equals(orderItemId)) n += l.num;
        return n;
    }

    public int totalNum() {
        int n = 0;
        for (Line l : lines) n += l.num;
        return n;
    }

    /** The order item's "afterStatus" while this request holds it: "1" waiting for the shop, "2" being handled. */
    public String itemAfterStatus() {
        return PENDING.equals(status) ? "1" : "2";
    }

    /** AfterSaleOrderDto shape (items = AfterSaleItemDto). */
    public JSONObject toJson(Model.Order o) {
        List<JSONObject> items = new ArrayList<>();
        for (Line l : lines) {
            Model.OrderItem it = o == null ? null : o.item(l.orderItemId);
            items.add(J.o("goodsItemId", l.orderItemId, "num", String.valueOf(l.num),
                    "goodsName", it == null ? "" : it.goodsName,
                    "thumbnailPic", it == null ? "" : it.thumbnailPic,
                    "specification", it == null ? "" : it.specificationValue,
                    "price", J.money(it == null ? null : it.price),
                    "amount", J.money(it == null ? null : it.price.multiply(BigDecimal.valueOf(l.num)))));
        }
        return J.o("id", id, "afterSn", afterSn, "type", type, "status", status, "orderStatus", orderStatus,
                "orderId", orderId, "orderSn", orderSn, "items", items,
                "applyTime", J.time(applyTime), "refundPrice", J.money(refundPrice),
                "refuseReason", refuseReason, "afterReason", reason, "imagePath", String.join(",", images),
                "logisticsCompany", logisticsCompany, "logisticsSn", logisticsSn, "explain", explain,
                "handleTime", J.time(handleTime), "refundTime", J.time(refundTime), "closeTime", J.time(closeTime));
    }

    // ---- store -----------------------------------------------------------------------------------------

    /** All after-sale requests, in the order made. */
    public static List<AfterSale> all(State s) {
        return s.ext("afterSales", ArrayList::new);
    }

    public static AfterSale byId(State s, String id) {
        if (id == null) return null;
        for (AfterSale a : all(s)) if (a.id.equals(id) || a.afterSn.equals(id)) return a;
        return null;
    }

    /** The user's requests, newest first. */
    public static List<AfterSale> of(State s, String userId) {
        List<AfterSale> all = all(s), l = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).userId.equals(userId)) l.add(all.get(i));
        return l;
    }

    /** The request in progress that holds this order item, or null. */
    public static AfterSale activeFor(State s, String orderItemId) {
        for (AfterSale a : all(s)) if (a.active() && a.num(orderItemId) > 0) return a;
        return null;
    }

    /** The last refunded request of this order item, or null. */
    public static AfterSale lastRefundedFor(State s, String orderItemId) {
        AfterSale last = null;
        for (AfterSale a : all(s)) if (REFUNDED.equals(a.status) && a.num(orderItemId) > 0) last = a;
        return last;
    }

    /** How many of this order item have been refunded. */
    public static int refundedCount(State s, String orderItemId) {
        int n = 0;
        for (AfterSale a : all(s)) if (REFUNDED.equals(a.status)) n += a.num(orderItemId);
        return n;
    }

    /** The user's requests in progress the app counts on its "after-sale" badge (status "0", "1", "5"). */
    public static int activeCount(State s, String userId) {
        int n = 0;
        for (AfterSale a : all(s)) {
            if (a.userId.equals(userId) && (PENDING.equals(a.status) || WAIT_RETURN.equals(a.status) || WAIT_REFUND.equals(a.status))) n++;
        }
        return n;
    }

    /** True while any request of the order is in progress. */
    public static boolean orderBusy(State s, String orderId) {
        for (AfterSale a : all(s)) if (a.active() && a.orderId.equals(orderId)) return true;
        return false;
    }
}
