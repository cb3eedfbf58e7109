// Stand-in back end for the app (stubs/server): "my orders" (MineApi user_order/*): order list and detail,
// cancel, remind, tracking, receipt, delete, reviews (stored in State.comments, which goods/app/comment_list.json
// reads) and the boxes the box part packed for an order. Also registers the after-sale group (AfterSaleRoutes).
// Orders themselves are made by the payment routes (order_submit / submit_order) and paid there.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Model.*;

public final class MineOrderRoutes implements Routes {

    /** One "remind the seller to ship" (kept in State.ext("orderReminders"); the back office lists them). */
    public static final class Reminder {
        public String orderId, orderSn, userId;
        public long time;
    }

    @Override
    public void register(StubServer s) {
        s.api("user_order/order_list.json", this::orderList);
        s.api("user_order/order_view.json", this::orderView);
        s.api("user_order/cancel_order.json", this::cancelOrder);
        s.api("user_order/remind_order.json", this::remindOrder);
        s.api("user_order/shipping.json", this::shipping);
        s.api("user_order/receipt_order.json", this::receiptOrder);
        s.api("user_order/delete_order.json", this::deleteOrder);
        s.api("user_order/box_detail_list.json", this::boxDetailList);
        s.api("user_order/comment_order.json", this::commentOrder);
        s.api("user_order/comment_submit.json", this::commentSubmit);
        s.api("user_order/order_comment.json", this::orderComment);
        s.api("user_order/order_comment_list.json", this::orderCommentList);
        s.api("user_order/comment_detail.json", this::commentDetail);
        s.backoffice("order_reminders", this::reminders);
        new AfterSaleRoutes().register(s);
        if (!s.apiRoutes().contains("common/courier_company.json")) { // CommonRoutes normally has it
            s.api("common/courier_company.json", r -> J.arr(r.state.couriers, c -> J.o("id", c.id, "name", c.name, "code", c.code)));
        }
    }

    // ---- look-ups --------------------------------------------------------------------------------------

    /** The user's own order (deleted ones count as gone): 10002 "订单不存在" otherwise. */
    static Order ownOrder(Req r, User u, String id) {
        Order o = r.state.order(id);
        if (o == null || !o.userId.equals(u.id) || o.deleted) throw ApiError.notFound("订单不存在");
        return o;
    }

    static String orderIdField(Req r) {
        String id = r.str("orderId");
        if (id == null) id = r.str("id");
        if (id == null) throw ApiError.fail("请选择订单");
        return id;
    }

    // ---- orders ----------------------------------------------------------------------------------------

    /** user_order/order_list.json: pageNumber, pageSize (10), status 0 all, 1-4 (and any other code) that status. */
    private Object orderList(Req r) {
        User u = r.user();
        int status = r.intOr("status", 0);
        List<Order> l = new ArrayList<>();
        for (Order o : r.state.ordersOf(u.id)) {
            if (status == 0 || String.valueOf(status).equals(o.status)) l.add(o);
        }
        return J.arr(r.paged(l, 10), Order::toListJson);
    }

    /** user_order/order_view.json: id → MyOrderDetailDto. */
    private Object orderView(Req r) {
        User u = r.user();
        Order o = ownOrder(r, u, r.need("id", "请选择订单"));
        JSONObject j = o.toListJson();
        BigDecimal refunded = BigDecimal.ZERO;
        for (AfterSale a : AfterSale.all(r.state)) {
            if (a.orderId.equals(o.id) && AfterSale.REFUNDED.equals(a.status)) refunded = refunded.add(a.refundPrice);
        }
        j.put("advancePayTime", J.time(o.advancePayTime));
        j.put("userName", o.userName);
        j.put("phone", o.phone);
        j.put("areaName", o.areaName);
        j.put("addressDetail", o.addressDetail);
        j.put("buyerRemark", o.buyerRemark);
        j.put("discountAmount", J.money(BigDecimal.ZERO));
        j.put("refundAmount", J.money(refunded));
        j.put("payTime", J.time(o.payTime));
        j.put("sendTime", J.time(o.sendTime));
        j.put("receiveTime", J.time(o.receiveTime));
        j.put("finishTime", J.time(o.finishTime));
        j.put("closeTime", J.time(o.closeTime));
        j.put("closeReason", o.closeReason);
        return j;
    }

    /** user_order/cancel_order.json: orderId; only unpaid orders; closes it ("6") and gives the stock back. */
    private Object cancelOrder(Req r) {
        User u = r.user();
        Order o = ownOrder(r, u, orderIdField(r));
        if (!"1".equals(o.status)) throw ApiError.fail("只有待付款的订单可以取消");
        o.status = "6";
        o.closeTime = r.state.now();
        o.closeReason = "买家取消订单";
        r.state.restoreStock(o);
        r.state.addMessage(u.id, "3", "订单已取消", "您的订单" + o.orderSn + "已取消。");
        return null;
    }

    /** user_order/remind_order.json: orderId; paid, unshipped orders; records the reminder for the back office. */
    private Object remindOrder(Req r) {
        User u = r.user();
        Order o = ownOrder(r, u, orderIdField(r));
        if (!"2".equals(o.status)) throw ApiError.fail("该订单不是待发货状态，无需提醒发货");
        Reminder m = new Reminder();
        m.orderId = o.id;
        m.orderSn = o.orderSn;
        m.userId = u.id;
        m.time = r.state.now();
        reminders(r.state).add(m);
        o.reminded = true;
        r.state.addMessage(u.id, "3", "已提醒卖家发货", "已提醒卖家尽快为您的订单" + o.orderSn + "发货，请耐心等待。");
        return null;
    }

    static List<Reminder> reminders(State s) {
        return s.ext("orderReminders", ArrayList::new);
    }

    /** user_order/shipping.json: orderId → ShippingDto {data:[{context, ftime}] newest first, com, nu, state}. */
    private Object shipping(Req r) {
        User u = r.user();
        Order o = ownOrder(r, u, orderIdField(r));
        String state = o.sendTime == 0 ? "未发货" : o.receiveTime > 0 ? "已签收" : "运输中";
        return J.o("orderId", o.id, "com", o.logisticsCompany, "nu", o.logisticsNumber, "state", state,
                "data", J.arr(o.tracking, TrackEvent::toJson));
    }

    /** user_order/receipt_order.json: orderId; shipped orders ("3") move to awaiting review ("4"). */
    private Object receiptOrder(Req r) {
        User u = r.user();
        Order o = ownOrder(r, u, orderIdField(r));
        if (!"3".equals(o.status)) throw ApiError.fail("该订单不是待收货状态");
        long t = r.state.now();
        o.status = "4";
        o.receiveTime = t;
        o.tracking.add(0, new TrackEvent(t, "您已确认收货，感谢您的光临"));
        r.state.addMessage(u.id, "3", "已确认收货", "您的订单" + o.orderSn + "已确认收货，欢迎评价商品。");
        return null;
    }

    /** user_order/delete_order.json: orderId; only finished or closed orders (5, 6, 7) without after-sale in progress. */
    private Object deleteOrder(Req r) {
        User u = r.user();
        Order o = ownOrder(r, u, orderIdField(r));
        if (!("5".equals(o.status) || "6".equals(o.status) || "7".equals(o.status))) {
            throw ApiError.fail("只能删除已完成或已关闭的订单");
        }
        if (AfterSale.orderBusy(r.state, o.id)) throw ApiError.fail("该订单有售后正在处理，暂不能删除");
        o.deleted = true;
        return null;
    }

    /** user_order/box_detail_list.json: orderId → the boxes (BinDetailDto) the box part saved for it. */
    private Object boxDetailList(Req r) {
        User u = r.user();
        Order o = ownOrder(r, u, orderIdField(r));
        JSONArray out = new JSONArray();
        for (Boxing b : r.state.boxings) {
            if (!o.id.equals(b.orderId) && !b.id.equals(o.boxingId)) continue;
            for (Box x : b.boxes) {
                out.add(J.o("id", x.id, "name", x.name, "boxGoodsResults", J.arr(x.goods, BoxGoods::toJson)));
            }
        }
        return out;
    }

    // ---- reviews ---------------------------------------------------------------------------------------

    /** Items of the order still to review: not reviewed, and not refunded in full. */
    static List<OrderItem> toReview(State s, Order o) {
        List<OrderItem> l = new ArrayList<>();
        for (OrderItem it : o.items) {
            if (!it.commented && AfterSale.refundedCount(s, it.id) < it.goodsCount) l.add(it);
        }
        return l;
    }

    /** user_order/comment_order.json: id (the order id) → CommentOrderDto per item to review. */
    private Object commentOrder(Req r) {
        User u = r.user();
        Order o = ownOrder(r, u, r.need("id", "请选择订单"));
        if (!"4".equals(o.status)) throw ApiError.fail("该订单不是待评价状态");
        return J.arr(toReview(r.state, o), it -> J.o("id", it.id, "goodsPic", it.thumbnailPic, "star", "5",
                "goodsName", it.goodsName, "specificationValue", it.specificationValue));
    }

    /**
     * user_order/comment_submit.json: commentJsonString = [{"id":<order item id>,"star":"1".."5","content":..,
     * "commentPic":"u1,u2"}, ...]. Stores one review per item; when every item is reviewed the order is finished ("5").
     */
    private Object commentSubmit(Req r) {
        User u = r.user();
        String text = r.need("commentJsonString", "请填写评价");
        List<Map<String, String>> rows = parseObjects(text, "id", "star", "content", "commentPic");
        if (rows.isEmpty()) throw ApiError.fail("请填写评价");
        // check everything first, then store
        List<OrderItem> items = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        for (Map<String, String> row : rows) {
            String itemId = row.get("id");
            Order found = null;
            OrderItem item = null;
            for (Order o : r.state.ordersOf(u.id)) {
                item = o.item(itemId == null ? "" : itemId);
                if (item != null) {
                    found = o;
                    break;
                }
            }
            if (item == null) throw ApiError.notFound("评价的商品不存在");
            if (!"4".equals(found.status)) throw ApiError.fail("该订单不是待评价状态");
            if (item.commented || items.contains(item)) throw ApiError.fail("该商品已评价");
            items.add(item);
            if (!orders.contains(found)) orders.add(found);
        }
        long t = r.state.now();
        for (int i = 0; i < rows.size(); i++) {
            Map<String, String> row = rows.get(i);
            OrderItem it = items.get(i);
            Comment c = new Comment();
            c.id = r.state.nextId();
            c.userId = u.id;
            c.orderId = it.orderId;
            c.orderItemId = it.id;
            c.goodsId = it.goodsId;
            c.goodsDetailId = it.goodsDetailId;
            int star;
            try {
                star = (int) Math.floor(Double.parseDouble(J.s(row.get("star")).trim()));
            } catch (NumberFormatException e) {
                star = 5;
            }
            c.rate = Math.max(1, Math.min(5, star));
            c.content = J.s(row.get("content")).trim();
            for (String p : J.s(row.get("commentPic")).split(",")) if (!p.trim().isEmpty()) c.pics.add(p.trim());
            c.createTime = t;
            r.state.comments.add(c);
            it.commented = true;
        }
        for (Order o : orders) finishIfReviewed(r.state, o);
        return null;
    }

    /** An order awaiting review whose items are all reviewed (or refunded in full) is finished ("5"). */
    static void finishIfReviewed(State s, Order o) {
        if (!"4".equals(o.status) || !toReview(s, o).isEmpty()) return;
        boolean any = false;
        for (OrderItem it : o.items) any |= it.commented;
        if (!any) return;
        o.status = "5";
        o.finishTime = s.now();
        s.addMessage(o.userId, "3", "评价成功", "感谢您对订单" + o.orderSn + "的评价，交易已完成。");
    }

    /** MyOrderEvaluateDto shape of a review. */
    static JSONObject commentJson(State s, Comment c) {
        User u = s.userById(c.userId);
        Order o = s.order(c.orderId);
        OrderItem it = o == null ? null : o.item(c.orderItemId);
        String nick = u == null ? "" : !J.empty(u.nickName) ? u.nickName : maskPhone(u.phone);
        JSONObject item = it == null
                ? J.o("thumbnailPic", "", "goodsName", "", "specificationValue", "", "price", "0.00", "goodsCount", "0", "payMoney", "0.00")
                : J.o("id", it.id, "goodsId", it.goodsId, "thumbnailPic", it.thumbnailPic, "goodsName", it.goodsName,
                "specificationValue", it.specificationValue, "price", J.money(it.price),
                "goodsCount", String.valueOf(it.goodsCount), "payMoney", J.money(it.amount()));
        return J.o("id", c.id, "orderId", c.orderId, "avatar", u == null ? "" : u.avatar, "nickname", nick,
                "commentTime", J.time(c.createTime), "comment", c.content, "rate", String.valueOf(c.rate),
                "orderItem", item, "commentPicList", J.arr(c.pics, p -> J.o("imgpath", p)));
    }

    static String maskPhone(String p) {
        if (p == null || p.length() < 7) return J.s(p);
        return p.substring(0, 3) + "****" + p.substring(p.length() - 4);
    }

    private static List<Comment> myComments(State s, String userId) {
        List<Comment> l = new ArrayList<>();
        for (int i = s.comments.size() - 1; i >= 0; i--) if (userId.equals(s.comments.get(i).userId)) l.add(s.comments.get(i));
        return l;
    }

    /** user_order/order_comment.json: orderId → the reviews of that order. */
    private Object orderComment(Req r) {
        User u = r.user();
        Order o = r.state.order(orderIdField(r));
        if (o == null || !o.userId.equals(u.id)) throw ApiError.notFound("订单不存在");
        List<Comment> l = new ArrayList<>();
        for (Comment c : r.state.comments) if (o.id.equals(c.orderId) && u.id.equals(c.userId)) l.add(c);
        return J.arr(l, c -> commentJson(r.state, c));
    }

    /** user_order/order_comment_list.json: pageNumber, pageSize (10) → my reviews, newest first. */
    private Object orderCommentList(Req r) {
        User u = r.user();
        return J.arr(r.paged(myComments(r.state, u.id), 10), c -> commentJson(r.state, c));
    }

    /** user_order/comment_detail.json: id (review id) → a one-element list. */
    private Object commentDetail(Req r) {
        User u = r.user();
        String id = r.need("id", "请选择评价");
        for (Comment c : r.state.comments) {
            if (c.id.equals(id) && u.id.equals(c.userId)) return J.arr(Arrays.asList(c), x -> commentJson(r.state, x));
        }
        throw ApiError.notFound("评价不存在");
    }

    // ---- back office -----------------------------------------------------------------------------------

    /** /backoffice/order_reminders [orderSn]: the "remind to ship" requests, newest first. */
    private Object reminders(Req r) {
        String sn = r.str("orderSn");
        List<Reminder> all = reminders(r.state);
        JSONArray out = new JSONArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            Reminder m = all.get(i);
            if (sn != null && !sn.equals(m.orderSn)) continue;
            User u = r.state.userById(m.userId);
            Order o = r.state.order(m.orderId);
            out.add(J.o("orderId", m.orderId, "orderSn", m.orderSn, "userPhone", u == null ? "" : u.phone,
                    "orderStatus", o == null ? "" : o.status, "time", J.time(m.time)));
        }
        return out;
    }

    // ---- lenient parsing of the app's list texts --------------------------------------------------------

    /**
     * Parses a list of flat objects as the app sends it (List.toString() of DTOs whose toString is JSON):
     * JSON first; if that fails (e.g. an unescaped quote in a text), each {...} is cut at the known keys.
     * Values come back as text (null when absent).
     */
    static List<Map<String, String>> parseObjects(String text, String... keys) {
        List<Map<String, String>> out = new ArrayList<>();
        String t = text == null ? "" : text.trim();
        if (t.isEmpty()) return out;
        try {
            Object v = JSON.parse(t);
            JSONArray a = v instanceof JSONArray ? (JSONArray) v : new JSONArray();
            if (v instanceof JSONObject) a.add(v);
            for (Object e : a) {
                if (!(e instanceof JSONObject)) continue;
                Map<String, String> m = new LinkedHashMap<>();
                for (String k : keys) {
                    Object x = ((JSONObject) e).get(k);
                    m.put(k, x == null ? null : String.valueOf(x));
                }
                out.add(m);
            }
            return out;
        } catch (RuntimeException notJson) {
            out.clear();
        }
        // fallback: split into {...} chunks at "}, {" and cut each at the known "key": markers
        if (t.startsWith("[")) t = t.substring(1);
        if (t.endsWith("]")) t = t.substring(0, t.length() - 1);
        for (String chunk : t.split("\\}\\s*,\\s*\\{")) {
            String c = chunk.trim();
            if (c.startsWith("{")) c = c.substring(1);
            if (c.endsWith("}")) c = c.substring(0, c.length() - 1);
            List<int[]> marks = new ArrayList<>(); // {start, valueStart, keyIndex}
            for (int k = 0; k < keys.length; k++) {
                Matcher m = Pattern.compile("\"?" + Pattern.quote(keys[k]) + "\"?\\s*[:=]\\s*").matcher(c);
                while (m.find()) {
                    if (m.start() == 0 || c.charAt(m.start() - 1) == ',' || c.charAt(m.start() - 1) == ' '
                            || c.charAt(m.start() - 1) == '{') {
                        marks.add(new int[]{m.start(), m.end(), k});
                        break;
                    }
                }
            }
            if (marks.isEmpty()) continue;
            marks.sort((x, y) -> Integer.compare(x[0], y[0]));
            Map<String, String> m = new LinkedHashMap<>();
            for (String k : keys) m.put(k, null);
            for (int i = 0; i < marks.size(); i++) {
                int end = i + 1 < marks.size() ? marks.get(i + 1)[0] : c.length();
                String v = c.substring(marks.get(i)[1], end).trim();
                if (v.endsWith(",")) v = v.substring(0, v.length() - 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                m.put(keys[marks.get(i)[2]], v);
            }
            out.add(m);
        }
        return out;
    }
}
