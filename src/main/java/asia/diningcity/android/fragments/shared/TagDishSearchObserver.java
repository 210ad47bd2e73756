/*
 * Stores the list of menus a search stream emits on the dish fragment and, when the stream
 * completes, logs it and asks the fragment to rebuild its search tab sections.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

// Observer for search results
class TagDishSearchObserver extends DisposableObserver {
    public final DCTagDishFragment fragment;
    public TagDishSearchObserver(DCTagDishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        List menus = (List)o;
        fragment.searchMenus = menus;
    }

    @Override
    public void onError(Throwable e) {
        // Errors are logged only when a message exists; the sections are not updated after a
        // failure.
        if (e.getLocalizedMessage() != null) {
            Log.e(fragment.logTag, String.valueOf(e.getLocalizedMessage()));
        }
    }

    @Override
    public void onComplete() {
        Log.i(fragment.logTag, "Completed");
        fragment.updateSections(DCTagDishFragment.MenuTab.search);
    }
}
