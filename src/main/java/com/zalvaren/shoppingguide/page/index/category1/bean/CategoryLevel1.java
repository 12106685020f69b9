/*
 * Holder for one left-hand tab: CategoryLevel1TabAdapter reads its title, and c_id and title are
 * set from outside.
 */
package com.zalvaren.shoppingguide.page.index.category1.bean;

/**
 * 一级分类(左侧标签)
 */
public class CategoryLevel1 {
    private int c_id;
    private String title;

    public String getTitle() {
        return title;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
