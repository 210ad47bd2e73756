/*
 * Mutable holder pairing the name screen's status with the account being edited.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import asia.diningcity.android.model.DCUpdateAccountModel;

public class NameState {
    public NameStatus status;
    public DCUpdateAccountModel account;
}
