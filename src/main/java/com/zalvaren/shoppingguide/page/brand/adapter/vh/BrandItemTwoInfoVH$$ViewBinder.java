package com.zalvaren.shoppingguide.page.brand.adapter.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1160015.R;

public class BrandItemTwoInfoVH$$ViewBinder<T extends BrandItemTwoInfoVH>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder paramFinder, T paramT, Object paramObject)
  {
    View view = (View)paramFinder.findRequiredView(paramObject, R.id.tv_brand_item_info_two_title, "field 'tv_brand_item_info_two_title'");
    paramT.tv_brand_item_info_two_title = ((TextView)paramFinder.castView(view, R.id.tv_brand_item_info_two_title, "field 'tv_brand_item_info_two_title'"));
    view = (View)paramFinder.findRequiredView(paramObject, R.id.tv_brand_item_info_two_sub_title, "field 'tv_brand_item_info_two_sub_title'");
    paramT.tv_brand_item_info_two_sub_title = ((TextView)paramFinder.castView(view, R.id.tv_brand_item_info_two_sub_title, "field 'tv_brand_item_info_two_sub_title'"));
  }
  
  public void unbind(T paramT)
  {
    paramT.tv_brand_item_info_two_title = null;
    paramT.tv_brand_item_info_two_sub_title = null;
  }
}
