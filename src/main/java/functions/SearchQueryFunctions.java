package functions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * The steps of a search text stream; kind selects the step: 8 keeps non-null text, 9 trims it,
 * 10 hands each text on as its own stream so a newer text replaces an older one.
 */
@SuppressWarnings("rawtypes")
public final class SearchQueryFunctions implements Predicate, Function {
    public final int kind;

    public SearchQueryFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object text) {
        return text != null;
    }

    @Override
    public Object apply(Object text) {
        if (kind == 10) {
            return Observable.just(text);
        }
        return ((String) text).trim();
    }
}
