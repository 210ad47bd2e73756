package paymentsheet

/** Holds the action [app.ui.handlers.ClickDispatcher] kind 5 runs. */
interface ActionHolder {
    val action: () -> Unit
}
