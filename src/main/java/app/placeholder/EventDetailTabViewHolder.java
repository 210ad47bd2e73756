/*
 * Bundles a tab item view, a container and a title into final public fields that are set once by
 * the constructor.
 */
package app.placeholder;

import android.view.View;

import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.ui.event.detail.EventDetailTabItemView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns tabItem, the first constructor argument; container and title are kept as fields.
 */
public final class EventDetailTabViewHolder implements ViewBinding {
        public final EventDetailTabItemView tabItem;
        public final View container;
        public final DsTextView title;

        /**
         * container is typed as plain View, so any view can be passed; code that needs a specific
         * subtype must cast it.
         */
        public EventDetailTabViewHolder(EventDetailTabItemView tabItem, View container, DsTextView title) {
            this.tabItem = tabItem;
            this.container = container;
            this.title = title;
        }

        @Override
        public View getRoot() {
            return tabItem;
        }
    }
