/*
 * A ViewHolder subclass whose protected constructor passes null as the item view.
 */
package asia.diningcity.android.adapters.home;

import androidx.recyclerview.widget.RecyclerView;

public class StubViewHolder extends RecyclerView.ViewHolder {

    protected StubViewHolder() {
        super(null);
    }
}
