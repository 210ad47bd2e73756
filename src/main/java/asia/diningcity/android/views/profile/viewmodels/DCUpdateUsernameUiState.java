package asia.diningcity.android.views.profile.viewmodels;

import asia.diningcity.android.model.DCUpdateAccountModel;

/**
* it is a class for maintaining state of update username on android
*/
public class DCUpdateUsernameUiState {

    /**
     * the variable is the state type of the ui
     */
    private DCUpdateUsernameUiStateType uiStateType;

    /**
     * the variable is the ui data of the ui
     */
    private DCUpdateAccountModel uiData;

    /**
    * initialize the ui state
    */
    public DCUpdateUsernameUiState(DCUpdateUsernameUiStateType uiStateType, DCUpdateAccountModel uiData) {

        // Both values are stored as given, including null; the username view model reads uiData
        // without a null check, so a usable state needs one.
        this.uiStateType = uiStateType;

        this.uiData = uiData;

    }

    /**
    * Get ui state type of the ui
    */
    public DCUpdateUsernameUiStateType getUiStateType() {
        return uiStateType;
    }

    /**
    * set ui state type of the ui
    */
    public void setUiStateType(DCUpdateUsernameUiStateType uiStateType) {
        this.uiStateType = uiStateType;
    }

    /**
    * Get ui data of the ui
    */
    public DCUpdateAccountModel getUiData() {

        return uiData;
    }

    /**
    * set ui data of the ui
    */
    public void setUiData(DCUpdateAccountModel uiData) {

        // Replacing the data does not notify anyone; the owning view model must publish the state
        // again.
        this.uiData = uiData;

    }

}
