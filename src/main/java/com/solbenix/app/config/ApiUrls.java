/*
 * Holds the fixed server base addresses for development, test, gray release and production, each
 * returned by its own getter; EnvConfig picks one.
 */
package com.solbenix.app.config;

public class ApiUrls {
    private static String devUrl = "http://203.0.113.22:8088/api/";
    private static String testUrl = "http://203.0.113.206:8080/api/";
    /**
     * The gray-release and production entries hold the same address.
     */
    private static String ppProductUrl = "https://www.app-service.example/api/";//灰度
    private static String productUrl = "https://www.app-service.example/api/";//生产

    public static String getDevUrl() {
        return devUrl;
    }

    public static String getTestUrl() {
        return testUrl;
    }

    public static String getPpProductUrl() {
        return ppProductUrl;
    }

    public static String getProductUrl() {
        return productUrl;
    }
}
