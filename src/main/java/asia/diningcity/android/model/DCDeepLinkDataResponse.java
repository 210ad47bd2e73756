package asia.diningcity.android.model;

import S4.b;

public class DCDeepLinkDataResponse {
    @b("data")
    private DCDeepLinkDataModel data;

    public DCDeepLinkDataModel getData() {
        return data;
    }
}
