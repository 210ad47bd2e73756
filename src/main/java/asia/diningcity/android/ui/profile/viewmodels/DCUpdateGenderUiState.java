/*
 * Mutable holder pairing a gender-screen state tag with the account data being edited. The view
 * model changes this same instance in place and re-emits it, so observers always receive one
 * shared object.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import asia.diningcity.android.model.DCUpdateAccountModel;

/**
 * Both fields can be replaced through setters; the view model only changes them in place.
 */
public class DCUpdateGenderUiState {
    private DCUpdateGenderUiStateType uiStateType;
    private DCUpdateAccountModel uiData;

    public DCUpdateGenderUiState(
            DCUpdateGenderUiStateType uiStateType,
            DCUpdateAccountModel uiData
    ) {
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
