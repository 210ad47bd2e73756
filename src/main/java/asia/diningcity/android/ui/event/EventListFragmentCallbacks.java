/*
 * Search and project callbacks for an EventListFragment. A search applies the query to the header,
 * the filter state and the list, then refreshes. When project config arrives without error, a
 * Theme is built from the project's colors and stored as the page info, a DCThemeModel is set on
 * the event model, and the page info is pushed to the header, list, map, filter page and popup
 * views. Whatever the result, the root view is shown and a deferred load is flagged. Booking info
 * only re-applies the stored theme to the list and map views.
 */
package asia.diningcity.android.ui.event;

import android.view.View;

import asia.diningcity.android.data.Theme;
import asia.diningcity.android.model.DCEventBookingInfoModel;
import asia.diningcity.android.model.DCProjectConfigModel;
import asia.diningcity.android.model.DCThemeModel;
import asia.diningcity.android.ui.common.RestaurantSearchFragment;
import asia.diningcity.android.ui.common.header.SearchQuery;
import asia.diningcity.android.utilities.AppUtils2;

import callbacks.EventDetailRequestCallback;
import callbacks.EventDetailShareCallback;

public final class EventListFragmentCallbacks implements
        RestaurantSearchFragment.OnSearchListener,
        RestaurantSearchFragment.SearchEventsMarker,
        EventDetailRequestCallback,
        EventDetailShareCallback {
    public final EventListFragment fragment;

    public EventListFragmentCallbacks(EventListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSearch(SearchQuery title) {
        // The query is given to the fragment, the header view and the filter state before
        // refreshItems(false), so the reload runs with the new header filter in place.
        this.fragment.setHeader(title);
        this.fragment.headerView.setQuery(title);
        this.fragment.filterState.setHeaderFilter(title);
        this.fragment.refreshItems(false);
    }

    @Override
    public void onProjectConfig(DCProjectConfigModel config, String error) {
        if (error == null && config != null) {
            if (config.getTheme() != null) {
                DCProjectConfigModel.ThemeDTO theme = config.getTheme();
                Theme colors;
                if (theme == null) {
                    colors = new Theme(0);
                } else {
                    int accentColor = AppUtils2.parseColorOrDefault(-1, theme.getAccentColor());
                    int optionalColor = AppUtils2.parseColorOrDefault(-1, theme.getOptionalColor());
                    // Fall back to default colors unless both colors parse
                    colors = accentColor != -1 && optionalColor != -1 ? new Theme(accentColor, optionalColor)
                            : new Theme(0);
                }
                this.fragment.setPageInfo(colors);
                DCProjectConfigModel.ThemeDTO themeDto = config.getTheme();
                DCThemeModel themeModel;
                if (themeDto == null) {
                    themeModel = null;
                } else {
                    // The theme model also copies the secondary color, which Theme does not
                    // receive.
                    themeModel = new DCThemeModel();
                    themeModel.setAccentColor(themeDto.getAccentColor());
                    themeModel.setSecondaryColor(themeDto.getSecondaryColor());
                    themeModel.setOptionalColor(themeDto.getOptionalColor());
                }
                this.fragment.getEventModel2().setTheme(themeModel);
            }
            // These views are themed whenever the config loaded, even if it had no theme;
            // getPageInfo then returns whatever was set earlier.
            this.fragment.headerView.setTheme(this.fragment.getPageInfo());
            this.fragment.listStyleView.setTheme(this.fragment.getPageInfo());
            this.fragment.mapStyleView.setTheme(this.fragment.getPageInfo());
            this.fragment.filterPageView.setTheme(this.fragment.getPageInfo());
            this.fragment.collectionPopupView.setTheme(this.fragment.getPageInfo());
            // The overlay color is the accent color of the current page info.
            this.fragment.applyOverlayColor(null, this.fragment.getPageInfo().accentColor);
        }

        // The root view is made visible on failure too, so an error does not leave the page
        // hidden.
        if (this.fragment.getRootView() != null) {
            this.fragment.getRootView().setVisibility(View.VISIBLE);
        }

        // setDeferredLoad(true) runs on every path, including an error or a null config.
        this.fragment.setDeferredLoad(true);
    }

    @Override
    public void onBookingInfo(DCEventBookingInfoModel bookingInfo, String error) {
        // On an error or null booking info, nothing changes.
        if (error == null && bookingInfo != null) {
            this.fragment.listStyleView.setTheme(this.fragment.getPageInfo());
            this.fragment.mapStyleView.setTheme(this.fragment.getPageInfo());
        }
    }
}
