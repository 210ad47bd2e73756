package asia.diningcity.android.ui.review.report.viewmodels;

/**
 * One row of the reason list: type is sent back with the report, value is the text the row shows.
 */
public abstract class ReportPlaceholder {
    public abstract String getType();

    public abstract String getValue();
}
