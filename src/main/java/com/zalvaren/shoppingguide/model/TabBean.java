/*
 * Tab entry pairing an int id with a name, getters only.
 */
package com.zalvaren.shoppingguide.model;

/**
 * 标签(首页、抢购)
 */
public class TabBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
