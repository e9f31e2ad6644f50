/*
 * Sets up process-wide state at startup: it keeps the application context for static access, picks
 * the server environment from manifest metadata with ENV_PRODUCT as default, turns logging on for
 * debuggable builds, and registers Realm's default configuration before the alias manager is
 * initialized.
 */
package com.solbenix.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.solbenix.app.config.EnvConfig;
import com.solbenix.app.data.realm.UserRealmMigration;
import com.solbenix.app.receiver.AliasManager;
import com.solbenix.app.utils.AppUtils;
import com.solbenix.app.utils.LogUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class ZJApplication extends Application {

    /**
     * 是否打印日志（调试包）
     */
    public static boolean enabled;

    /**
     * Null until onCreate runs, so getContext must not be used earlier.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The environment must be set before WebUrls or ApiClient are first used, because both
        // read EnvConfig.baseUrl once.
        EnvConfig.setEnvironment(AppUtils.getMetaData(this, "ENVIRONMENT", "ENV_PRODUCT"));
        enabled = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        LogUtils.initLogger();
        Realm.init(this);
        // Realm.init must come first; a stored database with an older schema version goes through
        // UserRealmMigration when opened at version 1.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(1)
                .migration(new UserRealmMigration())
                .build());
        AliasManager.getInstance().init(this);
    }
}
