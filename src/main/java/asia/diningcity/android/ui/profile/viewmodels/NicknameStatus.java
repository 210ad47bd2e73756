/*
 * Stages of the nickname screen, from first display and editing through saving to its result.
 */
package asia.diningcity.android.ui.profile.viewmodels;

public enum NicknameStatus {
    start,
    editing,
    updating,
    error,
    success
}
