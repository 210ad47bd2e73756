/*
 * Reacts to pending-request events on the drafts screen. When a review was created from a
 * restaurant draft, that draft is removed from preferences and from the list. The shared draft and
 * upload-photo state in AppState is then cleared. Other sources are ignored, and so is any event
 * while the fragment is not added.
 */
package asia.diningcity.android.fragments.me;

import androidx.lifecycle.Observer;

import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.viewmodels.PendingRequest;
import app.enums.AppState;
import app.enums.ShareTargetType;

class DraftReviewObserver implements Observer {
    public final DCDraftsFragment fragment;
    public DraftReviewObserver(DCDraftsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onChanged(Object o) {
        final DCDraftsFragment fragment = this.fragment;
        if (!fragment.isAdded()) {
            return;
        }

        if (o instanceof PendingRequest) {
            final PendingRequest pendingRequest = (PendingRequest) o;
            switch (pendingRequest.source) {
                case reviewCreated:
                    if (AppState.draftReview != null && AppState.draftReview.getSourceType() != null && AppState.draftReview.getSourceType() == ShareTargetType.restaurant
                            && AppState.draftReview.getSourceId() != null && fragment.getContext() != null && fragment.drafts != null) {
                        // The key is a fixed prefix plus the source id, so the draft for
                        // restaurant id 42 is stored under the prefix followed by 42.
                        final String draftKey = "PREF_KEY_RESTAURANT_DRAFT_REVIEW_PREFIX_" + AppState.draftReview.getSourceId();
                        PreferenceUtils.removeDraftReview(fragment.getContext(), draftKey);

                        final int deleteIndex = fragment.drafts.indexOf(draftKey);
                        if (deleteIndex >= 0) fragment.drafts.remove(deleteIndex);
                        // Without an adapter the method returns before the AppState draft and the
                        // view model value are cleared.
                        if (fragment.adapter == null) return;
                        fragment.adapter.keys = fragment.drafts;
                        if (deleteIndex >= 0) fragment.adapter.notifyItemRemoved(deleteIndex);

                        AppState.draftReview = null;
                        AppState.uploadingPhotos = null;

                        // Resetting the value to null replaces the handled request. A null
                        // delivered here fails the instanceof check and is ignored.
                        fragment.viewModel.setValue(null);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
