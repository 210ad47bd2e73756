/*
 * Contract for reporting an error object together with its related query string.
 */
package asia.diningcity.android.component;

public interface ErrorReporter {

    void reportError(Object error, String query);

    final class Placeholder {}

}
