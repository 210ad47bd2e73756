package paymentsheet

/** Holds the view model whose action [app.ui.handlers.ClickDispatcher] kind 3 runs. */
interface ViewModelHolder {
    fun viewModel(): ActionTarget

    interface ActionTarget {
        fun onActionClick()
    }
}
