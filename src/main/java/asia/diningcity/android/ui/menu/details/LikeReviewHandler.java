/*
 * Converts the repository's like result into a view-model event: a non-null error posts ErrorEvent
 * and drops the liked value, otherwise LikeReviewEvent carries it to the observer.
 */
package asia.diningcity.android.ui.menu.details;

import asia.diningcity.android.data.MenuRepository;

class LikeReviewHandler implements MenuRepository.LikeCallback {

    public final MenuDetailsViewModel viewModel;

    public LikeReviewHandler(MenuDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onLikeResult(String error, Boolean liked) {
        if (error != null) {
            viewModel.events.setValue(new ErrorEvent());
        } else {
            viewModel.events.setValue(new LikeReviewEvent(liked));
        }
    }
}
