package reactive.disposables;

import io.reactivex.rxjava3.disposables.Disposable;

/** A scheduled task or subscription that can be cancelled. */
public interface Subscription extends Disposable {
}
