/*
 * Renders one recommended brand in the brand page list: an info card with background, logo, name,
 * tag, coupon value, discount and recent sales, and below it a banner of hot-push goods shown
 * three per page. The adapter calls bindItem with a BrandPageState, which takes the brand from
 * getItem and runs bindBrandInfo, then bindHotPush. bindHotPush sizes the banner, splits the goods
 * into pages and calls initBanner. initBanner builds the indicator dots and page holders, and its
 * page-change listener keeps the dots in step through updateIndicator. Because the holder is
 * reused for other brands, hotPushPages is replaced on each bind, and indicatorDots whenever there
 * is more than one page.
 */
package com.zalvaren.shoppingguide.page.brand.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dataoke.shoppingguide.app1160015.R;
import com.zalvaren.shoppingguide.model.IntentGoodsDetailBean;
import com.zalvaren.shoppingguide.page.brand.bean.BrandHotPushBean;
import com.zalvaren.shoppingguide.page.brand.bean.BrandListItemData;
import com.zalvaren.shoppingguide.page.brand.model.BrandPageState;
import com.zalvaren.shoppingguide.ui.widget.pic.UImageView;
import com.zalvaren.shoppingguide.util.collection.list.ListUtils;
import com.zalvaren.shoppingguide.util.common.DensityUtil;
import com.zalvaren.shoppingguide.util.common.LogUtil;
import com.zalvaren.shoppingguide.util.format.NumberFormatUtil;
import com.zalvaren.shoppingguide.util.intent.GoodsDetailIntent;
import com.zalvaren.shoppingguide.util.intent.global.GlobalJumpHelper;
import com.zalvaren.shoppingguide.util.picload.ImageLoader;
import com.zalvaren.shoppingguide.util.picload.glide.RoundedCornersTransform;
import com.zalvaren.shoppingguide.util.statistics.page.source.PageFromStat;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌页面 推荐品牌
 *
 */
public final class BrandItemRecommendVH extends RecyclerView.ViewHolder {

    //--------------------------------------------- 定义控件 ↓ ---------------------------------------------

    /**
     * 推荐模块布局
     */
    @Bind(R.id.linear_brand_modules_recommend_base)
    LinearLayout linear_brand_modules_recommend_base;

    //==================================================== 品牌简介 ↓ ====================================================

    /**
     * 品牌简介 布局
     */
    @Bind(R.id.linear_brand_recommend_info_base)
    LinearLayout linear_brand_recommend_info_base;
    /**
     * 品牌简介 背景
     */
    @Bind(R.id.img_brand_recommend_info_bac)
    ImageView img_brand_recommend_info_bac;

    /**
     * 标题布局
     */
    @Bind(R.id.linear_brand_recommend_title_base)
    LinearLayout linear_brand_recommend_title_base;

    /**
     * 品牌logo
     */
    @Bind(R.id.img_brand_recommend_icon)
    UImageView img_brand_recommend_icon;

    /**
     * 品牌名称
     */
    @Bind(R.id.tv_brand_recommend_title)
    TextView tv_brand_recommend_title;

    /**
     * 品牌标签
     */
    @Bind(R.id.linear_brand_recommend_tag_bac)
    LinearLayout linear_brand_recommend_tag_bac;
    /**
     * Text inside the tag background. It is written only when the brand has a label.
     */
    @Bind(R.id.tv_brand_recommend_tag_name)
    TextView tv_brand_recommend_tag_name;

    /**
     * 最高券面价 和 折扣
     */
    @Bind(R.id.tv_brand_recommend_left_words)
    TextView tv_brand_recommend_left_words;
    /**
     * Receives the formatted discount, while the left text receives the highest coupon value.
     */
    @Bind(R.id.tv_brand_recommend_right_words)
    TextView tv_brand_recommend_right_words;

    /**
     * 近期销量
     */
    @Bind(R.id.tv_brand_recommend_sale_num)
    TextView tv_brand_recommend_sale_num;

    /**
     * 商品推荐布局
     */
    @Bind(R.id.linear_brand_recommend_goods_rec_base)
    LinearLayout linear_brand_recommend_goods_rec_base;

    /**
     * banner
     */
    @Bind(R.id.banner_brand_recommend_goods)
    ConvenientBanner banner_brand_recommend_goods;

    /**
     * 指示点布局
     */
    @Bind(R.id.linear_brand_banner_indicator_base)
    LinearLayout linear_brand_banner_indicator_base;

    //--------------------------------------------- 定义控件 ↑ ---------------------------------------------

    //--------------------------------------------- 定义变量 ↓ ---------------------------------------------

    private BrandPageState dataItem;
    /**
     * Brand currently shown. Both bind steps read it, and jumpToBrandPage reads it again at tap
     * time, so a click opens whatever brand the field holds then.
     */
    private BrandListItemData brandItem;
    private String brandName;

    /**
     * 热推的商品
     */
    private List<BrandHotPushBean> hotPushList;

    /**
     * 分三个一组
     */
    private List<List<BrandHotPushBean>> hotPushPages;

    //--------------------------------------------- 定义变量 ↑ ---------------------------------------------

    private int position;
    private Context context;
    private Activity activity;
    private PageFromStat statSource;

    /**
     * 有关banner指示点的
     */
    private int dotNormalRes;
    private int dotSelectedRes;
    /**
     * Dot views in page order, so dot i belongs to page i. initIndicator replaces the whole list.
     */
    private List<View> indicatorDots = new ArrayList<>();
    /**
     * True only when every hot-push item of the last measured brand has a sell point. It picks the
     * taller of the two banner heights.
     */
    private boolean showSellPoint = true;

    /**
     * Views are attached before anything else. The application context is kept for image loading
     * and dot creation; the activity is kept for brand jumps and the goods detail screen.
     */
    public BrandItemRecommendVH(View itemView, Activity activity, PageFromStat statSource) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;
        this.statSource = statSource;
    }

    //==================================================== 品牌简介 ↓ ====================================================

    /**
     * 绑定品牌信息
     */
    private void bindBrandInfo() {
        // With no brand, none of the views below is touched, so they keep the previous brand's
        // content.
        if (null != brandItem) {

            //--------------------------------------------- 品牌名称 ↓ ---------------------------------------------
            brandName = brandItem.getBrandName();
            //--------------------------------------------- 品牌名称 ↑ ---------------------------------------------

            //--------------------------------------------- 品牌背景图 ↓ ---------------------------------------------
            String backgroundImg = brandItem.getBackgroundImg();
            // The background gets rounded top corners of radius 10 through
            // RoundedCornersTransform. Both listener methods return false, so Glide still delivers
            // the bitmap, or its own error handling, to the view. A failure is only logged with
            // its stack trace.
            if (!TextUtils.isEmpty(backgroundImg)) {
                //设置了背景图,展示处理.
                Glide.with(context).load(backgroundImg).asBitmap().transform(new RoundedCornersTransform(context, 10, 0, RoundedCornersTransform.CornerType.TOP)).listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        LogUtil.error("BrandItemRecommendVH---->" + Log.getStackTraceString(e));
                        return false;
                    }
                })
                        .into(img_brand_recommend_info_bac);
            } else {
                // An empty URL clears the view through Glide.clear, which also cancels any load
                // still pending from an earlier brand on this recycled holder.
                Glide.clear(img_brand_recommend_info_bac);
            }
            //--------------------------------------------- 品牌背景图 ↑ ---------------------------------------------

            //--------------------------------------------- 品牌LOGO图 ↓ ---------------------------------------------
            String brandLogo = brandItem.getBrandLogo();
            if (!TextUtils.isEmpty(brandLogo)) {
                // The corner radius is set before loading, so the logo is drawn with 2 dp rounded
                // corners.
                img_brand_recommend_icon.setAllRadius(DensityUtil.dip2px(2.0));
                ImageLoader.loadImage(context, brandLogo, img_brand_recommend_icon);
            } else {
                // Removes a logo or pending logo load left over from the previous brand.
                Glide.clear(img_brand_recommend_icon);
            }
            //--------------------------------------------- 品牌LOGO图 ↑ ---------------------------------------------

            //--------------------------------------------- 品牌名称 ↓ ---------------------------------------------
            String brandName = brandItem.getBrandName();
            tv_brand_recommend_title.setText(brandName);
            //--------------------------------------------- 品牌名称 ↑ ---------------------------------------------

            //--------------------------------------------- 标签 ↓ ---------------------------------------------
            String label = brandItem.getLabel();
            if (TextUtils.isEmpty(label)) {
                // INVISIBLE rather than GONE keeps the tag's space, so the title row has the same
                // layout with or without a label.
                linear_brand_recommend_tag_bac.setVisibility(View.INVISIBLE);
            } else {
                linear_brand_recommend_tag_bac.setVisibility(View.VISIBLE);
                tv_brand_recommend_tag_name.setText(label);
            }
            //--------------------------------------------- 标签 ↑ ---------------------------------------------

            //--------------------------------------------- 最高券面价 ↓ ---------------------------------------------
            String leftWords = NumberFormatUtil.formatNumber("" + brandItem.getMaxQuanJia());
            // The maximum coupon value is turned into a string by concatenation and then formatted
            // by NumberFormatUtil. The discount below goes the same way.
            tv_brand_recommend_left_words.setText(leftWords);
            //--------------------------------------------- 最高券面价 ↑ ---------------------------------------------

            //--------------------------------------------- 折扣 ↓ ---------------------------------------------
            String discountStr = NumberFormatUtil.formatNumber("" + brandItem.getDiscount());
            tv_brand_recommend_right_words.setText(discountStr);
            //--------------------------------------------- 折扣 ↑ ---------------------------------------------

            //--------------------------------------------- 近期销量 ↓ ---------------------------------------------
            String recentSale = "" + NumberFormatUtil.formatNumber(NumberFormatUtil.formatNumber(brandItem.getRecentSale())) + "";
            tv_brand_recommend_sale_num.setText(recentSale);
            //--------------------------------------------- 近期销量 ↑ ---------------------------------------------

            linear_brand_recommend_info_base.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set again on every bind. It calls jumpToBrandPage, which
                    // reads brandItem only when the tap happens.
                    jumpToBrandPage();
                }
            });
        }
    }

    /**
     * 处理品牌跳转
     */
    private void jumpToBrandPage() {
        // Uses brandItem as it is at click time. The listener is only set inside the non-null
        // branch of bindBrandInfo, so a brand has been bound by then.
        GlobalJumpHelper.handleJump(brandItem.getJump(), statSource, activity);
    }

    //==================================================== 热推的商品 ↓ ====================================================

    /**
     * 绑定热推的商品
     */
    private void bindHotPush() {
        if (null != brandItem) {
            hotPushList = brandItem.getHotPush();

            // A null list and an empty list both fall to the else branch.
            if (null != hotPushList && hotPushList.size() > 0) {

                //不论有几条商品,高度先调整到三条商品的高度,banner有轮播功能。
                //--------------------------------------------- 调整banner高度 ↓ ---------------------------------------------
                adjustBannerHeight();
                //--------------------------------------------- 调整banner高度 ↑ ---------------------------------------------

                //--------------------------------------------- 三个一组 ↓ ---------------------------------------------
                hotPushPages = ListUtils.partition(hotPushList, 3);
                //--------------------------------------------- 三个一组 ↑ ---------------------------------------------

                //--------------------------------------------- banner加载 ↓ ---------------------------------------------
                if (null != hotPushPages && hotPushPages.size() > 0) {
                    // Goods are grouped three per page, so 7 goods give pages of 3, 3 and 1: three
                    // pages and three dots. The size check skips the banner when partition yields
                    // nothing.
                    initBanner();
                }
                //--------------------------------------------- banner加载 ↑ ---------------------------------------------
            } else {
                //没有热推商品: 清空banner, 不留上一个品牌的商品
                hotPushPages = new ArrayList<>();
                // An empty page list still goes through initBanner, so the banner drops the
                // previous brand's goods and the indicator is hidden. The banner height is not
                // recalculated here and stays as last set.
                initBanner();
            }
        }
    }

    /**
     * 调整banner高度
     */
    private void adjustBannerHeight() {
        // Reset first because the field outlives one brand. A single item with an empty sell point
        // turns it off for the whole banner.
        showSellPoint = true;
        for (BrandHotPushBean bean : hotPushList) {
            if (TextUtils.isEmpty(bean.getSellDear())) {
                showSellPoint = false;
            }
        }

        if (showSellPoint) {
            //所有商品的销售点都不为空
            //所有商品都显示销售点
            for (BrandHotPushBean bean : hotPushList) {
                // Items are only ever marked true here; this method never sets any of them back to
                // false.
                bean.setShowSellPoint(true);
            }
        }

        //计算三张高度的item
        int itemHeight = (int) Math.round((DensityUtil.getScreenWidth() - DensityUtil.dip2px(10.0) * 2 - DensityUtil.dip2px(10.0) * 2 - DensityUtil.dip2px(5.0) * 2) / 3 + 0.5);

        // itemHeight above is the screen width minus 10 dp twice, 10 dp twice and 5 dp twice,
        // divided by three. For example, if 930 px remain, 930 / 3 = 310, and adding 0.5 rounds to
        // 311.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        //根据是否有商品销售点来调整整体高度
        if (showSellPoint) {
            // With sell points the banner is the item size plus 62 dp; without them it is plus 47
            // dp, which is 15 dp shorter.
            params.height = itemHeight + DensityUtil.dip2px(62.0);
        } else {
            params.height = itemHeight + DensityUtil.dip2px(47.0);
        }
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;

        // Fresh params replace the old ones, so each run of this method sets the height anew for
        // the current brand.
        banner_brand_recommend_goods.setLayoutParams(params);
    }

    /**
     * banner初始化
     */
    private void initBanner() {
        // Auto-turning is stopped and looping turned off before the new pages are handled. Looping
        // is then set again below from the page count.
        banner_brand_recommend_goods.setClickable(false);

        banner_brand_recommend_goods.stopTurning();

        banner_brand_recommend_goods.setCanLoop(false);

        // Only more than one page gets dots, the smaller bottom padding and looping. Zero or one
        // page hides the dots and gets even 10 dp padding.
        if (hotPushPages.size() > 1) {
            // 有多页轮播
            //动态添加view
            initIndicator();
            setBannerPadding(true);
            linear_brand_banner_indicator_base.setVisibility(View.VISIBLE);
            banner_brand_recommend_goods.setCanLoop(true);
        } else {
            setBannerPadding(false);
            linear_brand_banner_indicator_base.setVisibility(View.GONE);
            banner_brand_recommend_goods.setCanLoop(false);
        }

        // A new listener replaces the old one on every bind. onPageSelected passes the banner
        // position to updateIndicator.
        banner_brand_recommend_goods.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //设置页面和商品点击事件
        banner_brand_recommend_goods.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public BrandHotPushPageHolder createHolder() {
                // Each page holder gets its own goods click listener. A tap opens the goods detail
                // screen with the item's id as a string, its picture, its short title and the page
                // source stat.
                BrandHotPushPageHolder holder = new BrandHotPushPageHolder();
                holder.setOnGoodsClickListener(new BrandHotPushPageHolder.OnGoodsClickListener() {
                    @Override
                    public void onGoodsClick(View view, BrandHotPushBean item) {
                        IntentGoodsDetailBean goodsDetailBean = new IntentGoodsDetailBean();
                        goodsDetailBean.setId(item.getId() + "");
                        goodsDetailBean.setImage(item.getPic());
                        goodsDetailBean.setGoodsName(item.getDtitle());
                        goodsDetailBean.setIntentFromStat(statSource);
                        GoodsDetailIntent.openGoodsDetail(activity, goodsDetailBean);
                    }
                });
                return holder;
            }
        }, hotPushPages);
    }

    /**
     * 设置指示点
     */
    private void initIndicator() {
        // Drawables for the normal and selected dot, kept in fields so that updateIndicator can
        // swap them.
        dotNormalRes = R.drawable.shape_brand_banner_dot_n;
        dotSelectedRes = R.drawable.shape_brand_banner_dot_s;

        // A fresh list and an emptied layout keep the dot indices in step with the pages built
        // below. Any exception from removing the old dots is swallowed.
        indicatorDots = new ArrayList<>();
        try {
            linear_brand_banner_indicator_base.removeAllViews();
        } catch (Exception e) {
        }

        for (int i = 0; i < hotPushPages.size(); i++) {
            View view = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            params.leftMargin = DensityUtil.dip2px(2.0);
            params.rightMargin = DensityUtil.dip2px(2.0);
            // Dot 0 starts selected, to match the banner's first page. Selected dots are 9 x 3 dp
            // bars and the others 3 x 3 dp squares, each with 2 dp side margins.
            if (i == 0) {
                view.setBackgroundResource(dotSelectedRes);
                params.height = DensityUtil.dip2px(3.0);
                params.width = DensityUtil.dip2px(9.0);
            } else {
                view.setBackgroundResource(dotNormalRes);
                params.height = DensityUtil.dip2px(3.0);
                params.width = DensityUtil.dip2px(3.0);
            }
            linear_brand_banner_indicator_base.addView(view, params);
            //保存下面的点
            indicatorDots.add(view);
        }
    }

    /**
     * 设置padding
     *
     */
    private void setBannerPadding(boolean multiple) {
        // The bottom padding is 7 dp with several pages and 10 dp with one; the other three sides
        // stay at 10 dp.
        if (multiple) {
            //有多页
            linear_brand_recommend_goods_rec_base.setPadding(DensityUtil.dip2px(10.0), DensityUtil.dip2px(10.0), DensityUtil.dip2px(10.0), DensityUtil.dip2px(7.0));
        } else {
            //只有一页
            linear_brand_recommend_goods_rec_base.setPadding(DensityUtil.dip2px(10.0), DensityUtil.dip2px(10.0), DensityUtil.dip2px(10.0), DensityUtil.dip2px(10.0));
        }
    }

    /**
     * 刷新指示点
     *
     * @param position 当前选中页的index
     */
    private void updateIndicator(int position) {
        // The position is reduced modulo the page count, so with 3 pages position 4 selects dot 1.
        // The chosen dot becomes the 9 dp bar and the rest 3 dp squares, each given new layout
        // params.
        for (int i = 0; i < hotPushPages.size(); i++) {
            if (position % hotPushPages.size() == i) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                params.leftMargin = DensityUtil.dip2px(2.0);
                params.rightMargin = DensityUtil.dip2px(2.0);
                params.height = DensityUtil.dip2px(3.0);
                params.width = DensityUtil.dip2px(9.0);
                indicatorDots.get(i).setLayoutParams(params);
                indicatorDots.get(i).setBackgroundResource(dotSelectedRes);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                params.leftMargin = DensityUtil.dip2px(2.0);
                params.rightMargin = DensityUtil.dip2px(2.0);
                params.height = DensityUtil.dip2px(3.0);
                params.width = DensityUtil.dip2px(3.0);
                indicatorDots.get(i).setLayoutParams(params);
                indicatorDots.get(i).setBackgroundResource(dotNormalRes);
            }
        }
    }

    public void bindItem(BrandPageState dataItem, int position) {
        this.position = position;
        this.dataItem = dataItem;
        // brandItem is replaced only when the state is non-null. The bind steps then run in this
        // order: brand info first, then the hot-push goods.
        if (null != this.dataItem) {
            brandItem = this.dataItem.getItem();
        }
        bindBrandInfo();
        bindHotPush();
    }
}
