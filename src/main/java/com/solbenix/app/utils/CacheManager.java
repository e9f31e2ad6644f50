/*
 * Ends a user session by clearing stored data, opening the login screen and finishing tracked
 * activities. logout also clears the user data source before the shared preferences and starts
 * login from the application context, while onSessionTimeout starts login from the top activity
 * with a timeout message and does nothing when no activity is tracked.
 */
package com.solbenix.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.biz.login.LoginActivity;
import com.solbenix.app.data.delegate.UserDataSourceDelegate;
import com.solbenix.app.data.delegate.impl.CacheStoreImpl;

import java.util.List;

public class CacheManager {

  private static CacheManager instance;

  private CacheManager() {
  }

  public static CacheManager getInstance() {
    if (instance == null) {
      synchronized (CacheManager.class) {
        if (instance == null) {
          instance = new CacheManager();
        }
      }
    }
    return instance;
  }

  public void startLoginActivity(Context context, String content) {
    Bundle bundle = null;
    // The "session_timeout" extra is added only for non-empty text; otherwise LoginActivity
    // receives a null bundle.
    if (!StringUtils.isEmpty(content)) {
      bundle = new Bundle();
      bundle.putString("session_timeout", content);
    }
    Intent intent = LoginActivity.createIntent(context, bundle);
    // A new task is needed because logout starts login from the application context rather than
    // from an activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ActivityUtils.startActivity(context, intent);
  }

  public void logout(String content) {
    logoutOnServer();
    clearLocalData();
    startLoginActivity(ZJApplication.getContext(), content);
    finishAllActivities();
  }

  public void onSessionTimeout() {
    Activity activity = getTopActivity();
    if (activity == null) {
      return;
    }
    clearLocalData();
    startLoginActivity(activity, activity.getString(R.string.tips_session_timeout));
    finishAllActivities();
  }

  public Activity getTopActivity() {
    List<Activity> activities = ActivityStack.getInstance().getActivities();
    // Takes the last entry in ActivityStack's list, which is the most recently added activity.
    return activities == null || activities.isEmpty() ? null
        : activities.get(activities.size() - 1);
  }

  public void clearLocalData() {
    SharedPreferenceUtils.clear("zj_data", ZJApplication.getContext());
  }

  public void finishAllActivities() {
    ActivityStack.getInstance().finishAllActivities();
  }

  public void logoutOnServer() {
    UserDataSourceDelegate delegate = new UserDataSourceDelegate(new CacheStoreImpl());
    delegate.clear();
  }
}
