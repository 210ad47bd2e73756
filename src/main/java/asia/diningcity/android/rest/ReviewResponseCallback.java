/*
 * Retrofit callback that forwards the body of a DCReviewResponseModel reply to a ResultCallback,
 * and reports transport failures with the throwable's localized message.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCReviewResponseModel;

import callbacks.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReviewResponseCallback implements Callback<DCReviewResponseModel> {

    public final ResultCallback callback;

    public ReviewResponseCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<DCReviewResponseModel> call, Response<DCReviewResponseModel> response) {
        // The status is not checked, so a non-2xx reply reaches onSuccess with a null body.
        DCReviewResponseModel responseModel = response.body();

        this.callback.onSuccess((Object) responseModel);
    }

    @Override
    public void onFailure(Call<DCReviewResponseModel> call, Throwable t) {
        this.callback.onError(t.getLocalizedMessage());
    }
}
