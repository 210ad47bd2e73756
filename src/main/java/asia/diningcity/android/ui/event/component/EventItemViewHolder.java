package asia.diningcity.android.ui.event.component;

import K1.l0_2;

import android.view.View;

import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;

/**
 * The three view fields are not set by the constructor and stay null until assigned.
 */
final class EventItemViewHolder extends l0_2 {
    public DsImageView imageView;
    public DsTextView subtitleView;
    public DsTextView titleView;

    public EventItemViewHolder(View view) {
        super(view);
    }
}
