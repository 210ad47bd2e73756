/*
 * Handles a further page of followers in the same way as the first-page callback. The page is
 * appended to the member list, hasMore and loading are reset, and the adapter is refreshed.
 * totalCount is filled only while it is still null.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.model.DCFollowersResponseModel;
import callbacks.ResultCallback;

class FollowersMoreCallback implements ResultCallback<DCFollowersResponseModel> {
    public final DCFollowersFragment fragment;

    public FollowersMoreCallback(DCFollowersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(DCFollowersResponseModel dcFollowersResponseModel) {
        final DCFollowersFragment fragment = this.fragment;
        if (dcFollowersResponseModel != null && dcFollowersResponseModel.getFollowers() != null) {
            fragment.members.addAll(dcFollowersResponseModel.getFollowers());

            // With a pageSize of 20, a page of 20 sets hasMore true, and a short page of 3 sets it
            // false.
            fragment.hasMore = dcFollowersResponseModel.getFollowers().size() >= fragment.pageSize;

            fragment.loading = false;
            DCFollowersFragment.updateAdapter(fragment, dcFollowersResponseModel.getFollowers().size());

            // Once totalCount holds a value it is not overwritten here, so later pages leave the
            // count text unchanged.
            if (fragment.totalCount == null) {
                fragment.totalCount = dcFollowersResponseModel.getTotalFollowers();
                DCFollowersFragment.updateCountText(fragment);
            }
        } else {
            fragment.hasMore = false;
            fragment.loading = false;
            DCFollowersFragment.updateAdapter(fragment, -1);

            if (fragment.totalCount == null) {
                fragment.totalCount = 0;
                DCFollowersFragment.updateCountText(fragment);
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
        final DCFollowersFragment fragment = this.fragment;
        fragment.hasMore = false;
        fragment.loading = false;
        // An error is treated like an empty page: -1 is passed instead of a count.
        DCFollowersFragment.updateAdapter(fragment, -1);

        if (fragment.totalCount == null) {
            fragment.totalCount = 0;
            DCFollowersFragment.updateCountText(fragment);
        }
    }
}
