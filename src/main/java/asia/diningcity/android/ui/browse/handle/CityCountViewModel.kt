/*
 * Like BrowseMapViewModel, a BrowseViewModel that reports true from isForMap.
 */
package asia.diningcity.android.ui.browse.handle

class CityCountViewModel(repository: BrowseRepository) : BrowseViewModel(repository) {

    override fun isForMap(): Boolean = true
}
