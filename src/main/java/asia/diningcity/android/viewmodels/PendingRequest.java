/*
 * Pairs a bus event source with an arbitrary payload; both fields start as null.
 */
package asia.diningcity.android.viewmodels;

public class PendingRequest {

    public app.enums.BusEvent source;
    public Object payload;

}
