/*
 * LinkedList of Integers whose single-argument add skips values already present and returns false;
 * the contains check scans the list linearly.
 */
package asia.diningcity.android.utilities;

import java.util.LinkedList;

class UniqueIntList extends LinkedList<Integer> {
    @Override
    public final boolean add(Integer integer) {
        if (!this.contains(integer)) {
            return super.add(integer);
        }
        return false;
    }
}
