/*
 * Logs every callback from the push SDK's MessageReceiver through AppLogger, passing the
 * callback's arguments as a format array. Only an opened notification does more: it starts
 * MainActivity with the notification's extra string. showNotificationNow keeps the superclass's
 * decision and just logs it.
 */
package asia.diningcity.android.services;

import android.content.Context;
import android.content.Intent;

import asia.diningcity.android.activities.MainActivity;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import logging.AppLogger;

import java.util.Map;

public class DCPushMessageReceiver extends MessageReceiver {

    @Override
    public final void onMessage(final Context context, final CPushMessage cPushMessage) {
        AppLogger.logger.log("on message appId:%s messageId:%s title:%s content:%s trace:%s",
                new Object[]{cPushMessage.getAppId(),
                cPushMessage.getMessageId(),
                cPushMessage.getTitle(),
                cPushMessage.getContent(),
                cPushMessage.getTraceInfo()});
    }

    @Override
    public final void onNotification(final Context context, final String title, final String summary, final Map map) {
        AppLogger.logger.log("on notification title:%s summary:%s extra:%s",
                new Object[]{title, summary, map});
    }

    @Override
    public final void onNotificationClickedWithNoAction(final Context context, final String title, final String summary, final String extra) {
        AppLogger.logger.log("no notification no action title:%s summary:%s extra:%s",
                new Object[]{title, summary, extra});
    }

    @Override
    public final void onNotificationOpened(final Context context, final String title, final String summary, final String extra) {
        AppLogger.logger.log("on notification opened title:%s summary:%s extra:%s",
                new Object[]{title, summary, extra});

        // The receiver's Context is not an Activity, so Android needs FLAG_ACTIVITY_NEW_TASK
        // below. Without it, startActivity throws.
        Intent noticeIntent = new Intent(context, MainActivity.class);
        // This marks the launch as coming from this receiver, so MainActivity can tell it apart
        // from a normal start.
        noticeIntent.putExtra("fromDCPushReceiver", true);
        // The extra is passed on as the raw string the SDK supplied. Nothing here parses it into a
        // map, despite the key name.
        noticeIntent.putExtra("extraMap", extra);
        noticeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(noticeIntent);
    }

    @Override
    public final void onNotificationReceivedInApp(final Context context, final String title, final String summary, final Map map, final int openType, final String activity, final String callback) {

        // openType is an int and is autoboxed into the array, which matches the %d placeholder.
        AppLogger.logger.log("on notification received in app title:%s summary:%s extra:%s type:%d activity:%s url:%s",
                new Object[]{title, summary, map, openType, activity, callback});

    }

    @Override
    public final void onNotificationRemoved(final Context context, final String messageId) {
        AppLogger.logger.log("on notification removed messageId:%s",
                new Object[]{messageId});
    }

    @Override
    public final boolean showNotificationNow(final Context context, final Map map) {

        // The value from the superclass is returned unchanged, so this override changes nothing
        // but the logging.
        boolean showNotificationNow = super.showNotificationNow(context, map);

        AppLogger.logger.log("show notification now map:%s, show:%b",
                new Object[]{map, showNotificationNow});

        return showNotificationNow;
    }
}
