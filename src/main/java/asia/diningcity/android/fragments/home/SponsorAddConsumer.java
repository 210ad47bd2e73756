/*
 * Consumer applied to each sponsor category by SponsorCategoriesSubscriber. It appends that
 * category's sponsors to the home fragment's sponsorCategories list, skipping categories whose
 * sponsor list is null or empty.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCSponsorCategoryModel;

import java.util.function.Consumer;

public final class SponsorAddConsumer implements Consumer {
    public final SponsorCategoriesSubscriber subscriber;

    public SponsorAddConsumer(SponsorCategoriesSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void accept(Object item) {
        DCSponsorCategoryModel category = (DCSponsorCategoryModel) item;

        if (category.getSponsors() != null && !category.getSponsors().isEmpty()) {
            subscriber.homeFragment.sponsorCategories.addAll(category.getSponsors());
        }
    }
}
