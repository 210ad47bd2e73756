/*
 * Packs many small composable bodies into one Lambda class and picks the body by caseId, passing
 * content and changedFlags into it. Cases 0, 3, 7, 11, 13 and 14 ignore the incoming changed value
 * and hand content to a host composable, with changedFlags sent through updateChangedFlags. The
 * other cases run their body unless the changed bits and a skipping composer allow a skip, and
 * then invoke content directly, provide composition locals around it, or emit a column layout node
 * whose children are content. Case 10 builds a themed root and nests a case 9 lambda, which nests
 * a case 8 lambda that finally invokes content.
 */
package lazy

import android.app.Activity
import android.content.ContextWrapper
import android.support.v4.media.a_2
import android.view.View
import android.view.Window
import androidx.compose.ui.platform.E0_2
import androidx.compose.ui.platform.H_2
import androidx.compose.ui.platform.W_2
import com.bumptech.glide.d_2
import compose.LayoutHelpers
import composable.ComposableFunction
import design.DesignLocals
import dialog.DialogLayout
import dialog.WindowProvider
import foundation.Arrangements
import foundation.ColumnPolicies
import foundation.ColumnScopeInstance
import graphics.ColorValues
import host.ContentHost
import indication.IndicationLocals
import kotlin.jvm.internal.Lambda
import layout.Containers
import layout.LayoutSupport
import material.ContentLocals
import material.Palette
import node.UiNodeOps
import runtime.Composables
import app.internal.Composer
import app.internal.ProvidedValue
import shared.SharedComposables
import theme.Colors
import theme.SystemBarsEffect
import app.payment.ui.Theme
import theme.ThemeIndication
import ui.Alignments
import ui.BaseModifier
import unit.Density
import unit.LayoutDirection
import app.ui2.UiHelpers
import wrapper.ContentWrapper

class ComposeContentLambda(
    val content: ComposableFunction,
    val changedFlags: Int,
    val caseId: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * changed is read only by the skip checks; cases that call updateChangedFlags use changedFlags
     * alone.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseId) {
            0 -> {
                // Bit 1 is set on changedFlags before updateChangedFlags; cases 3, 7, 11, 13 and
                // 14 repeat this with a different host.
                val flags = Composables.updateChangedFlags(changedFlags or 1)
                ContentHost.Host(content, composer, flags)
            }
            1 -> {
                // The body is skipped only when changed and 0xB equals 2 and the composer is
                // skipping: changed 2 or 6 then jumps to the group end, while changed 4 always
                // composes.
                if (changed and 0xB != 2 || !composer.skipping) {
                    // ContentLocals.local is provided around content; the flags move changedFlags
                    // up three bits into mask 112 and add 8, so changedFlags 6 gives 56.
                    Composables.compositionLocalProvider(
                        arrayOf<ProvidedValue>(ContentLocals.local.provides(d_2.M(6, composer))),
                        content,
                        composer,
                        changedFlags shl 3 and 112 or 8
                    )
                } else composer.skipToGroupEnd()
            }
            2 -> {
                if (changed and 0xB != 2 || !composer.skipping) {
                    // Wrap receives changedFlags shifted right by 9 and masked with 14, so 1536
                    // becomes 3 and then 2.
                    ContentWrapper.Wrap(
                        content,
                        composer,
                        changedFlags shr 9 and 14
                    )
                } else composer.skipToGroupEnd()
            }
            3 -> {
                val flags = Composables.updateChangedFlags(changedFlags or 1)
                ContentWrapper.Wrap(content, composer, flags)
            }
            4 -> {
                if (changed and 0xB != 2 || !composer.skipping) {
                    // Together with the later shr 6 and 112, this moves the low three bits of
                    // changedFlags up by three and adds 6: changedFlags 6 gives 3072, then 48,
                    // then 54.
                    val innerFlags = changedFlags shl 9 and 0x1c00
                    composer.startReplaceableGroup(-483455358)
                    val modifier = BaseModifier.INSTANCE
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val density = composer.consume(W_2.e) as Density
                    val layoutDirection = composer.consume(W_2.k_2) as LayoutDirection
                    val viewConfiguration = composer.consume(W_2.p) as E0_2
                    val factory = UiNodeOps.constructor
                    val skippableContent = LayoutSupport.materializerOf(modifier)
                    // emit the column's layout node
                    composer.startReusableNode()
                    // The node is created while inserting and reused otherwise; either way the
                    // updateNode calls below then set measure policy, density and layout direction
                    // on it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    composer.reusing = false
                    Composables.updateNode(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
                    Composables.updateNode(composer, density, UiNodeOps.setDensity)
                    Composables.updateNode(composer, layoutDirection, UiNodeOps.setLayoutDirection)
                    // The modifier materializer runs after the node updates, receiving the result
                    // of finishUpdate with the consumed view configuration.
                    skippableContent.invokeScoped(
                        LayoutHelpers.finishUpdate(composer, viewConfiguration, UiNodeOps.setViewConfiguration, composer, composer),
                        composer,
                        0
                    )
                    composer.startReplaceableGroup(2058660585)
                    // Children run in ColumnScopeInstance, so content is called with a column
                    // scope as receiver.
                    content.invokeScoped(
                        ColumnScopeInstance.INSTANCE,
                        composer,
                        innerFlags shr 6 and 112 or 6
                    )
                    LayoutHelpers.endLayout(composer, false, true, false, false)
                } else composer.skipToGroupEnd()
            }
            5 -> {
                if (changed and 0xB != 2 || !composer.skipping) {
                    // Cases 5, 6 and 8 share this body: content gets only the bits of changedFlags
                    // under mask 14.
                    content.invoke(composer, changedFlags and 14)
                } else composer.skipToGroupEnd()
            }
            6 -> {
                if (changed and 0xB != 2 || !composer.skipping) {
                    content.invoke(composer, changedFlags and 14)
                } else composer.skipToGroupEnd()
            }
            7 -> {
                val flags = Composables.updateChangedFlags(changedFlags or 1)
                SharedComposables.Section(content, composer, flags)
            }
            8 -> {
                if (changed and 0xB != 2 || !composer.skipping) {
                    content.invoke(composer, changedFlags and 14)
                } else composer.skipToGroupEnd()
            }
            9 -> {
                if (changed and 0xB != 2 || !composer.skipping) {
                    // DesignLocals gets Theme.designValue and IndicationLocals gets
                    // ThemeIndication.instance; the content passed down is a case 8 lambda over
                    // the same content and flags.
                    Composables.compositionLocalProvider(
                        arrayOf<ProvidedValue>(
                            DesignLocals.local.provides(Theme.designValue),
                            IndicationLocals.local.provides(ThemeIndication.instance)
                        ),
                        d_2.x(composer, -1499577148, ComposeContentLambda(content, changedFlags, 8)),
                        composer,
                        56
                    )
                } else composer.skipToGroupEnd()
            }
            10 -> {
                if (changed and 0xB != 2 || !composer.skipping) {
                    // The same local is consumed three times: for the view used in the edit-mode
                    // check and side effect, for its parent, and for its context.
                    val localView = H_2.f
                    val view = composer.consume(localView) as View
                    composer.startReplaceableGroup(-1994167690)
                    val parent = (composer.consume(localView) as View).parent
                    var window: Window? = null
                    // A parent that is a WindowProvider supplies the window through a cast to
                    // DialogLayout; otherwise, or when that window is null, the context chain is
                    // searched.
                    val provider = if (parent is WindowProvider) parent else null
                    val providedWindow = if (provider != null) (provider as DialogLayout).window else null
                    if (providedWindow == null) {
                        // walk up the context chain to the hosting activity
                        var context = (composer.consume(localView) as View).context
                        // The loop stops at the first Activity, taking its window, or at the first
                        // context that is not a ContextWrapper, which leaves window null.
                        while (true) {
                            if (context is Activity) {
                                window = context.window
                                break
                            }
                            if (context !is ContextWrapper) {
                                break
                            }
                            context = context.baseContext
                        }
                    } else {
                        window = providedWindow
                    }
                    composer.end(false)
                    composer.startReplaceableGroup(-2124194779)
                    // The status bar color comes from the theme colors, consumed inside their own
                    // group.
                    val colors = composer.consume(Theme.localColors) as Colors
                    composer.end(false)
                    val statusBarColor = colors.statusBarColor
                    composer.startReplaceableGroup(-1654389416)
                    // An edit-mode view gets no side effect; otherwise SystemBarsEffect gets the
                    // window, which may still be null, the view and the status bar color.
                    if (!view.isInEditMode) {
                        Composables.sideEffect(SystemBarsEffect(window, view, statusBarColor, 0), composer)
                    }
                    composer.end(false)
                    val color = ColorValues.defaultColor
                    // Every color slot in the palette is ColorValues.defaultColor; the content is
                    // a case 9 lambda, so this case wraps 9, which wraps 8, which invokes content.
                    SharedComposables.Themed(
                        Palette(color, color, color, color, color, color, color, color, color, color, color, color, true),
                        null,
                        null,
                        d_2.x(composer, -705179260, ComposeContentLambda(content, changedFlags, 9)),
                        composer,
                        3072,
                        6
                    )
                } else composer.skipToGroupEnd()
            }
            11 -> {
                val flags = Composables.updateChangedFlags(changedFlags or 1)
                Theme.AppTheme(content, composer, flags)
            }
            12 -> {
                if (changed and 0xB != 2 || !composer.skipping) {
                    // Same column node as case 4, but the modifier goes through
                    // LayoutHelpers.materialize and content is invoked with no column scope.
                    composer.startReplaceableGroup(-483455358)
                    val modifier = BaseModifier.INSTANCE
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val density = composer.consume(W_2.e) as Density
                    val layoutDirection = composer.consume(W_2.k_2) as LayoutDirection
                    val viewConfiguration = composer.consume(W_2.p) as E0_2
                    val factory = UiNodeOps.constructor
                    val skippableContent = LayoutSupport.materializerOf(modifier)
                    // emit the column's layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    composer.reusing = false
                    Composables.updateNode(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
                    Composables.updateNode(composer, density, UiNodeOps.setDensity)
                    Composables.updateNode(composer, layoutDirection, UiNodeOps.setLayoutDirection)
                    LayoutHelpers.materialize(
                        0,
                        skippableContent,
                        LayoutHelpers.finishNodeUpdate(composer, viewConfiguration, UiNodeOps.setViewConfiguration, composer),
                        composer,
                        2058660585
                    )
                    // content gets changedFlags shifted right by 12 and masked with 14, so 24576
                    // becomes 6.
                    content.invoke(
                        composer,
                        changedFlags shr 12 and 14
                    )
                    // These four ends must stay in this order and number to close what was opened
                    // above; only the second passes true.
                    composer.end(false)
                    composer.end(true)
                    composer.end(false)
                    composer.end(false)
                } else composer.skipToGroupEnd()
            }
            13 -> {
                val flags = Composables.updateChangedFlags(changedFlags or 1)
                Containers.Container(content, composer, flags)
            }
            14 -> {
                val flags = Composables.updateChangedFlags(changedFlags or 1)
                UiHelpers.Screen(content, composer, flags)
            }
            else -> {
                // Fallback for every other caseId: a column like case 4, built on a padded
                // modifier.
                if (changed and 0xB != 2 || !composer.skipping) {
                    val modifier = BaseModifier.INSTANCE
                    val padding = 24f
                    // Every side value passed is 24 except the second, which is 16.
                    val paddedModifier = a_2.W(modifier, padding, 16f, padding, padding)
                    // With the later shr 6 and 112, content keeps the bits of changedFlags under
                    // mask 112, plus 6: changedFlags 48 gives 3072, then 48, then 54.
                    val innerFlags = changedFlags shl 6 and 0x1c00
                    composer.startReplaceableGroup(-483455358)
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val density = composer.consume(W_2.e) as Density
                    val layoutDirection = composer.consume(W_2.k_2) as LayoutDirection
                    val viewConfiguration = composer.consume(W_2.p) as E0_2
                    val factory = UiNodeOps.constructor
                    val skippableContent = LayoutSupport.materializerOf(paddedModifier)
                    // emit the column's layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    composer.reusing = false
                    Composables.updateNode(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
                    Composables.updateNode(composer, density, UiNodeOps.setDensity)
                    Composables.updateNode(composer, layoutDirection, UiNodeOps.setLayoutDirection)
                    LayoutHelpers.materialize(
                        0,
                        skippableContent,
                        LayoutHelpers.finishNodeUpdate(composer, viewConfiguration, UiNodeOps.setViewConfiguration, composer),
                        composer,
                        2058660585
                    )
                    content.invokeScoped(
                        ColumnScopeInstance.INSTANCE,
                        composer,
                        innerFlags shr 6 and 112 or 6
                    )
                    LayoutHelpers.endLayout(composer, false, true, false, false)
                } else composer.skipToGroupEnd()
            }
        }
    }

}
