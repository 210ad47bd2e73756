/*
 * Builds AdvertisementViewModel or RestaurantAdsViewModel around one shared RestaurantRepository;
 * any other class falls through to the interface's default create.
 */
package asia.diningcity.android.ui.common.restaurant

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RestaurantViewModelFactory(
    val repository: RestaurantRepository
) : ViewModelProvider.Factory {

    /**
     * Each branch compares modelClass for exact equality, so subclasses never match and each
     * unchecked cast is to the class just created.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass == AdvertisementViewModel::class.java -> {
                AdvertisementViewModel(repository) as T
            }
            modelClass == RestaurantAdsViewModel::class.java -> {
                RestaurantAdsViewModel(repository) as T
            }
            else -> super.create(modelClass)
        }
    }
}
