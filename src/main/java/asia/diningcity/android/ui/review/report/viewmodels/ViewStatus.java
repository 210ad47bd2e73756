/*
 * Load states of the option list; gotData arrives as a DataStatus.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

public enum ViewStatus {
    ready,
    error,
    gotData
}
