/*
 * Exposes one shared PushCallback that forwards every callback unchanged to a PushMessageHandler
 * created on first access. Callers reach it through getInstance, so init, messages, notification
 * clicks and alias calls all reach the same handler across the process.
 */
package com.solbenix.app.receiver;

import android.content.Context;
import android.os.Bundle;

public class AliasManager implements PushCallback {

    private PushCallback delegate;
    private static AliasManager instance;

    private AliasManager(PushCallback delegate) {
        this.delegate = delegate;
    }

    /**
     * Double-checked locking builds the instance once; later calls return the same object and the
     * same delegate.
     */
    public static AliasManager getInstance() {
        if (instance == null) {
            synchronized (AliasManager.class) {
                if (instance == null) {
                    instance = new AliasManager(new PushMessageHandler());
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        // Each forwarding method skips the call when no delegate is set, so the call does nothing
        // instead of throwing.
        if (delegate != null) {
            delegate.init(context);
        }
    }

    @Override
    public void handleMessage(Context context, Bundle bundle) {
        if (delegate != null) {
            delegate.handleMessage(context, bundle);
        }
    }

    @Override
    public void onAliasCallback(Context context, String content) {
        if (delegate != null) {
            delegate.onAliasCallback(context, content);
        }
    }

    @Override
    public void handleNotificationClick(Context context, Bundle bundleExtra) {
        if (delegate != null) {
            delegate.handleNotificationClick(context, bundleExtra);
        }
    }

    @Override
    public void setAlias(Context context, String alias) {
        if (delegate != null) {
            delegate.setAlias(context, alias);
        }
    }
}
