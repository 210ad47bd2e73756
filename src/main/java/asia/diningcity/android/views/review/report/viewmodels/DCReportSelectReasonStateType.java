/*
 * Kinds of reason-list state that getType on each state returns.
 */
package asia.diningcity.android.views.review.report.viewmodels;

public enum DCReportSelectReasonStateType {
    ready, error, gotData
}
