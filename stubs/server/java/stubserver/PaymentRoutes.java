// Stand-in back end for the app (stubs/server): PaymentApi — placing orders (buy now, cart checkout),
// paying by balance (the one payment that completes here) and the payment request data for WeChat Pay,
// Alipay and UnionPay (stand-in services that answer unpaid, so the order stays unpaid).
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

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
        // The request data for WeChat Pay's PayReq, Alipay's PayTask or UnionPay, as for a recharge.
        return MineWalletRoutes.payData(st, o.orderSn, o.realAmount, "日奥零食订单" + o.orderSn, payType);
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
