// Bridge: stands for androidx.core.util.Consumer.
package l1;

public interface a_2<T> extends androidx.core.util.Consumer<T> {
}
