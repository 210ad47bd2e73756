/*
 * Retrofit callback that, for a 2xx reply, builds a DCReviewsResponseModel from the total_pages,
 * total_count and current_page headers plus the body's review list, and passes it to a
 * ResultCallback. It differs from ReviewsPageCallback only in sending non-2xx replies to onError.
 */
package asia.diningcity.android.rest;

import android.util.Log;

import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCReviewsResponseModel;

import callbacks.ResultCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReviewsPageCallbackAlt implements Callback<List<DCReviewModel>> {

    public final ResultCallback callback;

    public ReviewsPageCallbackAlt(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * A 2xx reply reaches onSuccess with the model; a non-2xx reply reaches onError with the HTTP
     * status message. Paging fields stay unset when their values are absent.
     */
    @Override
    public void onResponse(Call<List<DCReviewModel>> call, Response<List<DCReviewModel>> response) {
        if (!response.isSuccessful()) {
            this.callback.onError(response.message());
            return;
        }
        DCReviewsResponseModel responseModel = new DCReviewsResponseModel();
        // Parsing stops at the first bad header: total_pages "x" with total_count "40" leaves both
        // counts unset, since one try covers all three.
        try {
            if (response.headers().get("total_pages") != null) {
                responseModel.setTotalPages(Integer.parseInt(response.headers().get("total_pages")));
            }
            if (response.headers().get("total_count") != null) {
                responseModel.setTotalCount(Integer.parseInt(response.headers().get("total_count")));
            }
            if (response.headers().get("current_page") != null) {
                responseModel.setCurrentPage(Integer.parseInt(response.headers().get("current_page")));
            }
        } catch (Exception e) {
            Log.e("w0", String.valueOf(e.getLocalizedMessage()));
        }
        // A 2xx reply with no content, such as 204, gives a null review list.
        responseModel.setReviews(response.body());
        this.callback.onSuccess((Object) responseModel);
    }

    @Override
    public void onFailure(Call<List<DCReviewModel>> call, Throwable t) {
        // A null localized message is passed on as null.
        callback.onError(t.getLocalizedMessage());
    }
}
