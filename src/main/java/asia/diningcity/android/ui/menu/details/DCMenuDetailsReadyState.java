/*
 * Menu-details state that holds everything a successful menu-info load returns: the menu and its
 * event, deal and review lists. DCMenuDetailsViewModel builds it directly from the repository
 * callback with no checks, so any field can be null if the repository passed null. Observers
 * should switch on getType reporting ready before they cast to this class and read the getters.
 */
package asia.diningcity.android.ui.menu.details;

import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCEventMenuModel;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCReviewModel;

import java.util.List;

public class DCMenuDetailsReadyState extends DCMenuDetailsState {
    @Override
    public DCMenuDetailsStateType getType() {
        return DCMenuDetailsStateType.ready;
    }

    private final DCMenuModel menu;
    private final List<DCEventMenuModel> events;
    private final List<DCDealItemModel> deals;
    private final List<DCReviewModel> reviews;

    public DCMenuDetailsReadyState(DCMenuModel menu, List<DCEventMenuModel> events, List<DCDealItemModel> deals, List<DCReviewModel> reviews) {
        this.menu = menu;
        this.events = events;
        this.deals = deals;
        this.reviews = reviews;
    }

    public DCMenuModel getMenu() {
        return menu;
    }

    public List<DCEventMenuModel> getEvents() {
        return events;
    }

    public List<DCDealItemModel> getDeals() {
        return deals;
    }

    public List<DCReviewModel> getReviews() {
        return reviews;
    }
}
