package asia.diningcity.android.ui.event.detail

import asia.diningcity.android.model.FavoriteRestaurantExistModel

import io.reactivex.rxjava3.observers.DisposableObserver

class FavoriteCheckSubscriber(private val owner: EventDetailViewModel) : DisposableObserver<FavoriteRestaurantExistModel>() {

    override fun onComplete() {
    }

    /**
     * Errors are only logged, so favoriteExist keeps its previous value.
     */
    override fun onError(e: Throwable) {
        gb.c_2.a.d("checkFavoriteExist failed", e)
    }

    /**
     * Each emitted result is forwarded to the owner's favoriteExist.
     */
    override fun onNext(data: FavoriteRestaurantExistModel) {
        owner.favoriteExist.j(data)
    }
}
