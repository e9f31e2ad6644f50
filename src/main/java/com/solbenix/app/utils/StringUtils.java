package com.solbenix.app.utils;

import android.os.SystemClock;

import java.util.regex.Pattern;

public class StringUtils {

    private static final long FAST_CLICK_INTERVAL = 1000;

    /**
     * Starts one interval back, so the first tap is never taken as fast.
     */
    private static long lastClickTime = -FAST_CLICK_INTERVAL;

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return isEmpty(text) || text.toString().trim().isEmpty();
    }

    /**
     * An empty input never matches.
     */
    public static boolean matches(String regex, CharSequence input) {
        return !isEmpty(input) && Pattern.matches(regex, input);
    }

    /**
     * True when the previous call was less than a second ago, so a double tap acts once.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        long gap = now - lastClickTime;
        lastClickTime = now;
        // Taps at 5000 and 5600 ms give a gap of 600, so the second is fast. Every call moves the
        // time, fast or not.
        return gap >= 0 && gap < FAST_CLICK_INTERVAL;
    }
}
