/*
 * Builds a clickable modifier during composition, always starting from EmptyModifier and using the
 * indication read from Indications.local. Both cases remember an InteractionSource, creating it
 * only when the composer returns the empty sentinel, so the same source survives recompositions.
 * Case 0 passes onClick through unchanged. Every other caseId also remembers a ClickThrottle in
 * the same way and passes an ActionLambda built from the throttle, 23 and onClick instead.
 */
package app.compose

import app.click.ClickThrottle
import app.foundation.Clickables
import app.interaction.InteractionSource
import app.lambdas.ActionLambda
import app.lambdas.ComposeGroups
import app.internal.Composer
import app.runtime.ComposerDefaults
import app.semantics.Role
import app.ui.EmptyModifier

/** Composed clickable modifier factory; case 0 clicks directly, the other case throttles the click. */
class ComposedModifierLambda(
    val enabled: Boolean,
    val onClickLabel: String?,
    val role: Role?,
    val onClick: () -> Any?,
    val caseId: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        modifierArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? = when (caseId) {
        0 -> {
            val composer = composerArg as Composer
            composer.startReplaceableGroup(-756081143)
            val modifier = EmptyModifier.instance
            val indication = composer.consume(Indications.local) as Indication
            composer.startReplaceableGroup(-492369756)
            var remembered = composer.rememberedValue()
            // Comparing against the empty sentinel means the source is created and stored only on
            // the first pass through this group; later passes get the stored instance back.
            if (remembered === ComposerDefaults.empty) {
                remembered = InteractionSource()
                composer.updateRememberedValue(remembered)
            }
            composer.end(false)
            val interactionSource = remembered as InteractionSource
            val role = role
            val onClick = this.onClick
            val result = Clickables.clickable(modifier, interactionSource, indication, enabled, onClickLabel, role, onClick)
            composer.end(false)
            result
        }

        else -> {
            val composer = composerArg as Composer
            var rememberedThrottle = ComposeGroups.startAndRemember(-1610772522, -492369756, composer)
            val empty = ComposerDefaults.empty
            // The throttle is created once for this slot, so every click on the modifier goes
            // through the same throttle instance across recompositions.
            if (rememberedThrottle === empty) {
                rememberedThrottle = ClickThrottle()
                composer.updateRememberedValue(rememberedThrottle)
            }
            composer.end(false)
            val throttle = rememberedThrottle as ClickThrottle
            val modifier = EmptyModifier.instance
            composer.startReplaceableGroup(-492369756)
            var rememberedSource = composer.rememberedValue()
            if (rememberedSource === empty) {
                rememberedSource = InteractionSource()
                composer.updateRememberedValue(rememberedSource)
            }
            composer.end(false)
            val interactionSource = rememberedSource as InteractionSource
            val indication = composer.consume(Indications.local) as Indication
            // The throttling itself happens inside ActionLambda with case 23; this branch only
            // hands it the remembered throttle and the original onClick.
            val throttledClick = ActionLambda(throttle, 23, this.onClick)
            val role = role
            val result = Clickables.clickable(modifier, interactionSource, indication, enabled, onClickLabel, role, throttledClick)
            composer.end(false)
            result
        }
    }
}
