/*
 * A browse view model whose isForMap override always returns true.
 */
package asia.diningcity.android.ui.browse.handle

class BrowseMapViewModel(repository: BrowseRepository) : BrowseViewModel(repository) {

    override fun isForMap(): Boolean = true
}
