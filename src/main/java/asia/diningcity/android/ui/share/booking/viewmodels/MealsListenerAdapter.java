/*
 * Stores the meals list loaded for an event and restaurant into the view model's current
 * shareInfo.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

import asia.diningcity.android.model.DCBookingShareInfoModel;
import asia.diningcity.android.repositories.share.ShareRepository;

import java.util.List;

class MealsListenerAdapter implements ShareRepository.ListCallback {

    public final BookingShareViewModel viewModel;

    public MealsListenerAdapter(BookingShareViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onShareListLoaded(List mealsList) {
        DCBookingShareInfoModel updatedInfo =  viewModel.shareInfo;
        if (updatedInfo != null) {
            updatedInfo.setEventMeals(mealsList);
            viewModel.setShareInfo(updatedInfo);
        }
    }
}
