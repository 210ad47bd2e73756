/*
 * States of the delete-account screen: initial, and while deletion runs.
 */
package asia.diningcity.android.ui.profile.viewmodels;

public enum DCDeleteAccountUiStateType {
    start,
    deleting
}
