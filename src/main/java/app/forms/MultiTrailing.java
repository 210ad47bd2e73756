/*
 * Value object holding two icon lists, with equality, hash code and string form all derived from
 * both lists.
 */
package app.forms;

import java.util.ArrayList;

public final class MultiTrailing extends TrailingBase {
    public final ArrayList staticIcons;
    public final ArrayList animatedIcons;

    public MultiTrailing(ArrayList arrayList, ArrayList arrayList2) {
        this.staticIcons = arrayList;
        this.animatedIcons = arrayList2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiTrailing)) {
            return false;
        }
        MultiTrailing other = (MultiTrailing) obj;
        // ArrayList.equals compares element by element, so the same icons in a different order are
        // not equal.
        if (!staticIcons.equals(other.staticIcons)) {
            return false;
        }
        if (!animatedIcons.equals(other.animatedIcons)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two list hashes with a 31 multiplier; for a static hash of 2 and an
        // animated hash of 5 the result is 5 + 2*31 = 67.
        return animatedIcons.hashCode() + ((staticIcons.hashCode() * 31));
    }

    @Override
    public final String toString() {
        return "MultiTrailing(staticIcons=" + staticIcons + ", animatedIcons=" + animatedIcons + ")";
    }
}
