/*
 * Screens of the report flow that DCReportProcessViewModel navigates between.
 */
package asia.diningcity.android.views.review.report.viewmodels;

public enum DCReportProcessScreenType {
    selectReason, typeReason, result, parent
}
