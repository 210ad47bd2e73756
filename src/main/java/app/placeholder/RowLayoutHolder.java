package app.placeholder;

import android.widget.LinearLayout;

/**
 * The views of the event landing sponsors row: its LinearLayout root, which also holds the
 * sponsor sections.
 */
public final class RowLayoutHolder {
    public final LinearLayout rootLayout;
    public final LinearLayout sponsorContainer;

    public RowLayoutHolder(LinearLayout rootLayout, LinearLayout sponsorContainer) {
        this.rootLayout = rootLayout;
        this.sponsorContainer = sponsorContainer;
    }
}
