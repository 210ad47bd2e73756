/*
 * A View.OnClickListener with no fields and no constructor parameters.
 */
package asia.diningcity.android.adapters;

import android.view.View;

class PageClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        throw null;
    }
}
