/*
 * Handles JPush broadcasts by action. Registration logs the registration id, and a custom message
 * is passed with its extras to AliasManager.handleMessage. An opened notification is only logged,
 * and any other action is logged by name only.
 */
package com.solbenix.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.solbenix.app.utils.LogUtils;

public class ZJJPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        LogUtils.logObject("onReceive-" + intent.getAction());
        // Each comparison calls equals on the constant, so a null action matches no branch instead
        // of throwing.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = JPushInterface.getRegistrationID(context);
            LogUtils.logObject("JPush注册成功：" + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // 自定义消息
            AliasManager.getInstance().handleMessage(context, bundle);
            LogUtils.logObject("接收到自定义消息");
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtils.logObject("用户点击打开通知");
        }
    }
}
