/*
 * Stand-in for the JPush push service's client (a cloud service this build can't reach). init
 * registers the device and announces its registration id; setAlias answers through the app's
 * JPushMessageReceiver as the service would. A pushed message is a broadcast of
 * ACTION_MESSAGE_RECEIVED with the EXTRA_* fields to the app's receiver.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    private static String registrationId;

    /**
     * The stand-in writes no log of its own, so there is nothing to switch.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        // Here the id is new in each process; JPush keeps one per install.
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
        context.sendBroadcast(new Intent(ACTION_REGISTRATION_ID).setPackage(context.getPackageName())
                .putExtra(EXTRA_REGISTRATION_ID, registrationId));
    }

    /**
     * The stand-in shows no notifications of its own (the app shows a custom message itself), so
     * there is none to limit.
     */
    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    /**
     * The service keeps the alias for this device and reports success (error code 0) with the
     * request's sequence.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        // Every alias succeeds here; JPush answers invalid ones with an error code.
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(JPushMessage.EXTRA_OPERATION, JPushMessage.OPERATION_ALIAS)
                .putExtra(JPushMessage.EXTRA_SEQUENCE, sequence)
                .putExtra(JPushMessage.EXTRA_ERROR_CODE, 0)
                .putExtra(JPushMessage.EXTRA_ALIAS, alias));
    }
}
