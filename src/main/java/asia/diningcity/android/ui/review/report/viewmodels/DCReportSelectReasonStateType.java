/*
 * Kinds that a DCReportSelectReasonState reports through getType.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

public enum DCReportSelectReasonStateType {
    ready,
    error,
    gotData;
}
