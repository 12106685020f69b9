/*
 * Builds one page of the category pager: a RecyclerView created in code, fed by
 * CategoryLevel2ListAdapter with the rows of the CategoryLevel2Base given to newInstance. It uses
 * a three-column grid on which only child rows share a line. The span lookup asks the adapter for
 * each row's type, so the adapter's item_type values decide the layout.
 */
package com.zalvaren.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvaren.shoppingguide.page.index.category1.adapter.CategoryLevel2ListAdapter;
import com.zalvaren.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

/**
 * 一个一级分类的二级分类页: 标题、banner、子分类(每行3个)
 */
public class CategoryLevel2Fragment extends Fragment {

    private CategoryLevel2Base base;

    /**
     * Stores base directly in a field, so onCreateView relies on an instance made through this
     * method.
     */
    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base base) {
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.base = base;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recycler = new RecyclerView(getActivity());
        final CategoryLevel2ListAdapter adapter = new CategoryLevel2ListAdapter(getActivity(), base.getCategoryLevel2());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 1 rows take one of three spans and any other type takes the whole row; a
                // title, a banner and four children give the rows title, banner, three children,
                // one child.
                return adapter.getItemViewType(position) == 1 ? 1 : 3;
            }
        });
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        return recycler;
    }
}
