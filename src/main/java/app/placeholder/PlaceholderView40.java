/*
 * Holds an EventDetailHeaderView root, a DsImageView and a DsTextView in final public fields that
 * the constructor sets once.
 */
package app.placeholder;

import android.view.View;
import binding.ViewProvider;

import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.ui.event.detail.EventDetailHeaderView;

public final class PlaceholderView40 implements ViewProvider {
    public final EventDetailHeaderView rootView;

    public final DsImageView iconImage;

    public final DsTextView captionText;

    public PlaceholderView40(
            EventDetailHeaderView rootView, DsImageView iconImage,
            DsTextView captionText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.captionText = captionText;
    }

    @Override
    public View getView() {
        // Only the root is returned; iconImage and captionText are reached through their public
        // fields.
        return rootView;
    }
}
