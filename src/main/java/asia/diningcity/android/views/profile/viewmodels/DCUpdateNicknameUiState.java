/*
 * Pairs a nickname-screen state type with the account data being edited; both fields have setters,
 * so a view model can update one instance in place and publish it again.
 */
package asia.diningcity.android.views.profile.viewmodels;

import asia.diningcity.android.model.DCUpdateAccountModel;

public class DCUpdateNicknameUiState {

    private DCUpdateNicknameUiStateType uiStateType;
    private DCUpdateAccountModel uiData;

    public DCUpdateNicknameUiState(DCUpdateNicknameUiStateType uiStateType, DCUpdateAccountModel uiData) {
        this.uiStateType = uiStateType;
        this.uiData = uiData;
    }

    public DCUpdateNicknameUiStateType getUiStateType() {
        return uiStateType;
    }

    public void setUiStateType(DCUpdateNicknameUiStateType uiStateType) {
        this.uiStateType = uiStateType;
    }

    public DCUpdateAccountModel getUiData() {
        return uiData;
    }

    public void setUiData(DCUpdateAccountModel uiData) {
        this.uiData = uiData;
    }
}
