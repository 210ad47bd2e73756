/*
 * States of the account settings screen; start is its only value.
 */
package asia.diningcity.android.views.profile.viewmodels;

public enum DCAccountSettingsUiStateType {

    start
}
