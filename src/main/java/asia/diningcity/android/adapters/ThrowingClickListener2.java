package asia.diningcity.android.adapters;

import android.view.View;

/**
 * Holds no fields, so the outcome never depends on which view was tapped.
 */
final class ThrowingClickListener2 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Always fails with a NullPointerException
        throw null;
    }
}
