/*
 * Stores the skip-code model on DCEventAccessFragment and populates the fragment's views when the
 * stream ends, whether by completion or by error. After an error, skipAccessCodeModel keeps
 * whatever value it had before.
 */
package asia.diningcity.android.fragments.events;

import asia.diningcity.android.model.DCAccessCodeModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class SkipCodeObserver extends DisposableObserver {
    
    public final DCEventAccessFragment fragment;
    
    public SkipCodeObserver(DCEventAccessFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onNext(Object o) {
        fragment.skipAccessCodeModel = (DCAccessCodeModel) o;
    }
    
    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        DCEventAccessFragment.populateViews(fragment);
    }
    
    @Override
    public final void onComplete() {
        DCEventAccessFragment.populateViews(fragment);
    }
}
