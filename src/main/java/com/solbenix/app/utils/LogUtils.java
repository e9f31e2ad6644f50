package com.solbenix.app.utils;

import com.solbenix.app.ZJApplication;

public class LogUtils {

  public static void initLogger() {
    com.b.a.f.a(new com.b.a.a_2());
  }

  public static void logObject(Object object) {
    if (ZJApplication.enabled) {
      com.b.a.f.a(object);
    }
  }

  public static void logDebug(String message, Object... args) {
    if (ZJApplication.enabled) {
      com.b.a.f.a(null, message, args);
    }
  }

  public static void logError(Throwable throwable, String message, Object... args) {
    if (ZJApplication.enabled) {
      com.b.a.f.a(throwable, message, args);
    }
  }

  public static void logInfo(String message, Object... args) {
    if (ZJApplication.enabled) {
      com.b.a.f.a(message, args);
    }
  }

  public static void logJson(String json, Object... args){
    if(ZJApplication.enabled){
      com.b.a.f.b(json, args);
    }
  }
}
