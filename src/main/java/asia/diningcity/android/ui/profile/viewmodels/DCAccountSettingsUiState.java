/*
 * Mutable holder pairing an account-settings state tag with the account data shown on that screen.
 * The view model re-emits the instance it gets from the repository, so observers see whatever that
 * object currently holds.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import asia.diningcity.android.model.DCUpdateAccountModel;

public class DCAccountSettingsUiState {
    private DCAccountSettingsUiStateType uiStateType;
    private DCUpdateAccountModel uiData;

    public DCAccountSettingsUiState(DCAccountSettingsUiStateType type, DCUpdateAccountModel data) {
        this.uiStateType = type;
        this.uiData = data;
    }

    public DCAccountSettingsUiStateType getUiStateType() {
        return uiStateType;
    }

    public void setUiStateType(DCAccountSettingsUiStateType uiStateType) {
        this.uiStateType = uiStateType;
    }

    public DCUpdateAccountModel getUiData() {
        return uiData;
    }

    public void setUiData(DCUpdateAccountModel uiData) {
        this.uiData = uiData;
    }
}
