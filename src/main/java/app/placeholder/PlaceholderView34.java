/*
 * Holds an EventDetailInfoView root plus two DsImageView, one DsFlexLayout and three DsTextView
 * references in final public fields, all assigned once in the constructor; getView returns the
 * root.
 */
package app.placeholder;

import android.view.View;
import binding.ViewProvider;

import asia.diningcity.android.ds.DsFlexLayout;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.ui.event.detail.EventDetailInfoView;

public final class PlaceholderView34 implements ViewProvider {
    public final EventDetailInfoView rootView;

    public final DsImageView coverImage;

    public final DsImageView badgeImage;

    public final DsFlexLayout tagLayout;

    public final DsTextView nameText;

    public final DsTextView dateText;

    public final DsTextView priceText;

    /**
     * The two DsImageView parameters share a type, as do the three DsTextView ones, so argument
     * order alone decides which field gets which view.
     */
    public PlaceholderView34(
            EventDetailInfoView rootView,
            DsImageView coverImage,
            DsImageView badgeImage,
            DsFlexLayout tagLayout,
            DsTextView nameText,
            DsTextView dateText,
            DsTextView priceText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.tagLayout = tagLayout;
        this.nameText = nameText;
        this.dateText = dateText;
        this.priceText = priceText;
    }

    @Override
    public View getView() {
        // Returns rootView as passed, even when it is null.
        return rootView;
    }
}
