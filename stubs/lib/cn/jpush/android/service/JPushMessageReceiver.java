/*
 * Stand-in for JPush's JPushMessageReceiver (see JPushInterface): receives the service's
 * operation results and hands each to the callback for its kind.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only alias results are dispatched here, unlike JPush.
        if (JPushMessage.OPERATION_ALIAS.equals(intent.getStringExtra(JPushMessage.EXTRA_OPERATION))) {
            onAliasOperatorResult(context, new JPushMessage(intent));
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
