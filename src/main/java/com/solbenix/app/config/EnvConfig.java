/*
 * Chooses the backend base address: setEnvironment maps one of four environment names to an
 * ApiUrls entry and stores it in baseUrl.
 */
package com.solbenix.app.config;

public class EnvConfig {
    /**
     * 后台服务地址
     */
    public static String baseUrl = "";

    /**
     * 设置环境模式
     */
    public static void setEnvironment(String environment) {
        if ("ENV_DEV".equals(environment)) {//开发
            baseUrl = ApiUrls.getDevUrl();
        } else if ("ENV_TEST".equals(environment)) {//测试
            baseUrl = ApiUrls.getTestUrl();
        } else if ("ENV_PP_PRODUCT".equals(environment)) {//灰度
            baseUrl = ApiUrls.getPpProductUrl();
        } else if ("ENV_PRODUCT".equals(environment)) {//正式
            // Any other name, including null, leaves baseUrl unchanged.
            baseUrl = ApiUrls.getProductUrl();
        }
    }
}
