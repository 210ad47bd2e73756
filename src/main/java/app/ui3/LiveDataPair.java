package app.ui3;

/** Two values posted together through live data or a stream. */
public class LiveDataPair {
    public final Object first;
    public final Object second;

    public LiveDataPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
