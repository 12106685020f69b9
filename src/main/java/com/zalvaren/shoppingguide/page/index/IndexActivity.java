/*
 * Home screen with three bottom tabs that switch among fragments in one container. A tab's
 * fragment is created on its first visit. showPage hides the current fragment, then adds the
 * target on its first visit or shows it after that. It commits at once, then moves the selection
 * to the new tab. The back key goes first to IndexHomeNewFragment.handleBackKey. A new intent
 * switches to the home tab and is forwarded to the home fragment.
 */
package com.zalvaren.shoppingguide.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.zalvaren.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.zalvaren.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.zalvaren.shoppingguide.ui.activity.base.BaseFgActivity;

/**
 * 首页: 底部三个标签 首页/分类/收藏
 */
public class IndexActivity extends BaseFgActivity {

    private final Fragment[] pages = new Fragment[3];
    private View[] tabs;
    /**
     * -1 until the first showPage. It keeps showPage from touching pages[current] before any page
     * exists.
     */
    private int current = -1;

    /** 页面的控件在静态变量中: 重建时不恢复旧页面, 重新建立 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With null, the support FragmentManager restores no fragments, so the empty pages array
        // matches what is attached.
        super.onCreate(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabs = new View[]{findViewById(R.id.tv_index_tab_home), findViewById(R.id.tv_index_tab_category),
                findViewById(R.id.tv_index_tab_collect)};
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
        showPage(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                // There is no break, but the tab views are distinct, so at most one index matches.
                showPage(i);
            }
        }
    }

    private void showPage(int index) {
        // Clicking the already selected tab does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(pages[current]);
            tabs[current].setSelected(false);
        }
        if (pages[index] == null) {
            // Index 0 is home, 1 is category and 2 is collect.
            pages[index] = index == 0 ? IndexHomeNewFragment.newInstance("home")
                    : index == 1 ? new IndexCategoryPro1Fg() : IndexCollectFragment.newInstance("collect");
            transaction.add(R.id.index_fragment_container, pages[index]);
        } else {
            transaction.show(pages[index]);
        }
        // Applied synchronously, so the fragment is attached before onNewIntent uses it. Allowing
        // state loss lets this run after the state has been saved.
        transaction.commitNowAllowingStateLoss();
        tabs[index].setSelected(true);
        current = index;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // handleBackKey is static. When it returns true the key is consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK && IndexHomeNewFragment.handleBackKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** 推送 */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes sure pages[0] exists and is visible before the cast and call below.
        showPage(0);
        ((IndexHomeNewFragment) pages[0]).onNewIntent(intent);
    }
}
