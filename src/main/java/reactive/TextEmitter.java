/*
 * Observer calls on this object are forwarded to a private PublishSubject, and subscribers are
 * attached to that same subject. Texts sent before anyone subscribes reach no one.
 */
package reactive;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** A stream of typed text: what is passed to onNext goes to the current subscribers. */
public final class TextEmitter extends Observable<String> implements Observer<String> {
    private final PublishSubject<String> subject = PublishSubject.create();

    @Override
    protected void subscribeActual(Observer<? super String> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        subject.onSubscribe(disposable);
    }

    @Override
    public void onNext(String text) {
        subject.onNext(text);
    }

    @Override
    public void onError(Throwable error) {
        // After onError or onComplete the subject is terminated, so later texts are dropped and
        // new subscribers only get the end signal.
        subject.onError(error);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }
}
