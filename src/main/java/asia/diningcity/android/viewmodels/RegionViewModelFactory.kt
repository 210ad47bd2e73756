/*
 * Creates RegionViewModel2 with the given ApiClient, returning that type whatever modelClass is
 * requested.
 */
package asia.diningcity.android.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import asia.diningcity.android.rest.ApiClient

class RegionViewModelFactory(private val apiClient: ApiClient) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RegionViewModel2(apiClient) as T
    }
}
