/*
 * Retrofit callback for liking a review that forwards a 2xx body to a ResultCallback. It sends the
 * HTTP reason phrase on other statuses and the throwable's localized message on a transport
 * failure.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCLikeReviewResponse;

import callbacks.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LikeReviewCallback implements Callback<DCLikeReviewResponse> {

    public final ResultCallback callback;

    public LikeReviewCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * A 2xx reply reaches onSuccess with its body. A non-2xx reply reaches onError with the HTTP
     * status message.
     */
    @Override
    public void onResponse(Call<DCLikeReviewResponse> call, Response<DCLikeReviewResponse> response) {
        if (!response.isSuccessful()) {
            callback.onError(response.message());
            return;
        }
        // A 2xx reply without content, such as 204, yields a null body, which onSuccess receives
        // unchanged.
        DCLikeReviewResponse likeReviewResponse = response.body();
        callback.onSuccess((Object) likeReviewResponse);
    }

    @Override
    public void onFailure(Call<DCLikeReviewResponse> call, Throwable t) {
        callback.onError(t.getLocalizedMessage());
    }
}
