/*
 * Carries the home/index reply. IndexHomePresenter reads msg_unread above zero as unread messages
 * and signed above zero as signed in. It treats an empty float_pic as no floating ad and uses
 * float_jump as that ad's tap target.
 */
package com.zalvaren.shoppingguide.page.index.home1.bean;

import com.zalvaren.shoppingguide.model.TabBean;
import com.zalvaren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.zalvaren.shoppingguide.util.intent.global.JumpBean;

import java.util.List;

/**
 * 首页数据
 */
public class HomeData {
    private List<Goods_Search_Hot_New> hot_search;
    private List<TabBean> tabs;
    private int msg_unread;
    private int signed;
    private String float_pic;
    private JumpBean float_jump;

    public List<Goods_Search_Hot_New> getHot_search() {
        return hot_search;
    }

    public List<TabBean> getTabs() {
        return tabs;
    }

    public int getMsg_unread() {
        return msg_unread;
    }

    public int getSigned() {
        return signed;
    }

    public String getFloat_pic() {
        return float_pic;
    }

    public JumpBean getFloat_jump() {
        return float_jump;
    }
}
