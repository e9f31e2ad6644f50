/*
 * Receives the broadcast sent when a notification built by PushMessageHandler is tapped. It passes
 * the intent extras, which carry the message JSON under NOTIFICATION_CLICK_KEY, to
 * AliasManager.handleNotificationClick.
 */
package com.solbenix.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 通知被打开
 */
public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AliasManager.getInstance().handleNotificationClick(context, intent.getExtras());
    }
}
