package asia.diningcity.android.ui.event.landing

import X8.a_2
import asia.diningcity.android.model.ContentCardModel
import gb.c_2

class EventCardsObserver(
    private val viewModel: EventLandingViewModel
) : a_2<List<ContentCardModel>>() {

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        // Only logged; contentCards keeps its last value and loading is not affected.
        c_2.a.d("load event content cards failed", e)
    }

    override fun onNext(data: List<ContentCardModel>) {
        viewModel.contentCards.j(data)
    }
}
