/*
 * Stores an object under the key "AddressDetails" on the value reached through navController.g()
 * and that entry's l; if the controller, the entry or the value is null, the call does nothing.
 */
package app.address;

import androidx.lifecycle.h0_2;

import w2.O;

public final class AddressDetailsHolder {
    public O addressRepository;
    public F1.D_2 navController;

    public final void saveAddressDetails(Object object) {
        F1.D_2 controller = this.navController;
        if (controller != null) {
            F1.l entry = controller.g();
            if (entry != null) {
                h0_2 savedState = (h0_2) entry.l.getValue();
                if (savedState != null) {
                    savedState.d(object, "AddressDetails");
                }
            }
        }
    }
}
