/*
 * Kinds of typing-screen state; ready and error have their own subclasses.
 */
package asia.diningcity.android.views.review.report.viewmodels;

public enum DCReportTypeReasonStateType {
    ready, focusing, typing, processing, error
}
