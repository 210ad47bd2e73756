/*
 * Receives the outcome of cloud push registration started by initPush. On success it takes the SDK
 * device id as the push token, stores it in PushHelper.deviceToken and starts a report; on failure
 * it only logs.
 */
package asia.diningcity.android.utilities;

import android.text.TextUtils;

import asia.diningcity.android.App;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import logging.AppLogger;

class PushRegisterCallback implements CommonCallback {
    public final App app;
    public final CloudPushService pushService;

    public PushRegisterCallback(CloudPushService service, App app) {
        this.pushService = service;
        this.app = app;
    }

    @Override
    public final void onFailed(String errorCode, String errorMessage) {
        AppLogger.logger.error("push service register failed code:%s msg:%s", errorCode, errorMessage);
    }

    @Override
    public final void onSuccess(String log) {
        AppLogger.logger.info("push service register success:%s", log);
        final String token = this.pushService.getDeviceId();
        AppLogger.logger.debug("push service device token:%s", token);
        // An empty id leaves deviceToken as it was and skips the report.
        if (TextUtils.isEmpty(token)) {
            AppLogger.logger.error("push service device token empty");
            return;
        }
        PushHelper.deviceToken = token;
        PushHelper.reportDeviceToken(this.app);
    }
}
