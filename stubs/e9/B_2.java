// Bridge: hands on to kotlin.collections.MapsKt.
package e9;

import java.util.LinkedHashMap;
import java.util.Map;

public final class B_2 {
    private B_2() {
    }

    /** MapsKt.toMutableMap(map) */
    @SuppressWarnings("unchecked")
    public static <K, V> LinkedHashMap<K, V> k0(Map<? extends K, ? extends V> map) {
        return (LinkedHashMap<K, V>) kotlin.collections.MapsKt.toMutableMap(map);
    }
}
