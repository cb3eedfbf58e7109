// Stand-in back end for the app (stubs/server): PaymentApi — placing orders (buy now, cart checkout),
// paying by balance (the one payment that completes here) and the payment request data for WeChat Pay,
// Alipay and UnionPay (stand-in services that answer unpaid, so the order stays unpaid).
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import stubserver.Model.Address;
import stubserver.Model.CartLine;
import stubserver.Model.Goods;
import stubserver.Model.Order;
import stubserver.Model.Sku;
import stubserver.Model.User;

public final class PaymentRoutes implements Routes {

    @Override
    public void register(StubServer s) {
        s.api("goods/app/order_submit.json", this::orderSubmit);
        s.api("shop_car/submit_order.json", this::cartSubmit);
        s.api("user_order/order_pay.json", this::orderPay);
        s.api("user_order/order_pay_by_balance.json", this::payByBalance);
        s.api("goods/app/freight.json", this::freight);
    }

    private static Address ownAddress(State st, User u, String addressId) {
        if (J.empty(addressId)) throw ApiError.fail("请选择收货地址");
        Address a = st.address(addressId.trim());
        if (a == null || !a.userId.equals(u.id)) throw ApiError.notFound("收货地址不存在，请重新选择");
        return a;
    }

    private static Object submitted(Order o) {
        return J.o("orderId", o.id, "orderMoney", J.money(o.realAmount), "orderSn", o.orderSn);
    }

    private Object orderSubmit(Req r) {
        State st = r.state;
        User u = r.user();
        GoodsRoutes.requireApproved(u);
        Address a = ownAddress(st, u, r.str("addressId"));
        Sku k = st.sku(r.need("id", "请选择规格"));
        if (k == null) throw ApiError.notFound("该规格不存在");
        Goods g = GoodsRoutes.onShelf(st, k.goodsId);
        int n = GoodsRoutes.checkedCount(g, k, r.need("num", "请输入购买数量"));
        List<State.Line> lines = new ArrayList<>();
        lines.add(new State.Line(k, n));
        return submitted(st.placeOrder(u, a, J.s(r.raw("remark")).trim(), lines));
    }

    private Object cartSubmit(Req r) {
        State st = r.state;
        User u = r.user();
        GoodsRoutes.requireApproved(u);
        Address a = ownAddress(st, u, r.str("addressId"));
        List<CartLine> chosen = CartRoutes.chosen(st, u, r.raw("cartIds"));
        List<State.Line> lines = new ArrayList<>();
        for (CartLine c : chosen) lines.add(new State.Line(st.sku(c.skuId), c.amount));
        Order o = st.placeOrder(u, a, J.s(r.raw("remark")).trim(), lines);
        st.cart.removeAll(chosen);
        return submitted(o);
    }

    /** The user's own order, still unpaid. */
    static Order unpaid(State st, User u, String orderId) {
        Order o = st.order(orderId);
        if (o == null || !o.userId.equals(u.id) || o.deleted) throw ApiError.notFound("订单不存在");
        if (!"1".equals(o.status)) {
            if ("6".equals(o.status) || "7".equals(o.status)) throw ApiError.fail("订单已关闭，无法支付");
            throw ApiError.fail("订单已支付，请勿重复支付");
        }
        return o;
    }

    private Object payByBalance(Req r) {
        State st = r.state;
        User u = r.user();
        Order o = unpaid(st, u, r.need("orderId", "订单编号不能为空"));
        if (J.empty(u.payPassword)) throw new ApiError(ApiError.PAY_PASSWORD_UNSET, "还未设置支付密码");
        String pwd = r.str("payPassWord");
        if (pwd == null || !pwd.equals(u.payPassword)) throw new ApiError(ApiError.PAY_PASSWORD_WRONG, "支付密码不正确");
        if (u.allBalance().compareTo(o.realAmount) < 0) throw ApiError.fail("余额不足，请选择其他支付方式");
        st.debit(u, o.realAmount);
        st.addFlow(u, "1", "2", o.realAmount, BigDecimal.ZERO, "订单支付：" + o.orderSn, o.id);
        st.markPaid(o, "balance");
        return o.id;
    }

    private Object orderPay(Req r) {
        State st = r.state;
        User u = r.user();
        Order o = unpaid(st, u, r.need("orderId", "订单编号不能为空"));
        String payType = r.need("payType", "请选择支付方式");
        String money = J.money(o.realAmount);
        String out;
        switch (payType) {
            case "1": { // WeChat Pay: the request data for the SDK's PayReq, as a JSON string
                String nonce = UUID.randomUUID().toString().replace("-", "");
                String ts = String.valueOf(st.now() / 1000);
                String prepay = "wx" + ts + o.id;
                Map<String, String> m = new TreeMap<>();
                m.put("appid", st.wxAppId);
                m.put("noncestr", nonce);
                m.put("package", "Sign=WXPay");
                m.put("partnerid", st.wxPartnerId);
                m.put("prepayid", prepay);
                m.put("timestamp", ts);
                StringBuilder b = new StringBuilder();
                for (Map.Entry<String, String> e : m.entrySet()) b.append(e.getKey()).append('=').append(e.getValue()).append('&');
                m.put("sign", Qiniu.hex(Qiniu.sha1(b + "key=stub")).substring(0, 32).toUpperCase());
                out = J.o("appid", m.get("appid"), "noncestr", nonce, "package", "Sign=WXPay", "partnerid", st.wxPartnerId,
                        "prepayid", prepay, "sign", m.get("sign"), "timestamp", ts).toJSONString();
                break;
            }
            case "2": // Alipay: the order-info string handed to PayTask
                out = "app_id=2021000000000000&biz_content=" + J.o("out_trade_no", o.orderSn, "total_amount", money,
                        "subject", "日奥零食订单" + o.orderSn, "product_code", "QUICK_MSECURITY_PAY").toJSONString()
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + st.nowText()
                        + "&version=1.0&sign=" + Qiniu.hex(Qiniu.sha1(o.orderSn + money));
                break;
            case "3": // UnionPay: a transaction number
                out = String.valueOf(st.now()).substring(0, 10) + o.id;
                break;
            default:
                throw ApiError.fail("不支持的支付方式");
        }
        return out;
    }

    /** Freight for one goods line (no live caller in the app): the goods' freight. */
    private Object freight(Req r) {
        State st = r.state;
        r.user();
        Goods g = st.goods(r.str("goodsId"));
        if (g == null) {
            Sku k = st.sku(r.str("id"));
            g = k == null ? null : st.goods(k.goodsId);
        }
        if (g == null) throw ApiError.notFound("该商品不存在");
        return J.money(g.freight);
    }
}
