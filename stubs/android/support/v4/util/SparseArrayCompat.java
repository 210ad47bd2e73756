// Bridge: the calendar library's support sparse array stands for AndroidX's SparseArrayCompat (see ViewPager).
package android.support.v4.util;

public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}
