/*
 * Adds the common parameters to a request map and returns the shared HttpApi from HttpMethods. The
 * caller's map is changed in place, so the same map must then be passed to the HttpApi method.
 */
package com.velsalix.qn_jsq.net;

import java.util.Map;

import app.util.SpHelper;
import util.SignUtil;

import config.AdConfig;

/**
 * 用于构建 Request
 */
public class HttpBuilder {

    /**
     * Discards the return value of getParamMap, because that method fills and returns the same map
     * object it receives.
     */
    public static HttpApi build(Map<String, Object> paramMap) {
        getParamMap(paramMap);
        return HttpMethods.getInstance().getHttpApi();
    }

    /**
     * 整理参数：加入时间戳，已登录时加入 uid，最后加入签名
     */
    private static Map<String, Object> getParamMap(Map<String, Object> paramMap) {
        paramMap.put("timestamp", System.currentTimeMillis());
        if (SpHelper.getBoolean("USER_IS_LOGIN", false) &&
                AdConfig.getUser() != null &&
                AdConfig.getUser().getId() != null) {
            paramMap.put("uid", AdConfig.getUser().getId());
        }
        // The sign is computed after timestamp and uid are added and before sign itself is put in,
        // so it covers every other entry in the map.
        String sign = SignUtil.getSign(paramMap, "YOUR_SIGN_KEY");
        paramMap.put("sign", sign);
        return paramMap;
    }
}
