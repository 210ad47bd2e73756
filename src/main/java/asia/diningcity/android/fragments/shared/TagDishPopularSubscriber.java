/*
 * Loads the popular menus for the dish-tag screen. Each result list replaces popularMenus, and on
 * completion the popular tab is redrawn from it. Errors are ignored, so the sections stay as they
 * were.
 */
package asia.diningcity.android.fragments.shared;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class TagDishPopularSubscriber extends DisposableObserver {

    public final DCTagDishFragment tagDishFragment;

    public TagDishPopularSubscriber(DCTagDishFragment tagDishFragment)
    {
        this.tagDishFragment = tagDishFragment;
    }

    @Override
    public final void onComplete() {

        tagDishFragment.updateSections(DCTagDishFragment.MenuTab.popular);

    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onNext(Object resp) {

        List menus = (List) resp;

        tagDishFragment.popularMenus = menus;


    }
}
