package com.zalvaren.shoppingguide.page.brand.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.ui.widget.pic.UImageView;

public class BrandItemRecommendVH$$ViewBinder<T extends BrandItemRecommendVH>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder paramFinder, T paramT, Object paramObject)
  {
    View view = (View)paramFinder.findRequiredView(paramObject, R.id.linear_brand_modules_recommend_base, "field 'linear_brand_modules_recommend_base'");
    paramT.linear_brand_modules_recommend_base = ((LinearLayout)paramFinder.castView(view, R.id.linear_brand_modules_recommend_base, "field 'linear_brand_modules_recommend_base'"));
    view = (View)paramFinder.findRequiredView(paramObject, R.id.linear_brand_recommend_info_base, "field 'linear_brand_recommend_info_base'");
    paramT.linear_brand_recommend_info_base = ((LinearLayout)paramFinder.castView(view, R.id.linear_brand_recommend_info_base, "field 'linear_brand_recommend_info_base'"));
    view = (View)paramFinder.findRequiredView(paramObject, R.id.img_brand_recommend_info_bac, "field 'img_brand_recommend_info_bac'");
    paramT.img_brand_recommend_info_bac = ((ImageView)paramFinder.castView(view, R.id.img_brand_recommend_info_bac, "field 'img_brand_recommend_info_bac'"));
    view = (View)paramFinder.findRequiredView(paramObject, R.id.linear_brand_recommend_title_base, "field 'linear_brand_recommend_title_base'");
    paramT.linear_brand_recommend_title_base = ((LinearLayout)paramFinder.castView(view, R.id.linear_brand_recommend_title_base, "field 'linear_brand_recommend_title_base'"));
    view = (View)paramFinder.findRequiredView(paramObject, R.id.img_brand_recommend_icon, "field 'img_brand_recommend_icon'");
    paramT.img_brand_recommend_icon = ((UImageView)paramFinder.castView(view, R.id.img_brand_recommend_icon, "field 'img_brand_recommend_icon'"));
    view = (View)paramFinder.findRequiredView(paramObject, R.id.tv_brand_recommend_title, "field 'tv_brand_recommend_title'");
    paramT.tv_brand_recommend_title = ((TextView)paramFinder.castView(view, R.id.tv_brand_recommend_title, "field 'tv_brand_recommend_title'"));
    view = (View)paramFinder.findRequiredView(paramObject, R.id.linear_brand_recommend_tag_bac, "field 'linear_brand_recommend_tag_bac'");
    paramT.linear_brand_recommend_tag_bac = ((LinearLayout)paramFinder.castView(view, R.id.linear_brand_recommend_tag_bac, "field 'linear_brand_recommend_tag_bac'"));
    view = (View)paramFinder.findRequiredView(paramObject, R.id.tv_brand_recommend_tag_name, "field 'tv_brand_recommend_tag_name'");
    paramT.tv_brand_recommend_tag_name = ((TextView)paramFinder.castView(view, R.id.tv_brand_recommend_tag_name, "field 'tv_brand_recommend_tag_name'"));
    view = (View)paramFinder.findRequiredView(paramObject, R.id.tv_brand_recommend_left_words, "field 'tv_brand_recommend_left_words'");
    paramT.tv_brand_recommend_left_words = ((TextView)paramFinder.castView(view, R.id.tv_brand_recommend_left_words, "field 'tv_brand_recommend_left_words'"));
    view = (View)paramFinder.findRequiredView(paramObject, R.id.tv_brand_recommend_right_words, "field 'tv_brand_recommend_right_words'");
    paramT.tv_brand_recommend_right_words = ((TextView)paramFinder.castView(view, R.id.tv_brand_recommend_right_words, "field 'tv_brand_recommend_right_words'"));
    view = (View)paramFinder.findRequiredView(paramObject, R.id.tv_brand_recommend_sale_num, "field 'tv_brand_recommend_sale_num'");
    paramT.tv_brand_recommend_sale_num = ((TextView)paramFinder.castView(view, R.id.tv_brand_recommend_sale_num, "field 'tv_brand_recommend_sale_num'"));
    view = (View)paramFinder.findRequiredView(paramObject, R.id.linear_brand_recommend_goods_rec_base, "field 'linear_brand_recommend_goods_rec_base'");
    paramT.linear_brand_recommend_goods_rec_base = ((LinearLayout)paramFinder.castView(view, R.id.linear_brand_recommend_goods_rec_base, "field 'linear_brand_recommend_goods_rec_base'"));
    view = (View)paramFinder.findRequiredView(paramObject, R.id.banner_brand_recommend_goods, "field 'banner_brand_recommend_goods'");
    paramT.banner_brand_recommend_goods = ((ConvenientBanner)paramFinder.castView(view, R.id.banner_brand_recommend_goods, "field 'banner_brand_recommend_goods'"));
    view = (View)paramFinder.findRequiredView(paramObject, R.id.linear_brand_banner_indicator_base, "field 'linear_brand_banner_indicator_base'");
    paramT.linear_brand_banner_indicator_base = ((LinearLayout)paramFinder.castView(view, R.id.linear_brand_banner_indicator_base, "field 'linear_brand_banner_indicator_base'"));
  }
  
  public void unbind(T paramT)
  {
    paramT.linear_brand_modules_recommend_base = null;
    paramT.linear_brand_recommend_info_base = null;
    paramT.img_brand_recommend_info_bac = null;
    paramT.linear_brand_recommend_title_base = null;
    paramT.img_brand_recommend_icon = null;
    paramT.tv_brand_recommend_title = null;
    paramT.linear_brand_recommend_tag_bac = null;
    paramT.tv_brand_recommend_tag_name = null;
    paramT.tv_brand_recommend_left_words = null;
    paramT.tv_brand_recommend_right_words = null;
    paramT.tv_brand_recommend_sale_num = null;
    paramT.linear_brand_recommend_goods_rec_base = null;
    paramT.banner_brand_recommend_goods = null;
    paramT.linear_brand_banner_indicator_base = null;
  }
}
