/*
 * Applies one page of dish reviews to DCEventMenuFragment: it appends the reviews, records the
 * total count and decides whether more pages may exist. Completion and error both clear the
 * in-flight flag set by EventMenuLoadMoreListener and rebuild the review list. On error, showFull
 * is also turned off.
 */
package asia.diningcity.android.fragments.events;

import asia.diningcity.android.model.DCReviewsResponseModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class MenuReviewsObserver extends DisposableObserver {
    public final DCEventMenuFragment fragment;

    public MenuReviewsObserver(DCEventMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        this.fragment.flag = false;
        this.fragment.setupReviewList();

    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        this.fragment.flag = false;
        this.fragment.showFull = false;
        this.fragment.setupReviewList();
    }

    @Override
    public final void onNext(Object o) {
        DCReviewsResponseModel reviewsData = (DCReviewsResponseModel)o;
        if (reviewsData.getReviews() != null) {
            // A full page suggests more remain. For example, with a pageSize of 10, returning 10
            // reviews sets showFull to true, while returning 7 sets it to false.
            this.fragment.showFull = reviewsData.getReviews().size() >=
                    this.fragment.pageSize;
            this.fragment.dishReviews.addAll(reviewsData.getReviews());
        } else {
            this.fragment.showFull = false;
        }
        this.fragment.reviewsInfo.setReviewsCount(
                reviewsData.getTotalCount());
    }

}
