package com.zalvaren.shoppingguide.page.brand.bean;

/**
 * 品牌详情页的商品(仅类型)
 */
public class BrandDetailGoodsJava {
}
