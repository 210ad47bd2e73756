/*
 * Handles the load-more action on the menu's review list by asking for the next page of dish
 * reviews.
 */
package asia.diningcity.android.fragments.events;

import asia.diningcity.android.adapters.ActionViewHolder;

class EventMenuLoadMoreListener implements ActionViewHolder.ActionListener {

    /***
     * field : owner
     ****/
    public final DCEventMenuFragment owner;

    public EventMenuLoadMoreListener(DCEventMenuFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onActionClicked() {
        // flag marks a page request in flight, and MenuReviewsObserver clears it on completion or
        // error. Repeated taps in the meantime therefore cannot skip pages.
        if (this.owner.flag) {
            return;
        }
        this.owner.flag = true;
        this.owner.page += 1;
        this.owner.loadDishReviews();
    }
}
