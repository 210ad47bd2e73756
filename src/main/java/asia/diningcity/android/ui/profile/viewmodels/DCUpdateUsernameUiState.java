/*
 * Mutable holder pairing a name-screen state tag with the account data being edited. The view
 * model changes this instance in place and re-emits it, so observers always receive one shared
 * object.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import asia.diningcity.android.model.DCUpdateAccountModel;

/**
 * Both fields can be replaced through setters; the view model only changes them in place.
 */
public class DCUpdateUsernameUiState {
    private DCUpdateUsernameUiStateType uiStateType;
    private DCUpdateAccountModel uiData;

    public DCUpdateUsernameUiState(
            DCUpdateUsernameUiStateType uiStateType,
            DCUpdateAccountModel uiData
    ) {
        this.uiStateType = uiStateType;
        this.uiData = uiData;
    }

    public DCUpdateUsernameUiStateType getUiStateType() {
        return uiStateType;
    }

    public void setUiStateType(DCUpdateUsernameUiStateType uiStateType) {
        this.uiStateType = uiStateType;
    }

    public DCUpdateAccountModel getUiData() {
        return uiData;
    }

    public void setUiData(DCUpdateAccountModel uiData) {
        this.uiData = uiData;
    }
}
