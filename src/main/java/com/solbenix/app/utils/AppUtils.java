/*
 * Reads this app's label, icon, versions and system flag into an AppInfo value, looks up manifest
 * meta-data with a fallback, and opens the system installer for an APK file. getAppInfo asks
 * PackageManager for the app's own package and hands the result to buildAppInfo; no method keeps
 * any state between calls.
 */
package com.solbenix.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class AppUtils {

  /**
   * Holds values copied from PackageInfo; only versionCode has a getter, and the constructor fills
   * every field through the setters.
   */
  public static class AppInfo {
    private String name;
    private String packageName;
    private String versionName;
    private int versionCode;
    private Drawable icon;
    private boolean userApp;
    private boolean installedByUser;

    public AppInfo(String name, Drawable icon, String packageName, String versionName, int versionCode, boolean userApp, boolean installedByUser) {
      setName(name);
      setIcon(icon);
      setPackageName(packageName);
      setVersionName(versionName);
      setVersionCode(versionCode);
      setUserApp(userApp);
      setInstalledByUser(installedByUser);
    }

    public int getVersionCode() {
      return versionCode;
    }

    public void setVersionCode(int versionCode) {
      this.versionCode = versionCode;
    }

    public void setIcon(Drawable icon) {
      this.icon = icon;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setUserApp(boolean userApp) {
      this.userApp = userApp;
    }

    public void setPackageName(String packageName) {
      this.packageName = packageName;
    }

    public void setInstalledByUser(boolean installedByUser) {
      this.installedByUser = installedByUser;
    }

    public void setVersionName(String versionName) {
      this.versionName = versionName;
    }
  }

  public static AppInfo getAppInfo(Context context){
    PackageManager packageManager = context.getPackageManager();
    PackageInfo packageInfo;
    try {
      packageInfo = packageManager.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      packageInfo = null;
    }
    // A package that cannot be found yields null rather than a partly filled AppInfo.
    return packageInfo == null ? null : buildAppInfo(packageManager,packageInfo);
  }

  private static AppInfo buildAppInfo(PackageManager manager, PackageInfo packageInfo) {
    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
    String name = applicationInfo.loadLabel(manager).toString();
    Drawable drawable = applicationInfo.loadIcon(manager);
    String packageName = packageInfo.packageName;
    String versionName = packageInfo.versionName;
    int versionCode = packageInfo.versionCode;
    // FLAG_SYSTEM is the bit value 1, so the mask gives 1 for a system app and 0 otherwise;
    // userApp is true only for non-system apps.
    boolean userApp = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 1;
    // Uses the same test as userApp, so both booleans always hold the same value.
    boolean installedByUser = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 1;
    return new AppInfo(name, drawable, packageName, versionName, versionCode, userApp, installedByUser);
  }

  /**
   * Any exception, including a null meta-data bundle, is caught; that case and an absent key both
   * return replaceIfEmpty.
   */
  public static String getMetaData(Context ctx, String name, String replaceIfEmpty) {
    Object metaData = null;
    try {
      metaData = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
          PackageManager.GET_META_DATA).metaData.get(name);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return metaData != null ? metaData.toString() : replaceIfEmpty;
  }

  /**
   * 安装apk
   *
   * @param path apk的绝对路径
   */
  public static boolean installApk(Context context, String path) {
    // The path must end in ".apk" in any letter case, for example "/x/a.APK", and name an existing
    // non-empty regular file; otherwise false is returned and nothing is started.
    if (path != null && path.length() > 4) {
      if (path.toLowerCase().substring(path.length() - 4).equals(".apk")) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(path);
        if (!(file.exists() && file.isFile() && file.length() > 0)) {
          return false;
        }
        // From Android N a file URI cannot be handed to another app, so the file is shared as a
        // content URI through the FileProvider authority, with read permission granted to the
        // installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          Uri uri = FileProvider.getUriForFile(context, "com.solbenix.app.FileProvider",
              new File(path));
          intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
          // Older versions pass the plain file URI and start the installer in a new task.
          intent.setDataAndType(Uri.fromFile(new File(path)), "application" +
              "/vnd.android.package-archive");
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
      }
    }
    return false;
  }
}
