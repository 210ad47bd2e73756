/*
 * RxJava function that wraps a list of reviews, together with the count given at construction,
 * into a DCReviewsResponseModel. It returns an Observable created from ReviewsResponseWriter
 * around that model, so it fits a flatMap step.
 */
package asia.diningcity.android.rest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import asia.diningcity.android.model.DCReviewsResponseModel;

import java.util.List;

class ReviewsListMapper implements Function {

    /** The reviews' count from the reply's total_count header. */
    public final Integer totalCount;

    public ReviewsListMapper(Integer totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public Object apply(Object o) throws Exception {
        List reviewsModels = (List) o;
        DCReviewsResponseModel responseModel = new DCReviewsResponseModel();
        responseModel.setTotalCount(totalCount);

        // A null list skips setReviews, leaving that field as the model's constructor set it.
        if (reviewsModels != null) {
            responseModel.setReviews(reviewsModels);
        }

        return Observable.create(new ReviewsResponseWriter(responseModel));
    }
}
