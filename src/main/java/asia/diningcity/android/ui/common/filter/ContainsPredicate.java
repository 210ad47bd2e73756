/*
 * Tests whether a value is in the candidate list. Kind 0 checks the raw value. Any other kind
 * first casts to FilterOption, so a value of another type throws ClassCastException there. A null
 * candidate list throws NullPointerException in both kinds.
 */
package asia.diningcity.android.ui.common.filter;

import asia.diningcity.android.data.FilterOption;

import java.util.ArrayList;
import java.util.function.Predicate;

public final class ContainsPredicate implements Predicate {
    public final int kind;
    public final ArrayList candidates;

    public ContainsPredicate(int kind, ArrayList candidates) {
        this.kind = kind;
        this.candidates = candidates;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 0:
                return candidates.contains(value);

            default:
                return candidates.contains((FilterOption) value);
        }
    }
}
