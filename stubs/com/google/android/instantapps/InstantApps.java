// Stand-in for Google's instant-apps library, which no registry here serves: the payment SDK asks it whether the app
// runs as an instant app; the package manager knows.
package com.google.android.instantapps;

import android.content.Context;

public final class InstantApps {
    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        return context.getPackageManager().isInstantApp();
    }
}
