/*
 * Builds a set of working folders on external storage, plus one in the app's private data folder,
 * and keeps their paths in static strings and their File handles on one shared instance.
 * getInstance creates that instance once with the first Context passed and calls initDirectories,
 * which creates any folder that does not yet exist. When external storage is not mounted nothing
 * is set, so every path field stays null.
 */
package com.solbenix.app.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    public static String sdcardRoot; // Sdcard

    public static String rootDir;
    public static String saveDir;
    public static String photoDir;
    public static String shareDir;
    public static String thumbnailDir;
    public static String appDir;
    public static String logDir;
    public static String captureTempDir;
    public static String captureCutDir;
    public static String cacheDir;

    public File rootDirFile;
    public File saveDirFile;
    public File photoDirFile;
    public File thumbnailDirFile;
    public File shareDirFile;
    public File appDirFile;
    public File logDirFile;
    public File cacheDirFile;

    public Context context;

    private static FileUtils instance;

    /**
     * The public constructor creates no folders; only getInstance calls initDirectories.
     */
    public FileUtils(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so two threads cannot both create the instance; the Context passed on later
     * calls is ignored.
     */
    public static synchronized FileUtils getInstance(Context context) {

        if (instance == null) {
            instance = new FileUtils(context);
            instance.initDirectories();
        }

        return instance;
    }

    private String getAppPath() {
        LogUtils.logInfo("MyApplication-getAppPath():" + context.getFilesDir().getParent());
        // The parent of getFilesDir, the app's private data folder, with a trailing slash added.
        return context.getFilesDir().getParent() + "/";
    }

    public void initDirectories() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sdcardRoot = Environment.getExternalStorageDirectory() + "/"; // Sdcard

            saveDir = sdcardRoot + "ZhiJi/images/save/";
            photoDir = sdcardRoot + "ZhiJi/images/save/photo/";
            // Built from saveDir, so it sits inside the save folder, as photoDir does.
            thumbnailDir = saveDir + "thumbnail/";
            shareDir = sdcardRoot + "ZhiJi/images/share/";
            appDir = sdcardRoot + "ZhiJi/app/";
            logDir = sdcardRoot + "ZhiJi/log/";
            captureTempDir = sdcardRoot + "ZhiJi/images/save/capture/ZhiJi_temp/";
            captureCutDir = sdcardRoot + "ZhiJi/images/save/capture/ZhiJi_cut/";
            cacheDir = sdcardRoot + "ZhiJi/images/cache/";

            // Only rootDir lies in internal storage, yet it is still set only when external
            // storage is mounted.
            rootDir = getAppPath() + "ZhiJi/"; // phone's memory

            rootDirFile = new File(rootDir);
            if (!rootDirFile.exists()) {
                // mkdirs also creates missing parent folders; its result is not checked, so a
                // failed create still leaves the path set.
                rootDirFile.mkdirs();
            }
            saveDirFile = new File(saveDir);
            if (!saveDirFile.exists()) {
                saveDirFile.mkdirs();
            }
            photoDirFile = new File(photoDir);
            if (!photoDirFile.exists()) {
                photoDirFile.mkdirs();
            }
            thumbnailDirFile = new File(thumbnailDir);
            if (!thumbnailDirFile.exists()) {
                thumbnailDirFile.mkdirs();
            }
            shareDirFile = new File(shareDir);
            if (!shareDirFile.exists()) {
                shareDirFile.mkdirs();
            }
            appDirFile = new File(appDir);
            if (!appDirFile.exists()) {
                appDirFile.mkdirs();
            }
            logDirFile = new File(logDir);
            if (!logDirFile.exists()) {
                logDirFile.mkdirs();
            }
            cacheDirFile = new File(cacheDir);
            if (!cacheDirFile.exists()) {
                cacheDirFile.mkdirs();
            }
        }
    }
}
