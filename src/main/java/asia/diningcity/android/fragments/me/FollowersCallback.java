/*
 * Receives a page of followers and appends it to the fragment's member list. It then updates the
 * paging and loading flags and refreshes the adapter through updateAdapter. The total count is
 * taken from the first response that reaches it while it is still null, and is kept after that.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.model.DCFollowersResponseModel;
import callbacks.ResultCallback;

class FollowersCallback implements ResultCallback<DCFollowersResponseModel> {
    public final DCFollowersFragment fragment;
    public FollowersCallback(DCFollowersFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(DCFollowersResponseModel dcFollowersResponseModel) {
        final DCFollowersFragment fragment = this.fragment;
        if (dcFollowersResponseModel != null && dcFollowersResponseModel.getFollowers() != null) {
            fragment.members.addAll(dcFollowersResponseModel.getFollowers());

            // A page at least pageSize long means more may exist. With a pageSize of 20, a page of
            // 20 followers sets hasMore true, and a page of 7 sets it false.
            fragment.hasMore = dcFollowersResponseModel.getFollowers().size() >= fragment.pageSize;

            fragment.loading = false;
            DCFollowersFragment.updateAdapter(fragment, dcFollowersResponseModel.getFollowers().size());

            if (fragment.totalCount == null) {
                fragment.totalCount = dcFollowersResponseModel.getTotalFollowers();
                DCFollowersFragment.updateCountText(fragment);
            }
        } else {
            fragment.hasMore = false;
            fragment.loading = false;
            // -1 is passed instead of a count for a null response, as onError also does.
            DCFollowersFragment.updateAdapter(fragment, -1);

            // A failed first load still sets the total to 0, so the count text gets a value.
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
        DCFollowersFragment.updateAdapter(fragment, -1);

        if (fragment.totalCount == null) {
            fragment.totalCount = 0;
            DCFollowersFragment.updateCountText(fragment);
        }
    }
}
