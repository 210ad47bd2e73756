package asia.diningcity.android.adapters;

import android.view.View;

/**
 * Attaching this listener makes every click on that view end in an uncaught exception on the main
 * thread.
 */
class UnsupportedClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // always fails with a NullPointerException
        throw null;
    }
}
