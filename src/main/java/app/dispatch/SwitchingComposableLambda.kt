/*
 * Restarts one of fourteen pieces of composable content from four captured argument slots, a
 * captured changed-flags value and a kind, when invoked with a composer and an integer. Kinds 0 to
 * 5 and 8 to 12 cast the slots to the target's parameter types and pass recomputed flags. Kind 6
 * calls a captured block directly, and kind 7 builds themed type and shape scales before applying
 * a theme. Every other kind fades captured content in or out along a state transition. The
 * secondary constructors fix the kind and place their arguments into the slots, sometimes
 * reordered, so each matching branch must read them back in that order.
 */
package app.dispatch

import accounts.AccountsState
import accounts.LayerLambda
import action.ClickHandler
import animation.AnimSpec
import animation.Converters
import animation.StateTransition
import androidx.compose.ui.platform.E0_2
import androidx.compose.ui.platform.W_2
import boxlayout.BoxLayouts
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationState
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState
import common.Compat
import common.Lists
import app.compose.util.ComposeHelpersKt
import consentui.ConsentHandler
import core.Done
import details.DetailsState
import events.EventSink
import font.Family
import font.ListFamily
import font.Weight
import foundation.ActionSectionData
import foundation.SpecLambda
import functions.Action0
import functions.Action1
import functions.Action2
import lambdas.ComposableBlock
import material.ShapeScale
import material.ShapeScales
import material.TypeScale
import material.TypeScales
import model.ConsentPayload
import model.PickerPayload
import node.NodeSetters
import painter.PainterSource
import app.internal.ComposeInternals
import runtime.ComposerSlots
import runtime.UiComposer
import scope.LayoutScope
import screens.LayoutHelpers
import screens.PickerScreen
import screens.ScreenContent
import section.SectionComposables
import shape.CornerShapes
import sheet.SheetState
import state.ScreenState
import steps.ComposeSteps
import app.support.SharedUtils
import text.StyleSpec
import theme.CornerConfig
import theme.ThemeConfig
import theme.TypographyConfig
import ui.Alignments
import ui.EmptyModifier
import ui.UiModifier
import unit.DensityInfo
import unit.LayoutDir
import unit.UnitMath
import verification.OtpHandler
import verification.VerificationHandler
import kotlin.jvm.internal.Lambda

// The kind selects which composable is restarted with the captured arguments.
class SwitchingComposableLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(2), Action2<Any?, Any?, Any?> {

    /**
     * Fixes kind 13, which no numbered branch handles, so invoke takes the else branch. transition
     * goes to first, spec to second, value to third and content to fourth, and changedFlags is
     * taken from the second parameter.
     */
    constructor(
        transition: StateTransition?,
        changedFlags: Int,
        spec: AnimSpec?,
        value: Any?,
        content: ComposableBlock?
    ) : this(transition, spec, value, content, changedFlags, 13)

    /**
     * Fixes kind 1. primaryAction is stored through a Lambda cast, so it must be a Lambda instance
     * or null, and branch 1 casts it back to Action0.
     */
    constructor(
        state: NetworkingSaveToLinkVerificationState?,
        primaryAction: Action0<*>?,
        secondaryAction: Action0<*>?,
        valueAction: Action1<*, *>?,
        changedFlags: Int
    ) : this(state, primaryAction as Lambda<*>?, secondaryAction, valueAction, changedFlags, 1)

    /**
     * Fixes kind 7: theme, typography, corners and content fill the four slots in that order, and
     * changedFlags comes from the middle parameter.
     */
    constructor(
        theme: ThemeConfig?,
        typography: TypographyConfig?,
        changedFlags: Int,
        corners: CornerConfig?,
        content: ComposableBlock?
    ) : this(theme, typography, corners, content, changedFlags, 7)

    /**
     * Fixes kind 2 but stores section first and screenState second, the reverse of the parameter
     * order; branch 2 swaps them back when it calls c_2.t.
     */
    constructor(
        screenState: ScreenState?,
        section: ActionSectionData?,
        events: EventSink?,
        action: Action0<*>?,
        changedFlags: Int
    ) : this(section, screenState, events, action, changedFlags, 2)

    /**
     * p1 is the composer and p2 an integer. Every branch casts p2 to Number, so a null or
     * non-numeric p2 throws before any content runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as UiComposer?
                (p2 as Number).toInt()
                // The restart flags are the captured value with its lowest bit set, passed through
                // updateChangedFlags; captured 0x10 becomes 0x11 before that call. Branches 1 to 5
                // and 8 to 12 compute their flags the same way.
                val newChanged = ComposeInternals.updateChangedFlags(changedFlags or 1)
                // These slot casts must match how kind 0 was built: ActionSectionData, Payload,
                // ValueActionLambda and ViewModelActionLambda, each nullable.
                SharedUtils.actionSection(
                    first as ActionSectionData?,
                    second as Payload?,
                    third as ValueActionLambda?,
                    fourth as ViewModelActionLambda?,
                    composer,
                    newChanged
                )
                return Done.instance
            }
            1 -> {
                val composer = p1 as UiComposer?
                (p2 as Number).toInt()
                val newChanged = ComposeInternals.updateChangedFlags(changedFlags or 1)
                // second is cast through Lambda to Action0, the same path the kind-1 constructor
                // used to store primaryAction.
                com.bumptech.glide.c_2.l(
                    first as NetworkingSaveToLinkVerificationState?,
                    (second as Lambda<*>?) as Action0<*>?,
                    third as Action0<*>?,
                    fourth as Action1<*, *>?,
                    composer,
                    newChanged
                )
                return Done.instance
            }
            2 -> {
                val composer = p1 as UiComposer?
                (p2 as Number).toInt()
                val newChanged = ComposeInternals.updateChangedFlags(changedFlags or 1)
                // second holds the ScreenState and first the ActionSectionData, matching the
                // swapped storage in the kind-2 constructor.
                com.bumptech.glide.c_2.t(
                    second as ScreenState?,
                    first as ActionSectionData?,
                    third as EventSink?,
                    fourth as Action0<*>?,
                    composer,
                    newChanged
                )
                return Done.instance
            }
            3 -> {
                val composer = p1 as UiComposer?
                (p2 as Number).toInt()
                val newChanged = ComposeInternals.updateChangedFlags(changedFlags or 1)
                // first must be a Throwable or null; any other object in that slot throws
                // ClassCastException here, before the target is reached.
                com.stripe.android.financialconnections.features.jallelor.b.a(
                    first as Throwable?,
                    second as Action0<*>?,
                    third as Action0<*>?,
                    fourth as Action1<*, *>?,
                    composer,
                    newChanged
                )
                return Done.instance
            }
            4 -> {
                val composer = p1 as UiComposer?
                (p2 as Number).toInt()
                val newChanged = ComposeInternals.updateChangedFlags(changedFlags or 1)
                SectionComposables.render(
                    first as LayoutScope?,
                    second as UiModifier?,
                    third as PainterSource?,
                    fourth as Action2<*, *, *>?,
                    composer,
                    newChanged
                )
                return Done.instance
            }
            5 -> {
                val composer = p1 as UiComposer?
                (p2 as Number).toInt()
                val newChanged = ComposeInternals.updateChangedFlags(changedFlags or 1)
                com.bumptech.glide.d_2.s(
                    first as SheetState?,
                    second as ClickHandler?,
                    third as ClickHandler?,
                    fourth as UiModifier?,
                    composer,
                    newChanged
                )
                return Done.instance
            }
            6 -> {
                // Unlike the other restarts, kind 6 skips updateChangedFlags and passes
                // changedFlags or 1 straight to the captured block. composer!! throws if p1 was
                // null, and first must be a non-null ComposableBlock.
                val composer = p1 as UiComposer?
                (p2 as Number).toInt()
                (first as ComposableBlock).invokeComposable(second, third, fourth, composer!!, changedFlags or 1)
                return Done.instance
            }
            7 -> {
                val composer = p1 as UiComposer
                // The skip check needs p2 masked with 0xb to equal 2 and a composer that reports
                // skipping. p2 = 2 gives 2 and may skip; p2 = 3 gives 3 and always rebuilds the
                // theme. p1 must be non-null here because it is cast to the non-null UiComposer.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val colors = (first as ThemeConfig).colors
                    val typography = second as TypographyConfig
                    // A custom font resource, when set, replaces every per-style family.
                    val fontResId = typography.fontResId
                    // When fontResId is null, each style below takes its own family from
                    // typography, and Family.fallback if that is null too.
                    val customFamily = if (fontResId != null) {
                        val fonts = arrayOf(com.bumptech.glide.d_2.h(fontResId.toInt()))
                        ListFamily(Lists.listOf(fonts))
                    } else {
                        null
                    }
                    val defaultStyle = StyleSpec.standard
                    val fallback = Family.fallback

                    val headlineFamily = customFamily ?: typography.headlineFamily ?: fallback
                    val headlineSize = typography.headlineSize
                    Compat.checkArithmetic(headlineSize)
                    // Each size keeps the unit bits of its source (mask 0xff00000000L) and scales
                    // only the raw value. A raw 20 with sizeScale 1.2 packs as 24 in the same
                    // unit.
                    val headlineValue = UnitMath.rawValue(headlineSize)
                    val sizeScale = typography.sizeScale
                    // Every style is a copy of StyleSpec.standard. Headline, body and caption pass
                    // 0L in the position where title, subhead, subtitle and smallBody pass a
                    // negative sp value, and the trailing integer differs between those two
                    // groups.
                    val headline = StyleSpec.copyWith(
                        defaultStyle, 0L,
                        Compat.pack(headlineSize and 0xff00000000L, headlineValue * sizeScale),
                        Weight(typography.headlineWeight), headlineFamily, 0L, null, null, 4194265
                    )

                    val titleFamily = customFamily ?: typography.titleFamily ?: fallback
                    val titleSize = typography.titleSize
                    Compat.checkArithmetic(titleSize)
                    // titleWeight is reused by subhead and caption, so changing it changes all
                    // three styles.
                    val titleWeight = typography.titleWeight
                    val title = StyleSpec.copyWith(
                        defaultStyle, 0L,
                        Compat.pack(titleSize and 0xff00000000L, UnitMath.rawValue(titleSize) * sizeScale),
                        Weight(titleWeight), titleFamily, Compat.sp(-0.32), null, null, 4194137
                    )

                    val subheadFamily = customFamily ?: typography.subheadFamily ?: fallback
                    val subheadSize = typography.subheadSize
                    Compat.checkArithmetic(subheadSize)
                    val subhead = StyleSpec.copyWith(
                        defaultStyle, 0L,
                        Compat.pack(subheadSize and 0xff00000000L, UnitMath.rawValue(subheadSize) * sizeScale),
                        Weight(titleWeight), subheadFamily, Compat.sp(-0.15), null, null, 4194137
                    )

                    val bodyFamily = customFamily ?: typography.bodyFamily ?: fallback
                    val bodySize = typography.bodySize
                    Compat.checkArithmetic(bodySize)
                    val bodyUnitType = bodySize and 0xff00000000L
                    // bodyWeight is reused by subtitle and smallBody as well as body.
                    val bodyWeight = typography.bodyWeight
                    val body = StyleSpec.copyWith(
                        defaultStyle, 0L,
                        Compat.pack(bodyUnitType, UnitMath.rawValue(bodySize) * sizeScale),
                        Weight(bodyWeight), bodyFamily, 0L, null, null, 4194265
                    )

                    val subtitleFamily = customFamily ?: typography.subtitleFamily ?: fallback
                    // Subtitle shares body's size and weight, scaled the same way, and differs
                    // only in its family and its -0.15 sp value.
                    Compat.checkArithmetic(bodySize)
                    val subtitle = StyleSpec.copyWith(
                        defaultStyle, 0L,
                        Compat.pack(bodyUnitType, UnitMath.rawValue(bodySize) * sizeScale),
                        Weight(bodyWeight), subtitleFamily, Compat.sp(-0.15), null, null, 4194137
                    )

                    val captionFamily = customFamily ?: typography.captionFamily ?: fallback
                    val captionSize = typography.captionSize
                    Compat.checkArithmetic(captionSize)
                    val caption = StyleSpec.copyWith(
                        defaultStyle, 0L,
                        Compat.pack(captionSize and 0xff00000000L, UnitMath.rawValue(captionSize) * sizeScale),
                        Weight(titleWeight), captionFamily, 0L, null, null, 4194265
                    )

                    val smallBodyFamily = customFamily ?: typography.smallBodyFamily ?: fallback
                    val smallBodySize = typography.smallBodySize
                    Compat.checkArithmetic(smallBodySize)
                    val smallBody = StyleSpec.copyWith(
                        defaultStyle, 0L,
                        Compat.pack(smallBodySize and 0xff00000000L, UnitMath.rawValue(smallBodySize) * sizeScale),
                        Weight(bodyWeight), smallBodyFamily, Compat.sp(-0.15), null, null, 4194137
                    )

                    // Reads the TypeScale currently provided through TypeScales.local. Its h1, h2,
                    // h3, subtitle2, button and overline pass through unchanged, and the seven
                    // configured styles fill the remaining positions.
                    val baseTypography = composer.consume(TypeScales.local) as TypeScale
                    val themedTypography = TypeScale(
                        baseTypography.h1, baseTypography.h2, baseTypography.h3,
                        headline, title, subhead, subtitle, baseTypography.subtitle2,
                        body, smallBody, baseTypography.button, caption, baseTypography.overline
                    )

                    val corners = third as CornerConfig
                    val baseShapes = composer.consume(ShapeScales.local) as ShapeScale
                    val radius = corners.cornerRadius
                    // Small and medium are both rounded by the same cornerRadius; large is carried
                    // over from the ambient ShapeScale.
                    val small = CornerShapes.rounded(radius)
                    val medium = CornerShapes.rounded(radius)
                    val themedShapes = ShapeScale(small, medium, baseShapes.large)
                    // Keeps only bits 10 to 12 of the captured flags for the content: captured
                    // 0x1c07 gives 0x1c00, and captured 0x0407 gives 0x0400.
                    val contentFlags = changedFlags and 0x1c00
                    Compat.applyTheme(
                        colors,
                        themedTypography,
                        themedShapes,
                        fourth as ComposableBlock?,
                        composer,
                        contentFlags,
                        0
                    )
                }
                return Done.instance
            }
            8 -> {
                // Kinds 8 to 12 repeat the kind-0 pattern with other slot types. A captured value
                // of the wrong type in any slot throws ClassCastException at its cast here, before
                // the target is called.
                val composer = p1 as UiComposer?
                (p2 as Number).toInt()
                val newChanged = ComposeInternals.updateChangedFlags(changedFlags or 1)
                ScreenContent.errorContent(
                    first as Throwable?,
                    second as ClickHandler?,
                    third as ClickHandler?,
                    fourth as ValueActionLambda?,
                    composer,
                    newChanged
                )
                return Done.instance
            }
            9 -> {
                val composer = p1 as UiComposer?
                (p2 as Number).toInt()
                val newChanged = ComposeInternals.updateChangedFlags(changedFlags or 1)
                // third is cast to a star-projected List, so this line checks the list itself and
                // not its elements.
                PickerScreen.content(
                    first as AccountsState?,
                    second as PickerPayload?,
                    third as List<*>?,
                    fourth as Action0<*>?,
                    composer,
                    newChanged
                )
                return Done.instance
            }
            10 -> {
                val composer = p1 as UiComposer?
                (p2 as Number).toInt()
                val newChanged = ComposeInternals.updateChangedFlags(changedFlags or 1)
                ScreenContent.detailsContent(
                    first as DetailsState?,
                    second as ClickHandler?,
                    third as ClickHandler?,
                    fourth as ClickHandler?,
                    composer,
                    newChanged
                )
                return Done.instance
            }
            11 -> {
                val composer = p1 as UiComposer?
                (p2 as Number).toInt()
                val newChanged = ComposeInternals.updateChangedFlags(changedFlags or 1)
                com.stripe.android.financialconnections.features.consent.f_2.e(
                    first as ScreenState?,
                    second as ConsentPayload?,
                    third as ValueActionLambda?,
                    fourth as ConsentHandler?,
                    composer,
                    newChanged
                )
                return Done.instance
            }
            12 -> {
                val composer = p1 as UiComposer?
                (p2 as Number).toInt()
                val newChanged = ComposeInternals.updateChangedFlags(changedFlags or 1)
                ComposeHelpersKt.stepUpContent(
                    first as LinkStepUpVerificationState?,
                    second as OtpHandler?,
                    third as ValueActionLambda?,
                    fourth as VerificationHandler?,
                    composer,
                    newChanged
                )
                return Done.instance
            }
            else -> {
                val composer = p1 as UiComposer
                // Same skip rule as kind 7: if p2 masked with 0xb equals 2 and the composer is
                // skipping, the whole fade is skipped.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Content is fully opaque while the transition's state equals its value.
                    val specLambda = SpecLambda(18, second as AnimSpec?)
                    // The groups around the alpha calculation must stay paired. Four startGroup
                    // calls open before the layer block, and four endGroup(false) calls close them
                    // before the layer block is remembered.
                    composer.startGroup(-1338768149)
                    val converter = Converters.floatConverter
                    composer.startGroup(-142660079)
                    val transition = first as StateTransition
                    val current = transition.currentState()
                    composer.startGroup(-438678252)
                    val value = third
                    // With value B, current state A and target state B, initialAlpha is 0 and
                    // targetAlpha is 1, so the content fades in. With both states equal to B it
                    // stays at 1.
                    val initialAlpha = if (current == value) 1.0f else 0.0f
                    composer.endGroup(false)
                    val target = transition.targetState.value
                    composer.startGroup(-438678252)
                    val targetAlpha = if (target == value) 1.0f else 0.0f
                    composer.endGroup(false)
                    // a_2.D gets both alphas, the spec for the current segment and the float
                    // converter, under the label FloatAnimation. Its result is used below as the
                    // layer's alpha.
                    val alpha = android.support.v4.media.session.a_2.D(
                        transition,
                        initialAlpha,
                        targetAlpha,
                        specLambda.specFor(transition.segment(), composer, 0) as AnimSpec?,
                        converter,
                        "FloatAnimation",
                        composer
                    )
                    composer.endGroup(false)
                    composer.endGroup(false)
                    val modifier = EmptyModifier.instance
                    composer.startGroup(1157296644)
                    val changed = composer.changed(alpha)
                    // The layer block is rebuilt only when alpha changed since the last
                    // composition or nothing is remembered yet, which ComposerSlots.empty signals.
                    // Otherwise the remembered LayerLambda is reused.
                    var layerBlock = composer.rememberedValue()
                    if (changed || layerBlock === ComposerSlots.empty) {
                        layerBlock = LayerLambda(17, alpha)
                        composer.updateRememberedValue(layerBlock)
                    }
                    composer.endGroup(false)
                    val layered = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock as Action1<*, *>?)
                    composer.startGroup(733328855)
                    // This is a box measure policy with the default alignment. It is written into
                    // the node below, together with the density, layout direction and view
                    // configuration read next.
                    val policy = BoxLayouts.measurePolicy(Alignments.defaultAlignment, false, composer)
                    composer.startGroup(-1323940314)
                    val density = composer.consume(W_2.e) as DensityInfo
                    val direction = composer.consume(W_2.k_2) as LayoutDir
                    val viewConfig = composer.consume(W_2.p) as E0_2
                    val factory = NodeSetters.factory
                    val content = LayoutHelpers.contentOf(layered)
                    // A new node is created from the factory only while the composer is inserting;
                    // otherwise the existing node is reused.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    composer.reusing = false
                    // These updates must follow startNode and the create-or-reuse choice, because
                    // they write into that current node.
                    ComposeInternals.update(composer, policy, NodeSetters.setMeasurePolicy)
                    ComposeInternals.update(composer, density, NodeSetters.setDensity)
                    ComposeInternals.update(composer, direction, NodeSetters.setLayoutDirection)
                    content.invokeContent(
                        ComposeSteps.finishSetters(composer, viewConfig, NodeSetters.setViewConfiguration, composer, composer),
                        composer,
                        0
                    )
                    composer.startGroup(2058660585)
                    composer.startGroup(-2137368960)
                    // Shifts the captured flags right by 9 and keeps bits 4 to 6 for the content
                    // block, which gets the captured value as its first argument. Captured 0x2000
                    // gives 0x10, and 0xE000 gives 0x70.
                    val contentFlags: Int = (changedFlags shr 9) and 0x70
                    (fourth as ComposableBlock).invokeContent(value, composer, contentFlags)
                    ComposeSteps.endBlocks(composer, false, false, true, false)
                    composer.endGroup(false)
                }
                return Done.instance
            }
        }
    }
}
