/*
 * Draws one selectable option card for the given email: a header with a radio indicator and two
 * text lines, and below it the input fields from AuthFormFields, which animate in only while
 * selected is true. Tapping the header only calls viewModel.select(), and the click lambda is
 * remembered per viewModel. The card expands only once the caller passes selected back as true, so
 * selection state lives outside this composable. Every other argument goes straight to the
 * indicator or to AuthFormFields.
 */
package app.auth

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.forms.AuthTheme
import app.forms.FieldState
import app.ui.components.RadioIndicator
import app.ui.theme.AppTheme
import app.ui.theme.CardShape
import app.ui.theme.appColors
import app.ui.theme.cardBorder
import asia.diningcity.android.R

@Composable
fun AuthFormContent(
    modifier: Modifier = Modifier,
    email: String,
    viewModel: AuthViewModel,
    primaryField: FieldState,
    state: AuthState,
    secondaryField: FieldState,
    theme: AuthTheme,
    enabled: Boolean,
    selected: Boolean,
    showPassword: Boolean,
    callbacks: AuthCallbacks,
    keyboard: FocusManager
) {
    AppTheme {
        val border = cardBorder(false)
        // The same shape drives the border, the background and the inner clip, so the ripple and
        // the animated fields stay inside the card outline.
        val shape = CardShape
        Box(
            modifier = modifier
                .border(border, shape)
                .background(appColors().cardBackground, shape)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape)
            ) {
                // 헤더 영역 (클릭 시 선택)
                Column(modifier = Modifier.clickable(onClick = remember(viewModel) { { viewModel.select() } })) {
                    Row(modifier = Modifier.padding(16.dp)) {
                        RadioIndicator(selected, Modifier.padding(end = 8.dp), enabled)
                        Column {
                            // Both text lines tint onSurface with LocalContentAlpha.current, so
                            // they follow whatever content alpha the surrounding composition
                            // provides.
                            Text(
                                stringResource(R.string.auth_form_content),
                                color = MaterialTheme.colors.onSurface.copy(alpha = LocalContentAlpha.current),
                                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.SemiBold)
                            )
                            // The email is inserted as the format argument of the second string,
                            // and fillMaxWidth lets the line take the rest of the row width and
                            // wrap there.
                            Text(
                                stringResource(R.string.auth_form_content_2, email),
                                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                                color = MaterialTheme.colors.onSurface.copy(alpha = LocalContentAlpha.current),
                                style = MaterialTheme.typography.body1
                            )
                        }
                    }
                }
                // 선택 시 입력 필드 표시
                AnimatedVisibility(visible = selected) {
                    // Arguments are positional, so their order must match the parameter list of
                    // AuthFormFields; primaryField and secondaryField share the FieldState type,
                    // so swapping them would still compile.
                    AuthFormFields(
                        enabled,
                        primaryField,
                        theme,
                        keyboard,
                        callbacks,
                        state,
                        showPassword,
                        secondaryField
                    )
                }
            }
        }
    }
}
