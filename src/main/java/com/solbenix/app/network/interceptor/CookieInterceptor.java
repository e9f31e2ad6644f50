/*
 * Saves the Set-Cookie values of responses from URLs under EnvConfig.baseUrl to preferences under
 * "cookies", where HeaderInterceptor reads them back.
 */
package com.solbenix.app.network.interceptor;

import com.solbenix.app.ZJApplication;
import com.solbenix.app.config.EnvConfig;
import com.solbenix.app.utils.SharedPreferenceUtils;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

public class CookieInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request is sent first, because the cookies can only be read from its response.
        Response response = chain.proceed(chain.request());
        String path = chain.request().url().toString();

        if (path.startsWith(EnvConfig.baseUrl)) {
            List<String> cookies = response.headers("set-cookie");

            // Without any Set-Cookie header the stored set is left alone; otherwise it is replaced
            // whole, with duplicates collapsing in the HashSet.
            if (!cookies.isEmpty()) {
                HashSet<String> cookiesStore = new HashSet<>();

                //本地缓存Cookie
                Observable.fromIterable(cookies)
                        .subscribe(cookie -> cookiesStore.add(cookie));

                SharedPreferenceUtils.putStringSet(ZJApplication.getContext(), "cookies", cookiesStore);
            }
        }

        return response;
    }
}
