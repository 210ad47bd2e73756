/*
 * Sets up push delivery and sends the device token to the backend. initPush configures the Alibaba
 * push SDK and creates the notification channels. It then registers the first vendor channel that
 * accepts the device, with GCM as fallback, and registers the cloud push service. That service's
 * PushRegisterCallback stores deviceToken and calls reportDeviceToken, which sends the token with
 * the current region once per region. Progress is tracked in the static reportState, which
 * DeviceTokenReportCallback updates.
 */
package asia.diningcity.android.utilities;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import asia.diningcity.android.App;
import asia.diningcity.android.R;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.rest.DiningCityRestClient;

import callbacks.ResultCallback;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.GcmRegister;
import app.enums.AppState;
import logging.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

public class PushHelper {
    /**
     * Set by PushRegisterCallback after a successful registration; reportDeviceToken does nothing
     * while it is empty.
     */
    public static String deviceToken;
    /**
     * Set by DeferredTask so the notification permission is requested at most once per process.
     */
    public static boolean permissionRequested;

    /**
     * The last report started. It stays null until the first report and is replaced whenever a
     * report for a new region, or a retry, begins.
     */
    public static ReportState reportState;

    public enum PushChannel {
        HONOR, HUAWEI, XIAOMI, OPPO, GCM
    }

    public interface ReportListener {
    }

    public static class ReportState {
        public int regionId;
        public ReportStatus status;

        @Override
        public final String toString() {
            return "status:" + this.status + " region:" + this.regionId;
        }
    }

    /**
     * A report moves from init to reporting while the request is in flight, then to reported on
     * success, or back to init on error.
     */
    public enum ReportStatus {
        init, reporting, reported
    }

    /**
     * Builds a high-importance channel with a red light and vibration. The pattern alternates off
     * and on durations in milliseconds, starting with a 100 ms wait.
     */
    public static NotificationChannel createChannel(String name, String label, String desc) {
        NotificationChannel channel = new NotificationChannel(name, label, NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(desc);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        return channel;
    }

    public static void initPush(App as) {
        PushInitConfig config = new PushInitConfig.Builder()
                .application(as)
                .appKey("YOUR_ALIBABA_PUSH_APP_KEY")
                // appSecret
                .appSecret("YOUR_ALIBABA_PUSH_APP_SECRET").build();
        PushServiceFactory.init(config);

        // The app can run in several processes. Only the one whose process name equals the package
        // name goes on to create channels and register; the others stop after SDK init.
        int mpid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) as.getSystemService(Context.ACTIVITY_SERVICE);
        boolean inMainProcess = false;
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.pid == mpid) {
                if (as.getPackageName().equals(info.processName)) {
                    inMainProcess = true;
                    break;
                }
            }
        }
        if (!inMainProcess) {
            return;
        }

        // Notifications pick a channel by the ids transactional and marketing; the labels come
        // from string resources.
        List<NotificationChannel> channels = new ArrayList<>();
        NotificationChannel channel = createChannel(
                "transactional",
                as.getString(R.string.push_transactional_channel_name),
                as.getString(R.string.push_channel_description));
        channels.add(channel);
        channel = createChannel("marketing",
                as.getString(R.string.push_marketing_channel_name), as.getString(R.string.push_marketing_channel_description));
        channels.add(channel);
        NotificationManager notificationManager = (NotificationManager) as.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannels(channels);

        // vendor channels are tried in order, GCM is the fallback
        PushChannel pushChannel = null;
        // Each supplier's get runs only if every earlier one returned null, so once a vendor
        // accepts, the later vendors' register calls never happen.
        List<Supplier> list = Arrays.asList(
                new PushRegisterSupplier(as, 0),
                new PushRegisterSupplier(as, 1),
                new PushRegisterSupplier(as, 2),
                new PushRegisterSupplier(as, 3));
        for (Supplier supplier : list) {
            pushChannel = (PushChannel) supplier.get();
            if (pushChannel != null) {
                break;
            }
        }

        // GCM is registered only when no vendor accepted. If that also fails, pushChannel stays
        // null and the badge step below is skipped.
        if (pushChannel == null) {
            if (GcmRegister.register(as, "YOUR_GCM_SENDER_ID",
                    "YOUR_GCM_APPLICATION_ID",
                    "YOUR_GCM_PROJECT_ID", "YOUR_GCM_API_KEY")) {
                pushChannel = PushChannel.GCM;
            }
        }

        // Cloud registration errors are caught and logged so the badge step still runs. The token
        // arrives later through PushRegisterCallback.
        try {
            final CloudPushService pushService = PushServiceFactory.getCloudPushService();
            pushService.register(as, new PushRegisterCallback(pushService, as));
        } catch (Exception e) {
            AppLogger.logger.exception("push service register exception", e);
        }

        // On Huawei or Honor devices, the launcher badge for the splash activity is set to 0
        // through the launcher's content provider, unless the badge-init flag is already true.
        // Failures are logged.
        if (pushChannel == PushChannel.HUAWEI || pushChannel == PushChannel.HONOR) {
            if (androidx.preference.PreferenceManager.getDefaultSharedPreferences(as).getBoolean(
                    PreferenceUtils.PREF_KEY_HUAWEI_BADGE_INIT, false)) {
                return;
            }
            try {
                Bundle bundle = new Bundle();
                bundle.putString("package", as.getPackageName());
                bundle.putString("class", "asia.diningcity.android.activities.DCSplashActivity");
                bundle.putInt("badgenumber", 0);
                as.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle);
                final SharedPreferences.Editor preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(as).edit();
                preferences.putBoolean(PreferenceUtils.PREF_KEY_INSTALLED, true);
                preferences.apply();
            } catch (Exception e) {
                AppLogger.logger.exception("init huawei/honor badge error", e);
            }
        }
    }

    /**
     * Uploads deviceToken for the current region when a token exists, a member is signed in and
     * the region id is non-zero. Example: with reportState {region 5, reported}, region 5 returns
     * early, while switching to region 7 starts a new report. A state set back to init after an
     * error for region 5 allows a retry.
     */
    public static void reportDeviceToken(Context context) {
        if (context == null) {
            return;
        }
        int regionId = 0;
        DCRegionModel region = PreferenceUtils.getCurrentRegion(context);
        if (region != null) {
            regionId = region.getId();
        }
        AppLogger.logger.debug("report device token token:%b user:%b region:%d, config:%s",
                !TextUtils.isEmpty(deviceToken), AppState.member != null,
                regionId, String.valueOf(reportState));
        if (TextUtils.isEmpty(deviceToken)) {
            return;
        }
        if (AppState.member == null) {
            return;
        }
        if (regionId == 0) {
            return;
        }
        if (reportState != null && reportState.regionId == regionId) {
            if (reportState.status != ReportStatus.init) {
                return;
            }
        }
        // The callback gets a fresh ReportState object, so a late reply updates only the state it
        // was created for, never a newer report's.
        ReportState reportState = new ReportState();
        reportState.status = ReportStatus.init;
        reportState.regionId = regionId;
        PushHelper.reportState = reportState;

        AppLogger.logger.info("start to report push device token:%s", deviceToken);

        String token = deviceToken;
        ReportListener updateToken = new TokenReportContext(reportState);
        ResultCallback<DCGeneralResponse> cb = new DeviceTokenReportCallback((TokenReportContext) updateToken);

        final DiningCityRestClient appService = DiningCityRestClient.getInstance(context);
        // Marked reporting before the request, so calls made while it is in flight return at the
        // region check above.
        reportState.status = ReportStatus.reporting;
        appService.updateDeviceToken(token, regionId, cb);
    }
}
