/*
 * Groups a toolbar view and four frame layouts into final public fields that are set once by the
 * constructor.
 */
package app.placeholder;

import android.view.View;
import android.widget.FrameLayout;

import asia.diningcity.android.ui.event.detail.EventDetailToolbarView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns toolbar; the four frames are held as passed to the constructor.
 */
public final class EventDetailToolbarViewHolder implements ViewBinding {
        public final EventDetailToolbarView toolbar;
        public final FrameLayout leftContainer;
        public final FrameLayout leftFrame;
        public final FrameLayout rightContainer;
        public final FrameLayout rightFrame;

        /**
         * The light frames go into leftContainer and rightContainer, and the dark frames go into
         * leftFrame and rightFrame. All four share one type, so swapped arguments still compile.
         */
        public EventDetailToolbarViewHolder(EventDetailToolbarView toolbar, FrameLayout leftLightFrame, FrameLayout leftDarkFrame, FrameLayout rightLightFrame, FrameLayout rightDarkFrame) {
            this.toolbar = toolbar;
            this.leftContainer = leftLightFrame;
            this.leftFrame = leftDarkFrame;
            this.rightContainer = rightLightFrame;
            this.rightFrame = rightDarkFrame;
        }

        @Override
        public View getRoot() {
            return toolbar;
        }
    }
