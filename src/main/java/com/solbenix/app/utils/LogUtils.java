/*
 * Thin wrappers over the Logger library that write only while ZJApplication.enabled is true;
 * output goes through the Android adapter that initLogger adds.
 */
package com.solbenix.app.utils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.solbenix.app.ZJApplication;

public class LogUtils {

  public static void initLogger() {
    Logger.addLogAdapter(new AndroidLogAdapter());
  }

  public static void logObject(Object object) {
    if (ZJApplication.enabled) {
      Logger.d(object);
    }
  }

  public static void logDebug(String message, Object... args) {
    if (ZJApplication.enabled) {
      // Debug messages are written at error level with no throwable.
      Logger.e(null, message, args);
    }
  }

  public static void logError(Throwable throwable, String message, Object... args) {
    if (ZJApplication.enabled) {
      Logger.e(throwable, message, args);
    }
  }

  public static void logInfo(String message, Object... args) {
    if (ZJApplication.enabled) {
      Logger.d(message, args);
    }
  }

  public static void logJson(String json, Object... args){
    if(ZJApplication.enabled){
      // The JSON text is used as the format string, with args filling its placeholders, at error
      // level.
      Logger.e(json, args);
    }
  }
}
