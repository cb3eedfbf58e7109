/*
 * Carries one product's detail view: price, stock and date values as text, a gallery list of
 * GoodsPics, a thumbnail path and a relative page path. Only minPurchaseQuantity is a primitive,
 * so it starts at 0 while every other field starts null. Neither this class nor GoodsPics
 * implements Serializable, so unlike GoodsDataChartDto the whole object cannot go into an extra;
 * single values have to be taken out one by one.
 */
package com.melbelia.RiAoSnackUser.dto;

import java.util.List;

/**
 * 商品详情（goods/app/goods_view.json）。url is the description page path relative to the API
 * host. minPurchaseQuantity is an int because it goes into Bundle.putInt.
 */
public class GoodsDetailDto {

    /**
     * 价格
     */
    private String price;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 品牌
     */
    private String brandName;
    /**
     * 运费（键名原样拼写）
     */
    private String fright;
    /**
     * 库存
     */
    private String stock;
    /**
     * 私有库存
     */
    private String myStock;
    /**
     * 生产日期
     */
    private String yieldTime;
    /**
     * 到期日期
     */
    private String endTime;
    /**
     * 起购量
     */
    private int minPurchaseQuantity;
    /**
     * 商品轮播图
     */
    private List<GoodsPics> goodsPics;
    /**
     * 商品缩略图
     */
    private String thumbnailPic;
    /**
     * 详情页路径
     */
    private String url;

    /**
     * Price is the text received, so any arithmetic needs a parse first, and formatting such as
     * trailing zeros in "9.90" is kept exactly as sent.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getFright() {
        return fright;
    }

    public void setFright(String fright) {
        this.fright = fright;
    }

    /**
     * stock and myStock are two separate text values; nothing here adds or compares them, so a
     * caller that needs both reads each on its own.
     */
    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getMyStock() {
        return myStock;
    }

    public void setMyStock(String myStock) {
        this.myStock = myStock;
    }

    /**
     * Both dates are free text with no format enforced here; comparing them as strings orders them
     * correctly only if both use the same fixed-width, year-first layout.
     */
    public String getYieldTime() {
        return yieldTime;
    }

    public void setYieldTime(String yieldTime) {
        this.yieldTime = yieldTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns 0 when never set, the int default rather than a missing marker, so a caller cannot
     * tell an absent value from a real zero.
     */
    public int getMinPurchaseQuantity() {
        return minPurchaseQuantity;
    }

    public void setMinPurchaseQuantity(int minPurchaseQuantity) {
        this.minPurchaseQuantity = minPurchaseQuantity;
    }

    /**
     * Returns the stored list reference; it is null until set and may be empty, so loops over it
     * need a null check first.
     */
    public List<GoodsPics> getGoodsPics() {
        return goodsPics;
    }

    public void setGoodsPics(List<GoodsPics> goodsPics) {
        this.goodsPics = goodsPics;
    }

    public String getThumbnailPic() {
        return thumbnailPic;
    }

    public void setThumbnailPic(String thumbnailPic) {
        this.thumbnailPic = thumbnailPic;
    }

    /**
     * Holds only a path; the full address needs the host joined in front, and the join must avoid
     * a doubled or missing slash.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 商品图片。
     */
    public static class GoodsPics {

        /**
         * 图片Id
         */
        private String id;
        /**
         * 商品Id
         */
        private String goodsId;
        /**
         * 图片地址
         */
        private String imgpath;
        /**
         * 排序
         */
        private String sort;

        /**
         * Needed because declaring the four-argument constructor removes Java's implicit no-arg
         * one; without it, code that creates an empty instance and fills it through setters would
         * not compile.
         */
        public GoodsPics() {
        }

        /**
         * Assigns in the order id, goodsId, imgpath, sort; all four are Strings, so swapped
         * arguments compile without any error.
         */
        public GoodsPics(String id, String goodsId, String imgpath, String sort) {
            this.id = id;
            this.goodsId = goodsId;
            this.imgpath = imgpath;
            this.sort = sort;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        /**
         * sort is text, so ordering pictures by it as strings puts "10" before "2"; parse it to a
         * number first to sort numerically.
         */
        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
