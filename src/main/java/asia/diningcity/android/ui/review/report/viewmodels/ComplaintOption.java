package asia.diningcity.android.ui.review.report.viewmodels;

/**
 * One reason a member can give when reporting content: type is sent back with the report, value is
 * the text the reason list shows.
 */
public class ComplaintOption {
    @S4.b("type")
    private String type;

    @S4.b("value")
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
