/*
 * Retrofit callback that hands a fetched list of comments to a ResultCallback, judging success by
 * isSuccessful, so any 2xx code counts rather than one fixed status.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCCommentModel;

import callbacks.ResultCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CommentListCallback implements Callback<List<DCCommentModel>> {

    public final ResultCallback callback;

    public CommentListCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * A 2xx reply reaches onSuccess with its body. A non-2xx reply reaches onError with the HTTP
     * status message.
     */
    @Override
    public void onResponse(Call<List<DCCommentModel>> call, Response<List<DCCommentModel>> response) {
        if (!response.isSuccessful()) {
            this.callback.onError(response.message());
            return;
        }
        // The body goes on as is, and is null when a 2xx reply such as 204 carried none.
        List<DCCommentModel> comments = response.body();
        this.callback.onSuccess((Object) comments);
    }

    @Override
    public void onFailure(Call<List<DCCommentModel>> call, Throwable t) {
        // getLocalizedMessage can return null, in which case onError receives null.
        this.callback.onError(t.getLocalizedMessage());
    }
}
