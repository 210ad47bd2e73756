/*
 * States of the gender screen, from initial through editing to the update result.
 */
package asia.diningcity.android.ui.profile.viewmodels;

public enum DCUpdateGenderUiStateType {
    start,
    dataReady,
    updating,
    error,
    success
}
