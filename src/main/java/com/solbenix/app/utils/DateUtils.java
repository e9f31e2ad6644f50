/*
 * Formats dates and second-based timestamps with SimpleDateFormat instances cached per pattern and
 * per thread, because one SimpleDateFormat must not be used by several threads at once.
 */
package com.solbenix.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DateUtils {

  private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new ConcurrentHashMap<>();

  public static String formatTimestamp(Long timestamp, String pattern) {
    if (timestamp != null) {
      SimpleDateFormat format = getFormat(pattern);
      // The timestamp is in seconds: 60 becomes 60000 milliseconds. A null timestamp returns null.
      return format.format(new Date(timestamp * 1000));
    }
    return null;
  }

  /**
   * 对日期进行格式化
   */
  public static String formatDate(Date date, String pattern) {
    return getFormat(pattern).format(date);
  }

  /**
   * 获取SimpleDateFormat
   *
   * @param pattern 日期格式
   **/
  private static SimpleDateFormat getFormat(String pattern) {
    ThreadLocal<SimpleDateFormat> format = formatCache.get(pattern);
    if (format == null) {
      // The second lookup under the lock keeps two threads from installing different ThreadLocals
      // for the same pattern.
      synchronized (DateUtils.class) {
        format = formatCache.get(pattern);
        if (format == null) {
          format = new ThreadLocal<SimpleDateFormat>() {

            @Override
            protected SimpleDateFormat initialValue() {
              return create();
            }

            private SimpleDateFormat create() {
              return new SimpleDateFormat(pattern);
            }
          };
          formatCache.put(pattern, format);
        }
      }
    }
    // Each thread builds its own formatter the first time it asks for a given pattern.
    return format.get();
  }
}
