package asia.diningcity.android.rest;

import java.util.List;

class ListWrapMapper implements G8.n_2 {

    @Override
    public final Object apply(final Object o) {
        // Throws ClassCastException if the upstream value is not a List.
        final List list = (List) o;
        return new l1.b(null, list);
    }
}
