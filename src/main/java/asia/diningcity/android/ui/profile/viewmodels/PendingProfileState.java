/*
 * Mutable holder pairing a pending profile status with an account model.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import asia.diningcity.android.model.DCUpdateAccountModel;

public class PendingProfileState {
    public PendingProfileStatus status;
    public DCUpdateAccountModel account;
}
