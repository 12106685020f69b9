/*
 * Holds one brand list page's state: a page id, a BrandLabels, a BrandTexts and one list item.
 * Each is stored and returned by plain accessors, and fields stay null or 0 until set.
 */
package com.zalvaren.shoppingguide.page.brand.model;

import com.zalvaren.shoppingguide.page.brand.bean.BrandListItemData;

public class BrandPageState {
    private int pageId;
    /**
     * Despite their names, activityView and fragmentView hold the label and text beans, not
     * Android views.
     */
    private BrandLabels activityView;
    private BrandTexts fragmentView;
    private BrandListItemData item;

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setActivityView(BrandLabels activityView) {
        this.activityView = activityView;
    }

    public void setFragmentView(BrandTexts fragmentView) {
        this.fragmentView = fragmentView;
    }

    public void setItem(BrandListItemData item) {
        this.item = item;
    }

    public BrandLabels getActivityView() {
        return activityView;
    }

    public BrandTexts getFragmentView() {
        return fragmentView;
    }

    public BrandListItemData getItem() {
        return item;
    }
}
