/*
 * Mutable holder pairing the nickname screen's status with the account being edited.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import asia.diningcity.android.model.DCUpdateAccountModel;

public class NicknameState {
    public NicknameStatus status;
    public DCUpdateAccountModel account;
}
