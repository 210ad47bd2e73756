/*
 * Receives the complaint-option request for ReportRepository. A success caches the list on the
 * repository and forwards it. A failure forwards whatever list is already cached, so the callback
 * fires on both outcomes.
 */
package asia.diningcity.android.ui.review.report.repositories;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class ComplaintOptionsSubscriber extends DisposableObserver<List> {
    public final ReportRepository repository;
    public final ReportRepository.ComplaintOptionsCallback callback;

    public ComplaintOptionsSubscriber(ReportRepository repository, ReportRepository.ComplaintOptionsCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onNext(List options) {
        repository.options = options;
        callback.onOptionsLoaded(options);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The cache is still the list from construction or from an earlier load, so it may be
        // empty.
        callback.onOptionsLoaded(repository.options);
    }

    @Override
    public void onComplete() {

    }
}
