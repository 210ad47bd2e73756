package app.ui3;

import androidx.core.util.Pair;

/** Two values posted together through live data or a stream; the same pair as androidx Pair (first, second). */
public class LiveDataPair extends Pair<Object, Object> {
    public LiveDataPair(Object first, Object second) {
        super(first, second);
    }
}
