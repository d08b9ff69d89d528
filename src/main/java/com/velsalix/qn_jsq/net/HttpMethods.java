/*
 * Keeps one Retrofit client for the app's server and hands out its HttpApi. getInstance compares
 * the URL the current instance was built with against baseUrl and rebuilds only when nothing is
 * built yet or they differ; being synchronized, two threads never build at once.
 */
package com.velsalix.qn_jsq.net;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import retrofit2.Retrofit;

/**
 * Holds the Retrofit client of the app's server.
 */
public class HttpMethods {

    /**
     * The server's base URL: the system property "qn.server.url", else the server stand-in on this
     * machine (stubs/, port 8765). Set it before the first call; a changed value builds a new client.
     */
    public static String baseUrl = System.getProperty("qn.server.url", "http://127.0.0.1:8765/");

    private static HttpMethods instance;

    private final String url;
    private final HttpApi httpApi;

    private HttpMethods(String url) {
        this.url = url;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        // Retrofit requires the base URL to end with a slash, so any value put in baseUrl must
        // keep one.
        httpApi = retrofit.create(HttpApi.class);
    }

    public static synchronized HttpMethods getInstance() {
        if (instance == null || !instance.url.equals(baseUrl)) {
            instance = new HttpMethods(baseUrl);
        }
        return instance;
    }

    public HttpApi getHttpApi() {
        return httpApi;
    }
}
