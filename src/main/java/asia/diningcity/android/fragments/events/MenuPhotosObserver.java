/*
 * Receives the event menu photo result as a pair of a total count and one page of photos, and
 * stores both on DCEventMenuFragment. When the stream completes it calls bindMenuData, so the menu
 * is drawn with the photo state already in place. Errors are only printed.
 */
package asia.diningcity.android.fragments.events;

import io.reactivex.rxjava3.observers.DisposableObserver;

import androidx.core.util.Pair;

import java.util.Collection;
import java.util.List;

class MenuPhotosObserver extends DisposableObserver {

    /*** field : fragment ****/
    public final DCEventMenuFragment fragment;

    public MenuPhotosObserver(DCEventMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        this.fragment.bindMenuData();
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public final void onNext(Object event) {
        // pair of (total photo count, photos of this page)
        Pair pair = (Pair) event;
        this.fragment.count = (Integer) pair.first;
        Object pagePhotos = pair.second;
        // A null or empty page leaves the existing photos untouched, while the count above is
        // still overwritten with the latest total.
        if (pagePhotos != null && !((List) pagePhotos).isEmpty()) {
            this.fragment.photos.addAll((Collection) pagePhotos);
        }
    }

}
