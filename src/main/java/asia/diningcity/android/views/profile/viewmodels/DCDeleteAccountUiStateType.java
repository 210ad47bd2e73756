/*
 * States of the delete account screen: start and deleting.
 */
package asia.diningcity.android.views.profile.viewmodels;

public enum DCDeleteAccountUiStateType {
    start,
    deleting
}
