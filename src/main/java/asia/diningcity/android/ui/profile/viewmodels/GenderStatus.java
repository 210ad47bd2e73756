/*
 * Stages of the gender screen: no gender chosen, gender chosen, saving, failed, saved.
 */
package asia.diningcity.android.ui.profile.viewmodels;

public enum GenderStatus {
    start,
    dataReady,
    updating,
    error,
    success
}
