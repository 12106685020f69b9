/*
 * Attaches the title and subtitle TextViews of BrandItemTwoInfoVH by id from source through the
 * ButterKnife Finder, casting each to its field type; unbind sets both back to null. A missing id
 * makes findRequiredView fail instead of leaving a field empty.
 */
package com.zalvaren.shoppingguide.page.brand.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1160015.R;

public class BrandItemTwoInfoVH$$ViewBinder<T extends BrandItemTwoInfoVH>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.tv_brand_item_info_two_title, "field 'tv_brand_item_info_two_title'");
    target.tv_brand_item_info_two_title = finder.castView(view, R.id.tv_brand_item_info_two_title, "field 'tv_brand_item_info_two_title'");
    view = finder.findRequiredView(source, R.id.tv_brand_item_info_two_sub_title, "field 'tv_brand_item_info_two_sub_title'");
    target.tv_brand_item_info_two_sub_title = finder.castView(view, R.id.tv_brand_item_info_two_sub_title, "field 'tv_brand_item_info_two_sub_title'");
  }
  
  public void unbind(T target)
  {
    target.tv_brand_item_info_two_title = null;
    target.tv_brand_item_info_two_sub_title = null;
  }
}
