/*
 * Appends a page of following-feed reviews and refreshes the list, without checking the fragment's
 * context. Example: 10 items with pageSize 10 keep hasMore true and pass 10 to refreshList, while
 * 4 items end paging. A null result or an error clears both loading and hasMore.
 */
package asia.diningcity.android.fragments.feed;

import callbacks.ResultCallback;

import asia.diningcity.android.model.DCReviewModel;

import java.util.List;

class ReviewPageLoadCallback implements ResultCallback<List<DCReviewModel>> {
    public final DCFeedsFragment fragment;

    public ReviewPageLoadCallback(DCFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<DCReviewModel> result) {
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
