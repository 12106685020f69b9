/*
 * Base for ViewPager tab fragments that load lazily. setUserVisibleHint records visibility and
 * calls onVisible or onInvisible; onVisible runs onFirstVisible once, then lazyLoad on every show.
 * onCreateView delegates to inflateView, which must assign rootView, and onViewCreated calls
 * initData. onDestroyView resets the created flags and cancels requests, but isFirst survives, so
 * a rebuilt view does not repeat onFirstVisible.
 */
package com.zalvaren.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 懒加载的Fragment基类(ViewPager中的标签页)，可见性来自setUserVisibleHint
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected View rootView;
    protected boolean isCreated, isVisible, isPrepared;
    protected boolean isFirst = true;
    // 页面视图上的请求: 视图销毁时取消, 迟到的结果不再写到已销毁的视图上
    private final CompositeSubscription viewSubscriptions = new CompositeSubscription();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateView(inflater, container, savedInstanceState);
        // Set after inflateView, so isCreated being true means rootView has been built.
        isCreated = true;
        return rootView;
    }

    /** 子类在onCreateView中绑定控件之后调用 */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isPrepared is cleared together with isCreated, so a page whose view was destroyed reads
        // as not ready until it is rebuilt.
        isCreated = isPrepared = false;
        viewSubscriptions.clear();
    }

    public void addSubscription(Subscription subscription) {
        viewSubscriptions.add(subscription);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager can deliver this hint before onCreateView, so onVisible may run while
        // isCreated is still false.
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        if (isFirst) {
            onFirstVisible();
            isFirst = false;
        }
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected void onFirstVisible() {
    }

    protected void lazyLoad() {
    }

    public void initPresenter() {
    }

    public void onNewIntent(Intent intent) {
    }

    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();
}
