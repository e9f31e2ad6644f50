/*
 * Page addresses built from EnvConfig.baseUrl when this class is first loaded; later
 * setEnvironment calls do not change them.
 */
package com.solbenix.app.urls;

import com.solbenix.app.config.EnvConfig;

public final class WebUrls {
    //用户协议url
    public static final String termsUrl = EnvConfig.baseUrl + "terms.json";
    //帮助url
    public static final String helpUrl = EnvConfig.baseUrl + "help.json";
}
