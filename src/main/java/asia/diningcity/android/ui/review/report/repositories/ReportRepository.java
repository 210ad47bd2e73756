/*
 * Wraps the ApiClient calls of the report flow. Each method builds the shared request params and
 * adds its own fields. It then runs the call on the io scheduler and delivers the result on the
 * Android main thread, through a subscriber that turns it into a callback. State lives here
 * between calls: the cached option list, the ReportRequest whose owner fields are set from
 * outside, and the reused BlockableParams.
 */
package asia.diningcity.android.ui.review.report.repositories;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.enums.TargetType;

import asia.diningcity.android.App;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.ui.review.report.viewmodels.BlockableParams;
import asia.diningcity.android.ui.review.report.viewmodels.ReportModel;
import asia.diningcity.android.ui.review.report.viewmodels.ReportRequest;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Loads complaint options, sends reports and submits block requests; each subscription is handed to the
 * disposables given at construction.
 */
public class ReportRepository {
    /**
     * SubmitCallback serves the block request and SubmitResultCallback the report request; both
     * take a message that may be null and a success flag.
     */
    public interface ComplaintOptionsCallback {
        void onOptionsLoaded(List options);
    }

    public interface SubmitCallback {
        void onSubmitted(String message, Boolean success);
    }

    public interface SubmitResultCallback {
        void onResult(String message, Boolean success);
    }

    /**
     * Every subscription is added here, so disposing this composite cancels any requests still in
     * flight together with their callbacks.
     */
    public CompositeDisposable disposables;
    public final ApiClient apiClient;
    /**
     * Owner id and type must already be set on this object before reportComplaint runs, since that
     * method only fills types and content.
     */
    public ReportRequest request = new ReportRequest();
    /**
     * Reused for every block submit, so values from an earlier call stay unless they are replaced.
     */
    public final BlockableParams blockable = new BlockableParams();
    /**
     * Filled by ComplaintOptionsSubscriber on a successful load, and later loads reuse it without
     * another request.
     */
    public List options = new ArrayList<>();

    public final String tag = ReportRepository.class.getSimpleName();

    public ReportRepository(App app, CompositeDisposable disposables) {
        this.disposables = disposables;
        apiClient = new ApiClient(app);
    }

    public void loadComplaintOptions(ComplaintOptionsCallback callback) {
        // With a non-empty cache the callback runs at once on the caller's thread; a null or empty
        // list starts a network request instead.
        if ( options != null && !options.isEmpty() ) {
            callback.onOptionsLoaded(options);
        } else {
            apiClient.buildRequestParams();
            DisposableObserver<List> subscriber = apiClient.apiService.getComplaintOptionsRx(apiClient.headers)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ComplaintOptionsSubscriber(this, callback));
            disposables.add(subscriber);
        }
    }

    /**
     * Sends the report on the target set in request, with the reason type and the member's words.
     */
    public void reportComplaint(String types, String content, SubmitResultCallback resultCallback) {
        request.setTypes(types);
        request.setContent(content);
        apiClient.buildRequestParams();
        // The report fields are merged only after buildRequestParams has prepared the shared
        // params.
        apiClient.params.putAll(request.toMap());
        DisposableObserver<ReportModel> disposable = apiClient.apiService.reportComplaintRx(apiClient.headers, apiClient.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ReportErrorSubscriber(resultCallback));
        disposables.add(disposable);
    }

    public void submitReport(TargetType type, Integer id, SubmitCallback resultCallback) {
        // A null argument keeps the earlier value. For example, submitReport(null, 7, cb) after a
        // call that set a type sends that type with id 7.
        if ( id != null ) blockable.setBlockableId(id);
        if ( type != null ) blockable.setBlockableType(type);
        apiClient.buildRequestParams();
        apiClient.params.putAll(blockable.toMap());
        DisposableObserver<DCGeneralNewResponseModel> disposable = apiClient.apiService.blockContentRx(apiClient.headers, apiClient.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubmitReportSubscriber(resultCallback));
        disposables.add(disposable);
    }

}
