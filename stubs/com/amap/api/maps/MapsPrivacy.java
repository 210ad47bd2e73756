// Stand-in for the map SDK's privacy consent calls (MapsInitializer.updatePrivacyShow/updatePrivacyAgree), which the
// served 3dmap 8.0.0 does not hold: it keeps the consent the app reports; that SDK version has no consent gate to pass it to.
package com.amap.api.maps;

import android.content.Context;

public final class MapsPrivacy {
    private MapsPrivacy() {
    }

    public static volatile boolean shown;
    public static volatile boolean contained;
    public static volatile boolean agreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        contained = isContains;
        shown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        agreed = isAgree;
    }
}
