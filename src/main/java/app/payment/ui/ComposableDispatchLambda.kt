/*
 * Replays a stored call to one of five composables when invoked with a Composer and an int.
 * classId 0 to 3 choose ScaffoldHelper, QueryBar, ImageButton and UiHelpers.showLabeledContent,
 * and any other value chooses StateContentHelpers.showContent. The three untyped slots are cast to
 * the parameter types of the chosen target, so a classId paired with another target's arguments
 * fails with ClassCastException. icon, changed and defaults pass through unchanged apart from the
 * changed mask.
 */
@file:Suppress("UNCHECKED_CAST")

package app.payment.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.anim.StateContentHelpers
import app.ui.button.ImageButton
import app.ui.button.ImageButtonIcon
import app.ui.button.ImageButtonSize
import app.ui.button.ImageButtonStyle
import app.ui2.UiHelpers
import app.ui.querybar.QueryBar
import app.ui.querybar.QueryBarAnchor
import app.ui.querybar.QueryBarProperties
import app.ui.scaffold.ScaffoldHelper
import kotlin.jvm.internal.Lambda

// Restart lambda shared by several composables; classId selects which one is re-invoked.
class ComposableDispatchLambda(
    val currentState: Any?,
    val targetState: Any?,
    val previousState: Any?,
    val icon: X.a_2,
    val changed: Int,
    val defaults: Int,
    val classId: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    /**
     * p1 must be the Composer and p2 a Number; p2's value is read and dropped, and the stored
     * changed value is used instead.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val dispatchLambda = this
        val composer: Composer = p1 as Composer
        (p2 as Number).toInt()
        when (dispatchLambda.classId) {
            0 -> {
                // changed or 1 sets bit 0, which Compose reads as a forced recomposition, before
                // updateChangedFlags adjusts the rest of the mask; branches 1 to 3 do the same.
                ScaffoldHelper.invoke(
                    currentState as ThemeColors,
                    targetState as ThemeTypography,
                    previousState as ThemeShapes,
                    icon,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
            1 -> {
                QueryBar.invoke(
                    currentState as QueryBarAnchor,
                    targetState as () -> Unit,
                    previousState as QueryBarProperties,
                    icon,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
            2 -> {
                ImageButton.invoke(
                    currentState as ImageButtonIcon,
                    targetState as ImageButtonStyle,
                    previousState as ImageButtonSize,
                    icon,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
            3 -> {
                UiHelpers.showLabeledContent(
                    currentState as Int?,
                    targetState as String,
                    previousState as (Composer, Int) -> Unit,
                    icon,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
            else -> {
                // Here changed or 1 goes through without updateChangedFlags, and currentState is
                // passed without a cast.
                StateContentHelpers.showContent(
                    currentState,
                    targetState as Modifier,
                    previousState as A.A_2,
                    icon,
                    composer,
                    changed or 1,
                    defaults
                )
            }
        }
    }
}
