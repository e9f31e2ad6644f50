/*
 * Shows at most one progress dialog at a time through a shared instance: each showProgress call
 * dismisses and drops the previous dialog before creating a new MyProgressDialog, and dismiss
 * hides it and clears the reference. The resource-id and two-argument overloads all end in the
 * String form, with cancelable false unless given.
 */
package com.solbenix.app.utils;

import android.app.Dialog;
import android.content.Context;

import com.solbenix.app.widget.dialog.MyProgressDialog;

public class LoadingManager {

    private static LoadingManager instance;

    public static LoadingManager getInstance() {
        if (instance == null) {
            synchronized (LoadingManager.class) {
                if (instance == null) {
                    instance = new LoadingManager();
                }
            }
        }
        return instance;
    }

    private MyProgressDialog dialog;

    /**
     * Static helper that works on any dialog passed in and leaves the managed dialog alone.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void dismissCurrent() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public void showProgress(Context context, int resId) {
        showProgress(context, resId, false);
    }

    public void showProgress(Context context,
                             int resId,
                             boolean cancelable) {
        showProgress(context, context.getString(resId), cancelable);
    }

    public void showProgress(Context context, String content) {
        showProgress(context, content, false);
    }

    public void showProgress(Context context,
                             String content,
                             boolean cancelable) {
        // A null context skips the call and leaves any current dialog showing.
        if (context != null) {
            dismissCurrent();
            dialog = new MyProgressDialog(context, content, cancelable);
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
