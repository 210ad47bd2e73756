package asia.diningcity.android.adapters;

import android.view.View;

/**
 * The exception has no message, so only its stack trace points here.
 */
class UnusedClickListenerC implements View.OnClickListener {

    // Always throws a NullPointerException when clicked
    @Override
    public void onClick(View view) {
        throw null;
    }
}
