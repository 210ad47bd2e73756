/*
 * Pairs an account-settings state type with the account data model that screen displays; both
 * fields have setters, so the view model can change one instance in place and publish it again.
 */
package asia.diningcity.android.views.profile.viewmodels;

import asia.diningcity.android.model.DCUpdateAccountModel;

public class DCAccountSettingsUiState {

    private DCAccountSettingsUiStateType uiStateType;
    private DCUpdateAccountModel uiData;

    public DCAccountSettingsUiState(DCAccountSettingsUiStateType uiStateType, DCUpdateAccountModel uiData) {
        this.uiStateType = uiStateType;
        this.uiData = uiData;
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
