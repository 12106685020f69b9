/*
 * One brand in the brand list: name, logo, background image, label, the numbers maxQuanJia and
 * discount, recent-sales text, a JumpBean target, and its hot-push goods. All fields have getters
 * only, so their values come from parsing the response.
 */
package com.zalvaren.shoppingguide.page.brand.bean;

import com.zalvaren.shoppingguide.util.intent.global.JumpBean;

import java.util.List;

/**
 * 品牌列表中的一个品牌
 */
public class BrandListItemData {
    private int id;
    private String brandName;
    private String brandLogo;
    private String backgroundImg;
    private String label;
    private double maxQuanJia;
    private double discount;
    private String recentSale;
    private JumpBean jump;
    /**
     * Same element type that BrandHotPushPageHolder lays out per page. Gson leaves this null when
     * the response omits it.
     */
    private List<BrandHotPushBean> hotPush;

    public int getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getLabel() {
        return label;
    }

    public double getMaxQuanJia() {
        return maxQuanJia;
    }

    public double getDiscount() {
        return discount;
    }

    public String getRecentSale() {
        return recentSale;
    }

    public JumpBean getJump() {
        return jump;
    }

    public List<BrandHotPushBean> getHotPush() {
        return hotPush;
    }
}
