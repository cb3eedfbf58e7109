// Stand-in back end for the app (stubs/server): BinApi — the box-packing part. Staff log in, list paid orders
// not yet boxed, scan barcodes of an order's goods, save the order's boxes, and browse saved boxings.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Model.Box;
import stubserver.Model.BoxGoods;
import stubserver.Model.BoxStaff;
import stubserver.Model.Boxing;
import stubserver.Model.Order;
import stubserver.Model.OrderItem;
import stubserver.Model.Session;

public final class BoxRoutes implements Routes {

    @Override
    public void register(StubServer s) {
        s.api("box/login.json", this::login);
        s.api("box/order/order_sn.json", this::checkOrderSn);
        s.api("box/unbox_order_list.json", this::unboxOrders);
        s.api("box/box_list.json", this::boxList);
        s.api("box/box_goods_list.json", this::boxGoods);
        s.api("box/box_detail_list.json", this::boxDetail);
        s.api("box/scan_code.json", this::scanCode);
        s.api("box/save_box.json", this::saveBox);
    }

    private Object login(Req r) {
        String phone = r.need("phone", "请输入手机号");
        String password = r.need("password", "请输入密码");
        BoxStaff b = r.state.boxStaffByPhone(phone);
        if (b == null) throw ApiError.notFound("账号不存在");
        if (!password.equals(b.password)) throw ApiError.fail("密码错误");
        if (b.disabled) throw new ApiError(ApiError.DISABLED, "当前账号已被禁用！请联系管理员处理");
        Session s = r.state.newSession(Session.BOX, b.id, null);
        return J.o("authentication", s.token, "id", b.id, "name", b.name, "phone", b.phone);
    }

    /** An order waiting to be boxed: paid (待发货) and not boxed yet. */
    static boolean boxable(Order o) {
        return "2".equals(o.status) && o.boxingId == null;
    }

    /** The order of this number, ready for boxing; readable failures otherwise. */
    private static Order boxableOrder(State st, String sn) {
        if (J.empty(sn)) throw ApiError.fail("请输入订单编号");
        Order o = st.orderBySn(sn.trim());
        if (o == null) throw ApiError.notFound("订单不存在，请检查订单编号");
        if (o.boxingId != null) throw ApiError.fail("该订单已装箱");
        if ("1".equals(o.status)) throw ApiError.fail("该订单尚未付款");
        if (!"2".equals(o.status)) throw ApiError.fail("该订单不是待发货状态，无法装箱");
        return o;
    }

    private Object checkOrderSn(Req r) {
        r.boxStaff();
        return boxableOrder(r.state, r.str("orderSn")).orderSn;
    }

    private Object unboxOrders(Req r) {
        State st = r.state;
        r.boxStaff();
        String sn = r.str("sn");
        List<Order> list = new ArrayList<>();
        for (Order o : st.orders) { // oldest first: pack in order of payment
            if (boxable(o) && (sn == null || o.orderSn.contains(sn))) list.add(o);
        }
        list.sort((a, b) -> Long.compare(a.payTime, b.payTime));
        return J.arr(r.paged(list, 10), Order::toListJson);
    }

    private Object boxList(Req r) {
        State st = r.state;
        r.boxStaff();
        List<Boxing> list = new ArrayList<>();
        for (int i = st.boxings.size() - 1; i >= 0; i--) list.add(st.boxings.get(i));
        return J.arr(r.paged(list, 10), b -> J.o("id", b.id, "orderSn", b.orderSn, "createTime", J.time(b.createTime),
                "boxCount", String.valueOf(b.boxes.size())));
    }

    private Object boxDetail(Req r) {
        r.boxStaff();
        Boxing b = r.state.boxing(r.need("boxSnId", "装箱记录不存在"));
        if (b == null) throw ApiError.notFound("装箱记录不存在");
        return J.arr(b.boxes, x -> {
            int n = 0;
            for (BoxGoods g : x.goods) n += g.goodsNum;
            return J.o("id", x.id, "name", x.name, "goodsCount", String.valueOf(n));
        });
    }

    private Object boxGoods(Req r) {
        r.boxStaff();
        Box x = r.state.box(r.need("boxId", "分箱不存在"));
        if (x == null) throw ApiError.notFound("分箱不存在");
        return J.arr(x.goods, BoxGoods::toJson);
    }

    /** Order lines by barcode: barcode → [name, standard, unit, ordered count]. */
    private static Map<String, Object[]> linesByBarcode(Order o) {
        Map<String, Object[]> m = new LinkedHashMap<>();
        for (OrderItem it : o.items) {
            Object[] v = m.get(it.barcode);
            if (v == null) m.put(it.barcode, new Object[]{it.goodsName, it.specificationValue, it.unit, it.goodsCount, it.id});
            else v[3] = (Integer) v[3] + it.goodsCount;
        }
        return m;
    }

    private Object scanCode(Req r) {
        State st = r.state;
        r.boxStaff();
        String code = r.need("barCode", "未识别到条码，请重新扫描");
        Order o = boxableOrder(st, r.str("orderSn"));
        Object[] v = linesByBarcode(o).get(code);
        if (v == null) {
            if (st.skuByBarcode(code) == null) throw ApiError.fail("未找到条码" + code + "对应的商品");
            throw ApiError.fail("该商品不在此订单中");
        }
        return J.o("goodsCode", code, "goodsName", v[0], "goodsStandard", v[1], "goodsUnit", v[2],
                "goodsNum", "1", "oldGoodsNum", String.valueOf(v[3]), "orderItemId", v[4]);
    }

    private Object saveBox(Req r) {
        State st = r.state;
        BoxStaff staff = r.boxStaff();
        String text = r.need("boxJson", "请添加分箱");
        JSONObject json;
        try {
            json = JSON.parseObject(text);
        } catch (RuntimeException e) {
            throw ApiError.fail("装箱数据格式有误");
        }
        if (json == null) throw ApiError.fail("装箱数据格式有误");
        Order o = boxableOrder(st, json.getString("orderSn"));
        JSONArray boxs = json.getJSONArray("boxs");
        if (boxs == null || boxs.isEmpty()) throw ApiError.fail("请添加分箱");
        Map<String, Object[]> ordered = linesByBarcode(o);
        Map<String, Integer> packed = new LinkedHashMap<>();
        Boxing b = new Boxing();
        b.id = st.nextId();
        b.orderId = o.id;
        b.orderSn = o.orderSn;
        b.staffId = staff.id;
        b.createTime = st.now();
        for (int i = 0; i < boxs.size(); i++) {
            JSONObject bj = boxs.getJSONObject(i);
            String name = bj.getString("binName");
            if (J.empty(name) || "null".equals(name)) throw ApiError.fail("有分箱未输入名称，请输入后再提交");
            JSONArray goods = bj.getJSONArray("goodsList");
            if (goods == null || goods.isEmpty()) throw ApiError.fail("有分箱未添加商品，请添加后再提交");
            Box x = new Box();
            x.id = st.nextId();
            x.boxingId = b.id;
            x.name = name.trim();
            for (int j = 0; j < goods.size(); j++) {
                JSONObject gj = goods.getJSONObject(j);
                String code = gj.getString("goodsCode");
                Object[] v = ordered.get(code);
                if (v == null) throw ApiError.fail("商品" + J.s(code) + "不在此订单中");
                int n = J.integer(J.s(gj.getString("goodsNum")), "装箱数量有误");
                if (n < 1) throw ApiError.fail("装箱数量有误");
                int total = packed.merge(code, n, Integer::sum);
                if (total > (Integer) v[3]) throw ApiError.fail(v[0] + "装箱数量超过订单数量");
                BoxGoods g = null;
                for (BoxGoods e : x.goods) if (e.goodsCode.equals(code)) g = e;
                if (g == null) {
                    g = new BoxGoods();
                    g.goodsCode = code;
                    g.goodsName = (String) v[0];
                    g.goodsStandard = (String) v[1];
                    g.goodsUnit = (String) v[2];
                    x.goods.add(g);
                }
                g.goodsNum += n;
            }
            b.boxes.add(x);
        }
        st.boxings.add(b);
        o.boxingId = b.id;
        st.addMessage(o.userId, "3", "订单已装箱", "您的订单" + o.orderSn + "已完成装箱，共" + b.boxes.size() + "箱，即将发货。");
        return b.id;
    }
}
