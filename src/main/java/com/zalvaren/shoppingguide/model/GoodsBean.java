/*
 * Plain goods record with id, title, picture and price as strings plus an int invalid field, all
 * exposed only through getters.
 */
package com.zalvaren.shoppingguide.model;

/**
 * 商品(收藏、半价、抢购列表)
 */
public class GoodsBean {
    private String id;
    private String title;
    private String pic;
    private String price;
    private int invalid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public int getInvalid() {
        return invalid;
    }
}
