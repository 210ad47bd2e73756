/*
 * ReportListener implementation with no members, matching the empty ReportListener interface.
 */
package asia.diningcity.android.utilities;

class NoOpReportHandler implements PushHelper.ReportListener {
}
