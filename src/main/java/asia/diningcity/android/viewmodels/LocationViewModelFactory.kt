package asia.diningcity.android.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import asia.diningcity.android.rest.ApiClientRx

class LocationViewModelFactory(private val apiClientRx: ApiClientRx) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so this factory only serves requests for LocationViewModel.
        @Suppress("UNCHECKED_CAST")
        return LocationViewModel(apiClientRx) as T
    }
}
