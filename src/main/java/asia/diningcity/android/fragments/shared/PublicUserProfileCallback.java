/*
 * Loads the public member profile into the review list: a non-null member is stored on the
 * fragment and copied into the adapter along with the reviews, loaded count, hasMore flag and
 * follow-button flag, and then row 0 is redrawn.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import asia.diningcity.android.adapters.ReviewListAdapter;
import asia.diningcity.android.model.DCMemberModel;
import callbacks.ResultCallback;

class PublicUserProfileCallback implements ResultCallback<DCMemberModel> {

    public final DCPublicUserProfileFragment fragment;

    public PublicUserProfileCallback(DCPublicUserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String message) {
        Log.e("DCPublicUserProfileFragment", message);
    }

    @Override
    public final void onSuccess(DCMemberModel result) {
        DCMemberModel model = (DCMemberModel) result;
        if (model != null) {
            fragment.member = model;
            // followed is reset to false before it is copied into hideFollowButton.
            this.fragment.followed = Boolean.valueOf(false);
            ReviewListAdapter adapter = fragment.adapter;
            adapter.member = model;
            adapter.reviews = fragment.reviews;
            adapter.reviewCount = fragment.loadedCount;
            adapter.hasMore = fragment.showActions;
            adapter.hideFollowButton = fragment.followed;
            fragment.adapter.notifyItemChanged(0);
        } else {
            // A null member still redraws row 0 with the adapter's existing data.
            fragment.adapter.notifyItemChanged(0);
        }
    }
}
