/*
 * LiveData observer for the event menu's view model that reacts to PendingRequest events. A
 * created review clears the list and reloads dish reviews from page 1. An updated review replaces
 * the entry at lastScrollY, passes the matching adapter position to g, clears the review draft and
 * photo state in AppState, and then resets lastScrollY and the view model value.
 */
package asia.diningcity.android.fragments.events;

import androidx.lifecycle.Observer;

import app.enums.AppState;
import app.enums.BusEvent;
import app.enums.ShareTargetType;

import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.viewmodels.PendingRequest;

class MenuViewModelStateObserver implements Observer {

    /*** field : fragment ****/
    public final DCEventMenuFragment fragment;

    public MenuViewModelStateObserver(DCEventMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object event) {
        if (event instanceof PendingRequest) {
            PendingRequest request = (PendingRequest) event;
            if (request.source != null) {
                if (request.source.equals(BusEvent.reviewCreated)) {
                    this.fragment.page = 1;
                    this.fragment.showFull = true;
                    this.fragment.dishReviews.clear();
                    this.fragment.loadDishReviews();
                } else if (request.source.equals(BusEvent.reviewUpdated)) {
                    // Each guard returns without changing anything: a detached fragment, a payload
                    // that is not a review, no remembered position (-1), or a position beyond the
                    // list.
                    if (fragment.getContext() == null) {
                        return;
                    }
                    if (!(request.payload instanceof DCReviewModel)) {
                        return;
                    }
                    if (this.fragment.lastScrollY < 0) {
                        return;
                    }

                    if (this.fragment.dishReviews == null || this.fragment.dishReviews.size()
                            <=
                            this.fragment.lastScrollY) {
                        return;
                    }

                    DCReviewModel review = (DCReviewModel) request.payload;
                    this.fragment.dishReviews.set(this.fragment.lastScrollY, review);

                    if (this.fragment.adapter != null) {
                        // When the source type is not none, adapter positions are one ahead of
                        // list indexes; for example, lastScrollY 3 passes 4 to g.
                        if (this.fragment.source.getType() == ShareTargetType.none) {
                            this.fragment.adapter.g(this.fragment.lastScrollY);
                        } else {
                            this.fragment.adapter.g(this.fragment.lastScrollY
                                    +
                                    1);
                        }
                    }
                    AppState.draftReview = null;
                    AppState.uploadingPhotos = null;
                    this.fragment.lastScrollY = -1;
                    // LiveData hands its current value to observers that start later, so clearing
                    // it stops the same update from being applied twice.
                    this.fragment.viewModel.setValue(null);
                }
            }
        }
    }

}
