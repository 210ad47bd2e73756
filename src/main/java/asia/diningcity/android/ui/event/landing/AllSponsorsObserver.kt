/*
 * Receives the list of all sponsors from an Rx stream and publishes it on the view model's
 * allSponsors LiveData; a failed load is only logged.
 */
package asia.diningcity.android.ui.event.landing

import io.reactivex.rxjava3.observers.DisposableObserver
import timber.log.Timber

class AllSponsorsObserver(
    private val viewModel: EventLandingViewModel
) : DisposableObserver<List<*>>() {

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        Timber.e(e, "load all sponsors failed")
    }

    override fun onNext(data: List<*>) {
        viewModel.allSponsors.value = data
    }
}
