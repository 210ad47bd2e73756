/*
 * Declares no methods; other listeners extend it, such as the photo browser listener.
 */
package asia.diningcity.android.callbacks;

public interface DCRootListener {
}
