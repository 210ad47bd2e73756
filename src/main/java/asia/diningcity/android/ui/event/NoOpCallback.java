package asia.diningcity.android.ui.event;

/**
 * Adds no behaviour to EventCallback; the class body is empty.
 */
class NoOpCallback implements callbacks.EventCallback {
}
