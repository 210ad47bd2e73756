/*
 * Carries the ReportState of one upload to DeviceTokenReportCallback, which writes the outcome
 * there.
 */
package asia.diningcity.android.utilities;

class TokenReportContext implements PushHelper.ReportListener {
    public final PushHelper.ReportState state;

    public TokenReportContext(PushHelper.ReportState state) {
        this.state = state;
    }
}
