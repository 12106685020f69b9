/*
 * Serializable round record with an int id and string round_show, title and hint, read only
 * through getters.
 */
package com.zalvaren.shoppingguide.model;

import java.io.Serializable;

/**
 * 半价活动轮次
 */
public class RushBuyRoundBean implements Serializable {
    private int id;
    private String round_show;
    private String title;
    private String hint;

    public int getId() {
        return id;
    }

    public String getRound_show() {
        return round_show;
    }

    public String getTitle() {
        return title;
    }

    public String getHint() {
        return hint;
    }
}
