/*
 * Lets the ViewModel provider build the browse view models that take a BrowseRepository, handing
 * each one the single repository this factory was created with. create compares the requested
 * class with each supported type by exact equality, so subclasses are not matched. Any other class
 * falls through to the default Factory.create.
 */
package asia.diningcity.android.ui.browse.handle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BrowseViewModelFactory(val repository: BrowseRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each unchecked cast holds because its branch returns an instance of exactly the
        // requested class.
        if (modelClass == BrowseListViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            return BrowseListViewModel(repository) as T
        }
        if (modelClass == BrowseMapViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            return BrowseMapViewModel(repository) as T
        }
        if (modelClass == FilterViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            return FilterViewModel(repository) as T
        }
        if (modelClass == FilterCheckViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            return FilterCheckViewModel(repository) as T
        }
        if (modelClass == BrowseRestaurantCacheViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            return BrowseRestaurantCacheViewModel(repository) as T
        }
        if (modelClass == CityCountViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            return CityCountViewModel(repository) as T
        }
        return super.create(modelClass)
    }
}
