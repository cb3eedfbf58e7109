// Stand-in back end for the app (stubs/server): after-sale requests (MineApi after_order/*) and the back
// office's steps on them (/backoffice/after_sale_*). Registered by MineOrderRoutes.register (this class is
// deliberately not a Routes, so the package scan does not register it twice).
//
// Request life (AfterOrderStatusEnum): apply → "0" 待商家处理; back office agree → "1" 待买家退货 (return) or
// "5" 待商家退款 (refund only); buyer's return shipment (afterSale_logistics) "1" → "5"; back office complete
// ("0" refund only, or "5") → "2" 退款成功 (money back to the balance, flow line, stock back where goods come back);
// back office refuse → "4" 商家拒绝 (apply_again → "0"); the buyer revokes (reback_applay) "0"/"1"/"4"/"5" → "3".
// Order items show it through OrderItem.afterStatus ("1"/"2" 售后中, "3" 售后成功) and afterOrderId.
package stubserver;

import com.alibaba.fastjson.JSONArray;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Model.*;

public final class AfterSaleRoutes {

    public void register(StubServer s) {
        s.api("after_order/order_item_list.json", this::orderItemList);
        s.api("after_order/apply_afterSale.json", this::apply);
        s.api("after_order/order_list.json", this::list);
        s.api("after_order/afterSale_view.json", this::view);
        s.api("after_order/reback_applay.json", this::revoke);
        s.api("after_order/apply_again.json", this::applyAgain);
        s.api("after_order/update_order_item_list.json", this::updateItemList);
        s.api("after_order/update_afterSale.json", this::update);
        s.api("after_order/afterSale_logistics.json", this::logistics);
        s.backoffice("after_sale_list", this::boList);
        s.backoffice("after_sale_agree", this::boAgree);
        s.backoffice("after_sale_refuse", this::boRefuse);
        s.backoffice("after_sale_complete", this::boComplete);
    }

    // ---- helpers ---------------------------------------------------------------------------------------

    private static AfterSale own(Req r, User u) {
        AfterSale a = AfterSale.byId(r.state, r.need("id", "请选择售后单"));
        if (a == null || !a.userId.equals(u.id)) throw ApiError.notFound("售后单不存在");
        return a;
    }

    /** The order must be paid and not closed: 2 待发货, 3 待收货, 4 待评价, 5 完成. */
    private static void checkOrderOpen(Order o) {
        if (!("2".equals(o.status) || "3".equals(o.status) || "4".equals(o.status) || "5".equals(o.status))) {
            throw ApiError.fail("该订单当前状态不可申请售后");
        }
    }

    /** How many of the item can still go into a request (bought minus refunded). */
    private static int remaining(State s, OrderItem it) {
        return it.goodsCount - AfterSale.refundedCount(s, it.id);
    }

    /** OrderItemDto of an item offered for after-sale: goodsCount/amount are what can still be asked for. */
    private static Object offerJson(OrderItem it, int count) {
        com.alibaba.fastjson.JSONObject j = it.toJson();
        j.put("goodsCount", String.valueOf(count));
        j.put("amount", J.money(it.price.multiply(BigDecimal.valueOf(count))));
        j.put("boughtCount", String.valueOf(it.goodsCount));
        return j;
    }

    /** Puts the item's afterStatus/afterOrderId back to what it is without the given (ended) request. */
    private static void release(State s, OrderItem it) {
        AfterSale active = AfterSale.activeFor(s, it.id);
        if (active != null) {
            it.afterStatus = active.itemAfterStatus();
            it.afterOrderId = active.id;
            return;
        }
        AfterSale done = AfterSale.lastRefundedFor(s, it.id);
        it.afterStatus = done == null ? "0" : "3";
        it.afterOrderId = done == null ? "" : done.id;
    }

    private static void hold(AfterSale a, Order o) {
        for (AfterSale.Line l : a.lines) {
            OrderItem it = o.item(l.orderItemId);
            if (it != null) {
                it.afterStatus = a.itemAfterStatus();
                it.afterOrderId = a.id;
            }
        }
    }

    private static void note(State s, AfterSale a, String text) {
        a.log.add(new TrackEvent(s.now(), text));
    }

    /**
     * Reads goodsJson ([{"id":<order item id>,"num":"n"}, ...]) against the order: every item of one order of
     * the user, 1 ≤ num ≤ what can still be asked for, not held by another request (except `self`).
     */
    private static List<AfterSale.Line> readLines(Req r, User u, String goodsJson, AfterSale self, Order[] orderOut) {
        List<Map<String, String>> rows = MineOrderRoutes.parseObjects(goodsJson, "id", "num");
        if (rows.isEmpty()) throw ApiError.fail("请选择售后商品");
        Map<String, Integer> counts = new LinkedHashMap<>();
        Order order = self == null ? null : r.state.order(self.orderId);
        for (Map<String, String> row : rows) {
            String itemId = J.s(row.get("id")).trim();
            Order found = null;
            if (order != null) {
                if (order.item(itemId) != null) found = order;
            } else {
                for (Order o : r.state.ordersOf(u.id)) {
                    if (o.item(itemId) != null) {
                        found = o;
                        break;
                    }
                }
            }
            if (found == null) throw ApiError.notFound(order != null ? "所选商品不属于该订单" : "售后商品不存在");
            if (order == null) order = found;
            int n = J.integer(J.s(row.get("num")), "售后数量有误");
            if (n < 1) throw ApiError.fail("售后数量有误");
            counts.merge(itemId, n, Integer::sum);
        }
        List<AfterSale.Line> lines = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            OrderItem it = order.item(e.getKey());
            AfterSale holder = AfterSale.activeFor(r.state, it.id);
            if (holder != null && holder != self) throw ApiError.fail(it.goodsName + "已在售后中");
            int left = remaining(r.state, it);
            if (left <= 0) throw ApiError.fail(it.goodsName + "已全部退款");
            if (e.getValue() > left) throw ApiError.fail("超过购买数上限");
            lines.add(new AfterSale.Line(it.id, e.getValue()));
        }
        orderOut[0] = order;
        return lines;
    }

    private static List<String> readImages(Req r) {
        List<String> l = new ArrayList<>();
        String raw = r.raw("imagePath");
        if (raw != null) for (String p : raw.split(",")) if (!p.trim().isEmpty()) l.add(p.trim());
        if (l.isEmpty()) throw ApiError.fail("请上传凭证");
        return l;
    }

    private static String readType(Req r, Order o) {
        String type = r.str("type");
        if (type == null) type = AfterSale.TYPE_REFUND;
        if (!AfterSale.TYPE_REFUND.equals(type) && !AfterSale.TYPE_RETURN.equals(type)) throw ApiError.fail("售后类型有误");
        if (AfterSale.TYPE_RETURN.equals(type) && "2".equals(o.status)) throw ApiError.fail("订单尚未发货，请申请仅退款");
        return type;
    }

    /** Fills lines, refund price (price × num; the freight too when an unshipped order is refunded whole). */
    private static void setLines(State s, AfterSale a, Order o, List<AfterSale.Line> lines) {
        a.lines = lines;
        BigDecimal sum = BigDecimal.ZERO;
        boolean whole = "2".equals(o.status);
        for (OrderItem it : o.items) {
            int n = 0;
            for (AfterSale.Line l : lines) if (l.orderItemId.equals(it.id)) n += l.num;
            sum = sum.add(it.price.multiply(BigDecimal.valueOf(n)));
            if (n != it.goodsCount || AfterSale.refundedCount(s, it.id) > 0) whole = false;
        }
        a.freightIncluded = whole && o.freight.signum() > 0;
        a.refundPrice = a.freightIncluded ? sum.add(o.freight) : sum;
    }

    // ---- the app's requests ----------------------------------------------------------------------------

    /** after_order/order_item_list.json: orderId → items that can go into a new request (count = what is left). */
    private Object orderItemList(Req r) {
        User u = r.user();
        Order o = MineOrderRoutes.ownOrder(r, u, MineOrderRoutes.orderIdField(r));
        checkOrderOpen(o);
        JSONArray out = new JSONArray();
        for (OrderItem it : o.items) {
            int left = remaining(r.state, it);
            if (left > 0 && AfterSale.activeFor(r.state, it.id) == null) out.add(offerJson(it, left));
        }
        return out;
    }

    /** after_order/apply_afterSale.json: cause, goodsJson, imagePath ("u1,u2,"), type "1" refund / "2" return. */
    private Object apply(Req r) {
        User u = r.user();
        String cause = r.need("cause", "请选择退款原因");
        Order[] orderOut = new Order[1];
        List<AfterSale.Line> lines = readLines(r, u, r.need("goodsJson", "请选择售后商品"), null, orderOut);
        Order o = orderOut[0];
        checkOrderOpen(o);
        String type = readType(r, o);
        List<String> images = readImages(r);
        AfterSale a = new AfterSale();
        a.id = r.state.nextId();
        a.afterSn = "SH" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(r.state.now())) + a.id;
        a.userId = u.id;
        a.orderId = o.id;
        a.orderSn = o.orderSn;
        a.type = type;
        a.status = AfterSale.PENDING;
        a.orderStatus = o.status;
        a.reason = cause;
        a.images = images;
        a.applyTime = a.updateTime = r.state.now();
        setLines(r.state, a, o, lines);
        AfterSale.all(r.state).add(a);
        hold(a, o);
        note(r.state, a, "买家提交" + (a.type.equals(AfterSale.TYPE_REFUND) ? "仅退款" : "退货退款") + "申请，退款金额￥" + J.money(a.refundPrice));
        r.state.addMessage(u.id, "3", "售后申请已提交", "您的订单" + o.orderSn + "的售后申请（" + a.afterSn + "）已提交，等待商家处理。");
        return a.id;
    }

    /** after_order/order_list.json: pageNumber, pageSize (10), status ("0" or empty = all, else that status). */
    private Object list(Req r) {
        User u = r.user();
        String st = r.str("status");
        List<AfterSale> l = new ArrayList<>();
        for (AfterSale a : AfterSale.of(r.state, u.id)) if (st == null || "0".equals(st) || st.equals(a.status)) l.add(a);
        return J.arr(r.paged(l, 10), a -> a.toJson(r.state.order(a.orderId)));
    }

    /** after_order/afterSale_view.json: id → AfterSaleOrderDto. */
    private Object view(Req r) {
        User u = r.user();
        AfterSale a = own(r, u);
        return a.toJson(r.state.order(a.orderId));
    }

    /** after_order/reback_applay.json: id; the buyer revokes a request in progress → "3" 退款关闭. */
    private Object revoke(Req r) {
        User u = r.user();
        AfterSale a = own(r, u);
        if (!a.active()) throw ApiError.fail("该售后单已结束，不能撤销");
        a.status = AfterSale.CLOSED;
        a.closeTime = a.updateTime = r.state.now();
        Order o = r.state.order(a.orderId);
        if (o != null) for (AfterSale.Line l : a.lines) {
            OrderItem it = o.item(l.orderItemId);
            if (it != null) release(r.state, it);
        }
        note(r.state, a, "买家撤销了申请");
        r.state.addMessage(u.id, "3", "售后申请已撤销", "您已撤销售后申请" + a.afterSn + "。");
        return null;
    }

    /** after_order/apply_again.json: id; a refused request goes back to the shop ("4" → "0"). */
    private Object applyAgain(Req r) {
        User u = r.user();
        AfterSale a = own(r, u);
        if (!AfterSale.REFUSED.equals(a.status)) throw ApiError.fail("只有商家拒绝的申请可以再次申请");
        Order o = r.state.order(a.orderId);
        if (o == null) throw ApiError.notFound("订单不存在");
        a.status = AfterSale.PENDING;
        a.updateTime = r.state.now();
        hold(a, o);
        note(r.state, a, "买家再次提交申请");
        r.state.addMessage(u.id, "3", "售后已再次申请", "您的售后申请" + a.afterSn + "已重新提交，等待商家处理。");
        return null;
    }

    /** after_order/update_order_item_list.json: id (request) → the order's items this request may hold. */
    private Object updateItemList(Req r) {
        User u = r.user();
        AfterSale a = own(r, u);
        if (!AfterSale.PENDING.equals(a.status)) throw ApiError.fail("该售后单当前状态不可修改");
        Order o = r.state.order(a.orderId);
        if (o == null) throw ApiError.notFound("订单不存在");
        JSONArray out = new JSONArray();
        for (OrderItem it : o.items) {
            AfterSale holder = AfterSale.activeFor(r.state, it.id);
            int left = remaining(r.state, it);
            if ((holder == null || holder == a) && left > 0) out.add(offerJson(it, left));
        }
        return out;
    }

    /** after_order/update_afterSale.json: id, cause, goodsJson, imagePath, type; only while "0" 待商家处理. */
    private Object update(Req r) {
        User u = r.user();
        AfterSale a = own(r, u);
        if (!AfterSale.PENDING.equals(a.status)) throw ApiError.fail("商家已处理该申请，不能修改");
        String cause = r.need("cause", "请选择退款原因");
        Order[] orderOut = new Order[1];
        List<AfterSale.Line> lines = readLines(r, u, r.need("goodsJson", "请选择售后商品"), a, orderOut);
        Order o = orderOut[0];
        String type = readType(r, o);
        List<String> images = readImages(r);
        List<AfterSale.Line> old = a.lines;
        a.type = type;
        a.reason = cause;
        a.images = images;
        a.updateTime = r.state.now();
        setLines(r.state, a, o, lines);
        for (AfterSale.Line l : old) { // items taken out of the request are free again
            OrderItem it = o.item(l.orderItemId);
            if (it != null && a.num(it.id) == 0) release(r.state, it);
        }
        hold(a, o);
        note(r.state, a, "买家修改了申请，退款金额￥" + J.money(a.refundPrice));
        r.state.addMessage(u.id, "3", "售后申请已修改", "您的售后申请" + a.afterSn + "已修改，等待商家处理。");
        return null;
    }

    /** after_order/afterSale_logistics.json: id, logisticsId (courier id), logisticsSn, explain; "1" → "5". */
    private Object logistics(Req r) {
        User u = r.user();
        AfterSale a = own(r, u);
        String courierId = r.need("logisticsId", "请选择物流公司");
        String sn = r.need("logisticsSn", "请输入物流单号");
        if (!AfterSale.WAIT_RETURN.equals(a.status)) throw ApiError.fail("该售后单当前无需填写退货物流");
        Courier c = null;
        for (Courier x : r.state.couriers) if (x.id.equals(courierId) || x.name.equals(courierId)) c = x;
        if (c == null) throw ApiError.fail("请选择物流公司");
        a.logisticsId = c.id;
        a.logisticsCompany = c.name;
        a.logisticsSn = sn;
        a.explain = J.s(r.raw("explain")).trim();
        a.status = AfterSale.WAIT_REFUND;
        a.sendBackTime = a.updateTime = r.state.now();
        Order o = r.state.order(a.orderId);
        if (o != null) hold(a, o);
        note(r.state, a, "买家已退货：" + c.name + " " + sn + (a.explain.isEmpty() ? "" : "（" + a.explain + "）"));
        r.state.addMessage(u.id, "3", "退货物流已提交", "您的售后单" + a.afterSn + "退货物流（" + c.name + " " + sn + "）已提交，等待商家退款。");
        return null;
    }

    // ---- back office -----------------------------------------------------------------------------------

    private static AfterSale boFind(Req r) {
        String id = r.str("id");
        if (id == null) id = r.str("afterSn");
        AfterSale a = AfterSale.byId(r.state, id);
        if (a == null) throw ApiError.notFound("售后单不存在");
        return a;
    }

    private static Object boJson(Req r, AfterSale a) {
        com.alibaba.fastjson.JSONObject j = a.toJson(r.state.order(a.orderId));
        User u = r.state.userById(a.userId);
        j.put("userPhone", u == null ? "" : u.phone);
        j.put("log", J.arr(a.log, TrackEvent::toJson));
        return j;
    }

    /** /backoffice/after_sale_list [phone][status]: every request, newest first. */
    private Object boList(Req r) {
        String phone = r.str("phone"), st = r.str("status");
        List<AfterSale> all = AfterSale.all(r.state);
        JSONArray out = new JSONArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            AfterSale a = all.get(i);
            User u = r.state.userById(a.userId);
            if (phone != null && (u == null || !phone.equals(u.phone))) continue;
            if (st != null && !st.equals(a.status)) continue;
            out.add(boJson(r, a));
        }
        return out;
    }

    /** /backoffice/after_sale_agree id|afterSn: "0" → "1" 待买家退货 (return) or "5" 待商家退款 (refund only). */
    private Object boAgree(Req r) {
        AfterSale a = boFind(r);
        if (!AfterSale.PENDING.equals(a.status)) throw ApiError.fail("只能同意待商家处理的申请");
        a.status = AfterSale.TYPE_RETURN.equals(a.type) ? AfterSale.WAIT_RETURN : AfterSale.WAIT_REFUND;
        a.handleTime = a.updateTime = r.state.now();
        Order o = r.state.order(a.orderId);
        if (o != null) hold(a, o);
        if (AfterSale.TYPE_RETURN.equals(a.type)) {
            note(r.state, a, "商家同意退货，等待买家退货");
            r.state.addMessage(a.userId, "3", "商家已同意退货", "商家已同意您的售后申请" + a.afterSn + "，请寄回商品并填写退货物流单号。");
        } else {
            note(r.state, a, "商家同意退款");
            r.state.addMessage(a.userId, "3", "商家已同意退款", "商家已同意您的售后申请" + a.afterSn + "，将尽快为您退款。");
        }
        return boJson(r, a);
    }

    /** /backoffice/after_sale_refuse id|afterSn, reason: "0"/"1"/"5" → "4" 商家拒绝. */
    private Object boRefuse(Req r) {
        AfterSale a = boFind(r);
        String reason = r.need("reason", "请填写拒绝原因");
        if (!(AfterSale.PENDING.equals(a.status) || AfterSale.WAIT_RETURN.equals(a.status) || AfterSale.WAIT_REFUND.equals(a.status))) {
            throw ApiError.fail("该申请当前状态不能拒绝");
        }
        a.status = AfterSale.REFUSED;
        a.refuseReason = reason;
        a.handleTime = a.updateTime = r.state.now();
        Order o = r.state.order(a.orderId);
        if (o != null) hold(a, o);
        note(r.state, a, "商家拒绝：" + reason);
        r.state.addMessage(a.userId, "3", "商家拒绝了售后申请", "您的售后申请" + a.afterSn + "被商家拒绝，原因：" + reason + "。");
        return boJson(r, a);
    }

    /**
     * /backoffice/after_sale_complete id|afterSn: refunds ("5", or "0" for a refund only) → "2" 退款成功:
     * the refund goes to the user's balance with a flow line; returned goods, and goods of an unshipped order,
     * go back into stock; an order refunded in full is closed ("7").
     */
    private Object boComplete(Req r) {
        AfterSale a = boFind(r);
        boolean ok = AfterSale.WAIT_REFUND.equals(a.status)
                || AfterSale.PENDING.equals(a.status) && AfterSale.TYPE_REFUND.equals(a.type);
        if (!ok) {
            throw ApiError.fail(AfterSale.WAIT_RETURN.equals(a.status) ? "买家尚未退货，不能退款" : "该申请当前状态不能退款");
        }
        State s = r.state;
        User u = s.userById(a.userId);
        Order o = s.order(a.orderId);
        if (u == null || o == null) throw ApiError.notFound("用户或订单不存在");
        long t = s.now();
        a.status = AfterSale.REFUNDED;
        a.refundTime = a.updateTime = t;
        if (a.handleTime == 0) a.handleTime = t;
        u.balance = u.balance.add(a.refundPrice);
        s.addFlow(u, "1", "1", a.refundPrice, null, "订单" + o.orderSn + "退款（售后单" + a.afterSn + "）", o.id);
        boolean goodsBack = AfterSale.TYPE_RETURN.equals(a.type) || "2".equals(o.status);
        for (AfterSale.Line l : a.lines) {
            OrderItem it = o.item(l.orderItemId);
            if (it == null) continue;
            release(s, it);
            if (goodsBack) {
                Sku k = s.sku(it.goodsDetailId);
                if (k != null) k.stock += l.num;
                Goods g = s.goods(it.goodsId);
                if (g != null) g.sales = Math.max(0, g.sales - l.num);
            }
        }
        note(s, a, "商家已退款￥" + J.money(a.refundPrice) + "至账户余额");
        s.addMessage(u.id, "3", "退款成功", "您的售后单" + a.afterSn + "已退款￥" + J.money(a.refundPrice) + "，已退回账户余额。");
        boolean all = true;
        for (OrderItem it : o.items) if (AfterSale.refundedCount(s, it.id) < it.goodsCount) all = false;
        if (all && !"6".equals(o.status) && !"7".equals(o.status)) {
            o.status = "7";
            o.closeTime = o.finishTime = t;
            o.closeReason = "全部商品已退款，交易关闭";
            s.addMessage(u.id, "3", "订单已关闭", "您的订单" + o.orderSn + "全部商品已退款，交易关闭。");
        } else {
            MineOrderRoutes.finishIfReviewed(s, o);
        }
        return boJson(r, a);
    }
}
