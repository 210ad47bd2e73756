package asia.diningcity.android.ui.event.detail

import asia.diningcity.android.model.FavoriteRestaurantExistModel

class FavoriteCheckSubscriber(private val owner: EventDetailViewModel) : X8.a_2<FavoriteRestaurantExistModel>() {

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
