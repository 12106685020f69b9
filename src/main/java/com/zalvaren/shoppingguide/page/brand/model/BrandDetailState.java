/*
 * Holds one brand detail page's state: its page id plus the goods and info beans. Each is set and
 * read through plain accessors, and fields stay null or 0 until set.
 */
package com.zalvaren.shoppingguide.page.brand.model;

import com.zalvaren.shoppingguide.page.brand.bean.BrandDetailGoodsJava;
import com.zalvaren.shoppingguide.page.brand.bean.BrandDetailInfoJava;

public class BrandDetailState {
    private int pageId;

    /**
     * The goods and info are kept as separate beans, each replaced whole by its setter.
     */
    private BrandDetailGoodsJava goods;
    private BrandDetailInfoJava info;

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setGoods(BrandDetailGoodsJava goods) {
        this.goods = goods;
    }

    public void setInfo(BrandDetailInfoJava info) {
        this.info = info;
    }

    public BrandDetailInfoJava getInfo() {
        return info;
    }

    public BrandDetailGoodsJava getGoods() {
        return goods;

    }
}
