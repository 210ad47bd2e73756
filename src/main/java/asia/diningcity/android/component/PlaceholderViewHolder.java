package asia.diningcity.android.component;

import K1.l0_2;

import android.view.View;

/**
 * Holds a view with no binding of its own. defaultType is 0.
 */
public final class PlaceholderViewHolder extends l0_2 {
    public static final int defaultType = 0;

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
