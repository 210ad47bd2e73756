/*
 * Emits one row of an action bar when kind is 0, and otherwise re-invokes ProgressRows.ProgressRow
 * with the stored flag and actions. The row path opens its groups and then creates or reuses a
 * layout node. It hands that node the measure policy, density, layout direction and view
 * configuration, optionally adds two leading children, and finally runs actions in the row scope.
 * These group and node calls must keep this order and stay balanced, or the composer's slot table
 * goes out of step.
 */
package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import app.layout.LayoutOutlines
import app.progress.ProgressRows
import app.theme.AppColors
import app.theme.ThemeLocals
import kotlin.jvm.internal.Lambda

/**
 * kind selects the branch in invoke; changed is the caller's flag word, used both to derive the
 * flags for actions and to re-invoke ProgressRow.
 */
class ActionBarContentLambda(
    val horizontalArrangement: Boolean,
    val actions: ComposableLambda,
    val changed: Int,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            0 -> {
                // Skips only when the masked flags equal 2 (not forced, tracked input unchanged)
                // and the composer allows skipping.
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row layout node holding an optional progress indicator followed by the actions
                    composer.startReplaceableGroup(693286680)
                    val modifier = Modifier
                    val measurePolicy = E.c0_2.a(E.i_2.a, b0.a_2.i, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val density = composer.consume(LocalDensity)
                    val layoutDirection = composer.consume(LocalLayoutDirection)
                    val viewConfiguration = composer.consume(LocalViewConfiguration)
                    val factory = v0.j_2.b
                    val skippableContent = k7.f_2.g(modifier)
                    composer.startReusableNode()
                    // A node is created from factory only while the composer inserts; on
                    // recomposition the node already at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    Q.z_2.O(composer, measurePolicy, v0.j_2.e)
                    Q.z_2.O(composer, density, v0.j_2.d)
                    Q.z_2.O(composer, layoutDirection, v0.j_2.f)
                    LayoutOutlines.materialize(
                        0,
                        skippableContent,
                        LayoutOutlines.setViewConfiguration(composer, viewConfiguration, v0.j_2.g, composer),
                        composer,
                        2058660585,
                    )
                    val rowScope = E.d0_2.a
                    composer.startReplaceableGroup(-1212250211)
                    if (horizontalArrangement) {
                        val progressModifier = E.e0_2.i(modifier, 21)
                        composer.startReplaceableGroup(-2124194779)
                        // Throws if the value provided for LocalAppColors is not an AppColors.
                        val colors = composer.consume(ThemeLocals.LocalAppColors) as AppColors
                        composer.endReplaceableGroup()
                        N.n1_2.a(progressModifier, colors.accentColor, 4, 0L, 0, composer, 390, 24)
                        com.bumptech.glide.c_2.p(composer, E.e0_2.i(modifier, 8))
                    }
                    composer.endReplaceableGroup()
                    // Moves bits 19 to 21 of changed into bits 4 to 6 and sets bits 1 and 2; for
                    // changed = 0x100000, shr 15 gives 0x20, the mask keeps 0x20 and the result is
                    // 0x26.
                    actions.invoke(rowScope, composer, ((changed shr 15) and 0x70) or 6)
                    LayoutOutlines.endGroups(composer, false, true, false, false)
                }
            }

            else -> {
                // Setting bit 0 forces ProgressRow to recompose instead of skipping with the
                // replayed arguments.
                ProgressRows.ProgressRow(horizontalArrangement, actions, composer, updateChangedFlags(changed or 1))
            }
        }
    }
}
