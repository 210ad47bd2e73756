/*
 * Completes a device-token upload started by PushHelper.reportDeviceToken by writing the outcome
 * into the ReportState held in its TokenReportContext.
 */
package asia.diningcity.android.utilities;

import asia.diningcity.android.model.DCGeneralResponse;

import callbacks.ResultCallback;
import logging.AppLogger;

class DeviceTokenReportCallback implements ResultCallback<DCGeneralResponse> {
    public final TokenReportContext holder;

    public DeviceTokenReportCallback(TokenReportContext updateToken) {
        this.holder = updateToken;
    }

    @Override
    public final void onError(String errorMessage) {
        AppLogger.logger.error("update device token failed:%s", errorMessage);

        TokenReportContext updateToken = this.holder;
        AppLogger.logger.info("report push device token failed");
        // Resetting to init lets the next reportDeviceToken call for the same region send the
        // token again.
        updateToken.state.status = PushHelper.ReportStatus.init;
    }

    @Override
    public final void onSuccess(DCGeneralResponse response) {
        if (response != null && response.getStatus()) {
            TokenReportContext updateToken = this.holder;
            AppLogger.logger.info("report push device token success");
            updateToken.state.status = PushHelper.ReportStatus.reported;
        } else {
            AppLogger.logger.error("update device token success but status false");
        }
    }
}
