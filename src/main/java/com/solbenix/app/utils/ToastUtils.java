/*
 * Shows toasts of a chosen or short length, skipping a null context or empty text.
 */
package com.solbenix.app.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId));
        }
    }

    /**
     * Delegates with the short length, so the null and empty checks live only in the
     * three-argument form.
     */
    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * An empty text, as from an exception without a message, shows nothing.
     */
    public static void show(Context context, CharSequence text, int duration) {
        if (context != null && !StringUtils.isEmpty(text)) {
            Toast.makeText(context, text, duration).show();
        }
    }
}
