// Stand-in back end for the app (stubs/server): the entities the in-memory state holds. Plain public fields;
// a few toJson methods build the DTO shapes (JSON keys as the app reads them, all scalars as strings).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class Model {
    private Model() {
    }

    /** A shop account (made by register; a few come from the seed). */
    public static class User {
        public String id;
        public String phone;            // account phone = login name
        public String password;
        public String nickName = "";
        public String name = "";        // company / shop name, contact name
        public String mobile = "";      // contact phone
        public String avatar = "";
        public String businessLicense = "";
        public String shopSize = "";
        public String city = "";        // province+city+county names joined
        public String areaId = "";
        public String address = "";
        public String idType = "1";     // 1 门店 / 2 经销商 / 3 渠道商 (IdTypeEnum)
        public String type = "0";       // 0 门店, 1-4 IdTypeTypeEnum
        public String checkStatus = "0"; // 0 under review, 1 approved, 2 rejected
        public String refuseReason = "";
        public String isVerification = "0"; // "1" unlocks operational data
        public String vipRank = "0";
        public boolean disabled;
        public String userInvite = "";  // own invite code
        public String invitedBy = "";   // inviter's user id ("" none)
        public BigDecimal balance = BigDecimal.ZERO;       // withdrawable balance
        public BigDecimal rebateBalance = BigDecimal.ZERO; // rebate / commission
        public String payPassword;      // null = not set
        public String unionId = "";     // WeChat union id ("" = WeChat not bound)
        public long createTime;

        public BigDecimal allBalance() {
            return balance.add(rebateBalance);
        }

        public boolean wechatBound() {
            return unionId != null && !unionId.isEmpty();
        }

        /** LoginDto shape (login, register, socialLogin, socialBindPhone). */
        public JSONObject toLoginJson(String token) {
            return J.o("authentication", token, "id", id, "account", phone, "nickName", nickName, "avatar", avatar,
                    "idType", idType, "type", type, "vipRank", vipRank, "isBindPhone", "1", "checkStatus", checkStatus);
        }
    }

    /** A login session; token goes in header "authentication". */
    public static class Session {
        public static final String USER = "user";
        public static final String BOX = "box";
        /** Provisional session of a WeChat login with no phone bound yet (socialLogin → socialBindPhone). */
        public static final String SOCIAL = "social";
        public String token;
        public String kind;
        public String userId;   // User.id (USER) or BoxStaff.id (BOX); null for SOCIAL
        public String unionId;  // SOCIAL: the WeChat union id waiting for a phone
        public long createTime;
    }

    /** A box-packing staff account (seeded). */
    public static class BoxStaff {
        public String id;
        public String phone;
        public String password;
        public String name = "";
        public boolean disabled;
    }

    /** A delivery address (MyAddressDto). isDefault "1" default, "2" not. */
    public static class Address {
        public String id, userId;
        public String name = "", phone = "";
        public String provice = "", proviceId = "", city = "", cityId = "", region = "", regionId = "";
        public String codeAddress = "";  // postal code
        public String address = "";      // street detail
        public String isDefault = "2";
        public long createTime;

        public String areaName() {
            return provice + city + region;
        }

        public JSONObject toJson() {
            return J.o("id", id, "name", name, "phone", phone, "provice", provice, "proviceId", proviceId,
                    "city", city, "cityId", cityId, "region", region, "regionId", regionId,
                    "codeAddress", codeAddress, "address", address, "isDefault", isDefault);
        }
    }

    /** A goods category; parentId "" for the first level. */
    public static class Category {
        public String id, name, parentId = "";
        public int sort;
    }

    public static class Spec {           // spec group, e.g. 口味
        public String id, name;
        public List<SpecValue> values = new ArrayList<>();
    }

    public static class SpecValue {      // e.g. 原味
        public String id, name, specId;
    }

    /** One variant (goodsDetail / SKU) of a goods: one value of every spec group. */
    public static class Sku {
        public String id, goodsId;
        public List<String> valueIds = new ArrayList<>();
        public BigDecimal price;
        public int stock;
        public String image = "";
        public String barcode = "";
        public String specName = "";            // value names joined by ";" (e.g. "原味;200g")
        public String specificationAndValue = ""; // "specId-valueId;specId-valueId"
    }

    public static class Goods {
        public String id, categoryId, name;
        public String brandName = "";
        public String thumbnailPic = "";
        public List<String> pics = new ArrayList<>();
        public BigDecimal linePrice;            // crossed-out price (may be null)
        public BigDecimal freight = BigDecimal.ZERO;
        public int minPurchaseQuantity = 1;
        public String yieldTime = "", endTime = ""; // "yyyy-MM-dd HH:mm:ss" or ""
        public String unit = "件";
        public String description = "";
        public boolean onShelf = true;
        public boolean isNew;
        public int sales;
        public long createTime;
        public List<Spec> specs = new ArrayList<>();
        public List<Sku> skus = new ArrayList<>();

        public BigDecimal minPrice() {
            BigDecimal m = null;
            for (Sku s : skus) if (m == null || s.price.compareTo(m) < 0) m = s.price;
            return m == null ? BigDecimal.ZERO : m;
        }

        public int totalStock() {
            int n = 0;
            for (Sku s : skus) n += s.stock;
            return n;
        }

        public Sku sku(String skuId) {
            for (Sku s : skus) if (s.id.equals(skuId)) return s;
            return null;
        }
    }

    /** A shopping-cart line: one SKU and an amount. */
    public static class CartLine {
        public String id, userId, goodsId, skuId;
        public int amount;
        public long createTime;
    }

    /** An order. Status codes as dto/OrderStatusEnum: 1 待付款 2 待发货 3 待收货 4 待评价 5 完成 6/7 关闭 8 售后中 9 售后完成. */
    public static class Order {
        public String id, orderSn, userId;
        public String status = "1";
        public List<OrderItem> items = new ArrayList<>();
        public BigDecimal amount = BigDecimal.ZERO;     // goods total
        public BigDecimal freight = BigDecimal.ZERO;
        public BigDecimal realAmount = BigDecimal.ZERO; // what is paid = amount + freight
        public String userName = "", phone = "", areaName = "", addressDetail = ""; // address snapshot
        public String buyerRemark = "";
        public long orderTime, advancePayTime, payTime, sendTime, receiveTime, finishTime, closeTime;
        public String payType = "";      // "balance", "1" wechat, "2" alipay, "3" unionpay
        public String closeReason = "";
        public String logisticsCompany = "", logisticsNumber = "";
        public List<TrackEvent> tracking = new ArrayList<>(); // newest first
        public String boxingId;          // set by box/save_box
        public boolean deleted;          // deleted by the buyer (hidden from lists)
        public boolean reminded;

        public String isBox() {
            return boxingId == null ? "0" : "1";
        }

        public int goodsCount() {
            int n = 0;
            for (OrderItem i : items) n += i.goodsCount;
            return n;
        }

        public OrderItem item(String itemId) {
            for (OrderItem i : items) if (i.id.equals(itemId)) return i;
            return null;
        }

        /** MyOrderListDto shape (order lists, box part's unboxed orders). */
        public JSONObject toListJson() {
            return J.o("id", id, "orderSn", orderSn, "orderStatus", status, "goodsCount", String.valueOf(goodsCount()),
                    "amount", J.money(amount), "freight", J.money(freight), "realAmount", J.money(realAmount),
                    "orderItem", J.arr(items, OrderItem::toJson),
                    "logisticsCompany", logisticsCompany, "logisticsNumber", logisticsNumber,
                    "orderTime", J.time(orderTime), "isBox", isBox());
        }
    }

    public static class OrderItem {
        public String id, orderId, goodsId, goodsDetailId;
        public String goodsName = "", thumbnailPic = "", specificationValue = "";
        public BigDecimal price = BigDecimal.ZERO;  // unit price
        public int goodsCount;
        public String barcode = "", unit = "件";
        public String afterStatus = "0";            // "0" none, "1"/"2" in after-sale, "3" done
        public String afterOrderId = "";
        public boolean commented;

        public BigDecimal amount() {
            return price.multiply(BigDecimal.valueOf(goodsCount));
        }

        /** OrderItemDto shape. */
        public JSONObject toJson() {
            return J.o("id", id, "orderId", orderId, "goodsId", goodsId, "goodsDetailId", goodsDetailId,
                    "goodsName", goodsName, "thumbnailPic", thumbnailPic, "specificationValue", specificationValue,
                    "goodsCount", String.valueOf(goodsCount), "price", J.money(price), "amount", J.money(amount()),
                    "payMoney", J.money(amount()), "barcode", barcode, "afterStatus", afterStatus, "afterOrderId", afterOrderId);
        }
    }

    /** One logistics trace line (ShippingDto.DataDto: context, ftime). */
    public static class TrackEvent {
        public long time;
        public String context;

        public TrackEvent(long time, String context) {
            this.time = time;
            this.context = context;
        }

        public JSONObject toJson() {
            return J.o("context", context, "ftime", J.time(time), "time", J.time(time));
        }
    }

    /** A saved boxing of one order (box part) with its boxes. */
    public static class Boxing {
        public String id, orderId, orderSn, staffId;
        public long createTime;
        public List<Box> boxes = new ArrayList<>();
    }

    public static class Box {
        public String id, boxingId, name;
        public List<BoxGoods> goods = new ArrayList<>();
    }

    public static class BoxGoods {
        public String goodsCode, goodsName, goodsStandard, goodsUnit;
        public int goodsNum;

        public JSONObject toJson() {
            return J.o("goodsCode", goodsCode, "goodsName", goodsName, "goodsStandard", goodsStandard,
                    "goodsUnit", goodsUnit, "goodsNum", String.valueOf(goodsNum));
        }
    }

    /** A wallet flow line (FlowListDto): type 1 order payment, 2 recharge, 3 withdrawal, 4 commission; incomeType "1" income, "2" expense. */
    public static class Flow {
        public String id, userId, type, incomeType;
        public BigDecimal amount = BigDecimal.ZERO, awardAmount = BigDecimal.ZERO;
        public BigDecimal balance = BigDecimal.ZERO; // the user's allBalance after this entry
        public String content = "", sn = "";
        public String orderId = "";                  // related order, if any
        public long createTime;

        public JSONObject toJson() {
            return J.o("id", id, "type", type, "incomeType", incomeType, "amount", J.money(amount),
                    "awardAmount", J.money(awardAmount), "balance", J.money(balance), "content", content,
                    "sn", sn, "createTime", J.time(createTime));
        }
    }

    /** A message to a user: type "2" system, "3" order, "4" long system text. */
    public static class Message {
        public String id, userId, type, title, text;
        public long createTime;
        public boolean read;

        public JSONObject toJson() {
            return J.o("id", id, "type", type, "title", title, "text", text, "createTime", J.time(createTime));
        }
    }

    /** A goods review, one per order item. */
    public static class Comment {
        public String id, userId, orderId, orderItemId, goodsId, goodsDetailId;
        public int rate = 5;
        public String content = "";
        public List<String> pics = new ArrayList<>();
        public long createTime;
    }

    /** An article page (fixed aIds 20,22-26; help-centre articles have kind "help"). */
    public static class Article {
        public String id, title, content = "", kind = "fixed";
        public int sort;
    }

    /** A home advert: type "1" url, "2" relative page + title, "3" goods. position "1" = home banner. */
    public static class Ad {
        public String id, position = "1", type, image = "", url = "", title = "", goodsId = "";
        public int sort;

        public JSONObject toJson() {
            return J.o("id", id, "type", type, "image", image, "url", url, "title", title, "goodsId", goodsId,
                    "sort", String.valueOf(sort));
        }
    }

    public static class Courier {
        public String id, name, code = "";
    }

    /** A file received by the Qiniu upload stand-in, served at State.qiniuDomain + key. */
    public static class Upload {
        public String key, hash, contentType = "application/octet-stream", fileName = "";
        public byte[] bytes;
        public long time;
    }
}
