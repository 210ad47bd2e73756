package asia.diningcity.android.model;

import S4.b;

/**
 * The links of a shortcut, one per platform; the app opens the Android one as a deep link.
 */
public class DCLinksModel {
    @b("android")
    private String android;

    public String getAndroid() {
        return android;
    }
}
