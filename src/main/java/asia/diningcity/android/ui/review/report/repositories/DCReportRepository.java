/*
 * Holds the report and block requests for one piece of content and sends them to the server
 * through ApiClientRx. Callers first fix the target with the report or block setters, then call
 * reportComplaint or blockContent, which fill in the rest of the same shared request object and
 * send it. Each request runs on the io scheduler and hands its result to a listener on the Android
 * main thread. Each request is also added to the CompositeDisposable, so disposing that container
 * drops any pending result. Complaint options are fetched once and kept in memory for later calls.
 */
package asia.diningcity.android.ui.review.report.repositories;

import android.util.Log;

import asia.diningcity.android.App;
import asia.diningcity.android.global.DCReportTargetType;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.rest.DCRetrofitException;
import asia.diningcity.android.ui.review.report.viewmodels.DCBlockContentRequestModel;
import asia.diningcity.android.ui.review.report.viewmodels.ComplaintOption;
import asia.diningcity.android.ui.review.report.viewmodels.DCReportRequestModel;
import asia.diningcity.android.ui.review.report.viewmodels.ReportModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DCReportRepository {
    private final String TAG = "DCReportRepository";
    private ApiClientRx apiClientRx;
    /**
     * Container that every request observer is added to; requests started after setDisposable go
     * into the new one.
     */
    private CompositeDisposable disposable;
    private App app;
    /**
     * Shared between the report target setters and reportComplaint, so the owner set earlier
     * travels with the type and text added at send time.
     */
    private DCReportRequestModel reportRequest = new DCReportRequestModel();
    /**
     * Same role for blockContent; its target may come from the setters or from blockContent's own
     * non-null arguments.
     */
    private DCBlockContentRequestModel blockRequest = new DCBlockContentRequestModel();
    /**
     * Cache of complaint options; it stays empty until a fetch succeeds.
     */
    private List<ComplaintOption> reportOptions = new ArrayList<>();

    /**
     * The App is used to build the ApiClientRx that every request goes through.
     */
    public DCReportRepository(App app, CompositeDisposable disposable) {
        this.app = app;
        this.disposable = disposable;
        this.apiClientRx = new ApiClientRx(this.app);
    }

    /**
     * Requests already started stay registered in the previous container.
     */
    public void setDisposable(CompositeDisposable d) {
        this.disposable = d;
    }

    public void setReportTarget(Integer targetId) {
        // The same request object is reused rather than replaced, so the owner id and owner type
        // set by separate calls end up in one request.
        if (this.reportRequest == null) {
            this.reportRequest = new DCReportRequestModel();
        }
        this.reportRequest.setOwnerId(targetId);
    }

    public void setReportTargetType(DCReportTargetType type) {
        if (this.reportRequest == null) {
            this.reportRequest = new DCReportRequestModel();
        }
        this.reportRequest.setOwnerType(type);
    }

    public void setBlockTarget(Integer targetId) {
        // As with the report setters, the content id and type set by separate calls share one
        // request object.
        if (this.blockRequest == null) {
            this.blockRequest = new DCBlockContentRequestModel();
        }
        this.blockRequest.setContentId(targetId);
    }

    public void setBlockTargetType(DCReportTargetType type) {
        if (this.blockRequest == null) {
            this.blockRequest = new DCBlockContentRequestModel();
        }
        this.blockRequest.setContentType(type);
    }

    public interface DCReportRepositoryGetComplainOptionsListener {
        void onGetComplainOptionsResult(List<ComplaintOption> options);
    }

    public void getComplaintOptions(DCReportRepositoryGetComplainOptionsListener listener) {
        // A cache hit answers synchronously, before the method returns, with no network call; past
        // this check the cache is null or empty.
        if (this.reportOptions != null && !this.reportOptions.isEmpty()) {
            listener.onGetComplainOptionsResult(reportOptions);
            return;
        }
        DisposableObserver<List<ComplaintOption>> observer = this.apiClientRx.getComplaintOptionsRx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<ComplaintOption>>() {
                    @Override
                    public void onNext(List<ComplaintOption> res) {
                        // Storing the server list makes later calls take the early return above.
                        reportOptions = res;
                        listener.onGetComplainOptionsResult(reportOptions);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure the listener is still called, with the current cache, which
                        // at this point is null or empty.
                        listener.onGetComplainOptionsResult(reportOptions);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Registering the observer lets the owner cancel the request; a disposed observer delivers
        // no callback.
        disposable.add(observer);
    }

    public interface DCReportRepositoryReportComplaintListener {
        void onReportComplaintResult(Boolean success, String error);
    }

    public void reportComplaint(String type, String reason, DCReportRepositoryReportComplaintListener listener) {
        // Only type and text are written here, so the owner id and owner type must already have
        // been set through setReportTarget and setReportTargetType.
        this.reportRequest.setTypes(type);
        this.reportRequest.setContent(reason);

        DisposableObserver<ReportModel> observer = this.apiClientRx.reportComplaintRx(this.reportRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ReportModel>() {
                    @Override
                    public void onNext(ReportModel res) {
                        // Any emitted ReportModel counts as success; its content is only logged.
                        Log.d(TAG, res.toString());
                        listener.onReportComplaintResult(true, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        DCRetrofitException ex = (DCRetrofitException) e;
                        try {
                            // The server's error body is read as DCGeneralNewResponseModel to pick
                            // the most specific message.
                            DCGeneralNewResponseModel err = ex.getErrorBodyAs(DCGeneralNewResponseModel.class);
                            // A non-empty errorMessage wins; otherwise error is used even if it is
                            // empty. Example: errorMessage "" and error "Not allowed" gives
                            // (false, "Not allowed").
                            if (err.getErrorMessage() != null && !err.getErrorMessage().isEmpty()) {
                                listener.onReportComplaintResult(false, err.getErrorMessage());
                                return;
                            } else if (err.getError() != null) {
                                listener.onReportComplaintResult(false, err.getError());
                                return;
                            }
                        } catch (IOException exception) {
                            exception.printStackTrace();
                        }
                        // Reached when both fields are null or the body could not be read, so the
                        // listener gets false with no message.
                        listener.onReportComplaintResult(false, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(observer);
    }

    public interface DCReportRepositoryBlockContentListener {
        void onBlockContentResult(Boolean success, String error);
    }

    /**
     * Null arguments keep what setBlockTarget or setBlockTargetType stored. For example,
     * blockContent(null, 12, l) changes only the id and reuses the earlier type.
     */
    public void blockContent(DCReportTargetType type, Integer contentId, DCReportRepositoryBlockContentListener listener) {
        if (this.blockRequest == null) {
            this.blockRequest = new DCBlockContentRequestModel();
        }
        if (contentId != null) {
            this.blockRequest.setContentId(contentId);
        }
        if (type != null) {
            this.blockRequest.setContentType(type);
        }

        DisposableObserver<DCGeneralNewResponseModel> observer = this.apiClientRx.blockContentRx(this.blockRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCGeneralNewResponseModel>() {
                    @Override
                    public void onNext(DCGeneralNewResponseModel res) {
                        if (listener != null) {
                            // On success the second argument carries the server's message field
                            // rather than an error.
                            listener.onBlockContentResult(true, res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        DCRetrofitException ex = (DCRetrofitException) e;
                        try {
                            // Same message choice as in reportComplaint: a non-empty errorMessage,
                            // then error, then null.
                            DCGeneralNewResponseModel err = ex.getErrorBodyAs(DCGeneralNewResponseModel.class);
                            if (err.getErrorMessage() != null && !err.getErrorMessage().isEmpty()) {
                                listener.onBlockContentResult(false, err.getErrorMessage());
                                return;
                            } else if (err.getError() != null) {
                                listener.onBlockContentResult(false, err.getError());
                                return;
                            }
                        } catch (IOException exception) {
                            exception.printStackTrace();
                        }
                        listener.onBlockContentResult(false, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(observer);

    }
}
