/*
 * On click, packs the selected photos into a review upload model for the review's source and
 * stamps the draft with the booking id. It then publishes the draft and the model through the
 * global AppState and the upload model through the view model, and pops the fragment.
 */
package asia.diningcity.android.fragments.base;

import app.enums.AppState;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCUploadingMenuPhotosModel;

class UploadMenuPhotosClickListener implements View.OnClickListener {

    public final BindReviewListenersRunnable owner;

    public UploadMenuPhotosClickListener(BindReviewListenersRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View src) {
        // Unless the review has a source with an id, the click does nothing and the screen stays
        // open.
        if (owner.fragment.reviewModel == null ||
                owner.fragment.reviewModel.getSource() == null ||
                owner.fragment.reviewModel.getSource().getId() == null) return;

        DCUploadingMenuPhotosModel uploadingModel =
                new DCUploadingMenuPhotosModel(
                        DCUploadingMenuPhotosModel.DCUploadingMenuPhotosType.review,
                        owner.fragment.reviewModel.getSource().getId(),
                        0,
                        owner.fragment.photos,
                        false
                );

        owner.fragment.reviewDraft.setBookId(owner.fragment.reviewModel.getBookId());

        AppState.draftReview = owner.fragment.reviewDraft;
        AppState.uploadingPhotos = uploadingModel;

        owner.fragment.viewModel.setValue(uploadingModel);

        DCBaseFragment.popFragment();
    }
}
