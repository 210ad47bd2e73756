/*
 * Stages of the name screen, from first display and editing through saving to its result.
 */
package asia.diningcity.android.ui.profile.viewmodels;

public enum NameStatus {
    start,
    editing,
    dataReady,
    updating,
    error,
    success
}
