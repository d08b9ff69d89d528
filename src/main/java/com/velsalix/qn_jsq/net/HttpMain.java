/*
 * Builds each request the screens send to the server and returns it as an RxJava Observable. Every
 * method puts its arguments into a fresh HashMap, passes that map to HttpBuilder.build to get the
 * API object, then passes the same map again to the matching API call, so the call carries the
 * keys put in before build together with whatever build adds. Nothing is sent until a caller
 * subscribes; VipActivity composes with RxScheduler.Obs_io_main so the request runs off the main
 * thread.
 */
package com.velsalix.qn_jsq.net;

import com.velsalix.qn_jsq.common.base.BaseBean;
import com.velsalix.qn_jsq.common.bean.AlipayBean;
import com.velsalix.qn_jsq.common.bean.ExchangeBean;
import com.velsalix.qn_jsq.common.bean.IsVipBean;
import com.velsalix.qn_jsq.common.bean.QueryOrderBean;
import com.velsalix.qn_jsq.common.bean.SudokuTokenBean;
import com.velsalix.qn_jsq.common.bean.UserBean;
import com.velsalix.qn_jsq.common.bean.WXPayBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * The server calls the screens make. Each builds its form map and goes through HttpBuilder, which
 * adds timestamp, uid and sign.
 */
public class HttpMain {

    public static Observable<ExchangeBean> exchange() {
        Map<String, Object> map = new HashMap<>();
        // A call with no arguments of its own still gets a map, since both build and the API call
        // take one.
        return HttpBuilder.build(map).exchange(map);
    }

    public static Observable<BaseBean> send_sms(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        return HttpBuilder.build(map).send_sms(map);
    }

    public static Observable<UserBean> mobile_login(String mobile, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        return HttpBuilder.build(map).mobile_login(map);
    }

    public static Observable<IsVipBean> isVipUser() {
        Map<String, Object> map = new HashMap<>();
        return HttpBuilder.build(map).isVipUser(map);
    }

    public static Observable<SudokuTokenBean> createShareToken() {
        Map<String, Object> map = new HashMap<>();
        return HttpBuilder.build(map).createShareToken(map);
    }

    /** WeChat sign-in: the code WeChat gave for the app. */
    public static Observable<UserBean> do_login(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        return HttpBuilder.build(map).do_login(map);
    }

    public static Observable<WXPayBean> wxpayapp() {
        Map<String, Object> map = new HashMap<>();
        return HttpBuilder.build(map).wxpayapp(map);
    }

    public static Observable<AlipayBean> alipay_app() {
        Map<String, Object> map = new HashMap<>();
        return HttpBuilder.build(map).alipay_app(map);
    }

    public static Observable<QueryOrderBean> query_order(String order_no) {
        Map<String, Object> map = new HashMap<>();
        // order_no goes in as given; VipActivity passes an empty string when it has no order
        // number.
        map.put("order_no", order_no);
        return HttpBuilder.build(map).query_order(map);
    }
}
