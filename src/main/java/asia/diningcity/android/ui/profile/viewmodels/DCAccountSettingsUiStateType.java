/*
 * Lists the account-settings screen states; only an initial state exists.
 */
package asia.diningcity.android.ui.profile.viewmodels;

public enum DCAccountSettingsUiStateType {
    start
}
