/*
 * Works out, through chained network calls, whether an event should show as coming, open for
 * booking or unlockable, and fetches booking info, project config and access codes for event
 * screens. getEventStatusType and checkEventPrebookingState first load the event into the event
 * field, then on completion run a chain of checks. An open event is marked public, and an access
 * record already saved for the project ends the chain early. Otherwise the server validates the
 * member, and on the status path the project's access codes then decide unlock. All flows share
 * the same fields and callbacks, so a newer call replaces what earlier pending observers report
 * to, and every result arrives on the main thread.
 */
package asia.diningcity.android.utilities;

import android.content.Context;

import androidx.annotation.NonNull;

import asia.diningcity.android.callbacks.DCEventAccessCodesCallback;
import asia.diningcity.android.callbacks.DCEventBookingInfoCallback;
import asia.diningcity.android.callbacks.DCEventOpenStateCallback;
import asia.diningcity.android.callbacks.DCEventProjectConfigCallback;
import asia.diningcity.android.callbacks.DCEventStatusTypeCallback;
import asia.diningcity.android.global.DCEventStatusType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCAccessCodeModel;
import asia.diningcity.android.model.DCEventAccessModel;
import asia.diningcity.android.model.DCEventBookingInfoModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCProjectConfigModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.rest.ApiClientSpecialRx;

import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.function.Consumer;

import timber.log.Timber;

public class DCEventServiceManager {
    final String TAG = DCEventServiceManager.class.getSimpleName();
    /**
     * Process-wide instance; the constructor is still public, so any other instance keeps its own
     * state and subscriptions.
     */
    public static DCEventServiceManager shared = new DCEventServiceManager();

    /**
     * Clients are created lazily by whichever public method runs first and are reused afterwards;
     * the private status helpers and the Consumer variant of checkMemberAccessValidation read
     * apiClientRx without creating it.
     */
    private ApiClientSpecialRx apiClientSpecialRx;
    private ApiClient apiClient;
    private ApiClientRx apiClientRx;

    /**
     * Collects every subscription started here so they can be disposed together.
     */
    private CompositeDisposable disposable;
    /**
     * Holds the application context rather than the caller's, so keeping it does not pin an
     * activity; observers read it after the starting call has returned.
     */
    private Context context;
    /**
     * Callbacks of the latest status or open-state check; pending observers read these fields when
     * they finish, not the values passed to their own call.
     */
    private DCEventStatusTypeCallback callback;
    private DCEventOpenStateCallback openStateCallback;

    /**
     * Starts as coming and is also written by getEventBookingInfo, so getCurrentEventStatusType
     * returns whichever flow wrote last.
     */
    private DCEventStatusType eventStatusType;
    /**
     * Event loaded by the latest getEventStatusType or checkEventPrebookingState; the follow-up
     * checks read its project from here.
     */
    private DCEventModel event;
    private DCProjectConfigModel projectConfig;
    private List<DCAccessCodeModel> accessCodes;

    public DCEventServiceManager() {
        eventStatusType = DCEventStatusType.coming;
        disposable = new CompositeDisposable();
    }

    /**
     * Entry point of the status chain; a null context returns quietly and the callback never
     * fires. The result arrives only through callback.onEventStatusType.
     */
    public void getEventStatusType(Context context, String eventId, DCEventStatusTypeCallback callback) {
        if (context == null) return;
        this.callback = callback;
        this.context = context.getApplicationContext();
        if (this.apiClientSpecialRx == null) {
            // The special client is built with the week base URL id and is the one that loads the
            // event.
            this.apiClientSpecialRx = ApiClientSpecialRx.getInstance(context, ApiClientSpecialRx.DCSpecialBaseUrl.week.id());
        }
        if (this.apiClientRx == null) {
            this.apiClientRx = ApiClientRx.getInstance(this.context);
        }
        if (this.apiClient == null) {
            this.apiClient = ApiClient.getInstance(context);
        }

        DisposableObserver<DCEventModel> observer = this.apiClientSpecialRx.getEventRx(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<>() {
                    @Override
                    public void onNext(@NonNull DCEventModel eventModel) {
                        // Only stores the model; the decision waits for onComplete so it works on
                        // the last emitted event.
                        event = eventModel;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // A failed event load falls back to coming.
                        eventStatusType = DCEventStatusType.coming;
                        DCEventServiceManager.this.callback.onEventStatusType(eventStatusType);
                    }

                    @Override
                    public void onComplete() {
                        // Open events are public: a public access record is saved for the project
                        // so later checks short-circuit, and the status becomes booking.
                        if (event.isOpen()) {
                            if (event.getProject() != null) {
                                DCEventAccessModel eventAccessModel = new DCEventAccessModel();
                                eventAccessModel.setId("public");
                                String strEventAccessModel = new Gson().toJson(eventAccessModel);
                                DCPreferencesUtils.setEventAccess(context, event.getProject(), strEventAccessModel);
                            }

                            eventStatusType = DCEventStatusType.booking;
                            DCEventServiceManager.this.callback.onEventStatusType(eventStatusType);
                        } else {
                            // A closed event whose project already has a saved access record, for
                            // example from an earlier member validation, still counts as booking.
                            if (DCPreferencesUtils.getEventAccess(context, event.getProject()) != null) {
                                eventStatusType = DCEventStatusType.booking;
                                DCEventServiceManager.this.callback.onEventStatusType(eventStatusType);
                            } else {
                                // Otherwise the server is asked whether the current member may
                                // access the project.
                                checkMemberAccessValidation();
                            }
                        }
                    }
                });
        disposable.add(observer);
    }

    /**
     * Continues the closed-event path; without a signed-in user, an event or a project the answer
     * is coming.
     */
    private void checkMemberAccessValidation() {
        if (DCShared.currentUser == null || this.event == null || this.event.getProject() == null) {
            eventStatusType = DCEventStatusType.coming;
            callback.onEventStatusType(eventStatusType);
            return;
        }

        // An access record saved in the meantime reports the status as it stands rather than
        // setting a new one.
        if (DCPreferencesUtils.getEventAccess(context, this.event.getProject()) != null) {
            callback.onEventStatusType(eventStatusType);
        } else {
            DisposableObserver<DCAccessCodeModel> observer = this.apiClientRx.getMemberAccessValidationRx(this.event.getProject())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<>() {
                        @Override
                        public void onNext(@NonNull DCAccessCodeModel accessCodeModel) {
                            if (context != null) {
                                DCEventAccessModel eventAccessModel = new DCEventAccessModel();
                                // A validated member is recorded with the user's level text as the
                                // access id, so the next getEventStatusType can skip the server.
                                eventAccessModel.setId(DCShared.currentUser.getLevelText());
                                String strEventAccessModel = new Gson().toJson(eventAccessModel);
                                DCPreferencesUtils.setEventAccess(context, event.getProject(), strEventAccessModel);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            if (context == null) return;

                            // A rejected or failed validation falls through to the access-code
                            // check, which picks unlock or coming; with a null context no callback
                            // fires.
                            checkUnlockAccess();
                        }

                        @Override
                        public void onComplete() {
                            // Completion of the validation stream reports booking.
                            eventStatusType = DCEventStatusType.booking;
                            callback.onEventStatusType(eventStatusType);
                        }
                    });
            disposable.add(observer);
        }
    }

    /**
     * Last step of the status chain: chooses between unlock and coming from the project's app
     * access codes.
     */
    private void checkUnlockAccess() {
        if (this.event == null || this.event.getProject() == null) {
            eventStatusType = DCEventStatusType.coming;
            callback.onEventStatusType(eventStatusType);
            return;
        }

        DisposableObserver<List<DCAccessCodeModel>> observer = this.apiClientRx.getAppAccessCodesRx(this.event.getProject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<>() {
                    @Override
                    public void onNext(@NonNull List<DCAccessCodeModel> list) {
                        if (context == null) return;
                        // Counts codes that need auth; for example three codes of which one has
                        // needAuth gives 1 and so unlock, while all false or a null list gives 0
                        // and so coming.
                        int totalAccessCodes = 0;
                        if (list != null) {
                            for (DCAccessCodeModel code : list) {
                                if (code.getNeedAuth()) {
                                    totalAccessCodes++;
                                }
                            }
                        }

                        if (totalAccessCodes > 0) {
                            eventStatusType = DCEventStatusType.unlock;
                            callback.onEventStatusType(eventStatusType);
                        } else {
                            eventStatusType = DCEventStatusType.coming;
                            callback.onEventStatusType(eventStatusType);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // A null context ends without a callback; otherwise failure falls back to
                        // coming.
                        if (context == null) return;

                        eventStatusType = DCEventStatusType.coming;
                        callback.onEventStatusType(eventStatusType);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(observer);
    }

    /**
     * Returns the cached status, coming until some flow sets it.
     */
    public DCEventStatusType getCurrentEventStatusType() {
        return this.eventStatusType;
    }

    /**
     * Null until getEventProjectConfig succeeds.
     */
    public DCProjectConfigModel getCurrentProjectConfig() {
        return this.projectConfig;
    }

    /**
     * Null until getEventAccessCodes succeeds.
     */
    public List<DCAccessCodeModel> getCurrentAccessCodes() {
        return this.accessCodes;
    }

    /**
     * Fetches booking info and mirrors its action into eventStatusType; a null eventId returns
     * without calling back, and an error delivers a null model with the error message.
     */
    public void getEventBookingInfo(Context context, String eventId, DCEventBookingInfoCallback callback) {
        if (eventId == null) return;
        if (this.apiClientRx == null) {
            this.apiClientRx = ApiClientRx.getInstance(context);
        }

        DisposableObserver<DCEventBookingInfoModel> observer = this.apiClientRx.getEventBookingInfoRx(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<>() {
                    @Override
                    public void onNext(@NonNull DCEventBookingInfoModel infoModel) {
                        if (infoModel != null && infoModel.getAction() != null) {
                            // valueOf needs the action's constant name to match a
                            // DCEventStatusType constant exactly, otherwise it throws
                            // IllegalArgumentException.
                            eventStatusType = DCEventStatusType.valueOf(infoModel.getAction().name());
                        }
                        // The callback fires even when the model has no action, leaving the status
                        // as it was.
                        callback.onGotEventBookingInfo(infoModel, null);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        callback.onGotEventBookingInfo(null, e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(observer);
    }

    /**
     * Fetches the project config, caches it for getCurrentProjectConfig and passes it on; a null
     * project returns without calling back.
     */
    public void getEventProjectConfig(Context context, String project, DCEventProjectConfigCallback callback) {
        if (project == null) return;
        if (this.apiClientRx == null) {
            this.apiClientRx = ApiClientRx.getInstance(context);
        }

        DisposableObserver<DCProjectConfigModel> observer = this.apiClientRx.getEventProjectConfigRx(project)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<>() {
                    @Override
                    public void onNext(@NonNull DCProjectConfigModel configModel) {
                        projectConfig = configModel;
                        callback.onGetProjectConfig(configModel, null);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(e, "Failed to get event project config for project: %s", project);
                        callback.onGetProjectConfig(null, e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(observer);
    }

    /**
     * Loads the project's app access codes and caches the list for getCurrentAccessCodes; unlike
     * checkUnlockAccess it leaves the status alone.
     */
    public void getEventAccessCodes(Context context, String project, DCEventAccessCodesCallback callback) {
        if (context == null || project == null) return;
        if (this.apiClientRx == null) {
            this.apiClientRx = ApiClientRx.getInstance(context);
        }

        DisposableObserver<List<DCAccessCodeModel>> observer = this.apiClientRx.getAppAccessCodesRx(project)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<>() {
                    @Override
                    public void onNext(@NonNull List<DCAccessCodeModel> accessCodeModelList) {
                        accessCodes = accessCodeModelList;
                        callback.onGotAccessCodesList(accessCodeModelList, null);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        callback.onGotAccessCodesList(null, e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(observer);
    }

    /**
     * Loads the event and reports through openStateCallback whether it opens for this user,
     * passing the event or null when the load fails. Unlike getEventStatusType, a null context is
     * stored rather than rejected.
     */
    public void checkEventPrebookingState(Context context, String eventId, boolean isPrebookingState, DCEventOpenStateCallback openStateCallback) {
        this.openStateCallback = openStateCallback;
        this.context = context != null ? context.getApplicationContext() : null;
        if (this.apiClientSpecialRx == null) {
            this.apiClientSpecialRx = ApiClientSpecialRx.getInstance(context, ApiClientSpecialRx.DCSpecialBaseUrl.week.id());
        }
        if (this.apiClientRx == null) {
            this.apiClientRx = ApiClientRx.getInstance(this.context);
        }
        if (this.apiClient == null) {
            this.apiClient = ApiClient.getInstance(context);
        }

        DisposableObserver<DCEventModel> observer = this.apiClientSpecialRx.getEventRx(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<>() {
                    @Override
                    public void onNext(@NonNull DCEventModel eventModel) {
                        event = eventModel;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        DCEventServiceManager.this.openStateCallback.onEventOpenStateChecked(null);
                    }

                    @Override
                    public void onComplete() {
                        // In prebooking mode even open events go through the user-level check;
                        // outside it only closed events do.
                        if (isPrebookingState || !event.isOpen()) {
                            checkEventOpenStateByUserLevel();
                        } else {

                            // Open event outside prebooking: save public access and return the
                            // event directly.
                            if (event.getProject() != null) {
                                DCEventAccessModel eventAccessModel = new DCEventAccessModel();
                                eventAccessModel.setId("public");
                                String strEventAccessModel = new Gson().toJson(eventAccessModel);
                                DCPreferencesUtils.setEventAccess(context, event.getProject(), strEventAccessModel);
                            }

                            DCEventServiceManager.this.openStateCallback.onEventOpenStateChecked(event);
                        }
                    }
                });
        disposable.add(observer);
    }

    /**
     * Public, but it relies on event, context, apiClientRx and openStateCallback set by
     * checkEventPrebookingState, so it must run after that call has loaded the event. Whenever it
     * calls back it passes the event itself; the check only saves an access record as a side
     * effect.
     */
    public void checkEventOpenStateByUserLevel() {
        if (DCShared.currentUser == null || this.event == null || this.event.getProject() == null) {
            openStateCallback.onEventOpenStateChecked(this.event);
            return;
        }

        if (DCPreferencesUtils.getEventAccess(context, this.event.getProject()) != null) {
            openStateCallback.onEventOpenStateChecked(this.event);
        } else {
            DisposableObserver<DCAccessCodeModel> observer = this.apiClientRx.getMemberAccessValidationRx(this.event.getProject())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<>() {
                        @Override
                        public void onNext(@NonNull DCAccessCodeModel accessCodeModel) {
                            if (context != null) {
                                DCEventAccessModel eventAccessModel = new DCEventAccessModel();
                                // Here the access id is the code returned by the server, not the
                                // user's level text used in the status chain.
                                eventAccessModel.setId(accessCodeModel.getCode());
                                String strEventAccessModel = new Gson().toJson(eventAccessModel);
                                DCPreferencesUtils.setEventAccess(context, event.getProject(), strEventAccessModel);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A failed validation still returns the event, except with a null
                            // context, where nothing is reported.
                            if (context == null) return;

                            openStateCallback.onEventOpenStateChecked(event);
                        }

                        @Override
                        public void onComplete() {
                            openStateCallback.onEventOpenStateChecked(event);
                        }
                    });
            disposable.add(observer);
        }
    }

    /**
     * Validates the member for a given project and reports a plain string: unlocked after each
     * returned access is saved, error on failure, nothing on completion. It reads apiClientRx
     * without creating it, so another method must have built the client first; a null context or
     * project returns without calling back.
     */
    public void checkMemberAccessValidation(Context context, String project, Consumer<String> callback) {
        if (context == null || project == null) return;

        DisposableObserver<DCAccessCodeModel> observer = this.apiClientRx.getMemberAccessValidationRx(project)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<>() {
                    @Override
                    public void onNext(@NonNull DCAccessCodeModel accessCodeModel) {
                        DCEventAccessModel eventAccessModel = new DCEventAccessModel();
                        eventAccessModel.setId(accessCodeModel.getCode());
                        String strEventAccessModel = new Gson().toJson(eventAccessModel);
                        DCPreferencesUtils.setEventAccess(context, project, strEventAccessModel);
                        callback.accept("unlocked");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callback.accept("error");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(observer);
    }
}
