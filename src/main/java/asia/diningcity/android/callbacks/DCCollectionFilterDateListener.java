/*
 * Single callback whose selected date is typed only as Object, so the implementer decides how to
 * interpret it.
 */
package asia.diningcity.android.callbacks;

public interface DCCollectionFilterDateListener {

    void collectionFilterDateSelected(Object dateObject);
}
