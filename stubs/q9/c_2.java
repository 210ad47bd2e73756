// Bridge: stands for kotlin.jvm.functions.Function1.
package q9;

public interface c_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
