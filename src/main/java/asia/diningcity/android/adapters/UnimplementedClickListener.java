/*
 * Click listener whose onClick always ends by throwing a NullPointerException.
 */
package asia.diningcity.android.adapters;

import android.view.View;

class UnimplementedClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        throw null;
    }
}
