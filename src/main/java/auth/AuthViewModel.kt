package auth

/** Run by [app.ui.handlers.ClickDispatcher] kind 4. */
fun interface AuthViewModel {
    operator fun invoke()
}
