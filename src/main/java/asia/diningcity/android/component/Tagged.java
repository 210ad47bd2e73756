/*
 * Marker interface with no methods; types opt in by implementing it.
 */
package asia.diningcity.android.component;

public interface Tagged {
}
