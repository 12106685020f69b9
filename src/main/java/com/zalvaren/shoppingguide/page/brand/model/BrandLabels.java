/*
 * Holds a title and a subtitle string, both null until set. BrandPageState stores one of these as
 * its activityView.
 */
package com.zalvaren.shoppingguide.page.brand.model;

public class BrandLabels {
    String titleText;
    String subText;

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }


}
