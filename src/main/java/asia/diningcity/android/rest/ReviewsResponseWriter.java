package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCReviewsResponseModel;

// Emits the reviews once and completes
class ReviewsResponseWriter implements D8.q_2 {

    /**
     * Emitted as given; a null reviews object is not checked here.
     */
    public final DCReviewsResponseModel reviews;
    public ReviewsResponseWriter(final DCReviewsResponseModel reviews) { this.reviews = reviews; }

    @Override
    public final void b(final Q8.d0_2 shooter) {
        shooter.c(reviews);
        shooter.a();
    }
}
