/*
 * Holds the event landing page state as LiveData that the observers in this package fill, plus
 * flags for the two loads the page waits for. LandingInfoObserver and SponsorsObserver each set
 * their flag on success or failure and then call checkLoadComplete. That method clears loading and
 * pending only once both flags are set, so the order in which the two loads answer does not
 * matter.
 */
package asia.diningcity.android.ui.event.landing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import asia.diningcity.android.model.ContentCardGroupModel
import asia.diningcity.android.model.DCEventFilterCollectionModel
import asia.diningcity.android.model.EventLandingInfoModel
import asia.diningcity.android.model.EventSponsorGroupModel
import asia.diningcity.android.rest.ApiClient

class EventLandingViewModel(
    val project: String,
    val apiClientRx: ApiClient
) : ViewModel() {
    val landingInfo = MutableLiveData<EventLandingInfoModel?>()
    val sponsors = MutableLiveData<EventSponsorGroupModel?>()
    val allSponsors = MutableLiveData<List<*>?>()
    val contentCards = MutableLiveData<List<ContentCardGroupModel>?>()
    val eventFilters = MutableLiveData<DCEventFilterCollectionModel?>()
    val loading = MutableLiveData<Boolean>(false)

    /**
     * Starts true and is set to false by checkLoadComplete once both loads have answered; nothing
     * here sets it back to true.
     */
    var pending = true

    var savedPosition: Int? = null
    var savedLimit: Int? = null
    var savedKeyword: String? = null

    var landingLoaded = false
    var sponsorsLoaded = false

    companion object {
        // Loading ends once both the landing info and the sponsors have been answered
        @JvmStatic
        fun checkLoadComplete(viewModel: EventLandingViewModel) {
            if (viewModel.landingLoaded && viewModel.sponsorsLoaded) {
                viewModel.loading.value = false
                viewModel.pending = false
            }
        }
    }
}
