/*
 * Steps of the report flow, published through the view model's navigation LiveData.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

public enum DCReportProcessScreenType {
    selectReason,
    typeReason,
    result,
    parent;
}
