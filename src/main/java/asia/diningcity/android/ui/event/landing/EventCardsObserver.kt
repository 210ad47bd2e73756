package asia.diningcity.android.ui.event.landing

import io.reactivex.rxjava3.observers.DisposableObserver
import asia.diningcity.android.model.ContentCardGroupModel
import gb.c_2

class EventCardsObserver(
    private val viewModel: EventLandingViewModel
) : DisposableObserver<List<ContentCardGroupModel>>() {

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        // Only logged; contentCards keeps its last value and loading is not affected.
        c_2.a.d("load event content cards failed", e)
    }

    override fun onNext(data: List<ContentCardGroupModel>) {
        viewModel.contentCards.j(data)
    }
}
