package asia.diningcity.android.ui.review.report.viewmodels;

import S4.b;

/** One complaint option offered when reporting content: its type key and the text shown. */
public class DCReportOptionModel extends ReportPlaceholder {
    @b("type")
    private String type;
    @b("value")
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
