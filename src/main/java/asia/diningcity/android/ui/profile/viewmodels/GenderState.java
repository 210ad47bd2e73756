/*
 * Mutable holder pairing the gender screen's status with the account being edited.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import asia.diningcity.android.model.DCUpdateAccountModel;

public class GenderState {
    public GenderStatus status;
    public DCUpdateAccountModel account;
}
