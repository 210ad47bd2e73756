/*
 * Fetches a restaurant's official photos, its user photos or a single review from the API on an IO
 * thread and hands each result back on the Android main thread through a listener passed to that
 * call. Each subscription is added to the current CompositeDisposable, so disposing that composite
 * cancels requests still running. Listeners get either the response with a null message, or null
 * with the error's localized message. A helper maps official picture models to user photo models
 * so both galleries can share one list type.
 */
package asia.diningcity.android.data;

import asia.diningcity.android.App;
import asia.diningcity.android.model.DCRestaurantPictureModel;
import asia.diningcity.android.model.DCRestaurantPicturesResponse;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCUserPhotoModel;
import asia.diningcity.android.model.DCUserPhotosResponse;
import asia.diningcity.android.rest.ApiClientRx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DCGalleryRepository {
    private final ApiClientRx apiClientRx;
    /**
     * The constructor replaces this value. Whichever composite is set when a request starts is the
     * one that owns that request's subscription.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    public DCGalleryRepository(App app, CompositeDisposable disposable) {
        this.disposable = disposable;
        apiClientRx = ApiClientRx.getInstance(app);
    }

    /**
     * This only affects requests started after the call. Subscriptions already added stay in the
     * previous composite.
     */
    public void setDisposable(CompositeDisposable disposable) {
        this.disposable = disposable;
    }

    /**
     * Both success and failure reach the listener. onComplete does nothing because the response is
     * already delivered in onNext.
     */
    public void getOfficialPhotos(Integer restaurantId, Integer page, Integer limit, DCGalleryRepositoryGetOfficialPhotosListener getOfficialPhotosListener) {
        Disposable getRestaurantPicturesRx = apiClientRx.getRestaurantPicturesRx(restaurantId, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCRestaurantPicturesResponse>() {
                    @Override
                    public void onNext(DCRestaurantPicturesResponse result) {
                        if (getOfficialPhotosListener != null) {
                            getOfficialPhotosListener.onGotOfficialPhotos(result, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (getOfficialPhotosListener != null) {
                            getOfficialPhotosListener.onGotOfficialPhotos(null, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Without this line, disposing the composite would not cancel the request, and the
        // listener could still be called afterwards.
        disposable.add(getRestaurantPicturesRx);
    }

    /**
     * Follows the same flow as getOfficialPhotos, but for the user photos request, and delivers a
     * DCUserPhotosResponse.
     */
    public void getUserPhotos(Integer restaurantId, Integer page, Integer limit, DCGalleryRepositoryGetUserPhotosListener getUserPhotosListener) {
        Disposable getRestaurantPicturesRx = apiClientRx.getRestaurantUserPhotosRx(restaurantId, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCUserPhotosResponse>() {
                    @Override
                    public void onNext(DCUserPhotosResponse result) {
                        if (getUserPhotosListener != null) {
                            getUserPhotosListener.onGotUserPhotos(result, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (getUserPhotosListener != null) {
                            getUserPhotosListener.onGotUserPhotos(null, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(getRestaurantPicturesRx);
    }

    public void getReview(Integer reviewId, DCGalleryRepositoryGetReviewListener listener) {
        // A null id sends no request. The listener is called at once on the caller's thread with
        // both arguments null, which callers must tell apart from a failure.
        if (reviewId == null) {
            if (listener != null) {
                listener.onGotReview(null, null);
            }
            return;
        }

        Disposable getReviewRx = apiClientRx.getReviewRx(reviewId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCReviewModel>() {
                    @Override
                    public void onNext(DCReviewModel result) {
                        if (listener != null) {
                            listener.onGotReview(result, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (listener != null) {
                            listener.onGotReview(null, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(getReviewRx);
    }

    /**
     * Always returns a new list, which is empty for null input. Otherwise it holds one
     * DCUserPhotoModel per official picture in the same order; for example, three pictures give a
     * three-item list.
     */
    public List<DCUserPhotoModel> convertOfficialToUserPhotos(List<DCRestaurantPictureModel> officialPhotos) {
        List<DCUserPhotoModel> userPhotos = new ArrayList<>();
        if (officialPhotos == null) return userPhotos;

        for (int i = 0; i < officialPhotos.size(); i++) {
            userPhotos.add(new DCUserPhotoModel(officialPhotos.get(i)));
        }
        return userPhotos;
    }

    /**
     * On success errorMessage is null. On failure pictures is null and errorMessage holds the
     * localized message, which may itself be null.
     */
    public interface DCGalleryRepositoryGetOfficialPhotosListener {
        void onGotOfficialPhotos(DCRestaurantPicturesResponse pictures, String errorMessage);
    }

    public interface DCGalleryRepositoryGetUserPhotosListener {
        void onGotUserPhotos(DCUserPhotosResponse photos, String errorMessage);
    }

    /**
     * The review and errorMessage are both null when getReview was given a null id.
     */
    public interface DCGalleryRepositoryGetReviewListener {
        void onGotReview(DCReviewModel review, String errorMessage);
    }

    public enum DCGalleryType {
        allGallery,
        officialGallery,
        userGallery
    }
}
