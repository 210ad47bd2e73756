// Bridge: stands for kotlin.jvm.functions.Function0.
package q9;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
