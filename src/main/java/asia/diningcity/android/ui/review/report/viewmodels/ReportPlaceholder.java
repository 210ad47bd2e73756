package asia.diningcity.android.ui.review.report.viewmodels;

/**
 * Declares no fields or methods.
 */
public class ReportPlaceholder {
}
