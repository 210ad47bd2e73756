/*
 * Starts restaurant gallery, user-photo and single-review requests through ApiClient, each
 * subscribed on the io scheduler and observed on the Android main thread. Each request gets a
 * small observer that forwards the response to the matching callback interface declared at the
 * bottom. Every subscription is added to the CompositeDisposable passed in, so disposing that
 * container cancels any request still in flight.
 */
package asia.diningcity.android.data;

import asia.diningcity.android.App;
import asia.diningcity.android.model.DCRestaurantPictureModel;
import asia.diningcity.android.model.DCRestaurantPicturesResponse;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCUserPhotoModel;
import asia.diningcity.android.model.DCUserPhotosResponse;
import asia.diningcity.android.rest.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class MediaRepository
{

	public enum GalleryType
	{
		allGallery,
		officialGallery,
		userGallery
	}

	/**
	 * Owned by the caller; disposing it cancels every load this repository has started.
	 */
	public final CompositeDisposable disposables;
	public final ApiClient apiClient;

	public MediaRepository(App app, CompositeDisposable disposables)
	{
		this.disposables = disposables;
		this.apiClient = ApiClient.getInstance(app);
	}

	/**
	 * Wraps each picture in a DCUserPhotoModel in list order; a null list gives an empty, mutable
	 * list rather than null.
	 */
	public static ArrayList<DCUserPhotoModel> toUserPhotos(List<DCRestaurantPictureModel> pictures)
	{
		ArrayList<DCUserPhotoModel> userPhotos = new ArrayList<>();
		if (pictures == null) {
			return userPhotos;
		}
		for (int i = 0; i < pictures.size(); i++)
		{
			userPhotos.add(new DCUserPhotoModel(pictures.get(i)));
		}
		return userPhotos;
	}

	public final void loadRestaurantPictures(Integer restaurantId, Integer type, Integer page, PicturesCallback callback)
	{
		// RestaurantPicturesObserver passes null to the callback on error, so a null response
		// means the load failed.
		DisposableObserver disposable = apiClient.getRestaurantPictures(restaurantId, type, page)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeWith(new RestaurantPicturesObserver(callback));
		disposables.add(disposable);
	}

	public final void loadUserPhotos(Integer restaurantId, Integer type, Integer page, UserPhotosCallback callback)
	{
		// UserPhotosObserver likewise reports an error as a null response.
		DisposableObserver disposable = apiClient.getRestaurantUserPhotos(restaurantId, type, page)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeWith(new UserPhotosObserver(callback));
		disposables.add(disposable);
	}

	public final void loadReview(Integer reviewId, ReviewCallback callback)
	{
		// A null id returns without starting a request or calling the callback.
		if (reviewId == null) {
			return;
		}
		apiClient.prepareRequest();
		// The header and params are written onto the client's maps after prepareRequest and read
		// by getReviewRx on the next line.
		apiClient.headers.put("Accept-version", 2);
		apiClient.params.put("source_type", "Review");
		// The review id is sent both as the path argument and as source_id, together with
		// source_type Review.
		apiClient.params.put("source_id", reviewId);
		DisposableObserver disposable = apiClient.apiService.getReviewRx(reviewId, apiClient.headers, apiClient.params)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeWith(new ReviewObserver(callback));
		disposables.add(disposable);
	}

	public interface PicturesCallback
	{
		void onPicturesLoaded(DCRestaurantPicturesResponse response);
	}

	public interface UserPhotosCallback
	{
		void onUserPhotosLoaded(DCUserPhotosResponse response);
	}

	public interface ReviewCallback
	{
		void onReviewLoaded(DCReviewModel response);
	}
}
