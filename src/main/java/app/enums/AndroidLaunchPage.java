/*
 * Two launch pages keyed by snake_case ids; `fromId` matches ignoring case and `id` returns the
 * key.
 */
package app.enums;

public enum AndroidLaunchPage {
    androidHome("android_home"),
    androidDeals("android_deals");

    private String mValue;

    AndroidLaunchPage(String mValue) {
        this.mValue = mValue;
    }

    public static AndroidLaunchPage fromId(String id) {
        for (AndroidLaunchPage value : AndroidLaunchPage.values()) {
            if (value.mValue.equalsIgnoreCase(id)) {
                return value;
            }
        }
        // Any unknown or null id opens the home page.
        return androidHome;
    }

    public String id() {
        return mValue;
    }
}
