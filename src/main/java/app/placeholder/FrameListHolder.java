package app.placeholder;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.ds.DsIconView;

/**
 * The views of the suggestion popup's layout: its frame root, the close icon and the list.
 */
public final class FrameListHolder {
    public final FrameLayout frameLayout;
    public final DsIconView closeIcon;
    public final RecyclerView recyclerView;

    public FrameListHolder(FrameLayout frameLayout, DsIconView closeIcon, RecyclerView recyclerView) {
        this.frameLayout = frameLayout;
        this.closeIcon = closeIcon;
        this.recyclerView = recyclerView;
    }
}
