/*
 * States of the nickname screen, from initial through editing to the update result.
 */
package asia.diningcity.android.ui.profile.viewmodels;

public enum DCUpdateNicknameUiStateType {
    start,
    editing,
    updating,
    error,
    success
}
