// Bridge: hands on to androidx.core.util.Pair; a and b are its first and second.
package l1;

public class b<F, S> extends androidx.core.util.Pair<F, S> {
    /** first */
    public final F a;
    /** second */
    public final S b;

    public b(F first, S second) {
        super(first, second);
        this.a = first;
        this.b = second;
    }
}
