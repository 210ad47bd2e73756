package handlers;

import asia.diningcity.android.ui.event.RunnableResponder;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * flatMap step for merged requests; type 7 re-emits each item on its own, a null item as an empty
 * DCGeneralResponse (through RunnableResponder), so one missing reply does not end the stream.
 */
public final class FlatMapHandler implements Function<Object, ObservableSource<Object>> {
    public final int type;

    public FlatMapHandler(int type) {
        this.type = type;
    }

    @Override
    public ObservableSource<Object> apply(Object item) {
        return Observable.create(new RunnableResponder(item));
    }
}
