/*
 * Reads theme colors and typography from composition locals, and renders a text-field label whose
 * values follow a TextFieldInputState. renderTextFieldLabel passes inputState to a_2.f0. For the
 * current state from b() and the target state from c.value, it derives a label progress, a
 * placeholder alpha, a label text color and a content color from style, and each pair goes with a
 * spec and converter to a_2.D. The four values read from those results are handed to content.J.
 * The body is skipped only when every parameter reports unchanged and the composer is skipping,
 * and a restart scope replays the call with the same arguments.
 */
package app.payment.ui

import androidx.compose.runtime.Composer
import app.platform.util.CompatUtils
import app.ui.anim.ColorVectorLambdas
import app.util.CapturingLambda

object TextFieldLabelRenderer {

    /**
     * Both lookups return the value provided for their local at this point in the composition,
     * cast to the theme type.
     */
    @JvmStatic
    fun getCurrentConfig(composer: Composer): ThemeColors {
        return composer.consume(ThemeColorLocals.localColors) as ThemeColors
    }

    @JvmStatic
    fun getCurrentWindow(composer: Composer): ThemeTypography {
        return composer.consume(ThemeTypographyLocals.localTypography) as ThemeTypography
    }

    // Animates label progress, placeholder alpha and both label colors between input states.
    fun renderTextFieldLabel(
        inputState: TextFieldInputState,
        activeColor: Long,
        inactiveColor: Long,
        style: LabelColorLambda,
        enabled: Boolean,
        content: X.a_2,
        composer: Composer,
        changed: Int
    ) {
        val composerStartRestartGroup = composer.startRestartGroup(1988729962)
        // Each parameter owns three bits of the changed mask: inputState 14, activeColor 112,
        // inactiveColor 896, style 7168, enabled 57344, content 458752. A slot left at 0 is filled
        // by asking the composer, with the slot's low value 2 for the same value and 4 for a
        // changed one. For example, with changed = 0 and inputState unchanged, i2 = 2.
        val i2 = if ((changed and 14) == 0) (if (composerStartRestartGroup.changed(inputState)) 4 else 2) or changed else changed
        val i3 = if ((changed and 112) == 0) i2 or (if (composerStartRestartGroup.changed(activeColor)) 32 else 16) else i2
        val i4 = if ((changed and 896) == 0) i3 or (if (composerStartRestartGroup.changed(inactiveColor)) 256 else 128) else i3
        val i5 = if ((changed and 7168) == 0) i4 or (if (composerStartRestartGroup.changedInstance(style)) 2048 else 1024) else i4
        val i6 = if ((changed and 57344) == 0) i5 or (if (composerStartRestartGroup.changed(enabled)) 16384 else 8192) else i5
        val i7 = if ((changed and 458752) == 0) i6 or (if (composerStartRestartGroup.changedInstance(content)) 131072 else 65536) else i6
        // 374491 keeps bit 0 plus the 2 and 8 bits of each slot, and equality with 74898 needs bit
        // 0 clear and every slot at 2. With changed = 0 and all six unchanged, i7 =
        // 2+16+128+1024+8192+65536 = 74898, so the body is skipped if the composer is skipping.
        if ((374491 and i7) != 74898 || !composerStartRestartGroup.skipping) {
            // Only inputState's slot, plus 48, is passed as flags to a_2.f0.
            val transition = android.support.v4.media.session.a_2.f0(inputState, "TextFieldInputState", composerStartRestartGroup, (i7 and 14) or 48, 0)

            composerStartRestartGroup.startReplaceableGroup(-1338768149)
            val floatConverter = A.A0_2.a
            composerStartRestartGroup.startReplaceableGroup(-142660079)
            val currentState = transition.b() as TextFieldInputState
            composerStartRestartGroup.startReplaceableGroup(-1158004136)
            // Focused and Active map to 1 and Unfocused to 0. The same mapping is applied to the
            // target state, so Unfocused to Focused gives 0 and 1 for a_2.D.
            val initialProgress = when (currentState) {
                TextFieldInputState.Focused, TextFieldInputState.Active -> 1.0f
                TextFieldInputState.Unfocused -> 0.0f
                else -> throw NoWhenBranchMatchedException()
            }
            composerStartRestartGroup.endReplaceableGroup()
            val targetStateHolder = transition.c
            val targetState = targetStateHolder.value as TextFieldInputState
            composerStartRestartGroup.startReplaceableGroup(-1158004136)
            val targetProgress = when (targetState) {
                TextFieldInputState.Focused, TextFieldInputState.Active -> 1.0f
                TextFieldInputState.Unfocused -> 0.0f
                else -> throw NoWhenBranchMatchedException()
            }
            composerStartRestartGroup.endReplaceableGroup()
            composerStartRestartGroup.startReplaceableGroup(-611722692)
            // Each of the three tweens is created with 150 and 0 inside its own replaceable group.
            // The placeholder alpha instead takes its spec from PlaceholderSpecLambda.
            val progressSpec = CompatUtils.createTweenSpec(150, 0, null, 6)
            composerStartRestartGroup.endReplaceableGroup()
            val labelProgress = android.support.v4.media.session.a_2.D(
                transition,
                initialProgress,
                targetProgress,
                progressSpec,
                floatConverter,
                "LabelProgress",
                composerStartRestartGroup
            )
            composerStartRestartGroup.endReplaceableGroup()
            composerStartRestartGroup.endReplaceableGroup()

            val placeholderSpec = PlaceholderSpecLambda.INSTANCE
            composerStartRestartGroup.startReplaceableGroup(-1338768149)
            composerStartRestartGroup.startReplaceableGroup(-142660079)
            val currentState2 = transition.b() as TextFieldInputState
            composerStartRestartGroup.startReplaceableGroup(-1376159017)
            // Unfocused depends on enabled: 0 when enabled, 1 when not. A disabled field moving
            // from Unfocused to Focused therefore keeps 1 at both ends, while an enabled one goes
            // from 0 to 1.
            val initialAlpha = when (currentState2) {
                TextFieldInputState.Focused -> 1.0f
                TextFieldInputState.Unfocused -> if (enabled) 0.0f else 1.0f
                TextFieldInputState.Active -> 0.0f
                else -> throw NoWhenBranchMatchedException()
            }
            composerStartRestartGroup.endReplaceableGroup()
            val targetState2 = targetStateHolder.value as TextFieldInputState
            composerStartRestartGroup.startReplaceableGroup(-1376159017)
            val targetAlpha = when (targetState2) {
                TextFieldInputState.Focused -> 1.0f
                TextFieldInputState.Unfocused -> if (enabled) 0.0f else 1.0f
                TextFieldInputState.Active -> 0.0f
                else -> throw NoWhenBranchMatchedException()
            }
            composerStartRestartGroup.endReplaceableGroup()
            val placeholderAlpha = android.support.v4.media.session.a_2.D(
                transition,
                initialAlpha,
                targetAlpha,
                placeholderSpec.invoke(transition.c(), composerStartRestartGroup, 0) as A.A_2,
                floatConverter,
                "PlaceholderOpacity",
                composerStartRestartGroup
            )
            composerStartRestartGroup.endReplaceableGroup()
            composerStartRestartGroup.endReplaceableGroup()

            // Label text color: the active color while focused, the inactive one otherwise
            composerStartRestartGroup.startReplaceableGroup(-1939694975)
            val targetState3 = targetStateHolder.value as TextFieldInputState
            composerStartRestartGroup.startReplaceableGroup(-1490209928)
            val selectedColor = when (targetState3) {
                TextFieldInputState.Focused -> activeColor
                else -> inactiveColor
            }
            composerStartRestartGroup.endReplaceableGroup()
            // The converter depends on the target color's g0.p_2.f value and is remembered. It is
            // rebuilt only when that value changes or the slot still holds Composer.Empty, so
            // recompositions reuse it.
            val colorSpace = g0.p_2.f(selectedColor)
            composerStartRestartGroup.startReplaceableGroup(1157296644)
            val colorSpaceChanged = composerStartRestartGroup.changed(colorSpace)
            var textConverter = composerStartRestartGroup.rememberedValue()
            val empty = Composer.Empty
            val toVector = ColorVectorLambdas.TO_VECTOR
            if (colorSpaceChanged || textConverter === empty) {
                textConverter = A.A0_2.a(toVector, CapturingLambda(16, colorSpace))
                composerStartRestartGroup.updateRememberedValue(textConverter)
            }
            composerStartRestartGroup.endReplaceableGroup()
            val textColorConverter = textConverter as A.y0_2
            composerStartRestartGroup.startReplaceableGroup(-142660079)
            val currentState4 = transition.b() as TextFieldInputState
            composerStartRestartGroup.startReplaceableGroup(-1490209928)
            // Same rule as selectedColor: activeColor only for Focused, inactiveColor for
            // Unfocused and Active.
            val initialTextColor = when (currentState4) {
                TextFieldInputState.Focused -> activeColor
                else -> inactiveColor
            }
            composerStartRestartGroup.endReplaceableGroup()
            val initialTextColorValue = g0.p_2(initialTextColor)
            val targetState4 = targetStateHolder.value as TextFieldInputState
            composerStartRestartGroup.startReplaceableGroup(-1490209928)
            val targetTextColor = when (targetState4) {
                TextFieldInputState.Focused -> activeColor
                else -> inactiveColor
            }
            composerStartRestartGroup.endReplaceableGroup()
            val targetTextColorValue = g0.p_2(targetTextColor)
            composerStartRestartGroup.startReplaceableGroup(-130058045)
            val colorSpec = CompatUtils.createTweenSpec(150, 0, null, 6)
            composerStartRestartGroup.endReplaceableGroup()
            val textColor = android.support.v4.media.session.a_2.D(
                transition,
                initialTextColorValue,
                targetTextColorValue,
                colorSpec,
                textColorConverter,
                "LabelTextStyleColor",
                composerStartRestartGroup
            )
            composerStartRestartGroup.endReplaceableGroup()
            composerStartRestartGroup.endReplaceableGroup()

            // Label content color comes from the style lambda for each state
            val styleFlags = (i7 and 7168) or 384
            composerStartRestartGroup.startReplaceableGroup(-1939694975)
            val contentColorSpace = g0.p_2.f(
                (style.invoke(targetStateHolder.value, composerStartRestartGroup, (styleFlags shr 6) and 112) as g0.p_2).a
            )
            composerStartRestartGroup.startReplaceableGroup(1157296644)
            val contentColorSpaceChanged = composerStartRestartGroup.changed(contentColorSpace)
            var contentConverter = composerStartRestartGroup.rememberedValue()
            if (contentColorSpaceChanged || contentConverter === empty) {
                contentConverter = A.A0_2.a(toVector, CapturingLambda(16, contentColorSpace))
                composerStartRestartGroup.updateRememberedValue(contentConverter)
            }
            composerStartRestartGroup.endReplaceableGroup()
            val contentColorConverter = contentConverter as A.y0_2
            composerStartRestartGroup.startReplaceableGroup(-142660079)
            val currentValue = transition.b()
            // Reaches the same value as the flags above by another route. For styleFlags 1408,
            // (1408 shl 3) and 57344 is 8192, or 3136 gives 11328, shr 9 gives 22, and and 112
            // gives 16.
            val lambdaFlags = ((3136 or ((styleFlags shl 3) and 57344)) shr 9) and 112
            // style is invoked for both the current and the target state, so a content color is
            // computed for each end of the animation.
            val initialContentColor = style.invoke(currentValue, composerStartRestartGroup, lambdaFlags)
            val targetContentColor = style.invoke(targetStateHolder.value, composerStartRestartGroup, lambdaFlags)
            composerStartRestartGroup.startReplaceableGroup(-32667848)
            val contentSpec = CompatUtils.createTweenSpec(150, 0, null, 6)
            composerStartRestartGroup.endReplaceableGroup()
            val labelColor = android.support.v4.media.session.a_2.D(
                transition,
                initialContentColor,
                targetContentColor,
                contentSpec,
                contentColorConverter,
                "LabelContentColor",
                composerStartRestartGroup
            )
            composerStartRestartGroup.endReplaceableGroup()
            composerStartRestartGroup.endReplaceableGroup()

            // The four current values are read from each result's h field and boxed back into
            // g0.p_2 where needed.
            val progressValue: Float? = (labelProgress.h.value as Number).toFloat()
            val textColorValue = (textColor.h.value as g0.p_2).a
            val textColorBox = g0.p_2(textColorValue)
            val labelColorValue = (labelColor.h.value as g0.p_2).a
            // The flags (i7 shr 3) and 57344 move content's slot from bits 16 to 18 down to bits
            // 13 to 15.
            content.J(
                progressValue,
                textColorBox,
                g0.p_2(labelColorValue),
                (placeholderAlpha.h.value as Number).toFloat(),
                composerStartRestartGroup,
                (i7 shr 3) and 57344
            )
        } else {
            // skipToGroupEnd keeps the slots of the skipped body, so the previous output stays in
            // place.
            composerStartRestartGroup.skipToGroupEnd()
        }

        // When endRestartGroup returns a scope, it is given a lambda that re-runs the function
        // with the same arguments and with bit 0 of changed set. With that bit set the skip check
        // cannot pass, so the body runs.
        composerStartRestartGroup.endRestartGroup()?.updateScope { composer2, _ ->
            renderTextFieldLabel(inputState, activeColor, inactiveColor, style, enabled, content, composer2, changed or 1)
        }
    }
}
