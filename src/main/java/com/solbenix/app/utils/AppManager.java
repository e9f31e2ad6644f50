/*
 * Shows an update dialog and, when the user chooses to update, downloads the package on a new
 * thread and hands the finished file to the installer. showUpdateDialog builds the dialog with two
 * callbacks: the first closes it, and the second calls download. The download callback logs
 * progress, closes a non-forced dialog and opens the installer, or shows a toast when the download
 * fails.
 */
package com.solbenix.app.utils;

import android.app.Activity;

import com.solbenix.app.widget.dialog.UpdateDialogDownload;
import com.zj.fws.common.service.facade.model.AppVersionDTO;

import org.lzh.framework.updatepluginlib.base.DownloadWorker;

import java.io.File;

/**
 * 版本更新：弹出更新对话框，立即更新时下载安装包到应用目录并打开安装
 */
public class AppManager {

    private static AppManager instance;

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * A forced update has no cancel button and stays open until the installer starts; tag names
     * the caller in the log.
     */
    public void showUpdateDialog(AppVersionDTO version, Activity activity, String desc, String content,
                                 String versionName, boolean force, String tag) {
        // A one-element array lets both lambdas refer to the dialog before the constructor that
        // receives them has returned.
        UpdateDialogDownload[] dialog = new UpdateDialogDownload[1];
        dialog[0] = new UpdateDialogDownload(activity, () -> dialog[0].dismiss(),
                () -> download(version, activity, dialog[0], force, tag), content, desc, versionName, force);
        dialog[0].show();
    }

    private void download(AppVersionDTO version, Activity activity, UpdateDialogDownload dialog, boolean force, String tag) {
        // The file name carries the version number, so each version gets its own file; a version
        // number of 12 gives app-12.apk in the app directory.
        File target = new File(FileUtils.getInstance(activity).appDirFile, "app-" + version.getVersionNumber() + ".apk");
        ApkDownloader downloader = new ApkDownloader();
        downloader.setUrl(version.getInstallPackagePath());
        downloader.setCacheFile(target);
        downloader.setDownloadCallback(new DownloadWorker.DownloadCallback() {
            @Override
            public void onDownloadProgress(long current, long total) {
                LogUtils.logDebug(tag + " 下载进度 %d/%d", current, total);
            }

            @Override
            public void onDownloadComplete(File file) {
                // A forced dialog is left showing after the download, so it has no way to be
                // dismissed here.
                if (!force) {
                    dialog.dismiss();
                }
                AppUtils.installApk(activity, file.getAbsolutePath());
            }

            @Override
            public void onDownloadError(Throwable t) {
                ToastUtils.show(activity, "下载失败");
            }
        });
        // Each call starts the downloader on its own new thread, so the main thread is not blocked
        // while the file arrives.
        new Thread(downloader).start();
    }
}
