package app.ui3;

/** Two values posted together through live data or a stream; the same pair as l1.b (a, b). */
public class LiveDataPair extends l1.b<Object, Object> {
    public LiveDataPair(Object first, Object second) {
        super(first, second);
    }
}
