/*
 * Subscription source that hands each subscriber the same DCReviewsResponseModel object,
 * unchanged, and then completes the stream.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCReviewsResponseModel;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

// Emits the reviews once and completes
class ReviewsResponseWriter implements ObservableOnSubscribe {

    public final DCReviewsResponseModel reviews;
    public ReviewsResponseWriter(final DCReviewsResponseModel reviews) { this.reviews = reviews; }

    @Override
    public final void subscribe(final ObservableEmitter shooter) {
        // onComplete right after onNext makes this a single-value stream; without it, subscribers
        // would never finish.
        shooter.onNext(reviews);
        shooter.onComplete();
    }
}
