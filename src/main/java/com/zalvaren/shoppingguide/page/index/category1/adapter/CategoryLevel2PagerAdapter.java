/*
 * Gives the category pager one CategoryLevel2Fragment per CategoryLevel2Base, built on demand from
 * the entry at that index. updateData swaps the list and notifies the pager. Because
 * getItemPosition reports every page as gone, the pager discards its pages and calls getItem
 * again, so each page is rebuilt from the new list.
 */
package com.zalvaren.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalvaren.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.zalvaren.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * 每个一级分类一页, 显示它的二级分类
 */
public class CategoryLevel2PagerAdapter extends FragmentStatePagerAdapter {

    private List<CategoryLevel2Base> list;

    public CategoryLevel2PagerAdapter(FragmentManager fm, List<CategoryLevel2Base> list) {
        super(fm);
        this.list = list;
    }

    public void updateData(List<CategoryLevel2Base> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fragment.newInstance(list.get(position));
    }

    // 数据更新后重建各页
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
