/*
 * Collects the four responses of loadMenu's merged request and sorts each by type: the menu
 * itself, or a list told apart by the class of its first element. The menu is also written to the
 * repository's cachedMenu. The callback hears nothing until onComplete, which passes everything
 * gathered at once, or onError, which passes only the message.
 */
package asia.diningcity.android.data;

import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCEventMenuModel;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCReviewModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class MenuBundleObserver extends DisposableObserver
{

	public final MenuRepository repository;
	public final MenuRepository.MenuCallback callback;
	public DCMenuModel menu;
	public List eventMenus;
	public List dealItems;
	public List reviews;

	public MenuBundleObserver(MenuRepository repository, MenuRepository.MenuCallback callback)
	{
		this.repository = repository;
		this.callback = callback;
	}

	@Override
	public final void onNext(Object response)
	{
		if (response instanceof DCMenuModel) {
			menu = ((DCMenuModel) response);
			repository.cachedMenu = menu;
		} else if (response instanceof List<?>) {
			List<?> list = (List<?>) response;
			// An empty list can't be classified, so its field stays null; a menu with no reviews
			// reports reviews as null, not as an empty list.
			if (list.size() == 0) {
				return;
			}
			if (list.get(0) instanceof DCEventMenuModel) {
				eventMenus = list;
			} else if (list.get(0) instanceof DCDealItemModel) {
				dealItems = list;
			} else if (list.get(0) instanceof DCReviewModel) {
				reviews = list;
			}
		}
	}

	@Override
	public final void onError(Throwable e)
	{
		e.printStackTrace();
		if (callback != null) {
			// An error ends the merged stream, so results already collected are not reported and
			// onComplete never runs.
			callback.onMenuLoaded(null, null, null, null, e.getLocalizedMessage());
		}
	}

	@Override
	public final void onComplete()
	{
		if (callback != null) {
			callback.onMenuLoaded(menu, eventMenus, dealItems, reviews, null);
		}
	}
}
