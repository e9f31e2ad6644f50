/*
 * Sets User-Agent and Content-Type on every request and attaches the cookies that
 * CookieInterceptor saved, one Cookie header each.
 */
package com.solbenix.app.network.interceptor;

import com.solbenix.app.ZJApplication;
import com.solbenix.app.utils.SharedPreferenceUtils;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuild = chain.request().newBuilder();
        // Removing before adding leaves exactly one value for each header, replacing whatever the
        // request carried.
        requestBuild.removeHeader("User-Agent").addHeader("User-Agent", "Android")
                .removeHeader("Content-Type").addHeader("Content-Type", "application/json; charset=utf-8");
        HashSet<String> cookies = SharedPreferenceUtils.getStringSet(ZJApplication.getContext(), "cookies");

        //添加本地缓存的Cookie
        Observable.fromIterable(cookies)
                .subscribe(cookie -> requestBuild.addHeader("Cookie", cookie));

        return chain.proceed(requestBuild.build());
    }
}
