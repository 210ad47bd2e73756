/*
 * Value object that wraps a raw ArrayList and delegates equality, hashing and text to that list.
 */
package asia.diningcity.android.ui.event.landing;

import java.util.ArrayList;

public final class SimpleCardItem {

    public final ArrayList data;

    public SimpleCardItem(ArrayList data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SimpleCardItem)) {
            return false;
        }
        SimpleCardItem other = (SimpleCardItem) o;
        // List equality compares the elements pairwise in order, so the same elements in a
        // different order are unequal. The data list must be non-null here.
        if (!data.equals(other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return data.hashCode();
    }

    @Override
    public final String toString() {
        return "SimpleCardItem(data=" + data + ")";
    }
}
