package asia.diningcity.android.ui.review.report.viewmodels;

/**
 * Base of the typed-reason screen states. getType tells which subclass a value is, and so which
 * payload it has: ready carries the reason, error carries the message, and general carries
 * nothing. Each static method builds one kind.
 */
public abstract class DCReportTypeReasonState {
    public abstract DCReportTypeReasonStateType getType();

    public static DCReportTypeReasonReadyState newReadyState(String reason) {
        return new DCReportTypeReasonReadyState(reason);
    }

    public static DCReportTypeReasonGeneralState newGeneralState(DCReportTypeReasonStateType type) {
        return new DCReportTypeReasonGeneralState(type);
    }

    public static DCReportTypeReasonErrorState newErrorState(String error) {
        return new DCReportTypeReasonErrorState(error);
    }
}
