/*
 * Statuses for a pending profile; only the initial value is defined.
 */
package asia.diningcity.android.ui.profile.viewmodels;

public enum PendingProfileStatus {
    start
}
