// Stand-in back end for the app (stubs/server): MineApi distributor part (the shops registered with the user's
// invite code, their paid orders and the commission each brought — the core's markPaid credits it as flow
// type 4) and operating data (sale_data, goods_data, goods_data_chart, single_goods), all summed from the
// user's paid orders:
//   进货 (purchase, y1 / storeNum / storeMoney): the goods the shop paid for, at the price paid, by pay time;
//   出货 (y2 / saleNum / saleMoney): the goods that reached the shop (order received), valued at the suggested
//        retail price = price paid + retailMarkupPercent % (seed settings, default 25), by receive time;
//   毛利 (y3 / gainMoney): that retail value minus what those goods cost;
//   剩余库存 (stock): bought and not yet received (the goods detail's 私有库存).
// Refunded quantities (after-sale status 2) are left out. Registered by MineAccountRoutes.register.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Model.Flow;
import stubserver.Model.Order;
import stubserver.Model.OrderItem;
import stubserver.Model.User;

public final class MineDataRoutes {
    private MineDataRoutes() {
    }

    static void register(StubServer s) {
        s.api("mine/app/my_sub_list.json", MineDataRoutes::mySubList);
        s.api("mine/app/my_sub_detail.json", MineDataRoutes::mySubDetail);
        s.api("mine/app/sale_data.json", MineDataRoutes::saleData);
        s.api("mine/app/goods_data.json", MineDataRoutes::goodsData);
        s.api("mine/app/goods_data_chart.json", MineDataRoutes::goodsDataChart);
        s.api("mine/app/single_goods.json", MineDataRoutes::singleGoods);
    }

    static void requireApproved(User u) {
        if ("0".equals(u.checkStatus)) throw ApiError.fail("账号审核中~");
        if ("2".equals(u.checkStatus)) throw ApiError.fail("账号审核不通过，请重新编辑资料提交审核~");
    }

    // ---- distributor -----------------------------------------------------------------------------------

    /** The shops registered with the user's invite code, newest first. */
    static List<User> subsOf(State st, User u) {
        List<User> l = new ArrayList<>();
        for (User x : st.users) if (u.id.equals(x.invitedBy)) l.add(x);
        l.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return l;
    }

    /** The commission (flow type 4) the user got for one order. */
    static BigDecimal commission(State st, User u, String orderId) {
        BigDecimal c = BigDecimal.ZERO;
        for (Flow f : st.flows) {
            if (f.userId.equals(u.id) && "4".equals(f.type) && orderId.equals(f.orderId)) {
                c = "1".equals(f.incomeType) ? c.add(f.amount) : c.subtract(f.amount);
            }
        }
        return c;
    }

    /** The sub shop's paid orders (deleted ones too: they were bought), newest payment first. */
    static List<Order> paidOrders(State st, User sub) {
        List<Order> l = new ArrayList<>();
        for (Order o : st.orders) if (o.userId.equals(sub.id) && o.payTime > 0) l.add(o);
        l.sort((a, b) -> Long.compare(b.payTime, a.payTime));
        return l;
    }

    static BigDecimal commissionFrom(State st, User u, User sub) {
        BigDecimal c = BigDecimal.ZERO;
        for (Order o : paidOrders(st, sub)) c = c.add(commission(st, u, o.id));
        return c;
    }

    static Object mySubList(Req r) {
        State st = r.state;
        User u = r.user();
        requireApproved(u);
        return J.arr(r.paged(subsOf(st, u), 10), sub -> J.o("userId", sub.id, "avatar", sub.avatar,
                "nickName", sub.nickName, "name", sub.name, "price", J.money(commissionFrom(st, u, sub)),
                "createTime", J.time(sub.createTime)));
    }

    static Object mySubDetail(Req r) {
        State st = r.state;
        User u = r.user();
        requireApproved(u);
        User sub = st.userById(r.need("userId", "请选择下级门店"));
        if (sub == null || !u.id.equals(sub.invitedBy)) throw ApiError.notFound("下级门店不存在");
        List<JSONObject> records = new ArrayList<>();
        for (Order o : r.paged(paidOrders(st, sub), 10)) {
            records.add(J.o("orderId", o.id, "orderSn", o.orderSn, "orderTime", J.time(o.orderTime),
                    "payTime", J.time(o.payTime), "orderPayPrice", J.money(o.realAmount),
                    "price", J.money(commission(st, u, o.id))));
        }
        return J.o("userInfo", J.o("userId", sub.id, "avatar", sub.avatar, "nickName", sub.nickName, "name", sub.name,
                "price", J.money(commissionFrom(st, u, sub))), "recordList", records);
    }

    // ---- operating data --------------------------------------------------------------------------------

    static void requireData(User u) {
        requireApproved(u);
        if (!"1".equals(u.isVerification)) throw ApiError.fail("暂未开通经营数据");
    }

    /** The retail markup in percent (seed settings.retailMarkupPercent, default 25). */
    static BigDecimal markup(State st) {
        JSONObject set = st.seed == null ? null : st.seed.getJSONObject("settings");
        String v = set == null ? null : set.getString("retailMarkupPercent");
        return new BigDecimal(J.empty(v) ? "25" : v.trim());
    }

    /** One order item as operating data: units kept (bought minus refunded), cost and retail value. */
    static final class Line {
        final Order order;
        final OrderItem item;
        final int units;
        final BigDecimal cost, retail;

        Line(Order order, OrderItem item, int units, BigDecimal markup) {
            this.order = order;
            this.item = item;
            this.units = units;
            this.cost = item.price.multiply(BigDecimal.valueOf(units));
            this.retail = cost.multiply(BigDecimal.valueOf(100).add(markup)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        }

        boolean received() {
            return order.receiveTime > 0;
        }
    }

    /** Every item of the user's paid orders with the units still kept. */
    static List<Line> lines(State st, User u) {
        BigDecimal m = markup(st);
        List<Line> out = new ArrayList<>();
        for (Order o : st.orders) {
            if (!o.userId.equals(u.id) || o.payTime <= 0) continue;
            for (OrderItem it : o.items) {
                int units = it.goodsCount - AfterSale.refundedCount(st, it.id);
                if (units > 0) out.add(new Line(o, it, units, m));
            }
        }
        return out;
    }

    /** A period: [from, to) and its buckets (day, month or year), labelled in chart order. */
    static final class Period {
        final List<LocalDate> starts = new ArrayList<>();
        final List<String> labels = new ArrayList<>();
        LocalDate from, to;   // to exclusive
        ChronoUnit unit = ChronoUnit.DAYS;

        int bucket(long millis) {
            LocalDate d = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
            if (d.isBefore(from) || !d.isBefore(to)) return -1;
            for (int i = starts.size() - 1; i >= 0; i--) if (!d.isBefore(starts.get(i))) return i;
            return -1;
        }

        boolean contains(long millis) {
            return millis > 0 && bucket(millis) >= 0;
        }
    }

    static LocalDate date(String text, String what) {
        String[] p = text.trim().split("[-/.]");
        try {
            if (p.length != 3) throw new NumberFormatException();
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            throw ApiError.fail("请选择正确的" + what);
        }
    }

    /** type "1" yesterday, "2" last 7 days, "3" last 30 days (both up to today), "4" startTime..endTime (yyyy-MM-dd). */
    static Period period(Req r) {
        String type = r.str("type") == null ? "1" : r.str("type");
        LocalDate today = Instant.ofEpochMilli(r.state.now()).atZone(ZoneId.systemDefault()).toLocalDate();
        Period p = new Period();
        switch (type) {
            case "1":
                p.from = today.minusDays(1);
                p.to = today;
                break;
            case "2":
                p.from = today.minusDays(6);
                p.to = today.plusDays(1);
                break;
            case "3":
                p.from = today.minusDays(29);
                p.to = today.plusDays(1);
                break;
            case "4": {
                LocalDate a = date(r.need("startTime", "请选择开始日期"), "开始日期");
                LocalDate b = date(r.need("endTime", "请选择结束日期"), "结束日期");
                if (a.isAfter(b)) throw ApiError.fail("开始日期不能大于结束日期");
                p.from = a;
                p.to = b.plusDays(1);
                break;
            }
            default:
                throw ApiError.fail("请选择统计时间");
        }
        long days = ChronoUnit.DAYS.between(p.from, p.to);
        if (days > 62) p.unit = ChronoUnit.MONTHS;
        if (days > 3 * 366) p.unit = ChronoUnit.YEARS;
        LocalDate d = p.from;
        while (d.isBefore(p.to)) {
            p.starts.add(d);
            if (p.unit == ChronoUnit.DAYS) {
                p.labels.add(d.format(DateTimeFormatter.ISO_LOCAL_DATE));
                d = d.plusDays(1);
            } else if (p.unit == ChronoUnit.MONTHS) {
                p.labels.add(d.format(DateTimeFormatter.ofPattern("yyyy-MM")));
                d = d.withDayOfMonth(1).plusMonths(1);
            } else {
                p.labels.add(String.valueOf(d.getYear()));
                d = d.withDayOfYear(1).plusYears(1);
            }
        }
        return p;
    }

    /** Sales trend: one row per bucket, y1 purchase, y2 retail value received, y3 gross profit. */
    static Object saleData(Req r) {
        State st = r.state;
        User u = r.user();
        requireData(u);
        Period p = period(r);
        int n = p.starts.size();
        BigDecimal[] y1 = zeros(n), y2 = zeros(n), y3 = zeros(n);
        for (Line l : lines(st, u)) {
            int b = p.bucket(l.order.payTime);
            if (b >= 0) y1[b] = y1[b].add(l.cost);
            if (l.received()) {
                int c = p.bucket(l.order.receiveTime);
                if (c >= 0) {
                    y2[c] = y2[c].add(l.retail);
                    y3[c] = y3[c].add(l.retail.subtract(l.cost));
                }
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            out.add(J.o("xAxis", p.labels.get(i), "y1Axis", J.money(y1[i]), "y2Axis", J.money(y2[i]), "y3Axis", J.money(y3[i])));
        }
        return out;
    }

    static BigDecimal[] zeros(int n) {
        BigDecimal[] a = new BigDecimal[n];
        for (int i = 0; i < n; i++) a[i] = BigDecimal.ZERO;
        return a;
    }

    /** Per-goods totals of a period. */
    static final class GoodsSum {
        String goodsId, name;
        BigDecimal cost = BigDecimal.ZERO, retail = BigDecimal.ZERO, gain = BigDecimal.ZERO;
        int bought, received;
    }

    static Map<String, GoodsSum> goodsSums(State st, User u, Period p) {
        Map<String, GoodsSum> m = new LinkedHashMap<>();
        for (Line l : lines(st, u)) {
            boolean paidIn = p.contains(l.order.payTime);
            boolean receivedIn = l.received() && p.contains(l.order.receiveTime);
            if (!paidIn && !receivedIn) continue;
            GoodsSum g = m.computeIfAbsent(l.item.goodsId, k -> {
                GoodsSum x = new GoodsSum();
                x.goodsId = k;
                Model.Goods goods = st.goods(k);
                x.name = goods == null ? l.item.goodsName : goods.name;
                return x;
            });
            if (paidIn) {
                g.cost = g.cost.add(l.cost);
                g.bought += l.units;
            }
            if (receivedIn) {
                g.retail = g.retail.add(l.retail);
                g.gain = g.gain.add(l.retail.subtract(l.cost));
                g.received += l.units;
            }
        }
        return m;
    }

    /** Goods table of a period: one row per goods bought or received in it, biggest purchase first. */
    static Object goodsData(Req r) {
        State st = r.state;
        User u = r.user();
        requireData(u);
        List<GoodsSum> rows = new ArrayList<>(goodsSums(st, u, period(r)).values());
        rows.sort((a, b) -> {
            int c = b.cost.compareTo(a.cost);
            return c != 0 ? c : b.retail.compareTo(a.retail);
        });
        return J.arr(rows, g -> J.o("itemId", g.goodsId, "xAxis", g.name, "y1Axis", J.money(g.cost),
                "y2Axis", J.money(g.retail), "y3Axis", J.money(g.gain)));
    }

    /** Two pies of a period: retailChart = units received (to sell on) per goods, scatterChart = units bought per goods. */
    static Object goodsDataChart(Req r) {
        State st = r.state;
        User u = r.user();
        requireData(u);
        List<JSONObject> retail = new ArrayList<>(), scatter = new ArrayList<>();
        for (GoodsSum g : goodsSums(st, u, period(r)).values()) {
            if (g.received > 0) retail.add(J.o("goodsId", g.goodsId, "goodsName", g.name, "goodsCount", String.valueOf(g.received)));
            if (g.bought > 0) scatter.add(J.o("goodsId", g.goodsId, "goodsName", g.name, "goodsCount", String.valueOf(g.bought)));
        }
        return J.o("retailChart", retail, "scatterChart", scatter);
    }

    /** One goods over all the user's paid orders: bought, received (with retail value and gross profit), still to come. */
    static Object singleGoods(Req r) {
        State st = r.state;
        User u = r.user();
        requireData(u);
        Model.Goods g = st.goods(r.str("itemId"));
        if (g == null && r.str("barCode") != null) {
            Model.Sku k = st.skuByBarcode(r.str("barCode"));
            if (k != null) g = st.goods(k.goodsId);
        }
        if (g == null) throw ApiError.notFound("商品不存在");
        int storeNum = 0, saleNum = 0;
        BigDecimal storeMoney = BigDecimal.ZERO, saleMoney = BigDecimal.ZERO, gain = BigDecimal.ZERO;
        for (Line l : lines(st, u)) {
            if (!l.item.goodsId.equals(g.id)) continue;
            storeNum += l.units;
            storeMoney = storeMoney.add(l.cost);
            if (l.received()) {
                saleNum += l.units;
                saleMoney = saleMoney.add(l.retail);
                gain = gain.add(l.retail.subtract(l.cost));
            }
        }
        return J.o("goodsId", g.id, "goodsName", g.name, "storeNum", String.valueOf(storeNum), "storeMoney", J.money(storeMoney),
                "saleNum", String.valueOf(saleNum), "saleMoney", J.money(saleMoney), "gainMoney", J.money(gain),
                "stock", String.valueOf(storeNum - saleNum));
    }
}
