/*
 * Abstract Parcelable item whose subclasses report an integer field mode.
 */
package app.address;

import android.os.Parcelable;

public abstract class AddressFieldItem
implements Parcelable {
    public abstract int getFieldMode();
}
