/*
 * Appends a page of regional reviews to the feed fragment and refreshes the list. A page of
 * exactly pageSize items leaves hasMore true; a shorter page, a null result or an error ends
 * paging. A result that arrives after the fragment has lost its context is dropped.
 */
package asia.diningcity.android.fragments.feed;

import callbacks.ResultCallback;

import asia.diningcity.android.model.DCReviewModel;

import java.util.List;

class ReviewPageCallback implements ResultCallback<List<DCReviewModel>> {
    public final DCFeedsFragment fragment;

    public ReviewPageCallback(DCFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<DCReviewModel> result) {
        if (fragment.getContext() == null) return;
        if (result != null) {
            fragment.reviews.addAll(result);
            fragment.hasMore = result.size() == fragment.pageSize;
            fragment.loading = false;
            fragment.refreshList(result.size());
        } else {
            fragment.loading = false;
            fragment.hasMore = false;
            fragment.refreshList(-1);
        }
    }

    @Override
    public void onError(String error) {
        fragment.loading = false;
        fragment.hasMore = false;
        fragment.refreshList(-1);
    }
}
