/*
 * Turns the report-complaint response into one SubmitResultCallback call. Any emitted ReportModel
 * counts as success with no message. An error is reduced to a failure whose message comes from the
 * parsed error body, if there is one.
 */
package asia.diningcity.android.ui.review.report.repositories;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;
import asia.diningcity.android.ui.review.report.viewmodels.ReportModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.IOException;

class ReportErrorSubscriber extends DisposableObserver<ReportModel> {
    public final ReportRepository.SubmitResultCallback callback;

    public ReportErrorSubscriber(ReportRepository.SubmitResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(ReportModel report) {
        callback.onResult(null, true);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Any other Throwable type, or an ApiException without an error body (a network error),
        // has no model and gets a failed result without a message.
        try {
            DCGeneralNewResponseModel model = e instanceof ApiException
                    ? ((ApiException) e).parseErrorBody(DCGeneralNewResponseModel.class) : null;
            // A non-empty errorMessage wins, then error even when it is empty. For example,
            // errorMessage "" with error "bad" reports "bad".
            if (model != null && model.getErrorMessage() != null && !model.getErrorMessage().isEmpty()) {
                callback.onResult(model.getErrorMessage(), false);
                // Returning here keeps the fallback below from sending a second callback.
                return;
            } else if (model != null && model.getError() != null) {
                callback.onResult(model.getError(), false);
                return;
            }
        } catch (IOException e1) {
            // An error body that can't be parsed falls through to the same failed result with no
            // message.
            e1.printStackTrace();
        }
        callback.onResult(null, false);
    }

    @Override
    public void onComplete() {

    }
}
