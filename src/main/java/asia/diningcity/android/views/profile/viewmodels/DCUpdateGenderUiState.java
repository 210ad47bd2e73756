/*
 * Pairs a gender-screen state type with the account data being edited; both fields have setters,
 * so the view model updates one instance in place and publishes it again.
 */
package asia.diningcity.android.views.profile.viewmodels;

import asia.diningcity.android.model.DCUpdateAccountModel;

public class DCUpdateGenderUiState {

    private DCUpdateGenderUiStateType uiStateType;
    private DCUpdateAccountModel uiData;

    public DCUpdateGenderUiState(DCUpdateGenderUiStateType uiStateType, DCUpdateAccountModel uiData) {
        this.uiStateType = uiStateType;
        this.uiData = uiData;
    }

    public DCUpdateGenderUiStateType getUiStateType() {
        return uiStateType;
    }

    public void setUiStateType(DCUpdateGenderUiStateType uiStateType) {
        this.uiStateType = uiStateType;
    }

    public DCUpdateAccountModel getUiData() {
        return uiData;
    }

    public void setUiData(DCUpdateAccountModel uiData) {
        this.uiData = uiData;
    }
}
