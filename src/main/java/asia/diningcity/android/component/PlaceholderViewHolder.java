/*
 * RecyclerView holder that only wraps its view; defaultType is the constant 0.
 */
package asia.diningcity.android.component;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultType = 0;

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
