/*
 * Forwards every argument unchanged, by name, to AuthScreen, so reordering parameters here cannot
 * misroute values; it holds no state and adds no layout of its own.
 */
package app.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account.ui.AuthScreen
import app.forms.AuthTheme
import app.forms.FieldState

@Composable
fun AuthFormInvoker(
    email: String,
    primaryField: FieldState,
    state: AuthState,
    secondaryField: FieldState,
    theme: AuthTheme,
    enabled: Boolean,
    selected: Boolean,
    showPassword: Boolean,
    callbacks: AuthCallbacks,
    viewModel: AuthViewModel,
    modifier: Modifier = Modifier) {
    // The caller's modifier passes through, so sizing and placement are decided by AuthScreen.
    AuthScreen(
        email = email,
        primaryField = primaryField,
        state = state,
        secondaryField = secondaryField,
        theme = theme,
        enabled = enabled,
        selected = selected,
        showPassword = showPassword,
        callbacks = callbacks,
        viewModel = viewModel,
        modifier = modifier,
    )
}
