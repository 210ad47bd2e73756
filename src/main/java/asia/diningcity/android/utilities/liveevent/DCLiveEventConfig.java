/*
 * Two configuration values, Normal and PreferFirstObserver, for the live-event utilities.
 */
package asia.diningcity.android.utilities.liveevent;

public enum DCLiveEventConfig {
    Normal,
    PreferFirstObserver
}
