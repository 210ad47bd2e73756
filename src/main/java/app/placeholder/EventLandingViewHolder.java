/*
 * Bundles a landing section view, a linear layout and a text view into final public fields that
 * are set once in the constructor.
 */
package app.placeholder;

import android.view.View;
import android.widget.LinearLayout;

import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.ui.event.landing.LandingSectionView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns landing, the first constructor argument; layout and text are kept as fields.
 */
public final class EventLandingViewHolder implements ViewBinding {
        public final LandingSectionView landing;
        public final LinearLayout layout;
        public final DsTextView text;

        /**
         * Each argument is stored as passed, including null; the three types differ, so a swap
         * fails to compile.
         */
        public EventLandingViewHolder(LandingSectionView landing, LinearLayout layout, DsTextView text) {
            this.landing = landing;
            this.layout = layout;
            this.text = text;
        }

        @Override
        public View getRoot() {
            return landing;
        }
    }
