/*
 * One goods item in a brand's hot-push banner: id, picture, short title, selling-point text and a
 * price kept as text. showSellPoint is the only field with a setter, so code can decide per item
 * whether BrandHotPushPageHolder shows the selling-point line.
 */
package com.zalvaren.shoppingguide.page.brand.bean;

/**
 * 品牌热推商品; showSellPoint为true时显示卖点
 */
public class BrandHotPushBean {
    private int id;
    private String pic;
    private String dtitle;
    private String sellDear;
    private String price;
    private boolean showSellPoint;

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getDtitle() {
        return dtitle;
    }

    public String getSellDear() {
        return sellDear;
    }

    public String getPrice() {
        return price;
    }

    public boolean isShowSellPoint() {
        return showSellPoint;
    }

    public void setShowSellPoint(boolean showSellPoint) {
        this.showSellPoint = showSellPoint;
    }
}
