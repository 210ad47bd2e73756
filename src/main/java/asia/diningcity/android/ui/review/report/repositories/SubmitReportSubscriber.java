/*
 * Maps the block request's outcome to exactly one SubmitCallback call. A response is a success
 * carrying the server message. Any error is a failure whose message comes from the parsed error
 * body, or is null when there is none.
 */
package asia.diningcity.android.ui.review.report.repositories;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.IOException;

class SubmitReportSubscriber extends DisposableObserver<DCGeneralNewResponseModel> {
    public final ReportRepository.SubmitCallback callback;

    public SubmitReportSubscriber(ReportRepository.SubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(DCGeneralNewResponseModel response) {
        callback.onSubmitted(response.getMessage(), true);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Any other Throwable type, or an ApiException without an error body (a network error),
        // has no model and gets a failed callback with a null message.
        try {
            DCGeneralNewResponseModel model = e instanceof ApiException
                    ? ((ApiException) e).getErrorBodyAs(DCGeneralNewResponseModel.class) : null;
            // A non-empty errorMessage takes priority over error; an empty errorMessage with error
            // "x" reports "x".
            if (model != null && model.getErrorMessage() != null && !model.getErrorMessage().isEmpty()) {
                callback.onSubmitted(model.getErrorMessage(), false);
            } else if (model != null && model.getError() != null) {
                callback.onSubmitted(model.getError(), false);
            } else {
                callback.onSubmitted(null, false);
            }
        } catch (IOException e1) {
            // An error body that can't be read still ends in a failed callback, so the caller gets
            // an answer on this path too.
            e1.printStackTrace();
            callback.onSubmitted(null, false);
        }

    }

    @Override
    public void onComplete() {

    }
}
