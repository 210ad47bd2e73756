/*
 * Runs the report flow's network calls, which fetch complaint options, submit a complaint and
 * block content, and keeps their request payloads between calls. Callers first fill reportRequest
 * with owner id and type, or blockRequest with content id and type, through the setters.
 * reportComplaint or blockContent then adds the call-specific fields and sends the stored model.
 * Each request subscribes on the RxJava io scheduler, delivers on the Android main thread, and is
 * added to the caller-supplied CompositeDisposable, which setDisposable can replace. Failures are
 * reduced to a false flag plus an optional server message read from the error body.
 */
package asia.diningcity.android.views.review.report.repositories;

import android.util.Log;

import asia.diningcity.android.App;
import asia.diningcity.android.global.DCReportTargetType;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.rest.DCRetrofitException;
import asia.diningcity.android.views.review.report.viewmodels.DCBlockContentRequestModel;
import asia.diningcity.android.views.review.report.viewmodels.DCReportOptionModel;
import asia.diningcity.android.views.review.report.viewmodels.DCReportRequestModel;
import asia.diningcity.android.views.review.report.viewmodels.DCReportResponseModel;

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
    private App app;
    /**
     * Supplied by the caller, and every request subscription is added to it so the caller controls
     * disposal. A replacement set through setDisposable only affects requests made afterwards.
     */
    private CompositeDisposable disposable;
    private DCReportRequestModel reportRequest = new DCReportRequestModel();
    private DCBlockContentRequestModel blockRequest = new DCBlockContentRequestModel();
    /**
     * In-memory cache of complaint options. An empty list means not fetched yet.
     */
    private List<DCReportOptionModel> reportOptions = new ArrayList<>();

    public DCReportRepository(App app, CompositeDisposable disposable) {
        this.app = app;
        this.disposable = disposable;
        this.apiClientRx = new ApiClientRx(app);
    }

    public void setDisposable(CompositeDisposable disposable) {
        this.disposable = disposable;
    }

    /**
     * The target setters recreate their request model when it is null and only overwrite one
     * field, so owner id and type can be set in either order.
     */
    public void setReportTarget(Integer ownerId) {
        if (reportRequest == null) {
            reportRequest = new DCReportRequestModel();
        }

        reportRequest.setOwnerId(ownerId);
    }

    public void setReportTargetType(DCReportTargetType type) {
        if (reportRequest == null) {
            reportRequest = new DCReportRequestModel();
        }

        reportRequest.setOwnerType(type);
    }

    public void setBlockTarget(Integer contentId) {
        if (blockRequest == null) {
            blockRequest = new DCBlockContentRequestModel();
        }

        blockRequest.setContentId(contentId);
    }

    public void setBlockTargetType(DCReportTargetType type) {
        if (blockRequest == null) {
            blockRequest = new DCBlockContentRequestModel();
        }

        blockRequest.setContentType(type);
    }

    public void getComplaintOptions(
            DCReportRepositoryGetComplainOptionsListener listener
    ){
        // Options are fetched once and cached afterwards
        if (reportOptions == null || reportOptions.isEmpty()) {
            DisposableObserver djo = apiClientRx.getComplaintOptionsRx()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<List<DCReportOptionModel>>() {
                        @Override
                        public void onNext(List<DCReportOptionModel> options) {
                            reportOptions = options;

                            listener.onGetComplainOptionsResult(reportOptions);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();

                            // On failure the listener gets the current cache. Because this branch
                            // is only entered when the cache is null or empty, that value is null
                            // or an empty list, never options.
                            listener.onGetComplainOptionsResult(reportOptions);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            disposable.add(djo);
        } else {
            listener.onGetComplainOptionsResult(reportOptions);
        }
    }

    public void reportComplaint(
            String type,
            String reason,
            DCReportRepositoryReportComplaintListener listener
    ) {
        // Only type and reason are overwritten here. Owner id and type set earlier stay in
        // reportRequest and are reused by every later report.
        reportRequest.setTypes(type);
        reportRequest.setContent(reason);

        DisposableObserver djo = apiClientRx.reportComplaintRx(reportRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCReportResponseModel>() {
                    @Override
                    public void onNext(DCReportResponseModel reportResponseModels) {
                        Log.d(TAG, reportResponseModels.toString());
                        // Any emitted response counts as success. Its content is only logged and
                        // no message is passed on.
                        listener.onReportComplaintResult(true, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        // The error is handled as a DCRetrofitException whose body is parsed into
                        // DCGeneralNewResponseModel.
                        DCRetrofitException rte = (DCRetrofitException) e;
                        try {
                            DCGeneralNewResponseModel error = rte.getErrorBodyAs(DCGeneralNewResponseModel.class);
                            // Message priority: a non-empty errorMessage wins, then error, which
                            // is checked only for null so an empty string still passes. For
                            // example, errorMessage "" and error "bad" gives "bad".
                            if (error.getErrorMessage() != null && !error.getErrorMessage().isEmpty()) {
                                listener.onReportComplaintResult(false, error.getErrorMessage());
                                return;
                            }

                            if (error.getError() != null) {
                                listener.onReportComplaintResult(false, error.getError());
                                return;
                            }

                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }

                        // Reached when the body cannot be read or both message fields are null, so
                        // failure is reported with a null message.
                        listener.onReportComplaintResult(false, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(djo);
    }

    public void blockContent(
            DCReportTargetType type,
            Integer id,
            DCReportRepositoryBlockContentListener listener
    ){
        if (blockRequest == null) {
            blockRequest = new DCBlockContentRequestModel();
        }

        // Null arguments keep the values set earlier through setBlockTarget or setBlockTargetType,
        // so a caller can preconfigure the target and pass nulls here.
        if (id != null) {
            blockRequest.setContentId(id);
        }

        if (type != null) {
            blockRequest.setContentType(type);
        }

        DisposableObserver djo = apiClientRx.blockContentRx(blockRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCGeneralNewResponseModel>() {
                    @Override
                    public void onNext(DCGeneralNewResponseModel generalNewResponseModels) {
                        // The listener is optional here, unlike in reportComplaint. With no
                        // listener the call still runs, but its result is dropped.
                        if (listener != null) {
                            // Success passes on the server's message, which reportComplaint does
                            // not do.
                            listener.onBlockContentResult(true, generalNewResponseModels.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        // Returns before any error-body parsing, since there is nobody to report
                        // to.
                        if (listener == null) {
                            return;
                        }

                        DCRetrofitException rte = (DCRetrofitException) e;
                        try {
                            DCGeneralNewResponseModel error = rte.getErrorBodyAs(DCGeneralNewResponseModel.class);
                            if (error.getErrorMessage() != null && !error.getErrorMessage().isEmpty()) {
                                listener.onBlockContentResult(false, error.getErrorMessage());
                                return;
                            }

                            if (error.getError() != null) {
                                listener.onBlockContentResult(false, error.getError());
                                return;
                            }

                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }

                        listener.onBlockContentResult(false, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(djo);
    }

    public interface DCReportRepositoryGetComplainOptionsListener {
        void onGetComplainOptionsResult(List<DCReportOptionModel> reportOptions);
    }

    public interface DCReportRepositoryReportComplaintListener {
        /**
         * On success this is always called as (true, null). On failure errorMessage may still be
         * null.
         */
        void onReportComplaintResult(Boolean isSuccess, String errorMessage);
    }

    public interface DCReportRepositoryBlockContentListener {
        /**
         * Here message holds the server's text on success and the error text on failure, and it
         * can be null in either case.
         */
        void onBlockContentResult(Boolean isSuccess, String message);
    }
}
