/*
 * Replays the arguments of one of three payment-option composables when invoked with a Composer
 * and an int. Each constructor fixes classId and spreads its arguments over the shared fields
 * label, primary, secondary, flag, enabled and changed, and invoke casts them back in the matching
 * branch. Branch 0 calls PaymentOptionContent and branch 1 calls PaymentOptionCard, each with
 * changed plus bit 0. Branch 2 emits a layout node with a test-tagged modifier and a painter,
 * tinted when a color was given.
 */
@file:Suppress("UNCHECKED_CAST")

package app.payment.ui

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.testTag
import app.payment.card.PaymentOptionCard
import app.payment.model.Network
import app.ui.layout.LayoutOutlines
import app.ui.shape.OptionShape
import kotlin.jvm.internal.Lambda

// Shared body of three composable lambdas; classId selects which one runs.
class PaymentOptionLambda : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    /**
     * Set only by the constructor: 1 for the text and network form, 2 for the text, onClick and
     * color form, 0 for the shape and colors form.
     */
    val classId: Int
    /**
     * In branches 0 and 1 this is a changed mask passed on with bit 0 set; in branch 2 it is the
     * value given to k7.e_2.n for the painter.
     */
    val changed: Int
    val enabled: Boolean
    val flag: Boolean
    /**
     * Holds a Modifier in branches 0 and 1 but the String test-tag suffix in branch 2, so each
     * branch casts it differently.
     */
    val label: Any?
    val primary: Any?
    val secondary: Any?

    constructor(text: String, flagValue: Boolean, network: Network, modifier: Modifier, enabledValue: Boolean, changedValue: Int) : super(2) {
        this.classId = 1
        this.primary = text
        this.flag = flagValue
        this.secondary = network
        this.label = modifier
        this.enabled = enabledValue
        this.changed = changedValue
    }

    /**
     * The unused Int is accepted but not stored.
     */
    constructor(text: String, flagValue: Boolean, enabledValue: Boolean, onClick: () -> Unit, changedValue: Int, unused: Int, color: g0.p_2?) : super(2) {
        this.classId = 2
        this.label = text
        this.flag = flagValue
        this.enabled = enabledValue
        this.primary = onClick
        this.changed = changedValue
        this.secondary = color
    }

    constructor(flagValue: Boolean, modifier: Modifier, enabledValue: Boolean, shape: OptionShape, colorValue: OptionColors, changedValue: Int) : super(2) {
        this.classId = 0
        this.flag = flagValue
        this.label = modifier
        this.enabled = enabledValue
        this.primary = shape
        this.secondary = colorValue
        this.changed = changedValue
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (this.classId) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(this.changed or 1)
                val modifier = this.label as Modifier
                val booleanValue = this.enabled
                PaymentOptionContent(this.flag, modifier, booleanValue, this.primary as OptionShape, this.secondary as OptionColors, composer, changedFlags)
            }
            1 -> {
                val composer2 = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags2 = updateChangedFlags(this.changed or 1)
                val str = this.primary as String
                PaymentOptionCard(str, this.flag, this.secondary as Network, this.label as Modifier, this.enabled, composer2, changedFlags2)
            }
            else -> {
                val composer3 = p1 as Composer
                // Runs the body unless p2 and 11 equals 2 while the composer is skipping. For
                // example, p2 = 2 gives 2 and may skip, while p2 = 3 gives 3 and always runs.
                if (((p2 as Number).toInt() and 11) != 2 || !composer3.skipping) {
                    val arrangement = E.i_2.e
                    val alignment = b0.a_2.m
                    val companion = Modifier
                    // The test tag appends label, so label "card" gives
                    // PAYMENT_OPTION_CARD_TEST_TAG_card; flag, enabled and primary go to
                    // com.bumptech.glide.c_2.h0 together with it.
                    val modifier2 = com.bumptech.glide.c_2.h0(
                        E.e0_2.d(companion).testTag("PAYMENT_OPTION_CARD_TEST_TAG_" + (this.label as String)),
                        this.flag,
                        this.enabled,
                        this.primary as () -> Unit
                    )
                    // Group keys must stay constant between compositions, because the composer
                    // matches stored slots by them.
                    composer3.startReplaceableGroup(-483455358)
                    val measurePolicy = E.x_2.a(arrangement, alignment, composer3)
                    composer3.startReplaceableGroup(-1323940314)
                    val density = composer3.consume(LocalDensity)
                    val layoutDirection = composer3.consume(LocalLayoutDirection)
                    val viewConfiguration = composer3.consume(LocalViewConfiguration)
                    val constructor = ComposeUiNode.Constructor
                    val materializer = k7.f_2.g(modifier2)
                    composer3.startReusableNode()
                    // A new node is created while inserting for the first time; otherwise the
                    // existing node at this position is reused.
                    if (composer3.inserting) {
                        composer3.createNode(constructor)
                    } else {
                        composer3.useNode()
                    }
                    composer3.disableReusing()
                    // Updater.set applies each value on insertion and afterwards only when it
                    // differs from the last one.
                    Updater<ComposeUiNode>(composer3).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer3).set(density, ComposeUiNode.SetDensity)
                    Updater<ComposeUiNode>(composer3).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                    LayoutOutlines.materialize(
                        0,
                        materializer,
                        LayoutOutlines.setViewConfiguration(composer3, viewConfiguration, ComposeUiNode.SetViewConfiguration, composer3),
                        composer3,
                        2058660585
                    )
                    val painter = k7.e_2.n(this.changed, composer3)
                    val value = this.secondary as g0.p_2?
                    // Tint the icon with the given color, if there is one
                    val colorFilter: g0.q_2?
                    if (value != null) {
                        // With a color, API 29 and later get the filter from g0.j_2.a.a, and older
                        // versions get a PorterDuffColorFilter built from the converted color.
                        // Both receive 5, and a null color leaves the filter null.
                        val intValue2 = Build.VERSION.SDK_INT
                        val colorValue = value.a
                        val filter: ColorFilter = if (intValue2 >= 29) {
                            g0.j_2.a.a(colorValue, 5)
                        } else {
                            PorterDuffColorFilter(g0.z_2.x(colorValue), g0.z_2.z(5))
                        }
                        colorFilter = g0.q_2(filter)
                    } else {
                        colorFilter = null
                    }
                    android.support.v4.media.a_2.d(painter, null, E.e0_2.j(E.e0_2.f(companion, 40), 56), null, null, 0.0f, colorFilter, composer3, 440, 56)
                    LayoutOutlines.endGroups(composer3, false, true, false, false)
                    // Returning here keeps skipToGroupEnd on the skip path only.
                    return
                }
                composer3.skipToGroupEnd()
            }
        }
    }
}
