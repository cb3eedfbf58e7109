// Stand-in back end for the app (stubs/server): the whole in-memory state, seeded from stubs/server/seed.json,
// plus the shared look-ups and state changes (sessions, SMS codes, stock, orders, flows, messages).
// All requests run one at a time (the server synchronizes on this object).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import stubserver.Model.*;

public final class State {
    public static final String API_HOST = "www.snack-shop.example";
    public static final String IMG_HOST = "img.snack-shop.example";

    // ---- seeded settings -------------------------------------------------------------------------------
    public BigDecimal openingBalance = new BigDecimal("1000.00"); // balance of a newly registered account
    public String servicePhone = "400-800-1234";
    public int payMinutes = 30;                                    // unpaid orders close after this
    public String awardType = "2", awardCondition = "500.00", awardRebate = "2"; // recharge rebate (AwardDto)
    public String qiniuDomain = "http://" + IMG_HOST + "/";
    /** Commission (percent of realAmount) credited to the inviter's rebateBalance when an invited shop's order is paid. */
    public BigDecimal commissionPercent = new BigDecimal("2");
    /** WeChat Pay stand-in data (appid = the app's Constant.KEY.WX_APP_ID). */
    public String wxAppId = "YOUR_WX_APP_ID", wxPartnerId = "1900000109";
    /** The raw seed as read (modules may read extra sections of their own from it). */
    public JSONObject seed = new JSONObject();

    // ---- data ------------------------------------------------------------------------------------------
    public final List<User> users = new ArrayList<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final List<BoxStaff> boxStaff = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Category> categories = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    public final List<CartLine> cart = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Boxing> boxings = new ArrayList<>();
    public final List<Flow> flows = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Article> articles = new ArrayList<>();
    public final List<Ad> ads = new ArrayList<>();
    public final List<Courier> couriers = new ArrayList<>();
    public final Map<String, Upload> uploads = new LinkedHashMap<>();
    public final Set<String> qiniuTokens = new HashSet<>();
    /** Last SMS code per phone and type: smsCodes.get(phone).get(type). */
    public final Map<String, Map<String, String[]>> smsCodes = new HashMap<>(); // value {code, sentAtMillis}
    /** Phones whose type-3 (forgot password) code passed common/check_phone.json, with the time (resetPassword trusts it). */
    public final Map<String, Long> verifiedPhones = new HashMap<>();
    /** Extra state of other route groups: ext("afterSales", ArrayList::new). */
    private final Map<String, Object> ext = new HashMap<>();

    private long seq = 100000;
    private long clockOffset;
    private final Random random = new Random();

    // ---- ids and time ----------------------------------------------------------------------------------

    /** A new unique id (decimal text). */
    public synchronized String nextId() {
        return String.valueOf(++seq);
    }

    /** Current time in millis (the real clock plus any advanceClock offset). */
    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public String nowText() {
        return J.time(now());
    }

    /** Moves the server clock forward (tests: let pay deadlines pass). */
    public void advanceClock(long millis) {
        clockOffset += millis;
    }

    /** A new order number: yyyyMMdd + 6 digits, unique. */
    public String newOrderSn() {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date(now()));
        String sn;
        do {
            sn = day + String.format("%06d", random.nextInt(1000000));
        } while (orderBySn(sn) != null);
        return sn;
    }

    /** Extra state kept by a route group: the same object for the same key, made by init the first time. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T ext(String key, Supplier<T> init) {
        return (T) ext.computeIfAbsent(key, k -> init.get());
    }

    // ---- sessions --------------------------------------------------------------------------------------

    public Session newSession(String kind, String userId, String unionId) {
        Session s = new Session();
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.kind = kind;
        s.userId = userId;
        s.unionId = unionId;
        s.createTime = now();
        sessions.put(s.token, s);
        return s;
    }

    public Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Ends every session of a user (e.g. after a password change or when disabled). */
    public void dropSessions(String userId) {
        sessions.values().removeIf(s -> userId.equals(s.userId) && Session.USER.equals(s.kind));
    }

    // ---- users -----------------------------------------------------------------------------------------

    public User userById(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    public User userByPhone(String phone) {
        if (phone == null) return null;
        for (User u : users) if (phone.equals(u.phone)) return u;
        return null;
    }

    public User userByInvite(String code) {
        if (J.empty(code)) return null;
        for (User u : users) if (code.trim().equalsIgnoreCase(u.userInvite)) return u;
        return null;
    }

    public User userByUnionId(String unionId) {
        if (J.empty(unionId)) return null;
        for (User u : users) if (unionId.equals(u.unionId)) return u;
        return null;
    }

    /** The stand-in for WeChat's code → union id exchange: the same code always means the same WeChat user. */
    public String unionIdForWxCode(String code) {
        // No exchange takes place, so any code, even one used before, always gives the same union
        // id. A WeChat code works only once and only for a few minutes.
        return "wx_" + code;
    }

    public BoxStaff boxStaffById(String id) {
        for (BoxStaff b : boxStaff) if (b.id.equals(id)) return b;
        return null;
    }

    public BoxStaff boxStaffByPhone(String phone) {
        for (BoxStaff b : boxStaff) if (b.phone.equals(phone)) return b;
        return null;
    }

    /** A fresh 6-character invite code. */
    public String newInviteCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        String c;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(chars.charAt(random.nextInt(chars.length())));
            c = b.toString();
        } while (userByInvite(c) != null);
        return c;
    }

    // ---- SMS -------------------------------------------------------------------------------------------

    /** Makes up a 6-digit code for (phone, type), keeps it and prints it (the SMS gateway stand-in). */
    public String sendSms(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.computeIfAbsent(phone, k -> new HashMap<>()).put(type, new String[]{code, String.valueOf(now())});
        System.out.println("[sms] " + phone + " type " + type + " code " + code);
        return code;
    }

    /** The last code sent to this phone (any type), or null. */
    public String lastSmsCode(String phone) {
        Map<String, String[]> m = smsCodes.get(phone);
        if (m == null) return null;
        String[] best = null;
        for (String[] v : m.values()) if (best == null || Long.parseLong(v[1]) >= Long.parseLong(best[1])) best = v;
        return best == null ? null : best[0];
    }

    /** The last code of this type sent to this phone, or null. */
    public String lastSmsCode(String phone, String type) {
        Map<String, String[]> m = smsCodes.get(phone);
        String[] v = m == null ? null : m.get(type);
        return v == null ? null : v[0];
    }

    /**
     * Checks a code against the last code sent to the phone for any of the given types (none given = any type).
     * Throws "请输入验证码" / "请先获取验证码" / "验证码已过期" / "验证码错误" (10001). Codes live 10 minutes.
     * Returns the type of the code that matched.
     */
    public String checkSms(String phone, String code, String... types) {
        if (J.empty(code)) throw ApiError.fail("请输入验证码");
        Map<String, String[]> m = smsCodes.get(phone);
        boolean any = false, expired = false;
        if (m != null) {
            for (Map.Entry<String, String[]> e : m.entrySet()) {
                if (types.length > 0 && !java.util.Arrays.asList(types).contains(e.getKey())) continue;
                any = true;
                if (e.getValue()[0].equals(code.trim())) {
                    if (now() - Long.parseLong(e.getValue()[1]) > 10 * 60_000L) expired = true;
                    else return e.getKey();
                }
            }
        }
        if (!any) throw ApiError.fail("请先获取验证码");
        if (expired) throw ApiError.fail("验证码已过期，请重新获取");
        throw ApiError.fail("验证码错误");
    }

    // ---- addresses -------------------------------------------------------------------------------------

    public Address address(String id) {
        for (Address a : addresses) if (a.id.equals(id)) return a;
        return null;
    }

    public List<Address> addressesOf(String userId) {
        List<Address> l = new ArrayList<>();
        for (Address a : addresses) if (a.userId.equals(userId)) l.add(a);
        return l;
    }

    /** The user's default address (isDefault "1"), or null. */
    public Address defaultAddress(String userId) {
        for (Address a : addresses) if (a.userId.equals(userId) && "1".equals(a.isDefault)) return a;
        return null;
    }

    // ---- goods -----------------------------------------------------------------------------------------

    public Category category(String id) {
        for (Category c : categories) if (c.id.equals(id)) return c;
        return null;
    }

    public Goods goods(String id) {
        for (Goods g : goods) if (g.id.equals(id)) return g;
        return null;
    }

    public Sku sku(String skuId) {
        for (Goods g : goods) {
            Sku s = g.sku(skuId);
            if (s != null) return s;
        }
        return null;
    }

    public Sku skuByBarcode(String barcode) {
        for (Goods g : goods) for (Sku s : g.skus) if (s.barcode.equals(barcode)) return s;
        return null;
    }

    /** The first-level category id of a goods ("" if unknown). */
    public String firstIdOf(Goods g) {
        Category c = category(g.categoryId);
        if (c == null) return "";
        return J.empty(c.parentId) ? c.id : c.parentId;
    }

    // ---- cart ------------------------------------------------------------------------------------------

    public CartLine cartLine(String id) {
        for (CartLine c : cart) if (c.id.equals(id)) return c;
        return null;
    }

    /** The user's cart lines, newest first. */
    public List<CartLine> cartOf(String userId) {
        List<CartLine> l = new ArrayList<>();
        for (int i = cart.size() - 1; i >= 0; i--) if (cart.get(i).userId.equals(userId)) l.add(cart.get(i));
        return l;
    }

    // ---- orders ----------------------------------------------------------------------------------------

    public Order order(String id) {
        if (id == null) return null;
        for (Order o : orders) if (o.id.equals(id)) return o;
        return null;
    }

    public Order orderBySn(String sn) {
        if (sn == null) return null;
        for (Order o : orders) if (o.orderSn.equals(sn)) return o;
        return null;
    }

    /** The user's orders (deleted ones left out), newest first. */
    public List<Order> ordersOf(String userId) {
        List<Order> l = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.userId.equals(userId) && !o.deleted) l.add(o);
        }
        return l;
    }

    /** One line of an order being placed. */
    public static final class Line {
        public final Sku sku;
        public final int count;

        public Line(Sku sku, int count) {
            this.sku = sku;
            this.count = count;
        }
    }

    /**
     * Places an order in status "1" (待付款): checks shelf and stock, takes the stock, snapshots the address,
     * sets the pay deadline and sends an order message. Throws ApiError with a readable msg.
     */
    public Order placeOrder(User u, Address a, String remark, List<Line> lines) {
        if (a == null) throw ApiError.fail("请选择收货地址");
        if (lines.isEmpty()) throw ApiError.fail("请选择商品");
        for (Line l : lines) {
            Goods g = goods(l.sku.goodsId);
            if (g == null || !g.onShelf) throw ApiError.notFound("商品已下架");
            if (l.count < 1) throw ApiError.fail("购买数量有误");
            if (l.count > l.sku.stock) throw ApiError.fail("库存不足：" + g.name + " " + l.sku.specName.replace(";", " "));
        }
        Order o = new Order();
        o.id = nextId();
        o.orderSn = newOrderSn();
        o.userId = u.id;
        o.status = "1";
        o.orderTime = now();
        o.advancePayTime = o.orderTime + payMinutes * 60_000L;
        o.buyerRemark = remark == null ? "" : remark;
        o.userName = a.name;
        o.phone = a.phone;
        o.areaName = a.areaName();
        o.addressDetail = a.address;
        BigDecimal freight = BigDecimal.ZERO;
        for (Line l : lines) {
            Goods g = goods(l.sku.goodsId);
            OrderItem it = new OrderItem();
            it.id = nextId();
            it.orderId = o.id;
            it.goodsId = g.id;
            it.goodsDetailId = l.sku.id;
            it.goodsName = g.name;
            it.thumbnailPic = J.empty(l.sku.image) ? g.thumbnailPic : l.sku.image;
            it.specificationValue = l.sku.specName.replace(";", " ");
            it.price = l.sku.price;
            it.goodsCount = l.count;
            it.barcode = l.sku.barcode;
            it.unit = g.unit;
            o.items.add(it);
            o.amount = o.amount.add(it.amount());
            if (g.freight.compareTo(freight) > 0) freight = g.freight;
            l.sku.stock -= l.count;
        }
        o.freight = freight;
        o.realAmount = o.amount.add(freight);
        orders.add(o);
        addMessage(u.id, "3", "订单已提交", "您的订单" + o.orderSn + "已提交，请在" + payMinutes + "分钟内完成支付，应付金额￥" + J.money(o.realAmount) + "。");
        return o;
    }

    /** Puts an order's quantities back into stock (cancel / close). */
    public void restoreStock(Order o) {
        for (OrderItem it : o.items) {
            Sku s = sku(it.goodsDetailId);
            if (s != null) s.stock += it.goodsCount;
        }
    }

    /**
     * Marks an order paid (status "2", payTime), counts the sales, sends a message and credits the inviter's
     * commission (flow type "4", orderId set, to rebateBalance). The buyer's money is handled by the caller.
     */
    public void markPaid(Order o, String payType) {
        o.status = "2";
        o.payTime = now();
        o.payType = payType;
        for (OrderItem it : o.items) {
            Goods g = goods(it.goodsId);
            if (g != null) g.sales += it.goodsCount;
        }
        addMessage(o.userId, "3", "订单支付成功", "您的订单" + o.orderSn + "已支付￥" + J.money(o.realAmount) + "，等待商家发货。");
        User buyer = userById(o.userId);
        User inviter = buyer == null ? null : userById(buyer.invitedBy);
        if (inviter != null) {
            BigDecimal c = o.realAmount.multiply(commissionPercent).divide(new BigDecimal("100"), 2, java.math.RoundingMode.HALF_UP);
            if (c.signum() > 0) {
                inviter.rebateBalance = inviter.rebateBalance.add(c);
                addFlow(inviter, "4", "1", c, BigDecimal.ZERO, "下级门店“" + buyer.name + "”订单" + o.orderSn + "返佣", o.id);
                addMessage(inviter.id, "2", "返佣到账", "下级门店“" + buyer.name + "”的订单已支付，返佣￥" + J.money(c) + "已到账。");
            }
        }
    }

    /** Closes unpaid orders whose pay deadline has passed (status "6", stock back). Runs before every request. */
    public void expireOrders() {
        long t = now();
        for (Order o : orders) {
            if ("1".equals(o.status) && o.advancePayTime > 0 && t > o.advancePayTime) {
                o.status = "6";
                o.closeTime = t;
                o.closeReason = "超时未支付，自动取消";
                restoreStock(o);
                addMessage(o.userId, "3", "订单已关闭", "您的订单" + o.orderSn + "超时未支付，已自动取消。");
            }
        }
    }

    public Boxing boxing(String id) {
        for (Boxing b : boxings) if (b.id.equals(id)) return b;
        return null;
    }

    public Box box(String boxId) {
        for (Boxing b : boxings) for (Box x : b.boxes) if (x.id.equals(boxId)) return x;
        return null;
    }

    // ---- money -----------------------------------------------------------------------------------------

    /** Takes money from the user's balance, then from the rebate balance. Throws "余额不足". */
    public void debit(User u, BigDecimal amount) {
        if (u.allBalance().compareTo(amount) < 0) throw ApiError.fail("余额不足");
        BigDecimal fromBalance = u.balance.min(amount);
        u.balance = u.balance.subtract(fromBalance);
        u.rebateBalance = u.rebateBalance.subtract(amount.subtract(fromBalance));
    }

    /**
     * Records a flow line (call after changing the balance): type 1 order payment, 2 recharge, 3 withdrawal,
     * 4 commission; incomeType "1" income / "2" expense. balance = the user's allBalance now.
     */
    public Flow addFlow(User u, String type, String incomeType, BigDecimal amount, BigDecimal award, String content, String orderId) {
        Flow f = new Flow();
        f.id = nextId();
        f.userId = u.id;
        f.type = type;
        f.incomeType = incomeType;
        f.amount = amount;
        f.awardAmount = award == null ? BigDecimal.ZERO : award;
        f.balance = u.allBalance();
        f.content = content == null ? "" : content;
        f.sn = "LS" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now())) + f.id;
        f.orderId = orderId == null ? "" : orderId;
        f.createTime = now();
        flows.add(f);
        return f;
    }

    // ---- messages --------------------------------------------------------------------------------------

    /** Adds a message for a user: type "2" system, "3" order, "4" long system text. */
    public Message addMessage(String userId, String type, String title, String text) {
        Message m = new Message();
        m.id = nextId();
        m.userId = userId;
        m.type = type;
        m.title = title;
        m.text = text;
        m.createTime = now();
        messages.add(m);
        return m;
    }

    public Article article(String id) {
        for (Article a : articles) if (a.id.equals(id)) return a;
        return null;
    }

    /** URL of a served picture: names without a scheme become http://www.snack-shop.example/img/<name>.png. */
    public static String img(String name) {
        if (J.empty(name)) return "";
        if (name.startsWith("http://") || name.startsWith("https://")) return name;
        return "http://" + API_HOST + "/img/" + name + (name.contains(".") ? "" : ".png");
    }

    // ---- seed ------------------------------------------------------------------------------------------

    /** Reads the seed file (stubs/server/seed.json relative to the working directory unless given). */
    public static State load(Path seedFile) throws IOException {
        State s = new State();
        if (seedFile == null) seedFile = Paths.get("stubs/server/seed.json");
        if (!Files.exists(seedFile)) {
            Path alt = Paths.get("/work/main/stubs/server/seed.json");
            if (Files.exists(alt)) seedFile = alt;
        }
        s.applySeed(JSON.parseObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)));
        return s;
    }

    private static BigDecimal money(JSONObject o, String key, String def) {
        String v = o.getString(key);
        return new BigDecimal(J.empty(v) ? def : v).setScale(2, java.math.RoundingMode.HALF_UP);
    }

    private static String str(JSONObject o, String key, String def) {
        String v = o.getString(key);
        return v == null ? def : v;
    }

    void applySeed(JSONObject seed) {
        this.seed = seed;
        long t0 = now();
        JSONObject set = seed.getJSONObject("settings");
        if (set != null) {
            openingBalance = money(set, "openingBalance", "1000.00");
            servicePhone = str(set, "servicePhone", servicePhone);
            payMinutes = set.getIntValue("payMinutes") > 0 ? set.getIntValue("payMinutes") : payMinutes;
            awardType = str(set, "awardType", awardType);
            awardCondition = str(set, "awardCondition", awardCondition);
            awardRebate = str(set, "awardRebate", awardRebate);
            commissionPercent = new BigDecimal(str(set, "commissionPercent", commissionPercent.toPlainString()));
            wxAppId = str(set, "wxAppId", wxAppId);
            wxPartnerId = str(set, "wxPartnerId", wxPartnerId);
        }
        JSONArray cats = seed.getJSONArray("categories");
        for (int i = 0; cats != null && i < cats.size(); i++) {
            JSONObject c = cats.getJSONObject(i);
            Category top = new Category();
            top.id = c.getString("id");
            top.name = c.getString("name");
            top.sort = i;
            categories.add(top);
            JSONArray subs = c.getJSONArray("children");
            for (int j = 0; subs != null && j < subs.size(); j++) {
                JSONObject sc = subs.getJSONObject(j);
                Category sub = new Category();
                sub.id = sc.getString("id");
                sub.name = sc.getString("name");
                sub.parentId = top.id;
                sub.sort = j;
                categories.add(sub);
            }
        }
        JSONArray gs = seed.getJSONArray("goods");
        for (int i = 0; gs != null && i < gs.size(); i++) {
            JSONObject o = gs.getJSONObject(i);
            Goods g = new Goods();
            g.id = o.getString("id");
            g.categoryId = o.getString("categoryId");
            g.name = o.getString("name");
            g.brandName = str(o, "brandName", "");
            JSONArray pics = o.getJSONArray("pics");
            for (int j = 0; pics != null && j < pics.size(); j++) g.pics.add(img(pics.getString(j)));
            g.thumbnailPic = img(str(o, "thumbnailPic", g.pics.isEmpty() ? "" : pics.getString(0)));
            g.linePrice = o.getString("linePrice") == null ? null : money(o, "linePrice", "0");
            g.freight = money(o, "freight", "0.00");
            g.minPurchaseQuantity = Math.max(1, o.getIntValue("minPurchaseQuantity"));
            g.yieldTime = str(o, "yieldTime", "");
            g.endTime = str(o, "endTime", "");
            g.unit = str(o, "unit", "件");
            g.description = str(o, "description", "");
            g.onShelf = !Boolean.FALSE.equals(o.getBoolean("onShelf"));
            g.isNew = Boolean.TRUE.equals(o.getBoolean("isNew"));
            g.sales = o.getIntValue("sales");
            g.createTime = t0 - (gs.size() - i) * 86_400_000L;
            Map<String, SpecValue> values = new HashMap<>();
            JSONArray specs = o.getJSONArray("specs");
            for (int j = 0; specs != null && j < specs.size(); j++) {
                JSONObject so = specs.getJSONObject(j);
                Spec sp = new Spec();
                sp.id = so.getString("id");
                sp.name = so.getString("name");
                JSONArray vs = so.getJSONArray("values");
                for (int k = 0; vs != null && k < vs.size(); k++) {
                    SpecValue v = new SpecValue();
                    v.id = vs.getJSONObject(k).getString("id");
                    v.name = vs.getJSONObject(k).getString("name");
                    v.specId = sp.id;
                    sp.values.add(v);
                    values.put(v.id, v);
                }
                g.specs.add(sp);
            }
            JSONArray skus = o.getJSONArray("skus");
            for (int j = 0; skus != null && j < skus.size(); j++) {
                JSONObject ko = skus.getJSONObject(j);
                Sku k = new Sku();
                k.id = ko.getString("id");
                k.goodsId = g.id;
                k.price = money(ko, "price", "0");
                k.stock = ko.getIntValue("stock");
                k.image = img(str(ko, "image", ""));
                if (k.image.isEmpty()) k.image = g.thumbnailPic;
                k.barcode = str(ko, "barcode", "");
                List<String> names = new ArrayList<>(), pairs = new ArrayList<>();
                JSONArray vids = ko.getJSONArray("values");
                for (int m = 0; vids != null && m < vids.size(); m++) {
                    SpecValue v = values.get(vids.getString(m));
                    if (v == null) throw new IllegalStateException("seed: sku " + k.id + " names unknown value " + vids.getString(m));
                    k.valueIds.add(v.id);
                    names.add(v.name);
                    pairs.add(v.specId + "-" + v.id);
                }
                k.specName = String.join(";", names);
                k.specificationAndValue = String.join(";", pairs);
                g.skus.add(k);
            }
            goods.add(g);
        }
        JSONArray as = seed.getJSONArray("ads");
        for (int i = 0; as != null && i < as.size(); i++) {
            JSONObject o = as.getJSONObject(i);
            Ad a = new Ad();
            a.id = o.getString("id");
            a.position = str(o, "position", "1");
            a.type = o.getString("type");
            a.image = img(str(o, "image", ""));
            a.url = str(o, "url", "");
            a.title = str(o, "title", "");
            a.goodsId = str(o, "goodsId", "");
            a.sort = i;
            ads.add(a);
        }
        JSONArray arts = seed.getJSONArray("articles");
        for (int i = 0; arts != null && i < arts.size(); i++) {
            JSONObject o = arts.getJSONObject(i);
            Article a = new Article();
            a.id = o.getString("id");
            a.title = o.getString("title");
            a.content = str(o, "content", "");
            a.kind = str(o, "kind", "fixed");
            a.sort = i;
            articles.add(a);
        }
        JSONArray cs = seed.getJSONArray("couriers");
        for (int i = 0; cs != null && i < cs.size(); i++) {
            JSONObject o = cs.getJSONObject(i);
            Courier c = new Courier();
            c.id = o.getString("id");
            c.name = o.getString("name");
            c.code = str(o, "code", "");
            couriers.add(c);
        }
        JSONArray bs = seed.getJSONArray("boxStaff");
        for (int i = 0; bs != null && i < bs.size(); i++) {
            JSONObject o = bs.getJSONObject(i);
            BoxStaff b = new BoxStaff();
            b.id = o.getString("id");
            b.phone = o.getString("phone");
            b.password = o.getString("password");
            b.name = str(o, "name", "");
            b.disabled = o.getBooleanValue("disabled");
            boxStaff.add(b);
        }
        JSONArray us = seed.getJSONArray("users");
        for (int i = 0; us != null && i < us.size(); i++) {
            JSONObject o = us.getJSONObject(i);
            User u = new User();
            u.id = str(o, "id", nextId());
            u.phone = o.getString("phone");
            u.password = o.getString("password");
            u.nickName = str(o, "nickName", "");
            u.name = str(o, "name", "");
            u.mobile = str(o, "mobile", u.phone);
            u.avatar = img(str(o, "avatar", ""));
            u.businessLicense = img(str(o, "businessLicense", ""));
            u.shopSize = str(o, "shopSize", "");
            u.city = str(o, "city", "");
            u.areaId = str(o, "areaId", "");
            u.address = str(o, "address", "");
            u.idType = str(o, "idType", "1");
            u.type = str(o, "type", "0");
            u.checkStatus = str(o, "checkStatus", "1");
            u.isVerification = str(o, "isVerification", "0");
            u.vipRank = str(o, "vipRank", "0");
            u.disabled = o.getBooleanValue("disabled");
            u.userInvite = str(o, "userInvite", newInviteCode());
            u.invitedBy = str(o, "invitedBy", "");
            u.balance = money(o, "balance", openingBalance.toPlainString());
            u.rebateBalance = money(o, "rebateBalance", "0.00");
            u.payPassword = o.getString("payPassword");
            u.unionId = str(o, "unionId", "");
            u.createTime = t0 - 30 * 86_400_000L;
            users.add(u);
        }
        JSONArray addrs = seed.getJSONArray("addresses");
        for (int i = 0; addrs != null && i < addrs.size(); i++) {
            JSONObject o = addrs.getJSONObject(i);
            Address a = new Address();
            a.id = str(o, "id", nextId());
            User u = userByPhone(o.getString("userPhone"));
            if (u == null) continue;
            a.userId = u.id;
            a.name = str(o, "name", "");
            a.phone = str(o, "phone", "");
            a.provice = str(o, "provice", "");
            a.proviceId = str(o, "proviceId", "");
            a.city = str(o, "city", "");
            a.cityId = str(o, "cityId", "");
            a.region = str(o, "region", "");
            a.regionId = str(o, "regionId", "");
            a.codeAddress = str(o, "codeAddress", "");
            a.address = str(o, "address", "");
            a.isDefault = str(o, "isDefault", "2");
            a.createTime = t0;
            addresses.add(a);
        }
    }
}
