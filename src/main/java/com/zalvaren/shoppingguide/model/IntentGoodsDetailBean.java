/*
 * Serializable bundle of id, image and goods name, each with a getter and setter, plus a
 * PageFromStat that can only be set. Java serialization of a bean holding a PageFromStat fails
 * unless that type is serializable too.
 */
package com.zalvaren.shoppingguide.model;

import com.zalvaren.shoppingguide.util.statistics.page.source.PageFromStat;

import java.io.Serializable;

/**
 * 打开商品详情的参数
 */
public class IntentGoodsDetailBean implements Serializable {
    private String id;
    private String image;
    private String goodsName;
    private PageFromStat intentFromStat;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIntentFromStat(PageFromStat intentFromStat) {
        this.intentFromStat = intentFromStat;
    }
}
