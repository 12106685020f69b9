/*
 * Base for fragments that a host shows and hides rather than pages through. Visibility comes from
 * onResume and onHiddenChanged, and both lead to onVisible and then lazyLoad. onCreate calls
 * initPresenter. onCreateView lets the subclass build its view in initView and binds it with
 * ButterKnife; onViewCreated then marks the view created and calls initViews. Requests added
 * through addSubscription are cancelled in onDestroyView.
 */
package com.zalvaren.shoppingguide.ui.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 首页各页面的基类，由IndexActivity显示/隐藏
 */
public abstract class BaseChildFragment extends Fragment {

    /**
     * Static, so every instance shares it; each attach overwrites it with the latest activity.
     */
    protected static FragmentActivity activity;
    protected View rootView, contentView;
    protected boolean isUserVisible, viewCreated, isPrepared, dataLoaded;
    protected boolean isLoadEnabled = true;
    // 页面视图上的请求: 视图销毁时取消, 迟到的结果不再写到已销毁的视图上
    private final CompositeSubscription viewSubscriptions = new CompositeSubscription();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared only while it still points at this fragment's own activity, so detaching one
        // fragment does not wipe a reference set by another fragment's attach.
        if (activity == getActivity()) {
            activity = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView(inflater, container, savedInstanceState);
        // initView may set rootView or only contentView; contentView is used when rootView was
        // left null.
        if (rootView == null) {
            rootView = contentView;
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        initViews();
    }

    /** 显示中的页面每次回到前台(第一次显示也是)都可见 */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            isUserVisible = true;
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewSubscriptions.clear();
    }

    public void addSubscription(Subscription subscription) {
        viewSubscriptions.add(subscription);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag follows the hidden state at once, even when the onVisible call is left to
        // onResume.
        isUserVisible = !hidden;
        if (hidden) {
            onInvisible();
            // Hiding always reports onInvisible before onPageEnd.
            onPageEnd();
        } else if (isResumed()) { // 暂停时(如收到推送)显示的页面由onResume处理
            onVisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected void lazyLoad() {
    }

    protected void onPageEnd() {
    }

    public void initPresenter() {
    }

    public void onNewIntent(Intent intent) {
    }

    protected abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initViews();
}
