package asia.diningcity.android.ui.review.report.viewmodels;

/**
 * Kinds of type-reason state, reported by each state's getType.
 */
public enum DCReportTypeReasonStateType {
    ready,
    focusing,
    typing,
    processing,
    error;
}
