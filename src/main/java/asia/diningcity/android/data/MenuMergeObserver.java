/*
 * Collects the responses of loadMenus' merged request straight into the repository's cache fields,
 * telling them apart by type: lists by their first element, then a map, then a region. onComplete
 * reports the cached menus, menu map, event menus and the region's VAT description; onError
 * reports only the message. Because the cache is filled, a later loadMenus call with non-empty
 * cachedMenus answers from it without a request.
 */
package asia.diningcity.android.data;

import asia.diningcity.android.model.DCEventMenuModel;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCRegionCountryModel;
import asia.diningcity.android.ui.menu.list.MenusCallback;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;
import java.util.Map;

class MenuMergeObserver extends DisposableObserver
{

	public final MenuRepository repository;
	public final MenusCallback callback;

	public MenuMergeObserver(MenuRepository repository, MenusCallback callback)
	{
		this.repository = repository;
		this.callback = callback;
	}

	@Override
	public final void onNext(Object response)
	{
		if (response instanceof List<?>) {
			List<?> list = (List<?>) response;
			// Empty lists are skipped, so an empty menu list leaves cachedMenus unchanged and the
			// next loadMenus call requests again.
			if (list.size() == 0) {
				return;
			}

			if (list.get(0) instanceof DCMenuModel) {
				repository.cachedMenus = list;
			} else if (list.get(0) instanceof DCEventMenuModel) {
				repository.cachedEventMenus = list;
			}
		} else if (response instanceof Map<?, ?>) {
			repository.cachedMenuMap = (Map<?, ?>) response;
		} else if (response instanceof DCRegionCountryModel) {
			repository.cachedRegion = (DCRegionCountryModel) response;
		}
	}

	@Override
	public final void onError(Throwable e)
	{
		e.printStackTrace();
		String msg = e.getLocalizedMessage();
		callback.onMenusLoaded(null, null, null, null, msg);
	}

	@Override
	public final void onComplete()
	{
		DCRegionCountryModel region = repository.cachedRegion;
		// Values are read from the repository, so entries left by an earlier load are reported
		// when this load didn't replace them; a null cachedRegion gives a null VAT description.
		callback.onMenusLoaded(repository.cachedMenus, repository.cachedMenuMap, repository.cachedEventMenus, region == null ? null : region.getVatDesc(), null);
	}
}
