// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner) (not served by any registry): only the members this app calls, written from its callers.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/** A ViewPager of pages made by a holder creator; with looping on, it wraps around. */
public class ConvenientBanner<T> extends RelativeLayout {

    private static final int LOOP_FACTOR = 300;

    private final ViewPager viewPager;
    private final BannerAdapter adapter = new BannerAdapter();
    private final List<T> datas = new ArrayList<T>();
    private CBViewHolderCreator holderCreator;
    private boolean canLoop = true;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        viewPager.setCurrentItem(firstPosition(), false);
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        if (this.canLoop == canLoop) {
            return this;
        }
        int size = datas.size();
        int index = size == 0 ? 0 : viewPager.getCurrentItem() % size;
        this.canLoop = canLoop;
        if (viewPager.getAdapter() != null) {
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(firstPosition() + index, false);
        }
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = listener;
        if (listener != null) {
            viewPager.addOnPageChangeListener(listener);
        }
        return this;
    }

    /** Pages turn only by hand in this stand-in (the app never starts turning): nothing to stop. */
    public void stopTurning() {
    }

    private boolean isLooping() {
        return canLoop && datas.size() > 1;
    }

    /** Middle of the looping range, on a page showing item 0; 0 when not looping. */
    private int firstPosition() {
        return isLooping() ? datas.size() * (LOOP_FACTOR / 2) : 0;
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return isLooping() ? datas.size() * LOOP_FACTOR : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are cheap: rebuild them all whenever the data or looping changes.
            return POSITION_NONE;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            int index = position % datas.size();
            Holder<T> holder = holderCreator.createHolder();
            Context context = container.getContext();
            View view = holder.createView(context);
            holder.UpdateUI(context, index, datas.get(index));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
