/*
 * Receives favorite-existence results and stores each one in the view model's favoriteExist; an
 * error is only logged and leaves the earlier value in place.
 */
package asia.diningcity.android.ui.event.detail

import asia.diningcity.android.model.FavoriteRestaurantExistModel
import timber.log.Timber

import io.reactivex.rxjava3.observers.DisposableObserver

class FavoriteCheckSubscriber(private val owner: EventDetailViewModel) : DisposableObserver<FavoriteRestaurantExistModel>() {

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        Timber.e(e, "checkFavoriteExist failed")
    }

    override fun onNext(data: FavoriteRestaurantExistModel) {
        owner.favoriteExist.value = data
    }
}
