/*
 * A ViewModelProvider factory that builds an EventDetailViewModel from the given ApiClient,
 * whatever class is asked for.
 */
package asia.diningcity.android.ui.event.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import asia.diningcity.android.rest.ApiClient

public class EventDetailViewModelFactory(
    private val apiClientRx: ApiClient
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Because of type erasure, this cast does not check against modelClass at this point.
        return EventDetailViewModel(apiClientRx) as T
    }
}
