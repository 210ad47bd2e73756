/*
 * Converts dp to pixels by multiplying by the display density and truncating, so 3 dp at density
 * 1.5 gives 4.
 */
package asia.diningcity.android.ui.event.landing;

import android.content.Context;

public final class DensityUtils {

    public static final int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }
}
