package app.placeholder;

import android.view.View;
import android.widget.FrameLayout;

import asia.diningcity.android.ui.event.detail.EventDetailToolbarView;

import S1.a_2;

/**
 * b returns toolbar; leftFrame and rightFrame hold the light-frame arguments passed to the
 * constructor.
 */
public final class EventDetailToolbarViewHolder implements a_2 {
        public final EventDetailToolbarView toolbar;
        public final FrameLayout leftFrame;
        public final FrameLayout rightFrame;

        public EventDetailToolbarViewHolder(EventDetailToolbarView toolbar, FrameLayout leftLightFrame, FrameLayout leftDarkFrame, FrameLayout rightLightFrame, FrameLayout rightDarkFrame) {
            this.toolbar = toolbar;
            this.leftFrame = leftLightFrame;
            this.rightFrame = rightLightFrame;
        }

        @Override
        public View b() {
            return toolbar;
        }
    }
