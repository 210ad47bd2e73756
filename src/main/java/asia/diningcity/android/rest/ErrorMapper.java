/*
 * Rx error handler that RxErrorCallAdapterFactory attaches with onErrorResumeNext. It converts any
 * throwable into an ApiException with the adapter's toApiException, then returns a failing source
 * of the same reactive type as the stream, so subscribers always get ApiException errors.
 */
package asia.diningcity.android.rest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

@SuppressWarnings("rawtypes")
public final class ErrorMapper implements Function {

    public final RxErrorCallAdapterFactory.ErrorMappingCallAdapter adapter;
    // Selects the error source built for the adapted stream type
    public final int kind;
    public ErrorMapper(final RxErrorCallAdapterFactory.ErrorMappingCallAdapter adapter, final int kind) {
        this.kind = kind; this.adapter = adapter;
    }

    @Override
    public final Object apply(final Object o) {
        // adapt passes 0 for Completable, 1 for Single and 2 for Observable; any value other than
        // 0 or 1 falls to Observable. The returned type must match, because each stream's
        // onErrorResumeNext expects a source of its own kind.
        switch (kind) {
            case 0: { final Throwable throwable = (Throwable) o;
                return io.reactivex.rxjava3.core.Completable.error(adapter.toApiException(throwable)); }
            case 1: { final ApiException exception = adapter.toApiException((Throwable) o);
                return io.reactivex.rxjava3.core.Single.error(exception); }
            default: { final Throwable throwError = (Throwable) o;
                return Observable.error(adapter.toApiException(throwError)); }
        }
    }
}
