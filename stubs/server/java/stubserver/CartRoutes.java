// Stand-in back end for the app (stubs/server): ShoppingCartApi — the user's cart lines (add, ±1, set amount,
// change specification, delete, list) and checkout data for the chosen lines.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubserver.Model.CartLine;
import stubserver.Model.Goods;
import stubserver.Model.Sku;
import stubserver.Model.User;

public final class CartRoutes implements Routes {

    @Override
    public void register(StubServer s) {
        s.api("shop_car/add_cart.json", this::addCart);
        s.api("shop_car/add_and_sub.json", this::addAndSub);
        s.api("shop_car/checkout.json", this::checkout);
        s.api("shop_car/list.json", this::list);
        s.api("shop_car/delete_cart.json", this::delete);
        s.api("shop_car/update_amount.json", this::updateAmount);
        s.api("shop_car/update_cart_specification.json", this::updateSpecification);
    }

    /** Whether a line can no longer be bought (goods gone or off shelf, SKU gone or sold out). */
    static boolean invalid(State st, CartLine c) {
        Goods g = st.goods(c.goodsId);
        Sku k = g == null ? null : g.sku(c.skuId);
        return g == null || !g.onShelf || k == null || k.stock <= 0;
    }

    /** CartGoodsDto shape. */
    static JSONObject lineJson(State st, CartLine c) {
        Goods g = st.goods(c.goodsId);
        Sku k = g == null ? null : g.sku(c.skuId);
        return J.o("id", c.id, "productId", c.goodsId, "productDetailId", c.skuId, "amount", String.valueOf(c.amount),
                "price", J.money(k == null ? BigDecimal.ZERO : k.price),
                "productpic", k != null && !J.empty(k.image) ? k.image : g == null ? "" : g.thumbnailPic,
                "productname", g == null ? "商品已删除" : g.name,
                "specification", k == null ? "" : k.specName.replace(";", " "),
                "stock", String.valueOf(k == null ? 0 : k.stock),
                "minPurchaseQuantity", String.valueOf(g == null ? 1 : g.minPurchaseQuantity),
                "isInvalid", invalid(st, c) ? "1" : "0");
    }

    /** The user's own cart line, else 10002. */
    static CartLine own(State st, User u, String id) {
        CartLine c = st.cartLine(id);
        if (c == null || !c.userId.equals(u.id)) throw ApiError.notFound("购物车中没有该商品");
        return c;
    }

    /** The ids of a comma-joined list ("12,15," or "12,15"), empty parts left out. */
    static List<String> ids(String text) {
        Set<String> out = new LinkedHashSet<>();
        if (text != null) for (String p : text.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return new ArrayList<>(out);
    }

    private static int amount(String text) {
        int n = J.integer(text, "请输入正确的数量");
        if (n < 1) throw ApiError.fail("购买数量不能小于1");
        return n;
    }

    private static Sku stockFor(Sku k, Goods g, int n) {
        if (k.stock <= 0) throw ApiError.fail("该规格已售罄");
        if (n > k.stock) throw ApiError.fail("库存不足，仅剩" + k.stock + g.unit);
        return k;
    }

    private Object addCart(Req r) {
        State st = r.state;
        User u = r.user();
        int n = amount(r.need("amount", "请输入购买数量"));
        Sku k = st.sku(r.need("id", "请选择规格"));
        if (k == null) throw ApiError.notFound("该规格不存在");
        if (r.str("goodsId") != null && !r.str("goodsId").equals(k.goodsId)) throw ApiError.fail("商品规格不匹配");
        Goods g = GoodsRoutes.onShelf(st, k.goodsId);
        CartLine line = null;
        for (CartLine c : st.cart) if (c.userId.equals(u.id) && c.skuId.equals(k.id)) line = c;
        int total = (line == null ? 0 : line.amount) + n;
        stockFor(k, g, total);
        if (line == null) {
            line = new CartLine();
            line.id = st.nextId();
            line.userId = u.id;
            line.goodsId = g.id;
            line.skuId = k.id;
            line.createTime = st.now();
            st.cart.add(line);
        }
        line.amount = total;
        return line.id;
    }

    private Object addAndSub(Req r) {
        State st = r.state;
        User u = r.user();
        CartLine c = own(st, u, r.need("cartId", "请选择商品"));
        String type = r.need("type", "操作类型有误");
        if ("1".equals(type)) {
            Goods g = GoodsRoutes.onShelf(st, c.goodsId);
            Sku k = g.sku(c.skuId);
            if (k == null) throw ApiError.notFound("该规格已下架");
            stockFor(k, g, c.amount + 1);
            c.amount++;
        } else if ("2".equals(type)) {
            if (c.amount <= 1) throw ApiError.fail("购买数量不能小于1");
            c.amount--;
        } else {
            throw ApiError.fail("操作类型有误");
        }
        return String.valueOf(c.amount);
    }

    private Object updateAmount(Req r) {
        State st = r.state;
        User u = r.user();
        CartLine c = own(st, u, r.need("cartId", "请选择商品"));
        int n = amount(r.need("amount", "请输入购买数量"));
        Goods g = GoodsRoutes.onShelf(st, c.goodsId);
        Sku k = g.sku(c.skuId);
        if (k == null) throw ApiError.notFound("该规格已下架");
        stockFor(k, g, n);
        c.amount = n;
        return String.valueOf(n);
    }

    private Object updateSpecification(Req r) {
        State st = r.state;
        User u = r.user();
        CartLine c = own(st, u, r.need("cartId", "请选择商品"));
        int n = amount(r.need("amount", "请输入购买数量"));
        Sku k = st.sku(r.need("id", "请选择规格"));
        if (k == null) throw ApiError.notFound("该规格不存在");
        if (!k.goodsId.equals(c.goodsId) || (r.str("goodsId") != null && !r.str("goodsId").equals(k.goodsId))) {
            throw ApiError.fail("商品规格不匹配");
        }
        Goods g = GoodsRoutes.onShelf(st, k.goodsId);
        stockFor(k, g, n);
        // another line of the same SKU is merged into this one (the amount chosen in the popup wins)
        st.cart.removeIf(o -> o != c && o.userId.equals(u.id) && o.skuId.equals(k.id));
        c.skuId = k.id;
        c.amount = n;
        return c.id;
    }

    private Object delete(Req r) {
        State st = r.state;
        User u = r.user();
        List<String> ids = ids(r.str("cartIds"));
        if (ids.isEmpty()) throw ApiError.fail("请选择要删除的商品");
        for (String id : ids) own(st, u, id);
        st.cart.removeIf(c -> ids.contains(c.id));
        return null;
    }

    private Object list(Req r) {
        State st = r.state;
        User u = r.user();
        return J.arr(st.cartOf(u.id), c -> lineJson(st, c));
    }

    /**
     * The chosen lines, checked for checkout (own, valid, minimum, stock). Shared with cart order submission.
     */
    static List<CartLine> chosen(State st, User u, String cartIds) {
        List<String> ids = ids(cartIds);
        if (ids.isEmpty()) throw ApiError.fail("请勾选商品");
        List<CartLine> lines = new ArrayList<>();
        for (String id : ids) {
            CartLine c = own(st, u, id);
            if (invalid(st, c)) throw ApiError.fail("所选商品已失效，请重新选择");
            Goods g = st.goods(c.goodsId);
            Sku k = g.sku(c.skuId);
            if (c.amount < g.minPurchaseQuantity) throw ApiError.fail(g.name + "的购买数量不能低于起购量" + g.minPurchaseQuantity);
            if (c.amount > k.stock) throw ApiError.fail(g.name + "库存不足，仅剩" + k.stock + g.unit);
            lines.add(c);
        }
        return lines;
    }

    private Object checkout(Req r) {
        State st = r.state;
        User u = r.user();
        GoodsRoutes.requireApproved(u);
        String cartIds = r.raw("cartIds");
        List<CartLine> lines = chosen(st, u, cartIds);
        BigDecimal all = BigDecimal.ZERO, freight = BigDecimal.ZERO;
        for (CartLine c : lines) {
            Goods g = st.goods(c.goodsId);
            all = all.add(g.sku(c.skuId).price.multiply(BigDecimal.valueOf(c.amount)));
            if (g.freight.compareTo(freight) > 0) freight = g.freight;
        }
        Model.Address a = st.defaultAddress(u.id);
        return J.o("cartIds", cartIds, "allAmount", J.money(all), "freight", J.money(freight),
                "realAmount", J.money(all.add(freight)), "shoppingCarList", J.arr(lines, c -> lineJson(st, c)),
                "userAddress", a == null ? null : a.toJson());
    }
}
