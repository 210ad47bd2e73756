/*
 * Renders small Compose building blocks: a toggleable checkbox row, a centered progress indicator,
 * a title block with spinner, a shimmer brush, and a labeled card with header and error text. It
 * also holds plain helpers for form-key flattening, a cached tiled-bitmap paint, numeric clamping,
 * typeface weight adjustment, editor surrounding text and integer progressions. Every composable
 * follows one protocol: open a restart group, fold each parameter's change state into a dirty bit
 * field, and skip when nothing changed. Otherwise it emits layout nodes and then registers a block
 * that re-runs the same function with the resolved arguments. showTitleAndSubtitle embeds
 * showLoadingSpinner, and showLabeledContent stacks showHeader, showCard and showErrorText; the
 * only mutable state is the two static fields.
 */
package app.ui2

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.platform.E0_2
import androidx.compose.ui.platform.W_2
import androidx.compose.ui.platform.n_2
import app.accessibility.Role
import app.animation.Easings
import app.animspec.AnimationSpecs
import app.cards.CardDefaults
import app.compose.ComposeKit
import app.compose.LayoutMaterializer
import app.compose.PainterResources
import app.compose.StringResources
import app.composable.ComposableFunction
import app.config.LaunchConfiguration
import app.content.ContentLambdas
import app.context.ExecutionContext
import app.di.LauncherComponent
import app.editor.EditorInfoApi30
import app.forms.DefaultSlots
import app.forms.FieldIdentifier
import app.forms.SemanticsBlocks
import app.foundation.Border
import app.foundation.ToggleableModifierFactory
import app.geometry.Geometry
import app.graphics.Color
import app.graphics.LinearGradient
import app.injection.InjectionLambdas
import app.injection.InjectorRegistry
import app.launcher.InjectableHolder
import app.layout.Arrangement
import app.layout.BoxLayout
import app.layout.ColumnLayout
import app.layout.RowItemModifier
import app.layout.RowLayout
import app.layout.SizeModifiers
import app.layoututil.LayoutHelpers
import app.material.ColorLocals
import app.material.MaterialColors
import app.material.ProgressIndicators
import app.material.ShapeLocals
import app.material.Shapes
import app.material.Texts
import app.material.Typography
import app.material.TypographyLocals
import app.modifier.ComposedModifiers
import app.modifier.Transitions
import app.node.NodeProperties
import app.runtime.Composer
import app.runtime.Slots
import app.runtime.StateLambdas
import app.runtime.Updaters
import app.semantics.StringLambdas
import app.shared.SharedState
import app.theme.ThemeColors
import app.theme.ThemeLocals
import app.theme.ThemeTypography
import app.typography.StyledText
import alignment.Alignment
import app.ui.BaseModifier
import alignment.Modifier
import app.unit.Density
import app.unit.LayoutDirection

object UiHelpers {
    @JvmStatic
    var sharedInstance: SharedState? = null

    /**
     * Built on the first drawTilePattern call and reused by every later call, so the pattern,
     * alpha and blend mode are fixed from that first context on; null until then.
     */
    @JvmStatic
    var tilePaint: Paint? = null

    /**
     * Draws a full-width row made toggleable through onClick, holding a checkbox whose checked
     * state is isError and, when subtitle is non-null, the subtitle text. Accessibility text pairs
     * the title with a string resource chosen by isError. Parameters flagged in defaultMask (bit 1
     * for modifier, bit 2 for title) fall back to BaseModifier.instance and an empty title.
     */
    @JvmStatic
    public final fun showBanner(
        modifier: Modifier?,
        title: String?,
        isError: Boolean,
        subtitle: String?,
        isEnabled: Boolean,
        onClick: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
        defaultMask: Int
    ) {
        composer.startRestartGroup(1416537179)
        // Each parameter owns a 3-bit slot of changed and dirty (modifier 0xe, title 0x70, isError
        // 0x380, subtitle 0x1c00, isEnabled 0xe000, onClick 0x70000). Within a slot, 4 means the
        // value differs from the last composition and 2 means it is equal. A slot already non-zero
        // in changed was decided by the caller, so the composer is asked only when the slot is
        // zero.
        val modifierDefaulted = defaultMask and 1
        var dirty: Int
        var modifierValue: Modifier? = modifier
        if (modifierDefaulted != 0) {
            // A defaulted modifier is marked 6 without comparing, which the skip test below
            // accepts as unchanged because only the low and high bit of each slot are tested.
            dirty = changed or 6
        } else if (changed and 0xe == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val titleDefaulted = defaultMask and 2
        var titleValue: String? = title
        if (titleDefaulted != 0) {
            dirty = dirty or 0x30
        } else if (changed and 0x70 == 0) {
            dirty = dirty or if (composer.changed(title)) 32 else 16
        }
        if (changed and 0x380 == 0) {
            dirty = dirty or if (composer.changedBoolean(isError)) 256 else 128
        }
        if (changed and 0x1c00 == 0) {
            dirty = dirty or if (composer.changed(subtitle)) 2048 else 1024
        }
        if (changed and 0xe000 == 0) {
            dirty = dirty or if (composer.changedBoolean(isEnabled)) 16384 else 8192
        }
        val dirtyAll = if (changed and 0x70000 == 0) dirty or (if (composer.changedInstance(onClick)) 131072 else 65536) else dirty
        // Skipping needs all six slots to read 2 and bit 0 to be clear. 74898 is 0x12492, value 2
        // in each slot, and 0x5b6db masks bit 0 plus the low and high bit of every slot. A forced
        // recomposition (bit 0, set by the restart block) or any slot holding 4 runs the body.
        if (dirtyAll and 0x5b6db == 74898 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = BaseModifier.instance
            // Defaults are resolved only on the emitting path; defaultMask is passed into the
            // restart block too, so a restarted call resolves them again to the same values.
            if (modifierDefaulted != 0) {
                modifierValue = baseModifier
            }
            if (titleDefaulted != 0) {
                titleValue = ""
            }
            // Picks the error or informational string resource from isError; it feeds only the
            // semantics block, not any visible text.
            val statusText = StringResources.stringResource(if (isError) R.string.admin_banner_error else R.string.admin_banner_informational, composer)
            val padding = 4f
            // modifierValue and the 4f value go through a_2.V, and the result is the base for the
            // semantics, toggle and width modifiers of the row.
            val paddedModifier = android.support.v4.media.a_2.V(modifierValue, 0.0f, padding, 1)
            val shiftedDirty = dirtyAll shr 3
            // The semantics lambda is cached in the slot table and rebuilt only when titleValue or
            // statusText changes or nothing is stored yet (Slots.empty). Recompositions with the
            // same texts therefore reuse one lambda instance.
            composer.startReplaceableGroup(511388516)
            val invalid = composer.changed(titleValue) or composer.changed(statusText)
            var semanticsBlock = composer.rememberedValue()
            if (invalid || semanticsBlock === Slots.empty) {
                semanticsBlock = StringLambdas(titleValue, 21, statusText)
                composer.updateRememberedValue(semanticsBlock)
            }
            composer.endGroup(false)
            @Suppress("UNCHECKED_CAST")
            val semanticModifier = ComposeKit.semantics(paddedModifier, false, semanticsBlock as (Any?) -> Unit)
            // Role(1) goes to the toggleable factory together with isError as the current value,
            // isEnabled and onClick; the composed modifier is then stretched to the full width
            // with fraction 1.0f.
            val role = Role(1)
            val rowModifier = SizeModifiers.fillMaxWidth(
                ComposedModifiers.composed(semanticModifier, n_2.r, ToggleableModifierFactory(isError, isEnabled, role, onClick)),
                1.0f
            )
            val verticalAlignment = Alignment.centerVertically
            composer.startReplaceableGroup(693286680)
            // Row children start at the leading edge and are vertically centered.
            val measurePolicy = RowLayout.rowMeasurePolicy(Arrangement.start, verticalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            // Density, layout direction and view configuration are read from composition locals so
            // the node matches its surroundings.
            val density = composer.consume(W_2.e) as Density
            val layoutDirection = composer.consume(W_2.k_2) as LayoutDirection
            val viewConfiguration = composer.consume(W_2.p) as E0_2
            val factory = NodeProperties.factory
            val materializer = LayoutMaterializer.materializerOf(rowModifier)
            // A layout node is created on first insertion and reused on recomposition; the setters
            // below push measure policy, density, direction and view configuration onto it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.reusing = false
            Updaters.set(composer, measurePolicy, NodeProperties.setMeasurePolicy)
            Updaters.set(composer, density, NodeProperties.setDensity)
            Updaters.set(composer, layoutDirection, NodeProperties.setLayoutDirection)
            LayoutHelpers.materialize(0, materializer, LayoutHelpers.updateViewConfiguration(composer, viewConfiguration, NodeProperties.setViewConfiguration, composer), composer, 2058660585)
            // The checkbox's flag word is built by shifting caller slots into the callee's
            // positions. For example, (dirtyAll shr 6) and 0xe moves isError's slot 0x380 down to
            // 0xe, so the checkbox can skip on its own when isError is unchanged.
            ComposeKit.checkbox(isError, null, isEnabled, composer, ((dirtyAll shr 6) and 0xe) or 0x30 or (shiftedDirty and 0x1c00), 4)
            // Without a subtitle the row holds only the checkbox. The subtitle's slot 0x1c00
            // shifted right by 9 becomes 0xe for StyledText.render.
            if (subtitle != null) {
                StyledText.render(
                    subtitle,
                    android.support.v4.media.a_2.X(baseModifier, padding, 0.0f, 0.0f, 0.0f, 14).then(RowItemModifier()),
                    composer,
                    (dirtyAll shr 9) and 0xe,
                    0
                )
            }
            // Ends the row's layout; it must come after the last child so the checkbox and
            // subtitle stay inside the row.
            LayoutHelpers.endLayout(composer, false, true, false, false)
        }
        // When endRestartGroup yields a scope, its block re-invokes showBanner with changed or 1,
        // setting bit 0 so the body runs instead of skipping.
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = { finalChanges: Composer, finalChanged: Int ->
                showBanner(modifierValue, titleValue, isError, subtitle, isEnabled, onClick, finalChanges, changed or 1, defaultMask)
                Unit
            }
        }
    }

    /**
     * Fills the available space with a box that centers a circular progress indicator tinted with
     * the theme's progressColor, using 2f as its third argument. Having no parameters, it can skip
     * only when changed is 0.
     */
    @JvmStatic
    public final fun showProgressIndicator(changed: Int, composer: Composer) {
        composer.startRestartGroup(-2130880376)
        if (changed == 0 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // fillMaxSize on the base modifier lets the box take all offered space, and its
            // measure policy centers the single child.
            val boxModifier = SizeModifiers.fillMaxSize(BaseModifier.instance)
            val center = Alignment.center
            composer.startReplaceableGroup(733328855)
            val measurePolicy = BoxLayout.boxMeasurePolicy(center, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(W_2.e) as Density
            val layoutDirection = composer.consume(W_2.k_2) as LayoutDirection
            val viewConfiguration = composer.consume(W_2.p) as E0_2
            val factory = NodeProperties.factory
            val materializer = LayoutMaterializer.materializerOf(boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.reusing = false
            Updaters.set(composer, measurePolicy, NodeProperties.setMeasurePolicy)
            Updaters.set(composer, density, NodeProperties.setDensity)
            Updaters.set(composer, layoutDirection, NodeProperties.setLayoutDirection)
            LayoutHelpers.materialize(0, materializer, LayoutHelpers.updateViewConfiguration(composer, viewConfiguration, NodeProperties.setViewConfiguration, composer), composer, 2058660585)
            composer.startReplaceableGroup(-2124194779)
            val colors = composer.consume(ThemeLocals.themeColors) as ThemeColors
            composer.endGroup(false)
            ProgressIndicators.circular(null, colors.progressColor, 2f, 0L, 0, composer, 384, 25)
            LayoutHelpers.endLayout(composer, false, true, false, false)
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = { finalChanges: Composer, finalChanged: Int ->
                showProgressIndicator(changed or 1, finalChanges)
                Unit
            }
        }
    }

    /**
     * Stacks, top to bottom, a height-8 item, the loading spinner, then the title and the
     * subtitle, each preceded by a height-16 item and drawn in the theme's title and subtitle
     * styles. A null title or subtitle drops both its text and its gap. The column is built on
     * BaseModifier.instance passed through a_2.V with 24f, and the modifier argument is only
     * carried into the restart block.
     */
    @JvmStatic
    public final fun showTitleAndSubtitle(modifier: Modifier?, title: String?, subtitle: String?, composer: Composer, changed: Int) {
        composer.startRestartGroup(311508354)
        // The modifier slot is forced to 6 and never compared, so only title (0x70) and subtitle
        // (0x380) decide skipping. 146 is 0x92, value 2 in slots zero to two, tested under mask
        // 0x2db.
        var dirty = changed or 6
        if (changed and 0x70 == 0) {
            dirty = dirty or if (composer.changed(title)) 32 else 16
        }
        val dirtyAll = if (changed and 0x380 == 0) dirty or (if (composer.changed(subtitle)) 256 else 128) else dirty
        val restartModifier: Modifier?
        if (dirtyAll and 0x2db == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            // On skip the caller's modifier is kept for the restart; on the emitting path both
            // subtitle branches set restartModifier to BaseModifier.instance.
            restartModifier = modifier
        } else {
            val baseModifier = BaseModifier.instance
            val columnModifier = android.support.v4.media.a_2.V(baseModifier, 24f, 0.0f, 2)
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignment.start, composer)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(W_2.e) as Density
            val layoutDirection = composer.consume(W_2.k_2) as LayoutDirection
            val viewConfiguration = composer.consume(W_2.p) as E0_2
            val factory = NodeProperties.factory
            val materializer = LayoutMaterializer.materializerOf(columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.reusing = false
            Updaters.set(composer, measurePolicy, NodeProperties.setMeasurePolicy)
            Updaters.set(composer, density, NodeProperties.setDensity)
            Updaters.set(composer, layoutDirection, NodeProperties.setLayoutDirection)
            LayoutHelpers.materialize(0, materializer, LayoutHelpers.updateViewConfiguration(composer, viewConfiguration, NodeProperties.setViewConfiguration, composer), composer, 2058660585)
            com.bumptech.glide.c_2.p(composer, SizeModifiers.height(baseModifier, 8f))
            // The spinner is called with changed 0, so it decides skipping by itself.
            showLoadingSpinner(0, composer)
            // The title sits in its own replaceable group, so a title switching between null and
            // text changes only that group and leaves the subtitle's slots in place.
            composer.startReplaceableGroup(631160355)
            if (title != null) {
                com.bumptech.glide.c_2.p(composer, SizeModifiers.height(baseModifier, 16f))
                composer.startReplaceableGroup(1649734758)
                val typography = composer.consume(ThemeLocals.themeTypography) as ThemeTypography
                composer.endGroup(false)
                // (dirtyAll shr 3) and 0xe moves title's slot 0x70 to 0xe, the text parameter of
                // Texts.text; subtitle uses shr 6 the same way.
                Texts.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.titleStyle, composer, (dirtyAll shr 3) and 0xe, 0, 65534)
            }
            composer.endGroup(false)
            if (subtitle != null) {
                com.bumptech.glide.c_2.p(composer, SizeModifiers.height(baseModifier, 16f))
                composer.startReplaceableGroup(1649734758)
                val typography = composer.consume(ThemeLocals.themeTypography) as ThemeTypography
                composer.endGroup(false)
                val subtitleStyle = typography.subtitleStyle
                restartModifier = baseModifier
                Texts.text(subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, (dirtyAll shr 6) and 0xe, 0, 65534)
            } else {
                restartModifier = baseModifier
            }
            LayoutHelpers.endLayout(composer, false, true, false, false)
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = { finalChanges: Composer, finalChanged: Int ->
                showTitleAndSubtitle(restartModifier, title, subtitle, finalChanges, changed or 1)
                Unit
            }
        }
    }

    /**
     * Builds a linear gradient brush from the theme's placeholder, highlight and placeholder
     * colors whose end point moves along the diagonal with an endlessly repeating animation, and
     * hands the brush to content, which does the drawing. Only content's identity takes part in
     * skipping: slot 0xe tested against 2 under mask 0xb.
     */
    @JvmStatic
    public final fun showShimmerBox(content: ComposableFunction, composer: Composer, changed: Int) {
        composer.startRestartGroup(-833932477)
        val dirty = if (changed and 0xe == 0) (if (composer.changedInstance(content)) 4 else 2) or changed else changed
        if (dirty and 0xb == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Theme colors are read three times, each read in its own replaceable group.
            composer.startReplaceableGroup(-2124194779)
            val colorsLocal = ThemeLocals.themeColors
            val startColors = composer.consume(colorsLocal) as ThemeColors
            composer.endGroup(false)
            val startColor = startColors.placeholderColor
            composer.startReplaceableGroup(-2124194779)
            val middleColors = composer.consume(colorsLocal) as ThemeColors
            composer.endGroup(false)
            val middleColor = middleColors.highlightColor
            composer.startReplaceableGroup(-2124194779)
            val endColors = composer.consume(colorsLocal) as ThemeColors
            composer.endGroup(false)
            val endColor = endColors.placeholderColor
            val gradientColors = listOf(Color(startColor), Color(middleColor), Color(endColor))
            // The float is driven by the infinite transition with the 1000.0f argument and a 1000
            // ms tween using shimmerEasing, repeated without end.
            val offsetAnimation = Transitions.animateFloat(
                Transitions.rememberInfiniteTransition(composer),
                1000.0f,
                AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(1000, 0, Easings.shimmerEasing, 2)),
                composer
            )
            // The gradient starts at a fixed (200, 200) and ends at (v, v) for the animated value
            // v. With v at 600, for example, it spans 400 units on each axis.
            val start = Geometry.packOffset(200.0f, 200.0f)
            val end = Geometry.packOffset((offsetAnimation.animatedValue.value as Number).toFloat(), (offsetAnimation.animatedValue.value as Number).toFloat())
            // content gets the brush as its first argument, so content's own slot 0xe is shifted
            // left by 3 into 0x70, the callee's second slot.
            content.invoke(LinearGradient(gradientColors, start, end, 0), composer, (dirty shl 3) and 0x70)
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = { finalChanges: Composer, finalChanged: Int ->
                showShimmerBox(content, finalChanges, changed or 1)
                Unit
            }
        }
    }

    /**
     * Draws the ic_circle_spinner drawable with content description "Loading spinner." and
     * applies, through graphics a_2.a, a layer block built from an infinite 1000 ms tween with the
     * 360.0f argument. It skips only when changed is 0.
     */
    @JvmStatic
    public final fun showLoadingSpinner(changed: Int, composer: Composer) {
        composer.startRestartGroup(701834379)
        if (changed == 0 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val rotation = Transitions.animateFloat(
                Transitions.rememberInfiniteTransition(composer),
                360.0f,
                AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(1000, 0, null, 6)),
                composer
            )
            val painter = PainterResources.painterResource(R.drawable.ic_circle_spinner, composer)
            val modifier = BaseModifier.instance
            // The layer block is cached and rebuilt only when the rotation state object changes or
            // nothing is stored yet, not once per animation frame.
            composer.startReplaceableGroup(1157296644)
            val invalid = composer.changed(rotation)
            var layerBlock = composer.rememberedValue()
            if (invalid || layerBlock === Slots.empty) {
                layerBlock = StateLambdas(29, rotation)
                composer.updateRememberedValue(layerBlock)
            }
            composer.endGroup(false)
            @Suppress("UNCHECKED_CAST")
            android.support.v4.media.a_2.d(
                painter,
                "Loading spinner.",
                androidx.compose.ui.graphics.a_2.a(modifier, layerBlock as (Any?) -> Unit),
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                120
            )
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = { finalChanges: Composer, finalChanged: Int ->
                showLoadingSpinner(changed or 1, finalChanges)
                Unit
            }
        }
    }

    /**
     * Lays out a column holding a header from the value resource id, a card wrapping content, an
     * optional error-style label, and then the icon slot. defaultMask bit 4 makes icon fall back
     * to DefaultSlots.empty. Passing null for icon without that bit throws NullPointerException at
     * its invoke below.
     */
    @JvmStatic
    public final fun showLabeledContent(
        value: Int?,
        label: String?,
        icon: ((Composer, Int) -> Unit)?,
        content: ComposableFunction,
        composer: Composer,
        changed: Int,
        defaultMask: Int
    ) {
        composer.startRestartGroup(-1101936519)
        // Four slots: value 0xe, label 0x70, icon 0x380, content 0x1c00. 1170 is 0x492, value 2 in
        // each, tested under 0x16db.
        var dirty = if (changed and 0xe == 0) (if (composer.changed(value)) 4 else 2) or changed else changed
        if (changed and 0x70 == 0) {
            dirty = dirty or if (composer.changed(label)) 32 else 16
        }
        val iconDefaulted = defaultMask and 4
        var iconValue = icon
        if (iconDefaulted != 0) {
            dirty = dirty or 0x180
        } else if (changed and 0x380 == 0) {
            dirty = dirty or if (composer.changedInstance(icon)) 256 else 128
        }
        val dirtyAll = if (changed and 0x1c00 == 0) dirty or (if (composer.changedInstance(content)) 2048 else 1024) else dirty
        if (dirtyAll and 0x16db == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            if (iconDefaulted != 0) {
                iconValue = DefaultSlots.empty
            }
            val modifier = BaseModifier.instance
            val spacing = 8f
            val columnModifier = android.support.v4.media.a_2.X(modifier, 0.0f, spacing, 0.0f, 0.0f, 13)
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignment.start, composer)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(W_2.e) as Density
            val layoutDirection = composer.consume(W_2.k_2) as LayoutDirection
            val viewConfiguration = composer.consume(W_2.p) as E0_2
            val factory = NodeProperties.factory
            val materializer = LayoutMaterializer.materializerOf(columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.reusing = false
            Updaters.set(composer, measurePolicy, NodeProperties.setMeasurePolicy)
            Updaters.set(composer, density, NodeProperties.setDensity)
            Updaters.set(composer, layoutDirection, NodeProperties.setLayoutDirection)
            LayoutHelpers.materialize(0, materializer, LayoutHelpers.updateViewConfiguration(composer, viewConfiguration, NodeProperties.setViewConfiguration, composer), composer, 2058660585)
            // The header takes value's slot unchanged because value is also showHeader's first
            // parameter; a null value renders no header.
            showHeader(value, composer, dirtyAll and 0xe)
            // showCard gets content's slot moved from 0x1c00 to 0xe000 by shl 3, its own content
            // position, plus 6 marking the modifier slot. defaultMask 14 sets bits 2, 4 and 8, so
            // selected, containerColor and border take their defaults.
            showCard(
                android.support.v4.media.a_2.X(modifier, 0.0f, 0.0f, 0.0f, spacing, 7),
                false,
                0L,
                null,
                content,
                composer,
                ((dirtyAll shl 3) and 0xe000) or 6,
                14
            )
            // The label is wrapped in a replaceable group so switching between null and text keeps
            // the icon's slots aligned.
            composer.startReplaceableGroup(1671942643)
            if (label != null) {
                showErrorText(label, composer, (dirtyAll shr 3) and 0xe)
            }
            composer.endGroup(false)
            // icon receives its slot 0x380 moved down to 0xe.
            iconValue!!.invoke(composer, (dirtyAll shr 6) and 0xe)
            // These calls close, innermost first, the groups and node opened for the column;
            // adding or removing a start above needs a matching change here.
            composer.endGroup(false)
            composer.endGroup(true)
            composer.endGroup(false)
            composer.endGroup(false)
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = { finalChanges: Composer, finalChanged: Int ->
                showLabeledContent(value, label, iconValue, content, finalChanges, changed or 1, defaultMask)
                Unit
            }
        }
    }

    /**
     * Wraps content in a card whose shape comes from the material shapes local, with container
     * color, border, and elevation 1.5f when selected or 0f otherwise. selected, containerColor
     * and border can be defaulted through defaultMask bits 2, 4 and 8. The resolved values are
     * captured by the restart block.
     */
    @JvmStatic
    public final fun showCard(
        modifier: Modifier?,
        selected: Boolean,
        containerColor: Long,
        border: Border?,
        content: ComposableFunction,
        composer: Composer,
        changed: Int,
        defaultMask: Int
    ) {
        composer.startRestartGroup(-2033022061)
        var dirty = if (changed and 0xe == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
        val selectedDefaulted = defaultMask and 2
        if (selectedDefaulted != 0) {
            dirty = dirty or 0x30
        } else if (changed and 0x70 == 0) {
            dirty = dirty or if (composer.changedBoolean(selected)) 32 else 16
        }
        if (changed and 0x380 == 0) {
            // A defaulted color is not compared and reads 128, unchanged; its real value is known
            // only after the defaults block.
            val colorFlag = if ((defaultMask and 4) == 0 && composer.changedLong(containerColor)) 256 else 128
            dirty = dirty or colorFlag
        }
        var borderValue = border
        if (changed and 0x1c00 == 0) {
            // Border follows the same rule: bit 8 of defaultMask forces 1024 without asking the
            // composer.
            val borderFlag = if ((defaultMask and 8) == 0) {
                if (composer.changed(border)) 2048 else 1024
            } else {
                1024
            }
            dirty = dirty or borderFlag
        }
        if (changed and 0xe000 == 0) {
            dirty = dirty or if (composer.changedInstance(content)) 16384 else 8192
        }
        var selectedValue = selected
        var colorValue = containerColor
        // 9362 is 0x2492, value 2 in all five slots, tested under 0xb6db.
        if (dirty and 0xb6db == 9362 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Defaults are computed inside a defaults group. On a forced restart (bit 0) with
            // defaults still valid, the stored group is skipped and the captured selectedValue,
            // colorValue and borderValue are used, with the color and border slots cleared to
            // zero.
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                if ((defaultMask and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
                if ((defaultMask and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
            } else {
                if (selectedDefaulted != 0) {
                    selectedValue = false
                }
                if ((defaultMask and 4) != 0) {
                    colorValue = CardDefaults.colors(composer).containerColor
                    dirty = dirty and 0x380.inv()
                }
                if ((defaultMask and 8) != 0) {
                    // The default border depends on selectedValue, which is resolved just above,
                    // so selected must be settled before border; dirty and 0x70 passes selected's
                    // change flags.
                    borderValue = CardDefaults.border(dirty and 0x70, composer, selectedValue)
                    dirty = dirty and 0x1c00.inv()
                }
            }
            composer.endDefaults()
            // Selected cards get 1.5f elevation and unselected ones 0f.
            val elevation = if (selectedValue) 1.5f else 0f
            android.support.v4.media.session.a_2.e(
                modifier,
                (composer.consume(ShapeLocals.materialShapes) as Shapes).cardShape,
                colorValue,
                borderValue,
                elevation,
                com.bumptech.glide.d_2.x(composer, 9386550, ContentLambdas(content, dirty, 12)),
                composer,
                0x180000 or (dirty and 0xe) or (dirty and 0x380) or ((dirty shl 3) and 0xe000),
                8
            )
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = { finalChanges: Composer, finalChanged: Int ->
                showCard(modifier, selectedValue, colorValue, borderValue, content, finalChanges, changed or 1, defaultMask)
                Unit
            }
        }
    }

    /**
     * Shows error in the material error color and label style, with semantics from
     * SemanticsBlocks.errorText attached to the text's modifier. Skipping depends only on the
     * error string's slot 0xe.
     */
    @JvmStatic
    public final fun showErrorText(error: String, composer: Composer, changed: Int) {
        composer.startRestartGroup(-985456758)
        val dirty = if (changed and 0xe == 0) (if (composer.changed(error)) 4 else 2) or changed else changed
        if (dirty and 0xb == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val textColor = (composer.consume(ColorLocals.materialColors) as MaterialColors).errorColor()
            val style = (composer.consume(TypographyLocals.materialTypography) as Typography).labelStyle
            Texts.text(
                error,
                ComposeKit.semantics(BaseModifier.instance, true, SemanticsBlocks.errorText),
                textColor,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style,
                composer,
                dirty and 0xe,
                0,
                65528
            )
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = { finalChanges: Composer, finalChanged: Int ->
                showErrorText(error, finalChanges, changed or 1)
                Unit
            }
        }
    }

    /**
     * Resolves titleResId to a string and renders it with heading semantics on a modifier passed
     * through a_2.X with 4f. A null id renders nothing, though the restart group is still opened
     * and closed.
     */
    @JvmStatic
    public final fun showHeader(titleResId: Int?, composer: Composer, changed: Int) {
        composer.startRestartGroup(1654170730)
        // The dirty value is computed inline and used only for the skip test against 2 under mask
        // 0xb.
        if (((if (changed and 0xe == 0) (if (composer.changed(titleResId)) 4 else 2) or changed else changed) and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else if (titleResId != null) {
            StyledText.render(
                StringResources.stringResource(titleResId, composer),
                ComposeKit.semantics(android.support.v4.media.a_2.X(BaseModifier.instance, 0.0f, 0.0f, 0.0f, 4f, 7), true, SemanticsBlocks.heading),
                composer,
                0,
                0
            )
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = { finalChanges: Composer, finalChanged: Int ->
                showHeader(titleResId, finalChanges, changed or 1)
                Unit
            }
        }
    }

    /** Flattens nested maps into [destination], joining nested keys as `prefix[key]`. */
    @JvmStatic
    public final fun flattenParams(flatMap: Map<String, *>, key: String, destination: LinkedHashMap<FieldIdentifier, String?>) {
        // Entries are visited in map iteration order. Null values are stored as null, Strings as
        // they are, nested maps recurse with the joined key, and values of any other type are
        // dropped. Example: key "" with {"card": {"number": "4242", "cvc": null}} yields
        // card[number] to "4242" and card[cvc] to null.
        for (entry in flatMap.entries) {
            val value = entry.value
            if (value == null) {
                val identifier = FieldIdentifier.fromKey(nestedKey(key, entry.key))
                // If two paths map to an equal FieldIdentifier, the later put replaces the value
                // while the LinkedHashMap keeps the first insertion position.
                destination[identifier] = null
                continue
            }
            if (value is String) {
                val identifier = FieldIdentifier.fromKey(nestedKey(key, entry.key))
                destination[identifier] = entry.value as String
                continue
            }
            if (value is Map<*, *>) {
                // Nested maps are expected to have String keys, since each key is later passed to
                // nestedKey.
                @Suppress("UNCHECKED_CAST")
                flattenParams(entry.value as Map<String, Any>, nestedKey(key, entry.key), destination)
            }
        }
    }

    @JvmStatic
    public final fun nestedKey(prefix: String, key: String): String {
        return if (prefix.length != 0) prefix + "[" + key + "]" else key
    }

    /**
     * Fills the width by height rectangle from the origin with bg_pattern_camera_view tiled in
     * both directions at alpha 38 of 255, about 15% opacity. SRC_ATOP keeps the pattern only where
     * the canvas already has pixels, so it belongs after the content it overlays. The paint is
     * built once and cached in tilePaint, and later context values do not rebuild it.
     */
    @JvmStatic
    public final fun drawTilePattern(canvas: Canvas, context: Context, width: Int, height: Int) {
        if (tilePaint == null) {
            val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.bg_pattern_camera_view)
            val tileBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val tileCanvas = Canvas(tileBitmap)
            val paint = Paint()
            // The alpha is baked into tileBitmap by drawing the decoded resource through this
            // paint, so the cached shader paint itself keeps full alpha.
            paint.alpha = 38
            tileCanvas.drawBitmap(bitmap, 0.0f, 0.0f, paint)
            tilePaint = Paint()
            tilePaint!!.isAntiAlias = true
            tilePaint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
            val tileMode = Shader.TileMode.REPEAT
            tilePaint!!.shader = BitmapShader(tileBitmap, tileMode, tileMode)
        }
        canvas.drawRect(0.0f, 0.0f, width.toFloat(), height.toFloat(), tilePaint!!)
    }

    /**
     * Returns minimumValue when value is below it; a NaN value compares false and comes back
     * unchanged.
     */
    @JvmStatic
    public final fun coerceAtLeast(value: Float, minimumValue: Float): Float {
        return if (value < minimumValue) minimumValue else value
    }

    /**
     * Returns maximumValue when value is above it; NaN again passes through unchanged.
     */
    @JvmStatic
    public final fun coerceAtMost(value: Float, maximumValue: Float): Float {
        return if (value > maximumValue) maximumValue else value
    }

    /**
     * Throws IllegalArgumentException when minimumValue exceeds maximumValue, before value is
     * looked at; equal bounds return that bound. Example: clampDouble(12.5, 0.0, 10.0) returns
     * 10.0, and a NaN value fails both comparisons and is returned as NaN.
     */
    @JvmStatic
    public final fun clampDouble(value: Double, minimumValue: Double, maximumValue: Double): Double {
        if (minimumValue > maximumValue) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                    + " is less than minimum " + minimumValue + ".")
        }
        if (value < minimumValue) {
            return minimumValue
        }
        if (value > maximumValue) {
            return maximumValue
        }
        return value
    }

    /**
     * Float form with the same order of checks as clampDouble; a NaN value is returned as NaN.
     */
    @JvmStatic
    public final fun clampFloat(value: Float, minimumValue: Float, maximumValue: Float): Float {
        if (minimumValue > maximumValue) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                    + " is less than minimum " + minimumValue + ".")
        }
        if (value < minimumValue) {
            return minimumValue
        }
        if (value > maximumValue) {
            return maximumValue
        }
        return value
    }

    /**
     * Int form: clampInt(-3, 0, 5) returns 0, and clampInt(3, 5, 0) throws because the range is
     * empty.
     */
    @JvmStatic
    public final fun clampInt(value: Int, minimumValue: Int, maximumValue: Int): Int {
        if (minimumValue > maximumValue) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                    + " is less than minimum " + minimumValue + ".")
        }
        if (value < minimumValue) {
            return minimumValue
        }
        if (value > maximumValue) {
            return maximumValue
        }
        return value
    }

    /**
     * Long form: range check first, then lower bound, then upper bound.
     */
    @JvmStatic
    public final fun clampLong(value: Long, minimumValue: Long, maximumValue: Long): Long {
        if (minimumValue > maximumValue) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                    + " is less than minimum " + minimumValue + ".")
        }
        if (value < minimumValue) {
            return minimumValue
        }
        if (value > maximumValue) {
            return maximumValue
        }
        return value
    }

    /**
     * Builds a LauncherComponent from the given context, configuration, flags, execution contexts,
     * extra params, value provider and product usage set. It takes an InjectableHolder from the
     * component's holderProvider, links the component back into it, and registers the holder in
     * InjectorRegistry under a newly issued key. That same key is also passed into the component
     * when it is built.
     */
    @JvmStatic
    public final fun createHolder(
        context: Context,
        htmlInfoProvider: LaunchConfiguration,
        htmlInfoRunning: Boolean,
        workContext: ExecutionContext,
        uiContext: ExecutionContext,
        extraParams: Map<String, Any?>,
        valueProvider: () -> String,
        productUsage: Set<String>,
        removeSavedPaymentMethodAvailable: Boolean
    ): InjectableHolder {
        val registry = InjectorRegistry
        // The class name comes from w_2.a(...).c(); a null result stops with
        // IllegalArgumentException before any key is issued.
        val className = kotlin.jvm.internal.w_2.a(InjectableHolder::class.java).c()
        if (className == null) {
            throw IllegalArgumentException("Required value was null.")
        }
        val injectorKey = InjectorRegistry.nextKey(className)
        val component = LauncherComponent(
            com.prolificinteractive.materialcalendarview.n_2(17),
            InjectionLambdas(0),
            context,
            htmlInfoProvider,
            htmlInfoRunning,
            workContext,
            uiContext,
            extraParams,
            injectorKey,
            valueProvider,
            productUsage,
            removeSavedPaymentMethodAvailable
        )
        val holder = component.holderProvider.get()
        // The component is assigned before registration, so the holder is fully linked by the time
        // the registry holds it.
        holder.component = component
        registry.register(holder, injectorKey)
        return holder
    }

    /**
     * On API 31 and later, it needs a typeface and a defined, non-zero fontWeightAdjustment
     * (Int.MAX_VALUE marks it undefined). It then returns a new typeface whose weight is the old
     * weight plus the adjustment, passed through Geometry.coerceInRange with 1 and 1000, keeping
     * the italic flag. Example: weight 400 with adjustment 300 asks for 700. Every other case
     * returns null.
     */
    @JvmStatic
    public final fun adjustTypefaceWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE
            && configuration.fontWeightAdjustment != 0 && typeface != null
        ) {
            val weight = typeface.weight
            return Typeface.create(
                typeface,
                Geometry.coerceInRange(configuration.fontWeightAdjustment + weight, 1, 1000),
                typeface.isItalic
            )
        }
        return null
    }

    /**
     * On API 30 and later it delegates to EditorInfoApi30. Earlier versions store the text and
     * selection in info.extras through setSurroundingText, limited to 2048 characters, and need a
     * non-null value, since null throws NullPointerException at value!!.
     */
    @JvmStatic
    public final fun setInitialSurroundingText(info: EditorInfo, value: CharSequence?) {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 30) {
            EditorInfoApi30.setInitialSurroundingText(info, value)
        } else {
            value!!
            if (sdkInt >= 30) {
                EditorInfoApi30.setInitialSurroundingText(info, value)
            } else {
                // initialSelStart is reused: selectionStart takes the smaller endpoint and
                // initialSelStart the larger, so a reversed selection is normalized.
                var initialSelStart = info.initialSelStart
                val initialSelEnd = info.initialSelEnd
                val selectionStart = if (initialSelStart > initialSelEnd) initialSelEnd else initialSelStart
                if (initialSelStart <= initialSelEnd) {
                    initialSelStart = initialSelEnd
                }
                val length = value.length
                // A negative start or an end beyond the text clears the surrounding text instead
                // of sending wrong offsets.
                if (selectionStart >= 0 && initialSelStart <= length) {
                    val variation = info.inputType and 0xfff
                    // Password inputs (text, web and number variations) expose no surrounding text.
                    if (variation != 129 && variation != 225 && variation != 18) {
                        // Text of up to 2048 characters is passed whole, with the selection
                        // offsets unchanged.
                        if (length <= 2048) {
                            setSurroundingText(info, value, selectionStart, initialSelStart)
                        } else {
                            // Longer text is cut to a 2048-character window around the selection.
                            // A selection longer than 1024 is left out entirely, collapsing to a
                            // caret between the kept parts. Text before the selection gets at most
                            // 80% of the remaining budget and text after gets the rest, with
                            // unused room going back to the before part.
                            val selectionLength = initialSelStart - selectionStart
                            val keptSelectionLength = if (selectionLength > 1024) 0 else selectionLength
                            val textAfterLength = value.length - initialSelStart
                            val budget = 2048 - keptSelectionLength
                            // Example: 5000 characters with the caret at 3000. budget is 2048 and
                            // min(3000, 1638) is 1638, so afterLength is min(2000, 410) = 410 and
                            // beforeLength is min(3000, 1638) = 1638. The window then covers
                            // characters 1362 to 3409 with the caret at 1638.
                            var afterLength = Math.min(textAfterLength, budget - Math.min(selectionStart, (budget * 0.8).toInt()))
                            var beforeLength = Math.min(selectionStart, budget - afterLength)
                            var beforeStart = selectionStart - beforeLength
                            // If the window would begin on the second half of a surrogate pair,
                            // one character is dropped from the front; if it would end on a first
                            // half, one is dropped from the back, so no pair is split.
                            if (Character.isLowSurrogate(value[beforeStart])) {
                                beforeStart++
                                beforeLength--
                            }
                            if (Character.isHighSurrogate(value[initialSelStart + afterLength - 1])) {
                                afterLength--
                            }
                            // Offsets are relative to the window: the selection now starts at
                            // beforeLength and ends after the kept selection length.
                            val newSelectionEnd = beforeLength + keptSelectionLength
                            val totalLength = newSelectionEnd + afterLength
                            // When the selection was dropped, the before and after parts are
                            // concatenated; otherwise one contiguous slice of totalLength
                            // characters is taken.
                            setSurroundingText(
                                info,
                                if (keptSelectionLength != selectionLength)
                                    TextUtils.concat(
                                        value.subSequence(beforeStart, beforeStart + beforeLength),
                                        value.subSequence(initialSelStart, afterLength + initialSelStart)
                                    )
                                else value.subSequence(beforeStart, totalLength + beforeStart),
                                beforeLength,
                                newSelectionEnd
                            )
                        }
                    } else {
                        setSurroundingText(info, null, 0, 0)
                    }
                } else {
                    setSurroundingText(info, null, 0, 0)
                }
            }
        }
    }

    /**
     * Writes text and selection offsets into info.extras under the EditorInfoCompat keys, creating
     * the Bundle when absent. The text is copied into a SpannableStringBuilder, so later edits to
     * value are not reflected; a null value stores null with the given offsets.
     */
    @JvmStatic
    public final fun setSurroundingText(info: EditorInfo, value: CharSequence?, selectionHead: Int, selectionEnd: Int) {
        if (info.extras == null) {
            info.extras = Bundle()
        }
        val builder = if (value != null) SpannableStringBuilder(value) else null
        info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder)
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
    }

    /**
     * Returns a progression over the same first and last with the given magnitude, keeping the
     * receiver's direction: a non-positive receiver step makes the new step negative. Example: 10
     * downTo 1 with step 3 gives 10, 7, 4, 1. fromClosedRange may pull last back to the final
     * reachable element, and a non-positive step argument throws IllegalArgumentException.
     */
    @JvmStatic
    public final fun step(progression: IntProgression, step: Int): IntProgression {
        val isPositive = step > 0
        if (!isPositive) {
            throw IllegalArgumentException("Step must be positive, was: " + step + ".")
        }
        val signedStep = if (progression.step <= 0) -step else step
        return IntProgression.fromClosedRange(progression.first, progression.last, signedStep)
    }

    /**
     * Half-open range: until(0, 5) is 0..4. An end of Int.MIN_VALUE returns IntRange.EMPTY,
     * because end - 1 would overflow to Int.MAX_VALUE; a start at or above end also gives an empty
     * range.
     */
    @JvmStatic
    public final fun until(start: Int, end: Int): IntRange {
        if (end <= Int.MIN_VALUE) {
            return IntRange.EMPTY
        }
        return IntRange(start, end - 1)
    }
}
