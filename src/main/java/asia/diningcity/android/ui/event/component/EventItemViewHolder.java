/*
 * Holds an event item's image view and two text views. The constructor only passes the item view
 * to the superclass, so all three fields stay null until they are assigned from outside.
 */
package asia.diningcity.android.ui.event.component;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;

final class EventItemViewHolder extends RecyclerView.ViewHolder {
    public DsImageView imageView;
    public DsTextView subtitleView;
    public DsTextView titleView;

    public EventItemViewHolder(View view) {
        super(view);
    }
}
