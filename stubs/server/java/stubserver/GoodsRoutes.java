// Stand-in back end for the app (stubs/server): GoodsApi — goods lists (filters, paging, 综合/畅销/新品),
// category tree, goods detail, reviews, the specification (SKU) matrix and "buy now" confirmation data.
package stubserver;

import com.alibaba.fastjson.JSONArray;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.Model.Category;
import stubserver.Model.Comment;
import stubserver.Model.Goods;
import stubserver.Model.Order;
import stubserver.Model.OrderItem;
import stubserver.Model.Sku;
import stubserver.Model.Spec;
import stubserver.Model.SpecValue;
import stubserver.Model.User;

public final class GoodsRoutes implements Routes {

    @Override
    public void register(StubServer s) {
        s.api("goods/app/goods_list.json", this::goodsList);
        s.api("common/category_list.json", this::categoryList);
        s.api("goods/app/goods_view.json", this::goodsView);
        s.api("goods/app/comment_list.json", this::commentList);
        s.api("goods/app/goods_specification.json", this::specification);
        s.api("goods/app/goods_buy.json", this::goodsBuy);
    }

    private Object goodsList(Req r) {
        State st = r.state;
        String firstId = r.str("firstId"), categoryId = r.str("categoryId"), keywords = r.str("keywords");
        String type = r.str("type") == null ? "0" : r.str("type");
        List<Goods> list = new ArrayList<>();
        for (Goods g : st.goods) {
            if (!g.onShelf) continue;
            if (firstId != null && !firstId.equals(st.firstIdOf(g))) continue;
            if (categoryId != null && !categoryId.equals(g.categoryId) && !categoryId.equals(st.firstIdOf(g))) continue;
            if (keywords != null && !matches(st, g, keywords)) continue;
            if ("2".equals(type) && !g.isNew) continue;
            list.add(g);
        }
        if ("1".equals(type)) list.sort(Comparator.comparingInt((Goods g) -> -g.sales));
        else if ("2".equals(type)) list.sort(Comparator.comparingLong((Goods g) -> -g.createTime));
        return J.arr(r.paged(list, 10), g -> J.o("id", g.id, "name", g.name, "thumbnailPic", g.thumbnailPic,
                "price", J.money(g.minPrice()), "repertory", String.valueOf(g.totalStock()),
                "brandName", g.brandName, "sales", String.valueOf(g.sales)));
    }

    /** Every space-separated word must occur in the name, brand or category name (case-insensitive). */
    private static boolean matches(State st, Goods g, String keywords) {
        Category c = st.category(g.categoryId);
        String hay = (g.name + " " + g.brandName + " " + (c == null ? "" : c.name)).toLowerCase();
        for (String w : keywords.toLowerCase().split("\\s+")) if (!w.isEmpty() && !hay.contains(w)) return false;
        return true;
    }

    private Object categoryList(Req r) {
        JSONArray out = new JSONArray();
        for (Category top : r.state.categories) {
            if (!J.empty(top.parentId)) continue;
            JSONArray subs = new JSONArray();
            for (Category c : r.state.categories) {
                if (top.id.equals(c.parentId)) subs.add(J.o("id", c.id, "name", c.name, "parentId", top.id));
            }
            out.add(J.o("id", top.id, "name", top.name, "subList", subs));
        }
        return out;
    }

    /** An on-shelf goods, else 10002 "该商品已下架" (the detail screen closes on 10002). */
    static Goods onShelf(State st, String id) {
        Goods g = st.goods(id);
        if (g == null) throw ApiError.notFound("该商品不存在");
        if (!g.onShelf) throw ApiError.notFound("该商品已下架");
        return g;
    }

    private Object goodsView(Req r) {
        State st = r.state;
        Goods g = onShelf(st, r.need("id", "商品编号不能为空"));
        // 私有库存: what this shop has bought of the goods and not yet received (paid, waiting to be shipped or on the way)
        int mine = 0;
        User u = r.userOrNull();
        if (u != null) {
            for (Order o : st.ordersOf(u.id)) {
                if (!"2".equals(o.status) && !"3".equals(o.status)) continue;
                for (OrderItem it : o.items) if (it.goodsId.equals(g.id)) mine += it.goodsCount;
            }
        }
        JSONArray pics = new JSONArray();
        for (int i = 0; i < g.pics.size(); i++) {
            pics.add(J.o("id", g.id + "-" + (i + 1), "goodsId", g.id, "imgpath", g.pics.get(i), "sort", String.valueOf(i)));
        }
        return J.o("id", g.id, "goodsName", g.name, "brandName", g.brandName, "price", J.money(g.minPrice()),
                "linePrice", g.linePrice == null ? "" : J.money(g.linePrice), "fright", J.money(g.freight),
                "stock", String.valueOf(g.totalStock()), "myStock", String.valueOf(mine),
                "yieldTime", g.yieldTime, "endTime", g.endTime, "minPurchaseQuantity", g.minPurchaseQuantity,
                "goodsPics", pics, "thumbnailPic", g.thumbnailPic, "unit", g.unit, "sales", String.valueOf(g.sales),
                "commentCount", String.valueOf(commentsOf(st, g.id).size()),
                "url", "goods/app/goods_desc/" + g.id + ".jhtml");
    }

    private static List<Comment> commentsOf(State st, String goodsId) {
        List<Comment> l = new ArrayList<>();
        for (int i = st.comments.size() - 1; i >= 0; i--) if (st.comments.get(i).goodsId.equals(goodsId)) l.add(st.comments.get(i));
        return l;
    }

    private Object commentList(Req r) {
        State st = r.state;
        String goodsId = r.need("goodsId", "商品编号不能为空");
        if (st.goods(goodsId) == null) throw ApiError.notFound("该商品不存在");
        return J.arr(r.paged(commentsOf(st, goodsId), 10), c -> {
            User u = st.userById(c.userId);
            Sku k = st.sku(c.goodsDetailId);
            return J.o("id", c.id, "avatar", u == null ? "" : u.avatar, "nickname", u == null ? "" : u.nickName,
                    "content", c.content, "rate", String.valueOf(Math.max(1, Math.min(5, c.rate))),
                    "createTime", J.time(c.createTime), "specification", k == null ? "" : k.specName.replace(";", " "),
                    "commentPic", J.arr(c.pics, p -> J.o("imgpath", p)));
        });
    }

    private Object specification(Req r) {
        Goods g = onShelf(r.state, r.need("id", "商品编号不能为空"));
        JSONArray details = J.arr(g.skus, k -> J.o("id", k.id, "goodsId", g.id, "stock", String.valueOf(k.stock),
                "price", J.money(k.price), "image", J.empty(k.image) ? g.thumbnailPic : k.image,
                "specificationName", k.specName, "specificationId", String.join(",", k.valueIds),
                "specificationAndValue", k.specificationAndValue, "barcode", k.barcode));
        JSONArray specs = new JSONArray();
        for (Spec sp : g.specs) {
            JSONArray vals = new JSONArray();
            for (SpecValue v : sp.values) vals.add(J.o("id", v.id, "name", v.name, "specificationId", sp.id, "choose", "0"));
            specs.add(J.o("id", sp.id, "name", sp.name, "valueList", vals));
        }
        return J.o("goodsId", g.id, "minPurchaseQuantity", g.minPurchaseQuantity, "goodsDetails", details, "speccification", specs);
    }

    /** Account must be approved before it can order. */
    static void requireApproved(User u) {
        if ("0".equals(u.checkStatus)) throw ApiError.fail("账号审核中，审核通过后才能下单");
        if ("2".equals(u.checkStatus)) throw ApiError.fail("账号审核不通过，请重新编辑资料提交审核");
    }

    /** A count text ≥ 1, checked against the goods' minimum and the SKU's stock. */
    static int checkedCount(Goods g, Sku k, String num) {
        int n = J.integer(num, "请输入正确的购买数量");
        if (n < 1) throw ApiError.fail("购买数量不能小于1");
        if (n < g.minPurchaseQuantity) throw ApiError.fail("购买数量不能低于起购量" + g.minPurchaseQuantity);
        if (k.stock <= 0) throw ApiError.fail("该规格已售罄");
        if (n > k.stock) throw ApiError.fail("库存不足，仅剩" + k.stock + g.unit);
        return n;
    }

    private Object goodsBuy(Req r) {
        State st = r.state;
        User u = r.user();
        requireApproved(u);
        Sku k = st.sku(r.need("id", "请选择规格"));
        if (k == null) throw ApiError.notFound("该规格不存在");
        Goods g = onShelf(st, k.goodsId);
        String num = r.need("num", "请输入购买数量");
        int n = checkedCount(g, k, num);
        BigDecimal all = k.price.multiply(BigDecimal.valueOf(n));
        Model.Address a = st.defaultAddress(u.id);
        return J.o("id", k.id, "num", String.valueOf(n), "productId", g.id, "productName", g.name,
                "thumbnailPic", J.empty(k.image) ? g.thumbnailPic : k.image, "specificationName", k.specName.replace(";", " "),
                "salesPrice", J.money(k.price), "linePrice", g.linePrice == null ? J.money(k.price) : J.money(g.linePrice),
                "allAmount", J.money(all), "freight", J.money(g.freight), "realAmount", J.money(all.add(g.freight)),
                "userAddress", a == null ? null : a.toJson());
    }
}
