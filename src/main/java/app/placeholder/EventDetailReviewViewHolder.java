/*
 * Bundles a review list view, a button and a RecyclerView into final public fields that are set
 * once in the constructor and never reassigned.
 */
package app.placeholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ui.event.detail.EventDetailReviewListView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns reviewList, the first constructor argument; button and recycler are only stored as
 * fields.
 */
public final class EventDetailReviewViewHolder implements ViewBinding {
        public final EventDetailReviewListView reviewList;
        public final DsButtonView button;
        public final RecyclerView recycler;

        /**
         * The three parameter types all differ, so swapping arguments fails to compile; null is
         * stored as given.
         */
        public EventDetailReviewViewHolder(EventDetailReviewListView reviewList, DsButtonView button, RecyclerView recycler) {
            this.reviewList = reviewList;
            this.button = button;
            this.recycler = recycler;
        }

        @Override
        public View getRoot() {
            return reviewList;
        }
    }
