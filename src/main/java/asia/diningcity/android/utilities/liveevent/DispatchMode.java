/*
 * Selects whether SingleLiveEvent holds on to a value that is set while no observers are
 * registered.
 */
package asia.diningcity.android.utilities.liveevent;

public enum DispatchMode {
    Normal, PreferFirstObserver
}
