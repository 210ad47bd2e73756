/*
 * Resolves deep link data through ApiClientBranchIoRx on an IO thread and hands each result to a
 * listener on the main thread. There are two request kinds: resolving a given link URL, and a
 * launch lookup keyed on whether the app has been opened before. Each request's observer goes into
 * the CompositeDisposable passed in by the caller, so disposing that container stops pending
 * callbacks. Both kinds skip the listener while DCShared.deeplinkProcessCancelled is set.
 */
package asia.diningcity.android.viewmodels;

import android.util.Log;

import asia.diningcity.android.App;
import app.enums.AdEventAction;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.rest.ApiClientBranchIoRx;
import asia.diningcity.android.utilities.DCPreferencesUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DCDeepLinkRepository {
    private final String TAG = "DCDeepLinkRepository";
    private ApiClientBranchIoRx apiClientBranchIoRx;
    private App app;
    /**
     * Owned by the caller; this class only adds observers to it and never clears or disposes it.
     */
    private CompositeDisposable disposable;

    public interface DCDeepLinkDataListener {
        void onDeepLinkDataFetched(DCDeepLinkDataModel deepLinkData, String webLink);
    }

    public DCDeepLinkRepository(App application, CompositeDisposable disposable) {
        this.app = application;
        this.disposable = disposable;
        this.apiClientBranchIoRx = ApiClientBranchIoRx.getInstance(application);
    }

    /**
     * Overload with no attached data, so the delivered model carries a null attached object.
     */
    public void getDeepLinkData(String linkUrl, DCDeepLinkDataListener listener) {
        getDeepLinkData(linkUrl, null, listener);
    }

    /**
     * On success the model is tagged with the original URL and attached data before delivery. On
     * error the listener gets null data plus the original URL, which the caller can then open as a
     * plain web link.
     */
    public void getDeepLinkData(final String linkUrl, final Object attachedData, DCDeepLinkDataListener listener) {
        DisposableObserver<DCDeepLinkDataModel> observer = apiClientBranchIoRx.getDeepLinkedDataRx(linkUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<DCDeepLinkDataModel>() {
            @Override
            public void onNext(@NonNull DCDeepLinkDataModel deepLinkDataModel) {
                // Checked at delivery time on the main thread, so a cancellation made after the
                // request started still suppresses the callback.
                if (DCShared.deeplinkProcessCancelled) {
                    return;
                }

                deepLinkDataModel.setOriginalLinkUrl(linkUrl);
                deepLinkDataModel.setOriginalAttachedData(attachedData);
                listener.onDeepLinkDataFetched(deepLinkDataModel, null);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                Log.e(TAG, String.valueOf(e.getLocalizedMessage()));

                if (DCShared.deeplinkProcessCancelled) {
                    return;
                }

                // Keeps linkUrl so the caller still has something to open when resolution fails.
                listener.onDeepLinkDataFetched(null, linkUrl);
            }

            // Completion needs no action; the observer stays in the composite until the caller
            // clears or disposes it.
            @Override
            public void onComplete() {}
        });

        disposable.add(observer);

    }

    public void getDeepLinkData(final DCDeepLinkDataListener listener) {
        // Must be read before setInstalled below. On a fresh install the first call therefore
        // reports install and later calls report open; swapping the two lines would make every
        // launch report open.
        Boolean isOpenApp = DCPreferencesUtils.getInstalled(app);
        DCPreferencesUtils.setInstalled(app);
        AdEventAction eventType = isOpenApp ? AdEventAction.open : AdEventAction.install;

        DisposableObserver<DCDeepLinkDataModel> observer = apiClientBranchIoRx.getDeepLinkedDataRx(eventType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<DCDeepLinkDataModel>() {
            @Override
            public void onNext(@NonNull DCDeepLinkDataModel deepLinkDataModel) {
                if (DCShared.deeplinkProcessCancelled) {
                    return;
                }

                listener.onDeepLinkDataFetched(deepLinkDataModel, null);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                Log.e(TAG, String.valueOf(e.getLocalizedMessage()));

                if (DCShared.deeplinkProcessCancelled) {
                    return;
                }

                // No URL exists for this request, so both arguments are null;
                // DCSharedDeepLinkViewModel turns that into a HUD dismissal.
                listener.onDeepLinkDataFetched(null, null);
            }

            @Override
            public void onComplete() {}
        });
        disposable.add(observer);

    }
}
