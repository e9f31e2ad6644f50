/*
 * Reports whether a connected network exists and whether the active one is Wi-Fi, asking
 * ConnectivityManager on every call.
 */
package com.solbenix.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solbenix.app.ZJApplication;

public class NetworkUtils {

  public static boolean isNetworkAvailable(Context context) {
    if (context == null) {
      // A null context falls back to the application context; isWifiConnected has no such
      // fallback.
      context = ZJApplication.getContext().getApplicationContext();
    }

    ConnectivityManager connectivity =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = connectivity.getActiveNetworkInfo();
    if (info != null && info.isConnected()) {
      return true;
    }

    return false;
  }

  public static boolean isWifiConnected(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // False when the service is missing or there is no active network.
    return cm != null
        && cm.getActiveNetworkInfo() != null
        && cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;

  }
}
