// Bridge: stands for io.reactivex.rxjava3.functions.Function (rxjava3).
package G8;

public interface n_2<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
