/*
 * Pushes each emitted list of content card groups into the view model's contentCards LiveData; a
 * failed load is logged and contentCards keeps its previous value.
 */
package asia.diningcity.android.ui.event.landing

import io.reactivex.rxjava3.observers.DisposableObserver
import asia.diningcity.android.model.ContentCardGroupModel
import timber.log.Timber

class EventCardsObserver(
    private val viewModel: EventLandingViewModel
) : DisposableObserver<List<ContentCardGroupModel>>() {

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        Timber.e(e, "load event content cards failed")
    }

    override fun onNext(data: List<ContentCardGroupModel>) {
        viewModel.contentCards.value = data
    }
}
