/*
 * States of the first/last name screen, from initial through editing to the update result.
 */
package asia.diningcity.android.ui.profile.viewmodels;

public enum DCUpdateUsernameUiStateType {
    start,
    editing,
    dataReady,
    updating,
    error,
    success
}
