// Stand-in back end for the app (stubs/server): the seller's back office (another program in reality).
// Operator requests under POST http://127.0.0.1:<port>/backoffice/<name> (form fields), answered with the
// same envelope: review accounts, disable accounts, ship orders and move their tracking along, set stock and
// shelf state.
package stubserver;


import stubserver.Model.Courier;
import stubserver.Model.Goods;
import stubserver.Model.Order;
import stubserver.Model.Sku;
import stubserver.Model.TrackEvent;
import stubserver.Model.User;

public final class BackOfficeRoutes implements Routes {

    @Override
    public void register(StubServer s) {
        s.backoffice("approve_user", this::approveUser);
        s.backoffice("disable_user", this::disableUser);
        s.backoffice("ship_order", this::shipOrder);
        s.backoffice("add_tracking", this::addTracking);
        s.backoffice("set_stock", this::setStock);
        s.backoffice("set_shelf", this::setShelf);
        s.backoffice("sms_code", this::smsCode);
    }

    static User userByPhoneOrId(Req r) {
        User u = r.str("phone") != null ? r.state.userByPhone(r.str("phone")) : r.state.userById(J.s(r.str("userId")));
        if (u == null) throw ApiError.notFound("用户不存在");
        return u;
    }

    static Order orderByIdOrSn(Req r) {
        Order o = r.str("orderId") != null ? r.state.order(r.str("orderId")) : r.state.orderBySn(r.str("orderSn"));
        if (o == null) throw ApiError.notFound("订单不存在");
        return o;
    }

    /** phone (or userId); status "1" approve (default) or "2" reject with reason. */
    private Object approveUser(Req r) {
        User u = userByPhoneOrId(r);
        String status = r.str("status") == null ? "1" : r.str("status");
        if ("1".equals(status)) {
            u.checkStatus = "1";
            u.refuseReason = "";
            r.state.addMessage(u.id, "2", "账号审核通过", "恭喜，您的账号已通过审核，现在可以下单采购了。");
        } else if ("2".equals(status)) {
            u.checkStatus = "2";
            u.refuseReason = r.str("reason") == null ? "资料不完整" : r.str("reason");
            r.state.addMessage(u.id, "2", "账号审核未通过", "您的账号审核未通过：" + u.refuseReason + "。请重新编辑资料提交审核。");
        } else {
            throw ApiError.fail("status 只能是 1 或 2");
        }
        return J.o("id", u.id, "phone", u.phone, "checkStatus", u.checkStatus);
    }

    /** phone (or userId); disabled "true" (default) / "false". The user's next request is answered 403. */
    private Object disableUser(Req r) {
        User u = userByPhoneOrId(r);
        u.disabled = !"false".equalsIgnoreCase(J.s(r.str("disabled")));
        return J.o("id", u.id, "phone", u.phone, "disabled", u.disabled);
    }

    /** orderId or orderSn; optional courierId. Order must be 待发货: becomes 待收货 with a courier, number and trace. */
    private Object shipOrder(Req r) {
        State st = r.state;
        Order o = orderByIdOrSn(r);
        if (!"2".equals(o.status)) throw ApiError.fail("订单不是待发货状态");
        Courier c = null;
        for (Courier x : st.couriers) if (x.id.equals(r.str("courierId"))) c = x;
        if (c == null && !st.couriers.isEmpty()) c = st.couriers.get(Math.abs(o.orderSn.hashCode()) % st.couriers.size());
        String company = c == null ? "顺丰速运" : c.name;
        o.logisticsCompany = company;
        o.logisticsNumber = (c == null || J.empty(c.code) ? "SF" : c.code) + o.orderSn.substring(Math.max(0, o.orderSn.length() - 6))
                + String.format("%06d", Long.parseLong(o.id) % 1000000);
        o.sendTime = st.now();
        o.status = "3";
        o.tracking.add(0, new TrackEvent(o.sendTime - 60_000L, "商家已打包完成，等待快递揽收"));
        o.tracking.add(0, new TrackEvent(o.sendTime, "【广州市】" + company + "快递员已揽收，运单号" + o.logisticsNumber));
        st.addMessage(o.userId, "3", "订单已发货", "您的订单" + o.orderSn + "已由" + company + "发出，运单号" + o.logisticsNumber + "。");
        return J.o("orderId", o.id, "logisticsCompany", o.logisticsCompany, "logisticsNumber", o.logisticsNumber);
    }

    /** orderId or orderSn; context (default: next step of the trip). Adds a trace line (newest first). */
    private Object addTracking(Req r) {
        State st = r.state;
        Order o = orderByIdOrSn(r);
        if (o.sendTime == 0) throw ApiError.fail("订单尚未发货");
        String[] steps = {"快件已到达【广州转运中心】", "快件已从【广州转运中心】发出", "快件正在派送中，请保持电话畅通", "快件已签收，感谢使用"};
        String text = r.str("context");
        if (text == null) text = steps[Math.min(steps.length - 1, Math.max(0, o.tracking.size() - 2))];
        long last = o.tracking.isEmpty() ? st.now() : o.tracking.get(0).time;
        o.tracking.add(0, new TrackEvent(Math.max(st.now(), last + 1000), text));
        return J.arr(o.tracking, TrackEvent::toJson);
    }

    /** phone[, type]: the last SMS code sent (the gateway's log, for scripted runs). */
    private Object smsCode(Req r) {
        String phone = r.need("phone", "请输入手机号");
        String code = r.str("type") == null ? r.state.lastSmsCode(phone) : r.state.lastSmsCode(phone, r.str("type"));
        if (code == null) throw ApiError.notFound("没有发送过验证码");
        return code;
    }

    /** skuId (or barcode) and stock. */
    private Object setStock(Req r) {
        Sku k = r.str("skuId") != null ? r.state.sku(r.str("skuId")) : r.state.skuByBarcode(J.s(r.str("barcode")));
        if (k == null) throw ApiError.notFound("规格不存在");
        k.stock = Math.max(0, J.integer(r.need("stock", "请输入库存"), "库存有误"));
        return J.o("skuId", k.id, "stock", String.valueOf(k.stock));
    }

    /** goodsId; onShelf "true"/"false". */
    private Object setShelf(Req r) {
        Goods g = r.state.goods(r.need("goodsId", "请输入商品编号"));
        if (g == null) throw ApiError.notFound("商品不存在");
        g.onShelf = !"false".equalsIgnoreCase(J.s(r.str("onShelf")));
        return J.o("goodsId", g.id, "onShelf", g.onShelf);
    }
}
