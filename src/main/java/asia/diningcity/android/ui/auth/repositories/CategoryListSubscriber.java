/*
 * Receives the country-code list from an RxJava request, caches it on the shared AuthRepository
 * and hands it to the caller's callback. Failures are only logged under the repository's tag, so
 * the callback is not called on error.
 */
package asia.diningcity.android.ui.auth.repositories;

import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class CategoryListSubscriber extends DisposableObserver {

    private final AuthRepository repository;
    private final AuthRepository.CountryCodesCallback callback;

    CategoryListSubscriber(AuthRepository repository, AuthRepository.CountryCodesCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onNext(Object value2) {
        List value = (List) value2;
        // The list is stored before the callback runs, so code reached from the callback already
        // sees it on the repository.
        repository.countryCodes = value;
        callback.onCountryCodes(value);
    }

    @Override
    public void onError(Throwable e) {
        if (e.getLocalizedMessage() != null) {
            Log.e(repository.tag, e.getLocalizedMessage());
        }
    }

    @Override
    public void onComplete() {
    }

}
