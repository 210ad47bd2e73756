/*
 * Rx mapping function that wraps a list as the second element of an androidx Pair, with null as
 * the first.
 */
package asia.diningcity.android.rest;

import io.reactivex.rxjava3.functions.Function;

import androidx.core.util.Pair;

import java.util.List;

class ListWrapMapper implements Function {

    @Override
    public final Object apply(final Object o) {
        final List list = (List) o;
        return new Pair(null, list);
    }
}
