// Stand-in for the cloud push SDK's message receiver (the SDK is not served by any registry here).
package com.alibaba.sdk.android.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns the broadcasts it receives into the callbacks below. ACTION_RECEIVE carries a message
 * (EXTRA_TYPE "message") or a notification; a notification the subclass lets through
 * showNotificationNow is posted, and tapping it sends ACTION_NOTIFICATION_OPENED back here.
 * EXTRA_EXTRA holds the notification's extra map as a JSON object.
 */
public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_APP_ID = "app_id";
    public static final String EXTRA_MESSAGE_ID = "message_id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_TRACE_INFO = "trace_info";
    public static final String EXTRA_EXTRA = "extra";
    public static final String EXTRA_NO_ACTION = "no_action";
    public static final String EXTRA_OPEN_TYPE = "open_type";
    public static final String EXTRA_OPEN_ACTIVITY = "open_activity";
    public static final String EXTRA_OPEN_URL = "open_url";
    public static final String EXTRA_CHANNEL_ID = "channel_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        String extra = intent.getStringExtra(EXTRA_EXTRA);
        String messageId = intent.getStringExtra(EXTRA_MESSAGE_ID);
        if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            if (intent.getBooleanExtra(EXTRA_NO_ACTION, false)) {
                onNotificationClickedWithNoAction(context, title, summary, extra);
            } else {
                onNotificationOpened(context, title, summary, extra);
            }
        } else if (ACTION_NOTIFICATION_REMOVED.equals(action)) {
            onNotificationRemoved(context, messageId);
        } else if (ACTION_RECEIVE.equals(action)) {
            if ("message".equals(intent.getStringExtra(EXTRA_TYPE))) {
                onMessage(context, new CPushMessage(intent.getStringExtra(EXTRA_APP_ID), messageId, title,
                        intent.getStringExtra(EXTRA_CONTENT), intent.getStringExtra(EXTRA_TRACE_INFO)));
                return;
            }
            Map<String, String> map = parseExtra(extra);
            if (showNotificationNow(context, map)) {
                onNotification(context, title, summary, map);
                post(context, intent, title, summary, messageId);
            } else {
                onNotificationReceivedInApp(context, title, summary, map, intent.getIntExtra(EXTRA_OPEN_TYPE, 0),
                        intent.getStringExtra(EXTRA_OPEN_ACTIVITY), intent.getStringExtra(EXTRA_OPEN_URL));
            }
        }
    }

    private void post(Context context, Intent received, String title, String summary, String messageId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = received.getStringExtra(EXTRA_CHANNEL_ID);
        if (channelId == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List<NotificationChannel> channels = manager.getNotificationChannels();
            channelId = channels.isEmpty() ? "default" : channels.get(0).getId();
        }
        int id = messageId != null ? messageId.hashCode() : (int) System.currentTimeMillis();
        Intent open = new Intent(received).setAction(ACTION_NOTIFICATION_OPENED).setClass(context, getClass());
        PendingIntent tap = PendingIntent.getBroadcast(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent removed = new Intent(received).setAction(ACTION_NOTIFICATION_REMOVED).setClass(context, getClass());
        PendingIntent delete = PendingIntent.getBroadcast(context, id + 1, removed,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId == null ? "default" : channelId)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(summary)
                .setAutoCancel(true)
                .setContentIntent(tap)
                .setDeleteIntent(delete);
        manager.notify(id, builder.build());
    }

    static Map<String, String> parseExtra(String extra) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(extra)) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(extra);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        } catch (JSONException e) {
            Log.w("MessageReceiver", "extra is no JSON object: " + extra);
        }
        return map;
    }

    public abstract void onMessage(Context context, CPushMessage message);

    public abstract void onNotification(Context context, String title, String summary, Map map);

    public abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extra);

    public abstract void onNotificationOpened(Context context, String title, String summary, String extra);

    public abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map map,
                                                     int openType, String activity, String url);

    public abstract void onNotificationRemoved(Context context, String messageId);

    /** Whether a received notification is posted now; otherwise it goes to onNotificationReceivedInApp. */
    public boolean showNotificationNow(Context context, Map map) {
        return true;
    }
}
