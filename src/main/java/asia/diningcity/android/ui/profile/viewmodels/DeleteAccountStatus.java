/*
 * Two statuses for the delete account flow: its initial state and deletion in progress.
 */
package asia.diningcity.android.ui.profile.viewmodels;

public enum DeleteAccountStatus {
    start,
    deleting
}
