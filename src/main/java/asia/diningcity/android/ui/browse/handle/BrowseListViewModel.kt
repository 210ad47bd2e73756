/*
 * A browse view model that keeps every BrowseViewModel default unchanged.
 */
package asia.diningcity.android.ui.browse.handle

class BrowseListViewModel(repository: BrowseRepository) : BrowseViewModel(repository)
