/*
 * Turns JPush custom messages into local notifications and app events, and routes notification
 * taps to the notice screen. handleMessage parses the bundle into a ZJPushMessage and shows it as
 * a notification. Tapping that notification broadcasts the message JSON to
 * NotificationClickReceiver. handleMessage also posts a sticky fire or recover event based on the
 * message type. handleNotificationClick reads the JSON back and opens the detail screen, going
 * through the splash screen when no activity is on the stack. setAlias builds an alias request and
 * hands it to JPushAliasManager under a new sequence number.
 */
package com.solbenix.app.receiver;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zj.fws.common.service.facade.enums.NMTypeEnum;
import com.zj.fws.common.service.facade.model.NoticeMessageDTO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.biz.notice.detail.NoticeDetailActivity;
import com.solbenix.app.biz.splash.SplashActivity;
import com.solbenix.app.data.domain.ZJPushMessage;
import com.solbenix.app.data.event.FireAlarmEvent;
import com.solbenix.app.data.event.FireRecoverEvent;
import com.solbenix.app.data.event.NoticeMessageHolder;
import com.solbenix.app.utils.ActivityStack;
import com.solbenix.app.utils.LogUtils;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.json.JsonUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

/**
 * 推送消息 处理类
 */
public class PushMessageHandler implements PushCallback {
    /**
     * 获取通知icon
     */
    private int getNotificationIcon() {
        // On API 21 and above the drawable ic_zhiji is the small icon; older versions fall back to
        // the launcher mipmap.
        boolean useWhiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        return useWhiteIcon ? R.drawable.ic_zhiji : R.mipmap.ic_launcher;
    }

    /**
     * 解析消息
     */
    private ZJPushMessage parseMessage(Bundle bundle) {
        ZJPushMessage pushMessage = null;
        try {
            // The custom JSON comes from the extras key. The title, content, content type and
            // message id are then read from their own bundle keys and overwrite whatever the JSON
            // set. Any exception, including one from a null bundle, is caught and yields null.
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            pushMessage = JsonUtils.fromJsonWithDate(extras, ZJPushMessage.class);
            if (pushMessage != null) {
                pushMessage.setTitle(bundle.getString(JPushInterface.EXTRA_TITLE));
                pushMessage.setContent(bundle.getString(JPushInterface.EXTRA_MESSAGE));
                pushMessage.setMsgType(bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE));
                pushMessage.setId(bundle.getString(JPushInterface.EXTRA_MSG_ID));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.logObject(String.valueOf(pushMessage));
        return pushMessage;
    }

    /**
     * 展示通知
     */
    private void showNotification(ZJPushMessage message) {
        // A notification is shown only when both title and content are non-empty. Otherwise the
        // message is logged and skipped, but handleMessage still posts its event.
        if (StringUtils.isEmpty(message.getTitle())) {
            LogUtils.logObject("createNotification => title 为空");
            return;
        }
        if (StringUtils.isEmpty(message.getContent())) {
            LogUtils.logObject("createNotification => content 为空");
            return;
        }
        NotificationManager manager = (NotificationManager) ZJApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        String title = message.getTitle();
        String content = message.getContent();
        Notification.Builder builder;
        // From API 26 a notification needs a channel. Creating it on every call is allowed,
        // because registering an existing channel id does not reset that channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O(API level 26) 开始可用通知渠道
            String channel = "PUSH_NOTIFY_ID";
            builder = new Notification.Builder(ZJApplication.getContext(), channel);
            NotificationChannel notificationChannel = new NotificationChannel(channel, "PUSH_NOTIFY_NAME", NotificationManager.IMPORTANCE_LOW);
            if (manager == null) {
                return;
            }
            manager.createNotificationChannel(notificationChannel);
        } else {
            builder = new Notification.Builder(ZJApplication.getContext());
        }
        builder.setContentText(content)
                .setTicker(title + "  " + content)
                .setContentTitle(title)
                .setLargeIcon(BitmapFactory.decodeResource(ZJApplication.getContext().getResources(), R.drawable.ic_zhiji))
                .setSmallIcon(getNotificationIcon());
        builder.setAutoCancel(true);
        // Tapping fires a broadcast to NotificationClickReceiver carrying the whole message as
        // JSON under NOTIFICATION_CLICK_KEY, the key that handleNotificationClick reads back.
        Intent intent = new Intent(ZJApplication.getContext(), NotificationClickReceiver.class);
        intent.putExtra("NOTIFICATION_CLICK_KEY", JsonUtils.toJson(message));
        // A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
        // rewrite the extras of an earlier one that matches this intent.
        PendingIntent contentIntent = PendingIntent.getBroadcast(ZJApplication.getContext(), UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        //添加通知默认提示——铃声
        builder.setDefaults(Notification.DEFAULT_SOUND);
        Notification notification = builder.build();
        // The fixed id 1 means each new notification replaces the one shown before it.
        manager.notify(1, notification);
    }

    /**
     * 打开通知详情
     */
    private void openNoticeDetail(ZJPushMessage zjPushMessage) {
        ActivityStack stack = ActivityStack.getInstance();
        if (stack == null) {
            return;
        }
        Activity currentActivity = stack.getTopActivity();
        NoticeMessageDTO dto = new NoticeMessageDTO();
        // The message id must be decimal text here, because Long.parseLong throws on null or on
        // any other text.
        dto.setId(Long.parseLong(zjPushMessage.getMsgId()));
        // With an activity on the stack, the detail screen opens at once. FLAG_ACTIVITY_NEW_TASK
        // is required because the activity is started from the application context rather than
        // from an activity.
        if (currentActivity != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("notice_dto", dto);
            ZJApplication.getContext().startActivity(NoticeDetailActivity.createIntent(ZJApplication.getContext(), bundle).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            // With no activity, the app starts at the splash screen and the notice is posted as a
            // sticky event, so a subscriber registered later during startup still receives it.
            Intent intent = new Intent(ZJApplication.getContext(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ZJApplication.getContext().startActivity(intent);
            EventBus.getDefault().postSticky(new NoticeMessageHolder(dto));
        }
    }

    @Override
    public void init(Context context) {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
        // JPush keeps only the single latest of its notifications on display.
        JPushInterface.setLatestNotificationNumber(context, 1);
    }

    @Override
    public void handleMessage(Context applicationContext, Bundle bundle) {
        // Nothing further happens when parsing fails.
        ZJPushMessage message = parseMessage(bundle);
        if (message == null) {
            return;
        }
        showNotification(message);
        // The type match ignores case, and a type that is neither fire nor recover gets only the
        // notification. Both events are sticky, so a screen that subscribes later still receives
        // the most recent one.
        if (NMTypeEnum.FIRE.getCode().equalsIgnoreCase(message.getMsgType())) {
            EventBus.getDefault().postSticky(new FireAlarmEvent());
        } else if (NMTypeEnum.RECOVER.getCode().equalsIgnoreCase(message.getMsgType())) {
            EventBus.getDefault().postSticky(new FireRecoverEvent());
        }
    }

    @Override
    public void onAliasCallback(Context applicationContext, String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
    }

    @Override
    public void handleNotificationClick(Context applicationContext, Bundle bundle) {
        LogUtils.logObject("通知被点击了 =>" + bundle.toString());
        if (bundle != null) {
            // Reads back the JSON stored by showNotification and opens the detail only when the
            // message has a non-empty id.
            String notificationClickKey = bundle.getString("NOTIFICATION_CLICK_KEY");
            ZJPushMessage zjPushMessage = JsonUtils.fromJsonWithDate(notificationClickKey, ZJPushMessage.class);
            if (!StringUtils.isEmpty(zjPushMessage.getId())) {
                openNoticeDetail(zjPushMessage);
            }
        }
    }

    @Override
    public void setAlias(Context applicationContext, String alias) {
        if (TextUtils.isEmpty(alias)) {
            LogUtils.logDebug("alias is empty");
            return;
        }
        // Action 1 is the only one that JPushAliasManager.setAlias sends. The static sequence is
        // raised before use, so this request gets a number no earlier request had, and its result
        // can be matched back to this bean.
        JPushAliasManager.AliasBean mAliasBean = new JPushAliasManager.AliasBean();
        mAliasBean.action = 1;
        mAliasBean.alias = alias;
        JPushAliasManager.sequence++;
        JPushAliasManager.getInstance().setAlias(applicationContext, JPushAliasManager.sequence, mAliasBean);
    }
}
