/*
 * States of the nickname screen, from start through editing to error or success.
 */
package asia.diningcity.android.views.profile.viewmodels;

public enum DCUpdateNicknameUiStateType {
    start, editing, updating, error, success;
}
