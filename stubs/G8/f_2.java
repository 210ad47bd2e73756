// Bridge: stands for io.reactivex.rxjava3.functions.Consumer (rxjava3).
package G8;

public interface f_2<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
