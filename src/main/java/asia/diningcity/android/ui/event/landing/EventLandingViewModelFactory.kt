/*
 * Builds the event landing view model from the given project and API client; create ignores
 * modelClass and always returns an EventLandingViewModel cast to T.
 */
package asia.diningcity.android.ui.event.landing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import asia.diningcity.android.rest.ApiClient

class EventLandingViewModelFactory(
    private val project: String,
    private val apiClientRx: ApiClient
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return EventLandingViewModel(project, apiClientRx) as T
    }
}
