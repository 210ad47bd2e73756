/*
 * Writes each emitted event filter collection into the view model's eventFilters LiveData; on
 * error it only logs, so eventFilters keeps whatever value it already had.
 */
package asia.diningcity.android.ui.event.landing

import io.reactivex.rxjava3.observers.DisposableObserver
import asia.diningcity.android.model.DCEventFilterCollectionModel
import timber.log.Timber

class EventFilterObserver(
    private val viewModel: EventLandingViewModel
) : DisposableObserver<DCEventFilterCollectionModel>() {

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        Timber.e(e, "load event filter failed")
    }

    override fun onNext(data: DCEventFilterCollectionModel) {
        viewModel.eventFilters.value = data
    }
}
