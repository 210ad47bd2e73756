/*
 * Kinds of UI state; TimeslotsObserver acts only on ready.
 */
package asia.diningcity.android.ui.menu.discountsheet;

public enum StateKind {
    ready,
    error
}
