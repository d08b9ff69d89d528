/*
 * Retrofit interface for the app's server calls. Each method returns a cold Observable that sends
 * the request on subscription. Most endpoints are form-encoded POSTs whose fields come from the
 * given map, normally after HttpBuilder has added a timestamp, uid and sign. The two sns paths are
 * GET requests that send their map as query parameters. Each response body is decoded by
 * CustomGsonResponseBodyConverter into the declared bean type.
 */
package com.velsalix.qn_jsq.net;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import com.velsalix.qn_jsq.common.base.BaseBean;
import com.velsalix.qn_jsq.common.bean.AdConfigBean;
import com.velsalix.qn_jsq.common.bean.AlipayBean;
import com.velsalix.qn_jsq.common.bean.ExchangeBean;
import com.velsalix.qn_jsq.common.bean.IsVipBean;
import com.velsalix.qn_jsq.common.bean.QueryOrderBean;
import com.velsalix.qn_jsq.common.bean.SudokuTokenBean;
import com.velsalix.qn_jsq.common.bean.UserBean;
import com.velsalix.qn_jsq.common.bean.WXPayBean;
import com.velsalix.qn_jsq.common.bean.WXTokenBean;
import com.velsalix.qn_jsq.common.bean.WXUseinfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public interface HttpApi {

    //登录接口
    @FormUrlEncoded
    @POST("Index/Login/do_login")
    Observable<UserBean> do_login(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Api/Login/check_sign")
    Observable<BaseBean> check_sign(@FieldMap Map<String, Object> params);

    //获取广告配置
    @FormUrlEncoded
    @POST("Index/Api/getgd")
    Observable<AdConfigBean> getgd(@FieldMap Map<String, Object> params);

    /**
     * Replies with a plain BaseBean, so a caller gets only the common status fields and no
     * payload.
     */
    @FormUrlEncoded
    @POST("Index/Login/send_sms")
    Observable<BaseBean> send_sms(@FieldMap Map<String, Object> params);

    /**
     * Returns UserBean, the same type as do_login, so both login paths deliver one user model to
     * callers.
     */
    @FormUrlEncoded
    @POST("Index/Login/mobile_login")
    Observable<UserBean> mobile_login(@FieldMap Map<String, Object> params);

    /**
     * The params map is sent as body fields; a null value for any key makes Retrofit throw when it
     * builds the request.
     */
    @FormUrlEncoded
    @POST("Index/Login/isVipUser")
    Observable<IsVipBean> isVipUser(@FieldMap Map<String, Object> params);

    //兑换
    @FormUrlEncoded
    @POST("Index/Api/exchange")
    Observable<ExchangeBean> exchange(@FieldMap Map<String, Object> params);

    /**
     * Form-encoded POST that returns an AlipayBean built from the server's reply.
     */
    @FormUrlEncoded
    @POST("Index/Alipay/alipay_app")
    Observable<AlipayBean> alipay_app(@FieldMap Map<String, Object> params);

    /**
     * Form-encoded POST that returns a WXPayBean built from the server's reply.
     */
    @FormUrlEncoded
    @POST("Index/Wxpay/wxpayapp")
    Observable<WXPayBean> wxpayapp(@FieldMap Map<String, Object> params);

    /**
     * Form-encoded POST that returns a QueryOrderBean.
     */
    @FormUrlEncoded
    @POST("Index/Wxpay/query_order")
    Observable<QueryOrderBean> query_order(@FieldMap Map<String, Object> params);

    /**
     * Its path starts with Jsq rather than Index, but it still resolves against the same base URL
     * as the other endpoints.
     */
    @FormUrlEncoded
    @POST("Jsq/game/createShareToken")
    Observable<SudokuTokenBean> createShareToken(@FieldMap Map<String, Object> params);


    /**
     * The relative path resolves against the base URL of whichever Retrofit instance implements
     * this interface; the map becomes query parameters.
     */
    @GET("sns/oauth2/access_token")
    Observable<WXTokenBean> getWXtoken(@QueryMap Map<String, Object> params);

    /**
     * GET request that sends its map as query parameters and maps the reply to WXUseinfo.
     */
    @GET("sns/userinfo")
    Observable<WXUseinfo> getWXinfo(@QueryMap Map<String, Object> params);

}
