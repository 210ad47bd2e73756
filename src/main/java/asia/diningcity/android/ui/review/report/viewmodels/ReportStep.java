/*
 * Steps of the report flow, kept in stepState; selectReason comes first.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

public enum ReportStep {
    selectReason,
    typeReason,
    result,
    parent,
}
