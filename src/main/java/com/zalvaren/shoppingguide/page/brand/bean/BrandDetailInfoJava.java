package com.zalvaren.shoppingguide.page.brand.bean;

/**
 * 品牌详情页的品牌信息(仅类型)
 */
public class BrandDetailInfoJava {
}
