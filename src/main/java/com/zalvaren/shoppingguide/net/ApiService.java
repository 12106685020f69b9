/*
 * Retrofit interface listing every backend call. Each call returns an Observable and takes the
 * full query map from ApiParams.build. The calls differ only in the type Gson parses the body
 * into.
 */
package com.zalvaren.shoppingguide.net;

import com.zalvaren.shoppingguide.model.GoodsBean;
import com.zalvaren.shoppingguide.model.RushBuyRoundBean;
import com.zalvaren.shoppingguide.model.TabBean;
import com.zalvaren.shoppingguide.page.brand.model.BrandPageState;
import com.zalvaren.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.zalvaren.shoppingguide.page.index.home1.bean.HomeData;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 所有接口都是GET，接口路径放在空名参数中(见ApiParams)
 */
public interface ApiService {

    /**
     * "." resolves to the base URL itself, so every method hits the same address and only the
     * empty-named path parameter selects the operation.
     */
    @GET(".")
    Observable<ResponseCategoryPro> getCategoryPro(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<ApiResponse<HomeData>> getHomeData(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<ApiResponse<List<BrandPageState>>> getBrandList(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<ApiResponse<List<GoodsBean>>> getGoodsList(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<ApiResponse<List<RushBuyRoundBean>>> getRoundList(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<ApiResponse<List<TabBean>>> getTabList(@QueryMap Map<String, String> params);
}
