package maps;

import java.util.LinkedHashMap;
import java.util.Map;

/** Map copies that keep the entries' order. */
public final class MapUtils {
    private MapUtils() {
    }

    public static <K, V> LinkedHashMap<K, V> toLinkedHashMap(Map<? extends K, ? extends V> map) {
        return e9.B_2.k0(map);
    }
}
