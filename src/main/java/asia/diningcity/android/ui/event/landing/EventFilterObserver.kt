package asia.diningcity.android.ui.event.landing

import io.reactivex.rxjava3.observers.DisposableObserver
import asia.diningcity.android.model.DCEventFilterCollectionModel
import gb.c_2

class EventFilterObserver(
    private val viewModel: EventLandingViewModel
) : DisposableObserver<DCEventFilterCollectionModel>() {

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        // Only logged; eventFilters keeps its last value, and filters never hold up the landing
        // load.
        c_2.a.d("load event filter failed", e)
    }

    override fun onNext(data: DCEventFilterCollectionModel) {
        viewModel.eventFilters.j(data)
    }
}
