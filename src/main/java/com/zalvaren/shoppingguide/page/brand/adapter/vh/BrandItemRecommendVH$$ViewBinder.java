/*
 * Attaches each view field of BrandItemRecommendVH to its view in the item layout, and releases
 * them again. bind looks up every id in source through the ButterKnife Finder, casts the view to
 * the field's type and stores it on target. unbind sets the same fourteen fields back to null.
 * ButterKnife.bind in the holder's constructor reaches this class, so every field is set before
 * any bind step of the holder runs. The quoted field names only name the field in the error raised
 * when a view is missing or has the wrong type.
 */
package com.zalvaren.shoppingguide.page.brand.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1160015.R;

public class BrandItemRecommendVH$$ViewBinder<T extends BrandItemRecommendVH>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * The fourteen lookups run in a fixed order. Each one uses findRequiredView, so a layout that
   * lacks any of these ids stops binding with an exception instead of leaving that field null.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // The local view is reused for every lookup, and each castView converts the view just found. A
    // find and its cast must stay paired with the same id and field name.
    View view = finder.findRequiredView(source, R.id.linear_brand_modules_recommend_base, "field 'linear_brand_modules_recommend_base'");
    target.linear_brand_modules_recommend_base = finder.castView(view, R.id.linear_brand_modules_recommend_base, "field 'linear_brand_modules_recommend_base'");
    view = finder.findRequiredView(source, R.id.linear_brand_recommend_info_base, "field 'linear_brand_recommend_info_base'");
    target.linear_brand_recommend_info_base = finder.castView(view, R.id.linear_brand_recommend_info_base, "field 'linear_brand_recommend_info_base'");
    view = finder.findRequiredView(source, R.id.img_brand_recommend_info_bac, "field 'img_brand_recommend_info_bac'");
    target.img_brand_recommend_info_bac = finder.castView(view, R.id.img_brand_recommend_info_bac, "field 'img_brand_recommend_info_bac'");
    view = finder.findRequiredView(source, R.id.linear_brand_recommend_title_base, "field 'linear_brand_recommend_title_base'");
    target.linear_brand_recommend_title_base = finder.castView(view, R.id.linear_brand_recommend_title_base, "field 'linear_brand_recommend_title_base'");
    view = finder.findRequiredView(source, R.id.img_brand_recommend_icon, "field 'img_brand_recommend_icon'");
    target.img_brand_recommend_icon = finder.castView(view, R.id.img_brand_recommend_icon, "field 'img_brand_recommend_icon'");
    view = finder.findRequiredView(source, R.id.tv_brand_recommend_title, "field 'tv_brand_recommend_title'");
    target.tv_brand_recommend_title = finder.castView(view, R.id.tv_brand_recommend_title, "field 'tv_brand_recommend_title'");
    view = finder.findRequiredView(source, R.id.linear_brand_recommend_tag_bac, "field 'linear_brand_recommend_tag_bac'");
    target.linear_brand_recommend_tag_bac = finder.castView(view, R.id.linear_brand_recommend_tag_bac, "field 'linear_brand_recommend_tag_bac'");
    view = finder.findRequiredView(source, R.id.tv_brand_recommend_tag_name, "field 'tv_brand_recommend_tag_name'");
    target.tv_brand_recommend_tag_name = finder.castView(view, R.id.tv_brand_recommend_tag_name, "field 'tv_brand_recommend_tag_name'");
    view = finder.findRequiredView(source, R.id.tv_brand_recommend_left_words, "field 'tv_brand_recommend_left_words'");
    target.tv_brand_recommend_left_words = finder.castView(view, R.id.tv_brand_recommend_left_words, "field 'tv_brand_recommend_left_words'");
    view = finder.findRequiredView(source, R.id.tv_brand_recommend_right_words, "field 'tv_brand_recommend_right_words'");
    target.tv_brand_recommend_right_words = finder.castView(view, R.id.tv_brand_recommend_right_words, "field 'tv_brand_recommend_right_words'");
    view = finder.findRequiredView(source, R.id.tv_brand_recommend_sale_num, "field 'tv_brand_recommend_sale_num'");
    target.tv_brand_recommend_sale_num = finder.castView(view, R.id.tv_brand_recommend_sale_num, "field 'tv_brand_recommend_sale_num'");
    view = finder.findRequiredView(source, R.id.linear_brand_recommend_goods_rec_base, "field 'linear_brand_recommend_goods_rec_base'");
    target.linear_brand_recommend_goods_rec_base = finder.castView(view, R.id.linear_brand_recommend_goods_rec_base, "field 'linear_brand_recommend_goods_rec_base'");
    view = finder.findRequiredView(source, R.id.banner_brand_recommend_goods, "field 'banner_brand_recommend_goods'");
    target.banner_brand_recommend_goods = finder.castView(view, R.id.banner_brand_recommend_goods, "field 'banner_brand_recommend_goods'");
    view = finder.findRequiredView(source, R.id.linear_brand_banner_indicator_base, "field 'linear_brand_banner_indicator_base'");
    target.linear_brand_banner_indicator_base = finder.castView(view, R.id.linear_brand_banner_indicator_base, "field 'linear_brand_banner_indicator_base'");
  }
  
  /**
   * Drops every reference that bind stored, so the holder no longer holds the views. A bind step
   * that touches them after this call would meet null fields.
   */
  public void unbind(T target)
  {
    target.linear_brand_modules_recommend_base = null;
    target.linear_brand_recommend_info_base = null;
    target.img_brand_recommend_info_bac = null;
    target.linear_brand_recommend_title_base = null;
    target.img_brand_recommend_icon = null;
    target.tv_brand_recommend_title = null;
    target.linear_brand_recommend_tag_bac = null;
    target.tv_brand_recommend_tag_name = null;
    target.tv_brand_recommend_left_words = null;
    target.tv_brand_recommend_right_words = null;
    target.tv_brand_recommend_sale_num = null;
    target.linear_brand_recommend_goods_rec_base = null;
    target.banner_brand_recommend_goods = null;
    target.linear_brand_banner_indicator_base = null;
  }
}
