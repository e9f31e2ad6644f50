/*
 * Wraps activity launches, fragment adds and finishes with null checks and one shared pair of
 * fade/translate animations. Each start method builds the same custom-animation options bundle and
 * passes it to ActivityCompat, so changing those two animation resources changes every transition
 * here, including the back-press transition in afterBackPressed.
 */
package com.solbenix.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.solbenix.app.R;
import com.solbenix.app.base.BaseActivity;
import com.solbenix.app.widget.webview.WebViewActivity;

public class ActivityUtils {

  public static void finishActivity(Activity activity) {
    if (activity != null) {
      activity.finish();
    }
  }

  public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
    if (activity != null) {
      ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.translate_fade_in,
          R.anim.translate_fade_out);
      ActivityCompat.startActivityForResult(activity, intent, requestCode, options.toBundle());
    }
  }

  /**
   * A null context does nothing; the options bundle carries the enter and exit animations for the
   * new screen.
   */
  public static void startActivity(Context context, Intent intent) {
    if (context != null) {
      ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.translate_fade_in,
          R.anim.translate_fade_out);
      ActivityCompat.startActivity(context, intent, options.toBundle());
    }
  }

  public static void startWebView(Context context, String title, String url) {
    if (context != null) {
      // WebViewActivity.makeIntent receives the page address and title under the keys "url" and
      // "title".
      Bundle bundle = new Bundle();
      bundle.putString("url", url);
      bundle.putString("title", title);
      ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.translate_fade_in,
          R.anim.translate_fade_out);
      ActivityCompat.startActivity(context, WebViewActivity.makeIntent(context, bundle), options.toBundle());
    }
  }

  public static void addFragment(FragmentManager fragmentManager,
      Fragment fragment,
      int containerId){
    addFragment(fragmentManager, fragment, containerId, null);
  }

  public static void addFragment(FragmentManager fragmentManager,
      Fragment fragment,
      int containerId,
      String tag){
    // A null manager or fragment returns without error, so nothing is added and the caller is not
    // told.
    if(fragmentManager == null){
      return;
    }
    if(fragment == null){
      return;
    }
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.add(containerId, fragment, tag);
    // commit only schedules the transaction, so the fragment is attached later on the main thread,
    // not by the time this returns.
    transaction.commit();
  }

  public static void afterBackPressed(Activity activity) {
    if (activity != null) {
      // Replaces the transition already requested with the start animation pair, so it has to run
      // right after finish or a back press to take effect.
      activity.overridePendingTransition(R.anim.translate_fade_in, R.anim.translate_fade_out);
    }
  }

  public static void finishAffinity(BaseActivity activity) {
    if (activity != null) {
      ActivityCompat.finishAffinity(activity);
    }
  }
}
