package asia.diningcity.android.model;

import S4.b;

public class DCKeywordModel {
    @b("keyword")
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
