/*
 * Groups static helpers for payment-screen Compose code, for keyframe data loading and for a few
 * standalone checks. Each composable opens a restart group, folds every parameter's change state
 * into dirty flags, then runs or skips its body. It ends by registering a restarter that holds the
 * original arguments, so the runtime can re-run just that function. The remember blocks key cached
 * values on composer.changed results and store them with updateRememberedValue, so start and end
 * group calls must stay paired and run in the same order on every pass. All five loaders pass a
 * reader to KeyframeListParser with their own parser and scale.
 */
package app.internal2

import gradient.StopParser

import app.compose.ComposeLambda
import compose.StateLambda

import scroll.ListState

import lambdas.ContentLambda

import app.support.SharedUtils

import app.payment.ui.TextFieldLabelRenderer
import material.DeepLinkSender
import material.RestaurantListAdapter
import material.ReservationTermsCallback
import material.ProfileToolbarRunnable
import material.ShapeSet
import material.Metadata

import app.internal.MutableState
import runtime.Composer
import app.internal.ComposeInternals
import app.internal.EmptyState

import theme.ImageSpec
import theme.ThemeColors

import content.ComposableContent

import sizing.Spacer

import android.content.Context
import android.content.ContextWrapper
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.View

import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.a0_2
import androidx.compose.ui.platform.i0_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.Z_2

import modifiers.Customer
import alignment.Modifier

import com.bumptech.glide.d_2
import com.bumptech.glide.f_2

import core.CityPickerLocationObserver
import core.Placeholder
import core.UnsignedInt

import collections.ListUtils
import collections.CollectionUtils2

import graphics.DelayedTaskRunnable
import graphics.ColorWithAlpha
import graphics.TintFilter
import graphics.Payload

import labels.LabelRestarter

import java.util.ArrayList
import java.util.Arrays
import java.util.Locale

import drawables.Painters

import app.compose.util.ComposeHelpersKt

import appearance.AppTheme

import functions.Function1
import functions.Function2

import scaling.ScaleModes

import loading.CancelBookingReasonsSubscriber

import tree.Element

import navigation.RouteEntry
import navigation.ItemBindListener

import mapping.StateMappers

import flows.MappedFlow

import payment.MethodCardContent
import payment.MethodCardRestarter
import payment.ScrollEffect
import payment.TypedResultE
import payment.TintedIconRestarter

import scrolling.ListStates

import app.challenge.ActionHandler

import strings.StringChecks

import locale.LocaleSource

import places.PlacesConfig

import app.forms.PlacesAvailability

import containers.SurfaceRestarter

import parsing.KeyframeListParser
import parsing.ValueParser

import reader.ValueReader
import reader.JsonValueReader

import values.RotationData
import values.KeyframeData

import model.StopList

import keyframes.FloatKeyframe

import metrics.DisplayScale

import scene.Composition

import errors.ReadException

/**
 * Instances come only from subclasses that implement test and evaluate; every helper lives in the
 * companion, and none of them calls those two methods.
 */
abstract class PaymentHelpers {
    companion object {
        @JvmStatic
        fun rememberFlowState(
            entry: RouteEntry,
            mapper: Function1<*, *>,
            composer: Composer
        ): MutableState<*> {
            // Three groups are opened in this method and each is closed with endGroup before the
            // return, keeping the composer's group nesting balanced.
            composer.startReplaceableGroup(117312913)
            val unitKey = Placeholder.VALUE
            // The state returned here, not the raw mapper, is what the cached flow and lambda
            // capture, so a later pass can supply a new mapper through it without rebuilding them.
            val latestMapper = ComposeInternals.rememberUpdatedState(mapper, composer)

            composer.startReplaceableGroup(1157296644)

            // The key is the same constant on every pass, so a different entry on a later pass
            // does not replace the flow built from the first one unless the slot is still empty.
            var changed = composer.changed(unitKey)
            var remembered = composer.rememberedValue()

            val empty = EmptyState.EMPTY

            if (changed || remembered === empty) {
                val holder = entry.state.holder

                // The holder's flow and the mapper state are wrapped in a MappedFlow and passed
                // through O.h; only the result of that call is cached.
                remembered = kotlinx.coroutines.flow.O.h(MappedFlow(holder.flow, 22, latestMapper))

                composer.updateRememberedValue(remembered)
            }

            composer.endGroup(false)

            val flow = remembered as kotlinx.coroutines.flow.f_2<*>

            composer.startReplaceableGroup(1157296644)

            // This second cache is keyed on the mapper state object rather than on mapper, so the
            // StateLambda is built once and reused while that object stays the same.
            changed = composer.changed(latestMapper)
            remembered = composer.rememberedValue()

            if (changed || remembered === empty) {
                remembered = StateLambda(latestMapper, 9)

                composer.updateRememberedValue(remembered)
            }

            composer.endGroup(false)

            val stateMapper = remembered as Function1<*, *>

            // The initial value is computed from entry directly, so the returned state holds a
            // value before the flow has emitted anything.
            val initial = ItemBindListener.initialValue(entry, stateMapper)
            val state = ComposeInternals.collectAsState(flow, initial, null, composer, 2)

            composer.endGroup(false)

            return state
        }

        @JvmStatic
        fun rememberPaymentState(entry: RouteEntry, composer: Composer): MutableState<*> {
            // Nothing is remembered here: the holder's flow is collected directly, and
            // StateMappers.DEFAULT only shapes the initial value.
            composer.startReplaceableGroup(-743162186)

            val holder = entry.state.holder

            val initial = ItemBindListener.initialValue(entry, StateMappers.DEFAULT)
            val state = ComposeInternals.collectAsState(holder.flow, initial, null, composer, 2)

            composer.endGroup(false)

            return state
        }

        @JvmStatic
        fun PaymentMethodImage(
            horizontalPadding: Float,
            iconRes: Int,
            iconUrl: String?,
            imageLoader: CancelBookingReasonsSubscriber,
            label: String?,
            selected: Boolean,
            enabled: Boolean,
            iconTinted: Boolean,
            index: Int,
            modifier: Modifier,
            onClick: ActionHandler,
            composer: Composer,
            changedFlags: Int,
            changedFlags1: Int
        ) {
            // The ten parameters from horizontalPadding to modifier fill three-bit slots from bit
            // 1 up to bit 30 of dirty, so onClick's slot starts again at the bottom of dirty1.
            var dirty: Int
            var dirty1: Int

            composer.startRestartGroup(420627920)

            // When the caller left a parameter's slot at zero, the composer is asked whether the
            // value changed, and 4 or 2 is written into that slot; a non-zero slot from the caller
            // is kept as given. Each later check does the same for the next slot, shifted left by
            // three bits.
            if ((changedFlags and 14) == 0) {
                val bits = if (composer.changedFloat(horizontalPadding)) 4 else 2
                dirty = bits or changedFlags
            } else {
                dirty = changedFlags
            }

            if ((changedFlags and 112) == 0) {
                val bits = if (composer.changedInt(iconRes)) 32 else 16
                dirty = dirty or bits
            }

            if ((changedFlags and 896) == 0) {
                val bits = if (composer.changed(iconUrl)) 256 else 128
                dirty = dirty or bits
            }

            if ((changedFlags and 7168) == 0) {
                val bits = if (composer.changed(imageLoader)) 2048 else 1024
                dirty = dirty or bits
            }

            if ((changedFlags and 57344) == 0) {
                val bits = if (composer.changed(label)) 16384 else 8192
                dirty = dirty or bits
            }

            if ((changedFlags and 458752) == 0) {
                val bits = if (composer.changedBoolean(selected)) 131072 else 65536
                dirty = dirty or bits
            }

            if ((changedFlags and 3670016) == 0) {
                val bits = if (composer.changedBoolean(enabled)) 1048576 else 524288
                dirty = dirty or bits
            }

            if ((changedFlags and 29360128) == 0) {
                val bits = if (composer.changedBoolean(iconTinted)) 8388608 else 4194304
                dirty = dirty or bits
            }

            if ((changedFlags and 234881024) == 0) {
                val bits = if (composer.changedInt(index)) 67108864 else 33554432
                dirty = dirty or bits
            }

            if ((changedFlags and 1879048192) == 0) {
                val bits = if (composer.changed(modifier)) 536870912 else 268435456
                dirty = dirty or bits
            }

            if ((changedFlags1 and 14) == 0) {
                // onClick is compared by instance, not by equality, so a new lambda object marks
                // it changed even if it behaves the same.
                val bits = if (composer.changedInstance(onClick)) 4 else 2
                dirty1 = bits or changedFlags1
            } else {
                dirty1 = changedFlags1
            }

            // The body runs when either flag word differs from the expected unchanged pattern or
            // when the composer does not allow skipping; otherwise skipToGroupEnd keeps the
            // earlier output.
            if (((1533916891 and dirty) != 306783378) || (((dirty1 and 11) != 2) || !composer.skipping())) {
                val tintColor: Long

                // The two colour lookups sit in separate replaceable groups, so toggling selected
                // switches between distinct groups instead of reusing one group's slots for
                // different reads.
                if (selected) {
                    composer.startReplaceableGroup(-1803485132)
                    tintColor = (composer.consume(RestaurantListAdapter.localColor) as DeepLinkSender).colorValue()
                    composer.endGroup(false)
                } else {
                    composer.startReplaceableGroup(-1803485082)
                    tintColor = AppTheme.colors(composer).iconColor
                    composer.endGroup(false)
                }

                // enabled chooses a factor of 1.0 or 0.6, which goes to f_2.v together with
                // modifier before the height of 60 and the padding are applied.
                val sizedModifier = Spacer.padding(Spacer.height(f_2.v(modifier, if (enabled) 1.0f else 0.6f), 60), horizontalPadding, 0.0f, 2)
                val shape = (composer.consume(Metadata.localShapes) as ShapeSet).shape
                val background = AppTheme.colors(composer).surfaceColor
                // selected's slot lies under mask 458752; shifting right by 12 and masking with
                // 112 moves it into the second slot of the flags handed to border.
                val border = AppTheme.border(dirty shr 12 and 112, composer, selected)
                // The card content captures every display input plus both flag words, so it sees
                // the same change information this function computed.
                val content = d_2.x(composer, -434634125,
                    MethodCardContent(
                        selected,
                        enabled,
                        onClick,
                        index,
                        dirty1,
                        dirty,
                        label,
                        tintColor,
                        iconRes,
                        iconUrl,
                        imageLoader,
                        iconTinted
                    )
                )

                // The border width is 1.5 for a selected card and 0.0 otherwise, while a border
                // object is passed in both cases.
                android.support.v4.media.session.a_2.e(
                    sizedModifier,
                    shape,
                    background,
                    border,
                    if (selected) 1.5f else 0.0f,
                    content,
                    composer,
                    1572864,
                    8
                )
            } else {
                composer.skipToGroupEnd()
            }

            // A null scope means there is nothing to re-run this function alone, so no restarter
            // is set.
            val scope = composer.endRestartGroup() ?: return

            // The restarter receives the caller's original flag words, not the computed dirty
            // ones.
            scope.block = MethodCardRestarter(horizontalPadding, iconRes, iconUrl, imageLoader, label, selected, enabled, iconTinted, index, modifier, onClick, changedFlags, changedFlags1)
        }

        @JvmStatic
        fun PaymentMethodsList(
            paymentMethods: List<*>,
            selectedIndex: Int,
            selectable: Boolean,
            contentLambda: ComposeLambda,
            imageLoader: CancelBookingReasonsSubscriber,
            modifier: Modifier,
            listState: ListState,
            composer: Composer,
            changedFlags: Int
        ) {
            composer.startRestartGroup(-1035131671)

            // The passed list state is replaced by a remembered one, as the restart lambda passes it back in
            val rememberedListState = ListStates.rememberState(composer)

            // listState is never read, so its slot, the seventh parameter under mask 3670016, is
            // cleared from the flags passed on to the list content.
            val dirty = changedFlags and 3670016.inv()

            // A Boolean composition local read on every pass; it is one of the keys of the
            // remembered scroll effect.
            val inspectionMode = composer.consume(i0_2.a) as Boolean

            // selectedIndex is both the launch key and a remember key, so a new selection rebuilds
            // the scroll effect and also relaunches it.
            val effectKey = selectedIndex
            val changeKey = selectedIndex

            composer.startReplaceableGroup(1618982084)

            // Kotlin's Boolean or evaluates both sides, so all three changed calls run on every
            // pass and the composer's slot reads stay in the same order.
            val modeChanged = composer.changed(inspectionMode)
            val stateChanged = modeChanged or composer.changed(rememberedListState)
            val keyChanged = composer.changed(changeKey)
            var effect = composer.rememberedValue()

            // Example: selectedIndex moving from 2 to 5 makes keyChanged true, so a ScrollEffect
            // capturing 5 is stored, and launchedEffect sees the new key and starts it.
            if (keyChanged || (stateChanged || effect === EmptyState.EMPTY)) {
                val created = ScrollEffect(inspectionMode, rememberedListState, selectedIndex, null)

                composer.updateRememberedValue(created)

                effect = created
            }

            composer.endGroup(false)

            ComposeInternals.launchedEffect(composer, effectKey, effect as Function2<*, *, *>)

            val composeModifier = a0_2.x(modifier, "PaymentMethodsUITestTag1")
            // The list content uses the remembered list state, not the parameter, along with the
            // selection, the cleared flags, the image loader and the row content lambda.
            val content = d_2.x(
                composer, 657223763,
                TypedResultE(
                    paymentMethods,
                    rememberedListState,
                    selectable,
                    dirty,
                    selectedIndex,
                    imageLoader,
                    contentLambda
                )
            )

            SharedUtils.checkboxRow(composeModifier, null, false, content, composer, 3072, 6)

            val scope = composer.endRestartGroup() ?: return

            scope.block = ReservationTermsCallback(paymentMethods, selectedIndex, selectable, contentLambda, imageLoader, modifier, rememberedListState, changedFlags)
        }

        @JvmStatic
        fun TextLabel(text: String, modifier: Modifier?, composer: Composer, changedFlags: Int, default: Int) {
            var dirty = changedFlags

            composer.startRestartGroup(1046512805)

            if ((changedFlags and 14) == 0) {
                val textBits = if (composer.changed(text)) 4 else 2
                dirty = dirty or textBits
            }

            var effectiveModifier = modifier

            // Bit 2 of default marks modifier as omitted; its slot is then forced to 48 without
            // asking the composer, and the body substitutes Customer.EMPTY.
            if ((default and 2) != 0) {
                dirty = dirty or 48
            } else {
                if ((changedFlags and 112) == 0) {
                    val modifierBits = if (composer.changed(effectiveModifier)) 32 else 16
                    dirty = dirty or modifierBits
                }
            }

            // Only the text and modifier slots are checked before the body is skipped.
            if (((dirty and 91) != 18) || !composer.skipping()) {
                if ((default and 2) != 0) {
                    effectiveModifier = Customer.EMPTY
                }

                // dirty and 126 forwards just the text and modifier slots; colour and text style
                // come from the theme, so theme changes reach the label without new arguments.
                ProfileToolbarRunnable.text(
                    text, effectiveModifier, AppTheme.colors(composer).textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextFieldLabelRenderer.of(composer).bodyStyle, composer,
                    dirty and 126,
                    0,
                    65528
                )
            } else {
                composer.skipToGroupEnd()
            }

            val scope = composer.endRestartGroup() ?: return

            // After a defaulted run the restarter stores Customer.EMPTY together with the original
            // default bits, so the next run substitutes it again.
            scope.block = LabelRestarter(text, effectiveModifier, changedFlags, default, 1)
        }

        @JvmStatic
        fun ThemedSurface(elevation: Float, content: ComposableContent, composer: Composer, changedFlags: Int) {
            var dirty: Int

            composer.startRestartGroup(-831646760)

            // elevation takes the lowest slot and content, compared by instance, takes the next
            // one.
            if ((changedFlags and 14) == 0) {
                val bits = if (composer.changedFloat(elevation)) 4 else 2
                dirty = bits or changedFlags
            } else {
                dirty = changedFlags
            }

            if ((changedFlags and 112) == 0) {
                val bits = if (composer.changedInstance(content)) 32 else 16
                dirty = dirty or bits
            }

            if (((dirty and 91) != 18) || !composer.skipping()) {
                // The colour read sits in its own replaceable group ahead of the surface call.
                composer.startReplaceableGroup(-2124194779)
                val colors = composer.consume(ImageSpec.localColors) as ThemeColors
                composer.endGroup(false)

                // Shifting dirty left by 15 and masking with 0x70000 moves elevation's slot into
                // the sixth argument's slot, the position where elevation is passed to
                // elevatedSurface.
                SharedUtils.elevatedSurface(
                    null, null, colors.background, 0L, null, elevation,
                    d_2.x(composer, -543011052, ContentLambda(content, dirty, 15)), composer,
                    ((dirty shl 15) and 0x70000) or 0x180000,
                    27
                )
            } else {
                composer.skipToGroupEnd()
            }

            val scope = composer.endRestartGroup() ?: return

            scope.block = SurfaceRestarter(elevation, content, changedFlags)
        }

        @JvmStatic
        fun TintedIcon(iconRes: Int, iconUrl: String?, imageLoader: CancelBookingReasonsSubscriber, tint: Boolean, tintColor: Long, composer: Composer, changedFlags: Int) {
            var dirty: Int

            composer.startRestartGroup(-728567836)

            if ((changedFlags and 14) == 0) {
                val bits = if (composer.changedInt(iconRes)) 4 else 2
                dirty = bits or changedFlags
            } else {
                dirty = changedFlags
            }

            if ((changedFlags and 112) == 0) {
                val bits = if (composer.changed(iconUrl)) 32 else 16
                dirty = dirty or bits
            }

            if ((changedFlags and 896) == 0) {
                val bits = if (composer.changed(imageLoader)) 256 else 128
                dirty = dirty or bits
            }

            if ((changedFlags and 7168) == 0) {
                val bits = if (composer.changedBoolean(tint)) 2048 else 1024
                dirty = dirty or bits
            }

            if ((changedFlags and 57344) == 0) {
                val bits = if (composer.changedLong(tintColor)) 16384 else 8192
                dirty = dirty or bits
            }

            // The five parameter slots are checked together before the body may be skipped.
            if (((dirty and 46811) != 9362) || !composer.skipping()) {
                // The colour is boxed so it can act as a remember key next to tint.
                val colorBox = ColorWithAlpha(tintColor)

                composer.startReplaceableGroup(511388516)

                val keysChanged = composer.changed(tint) or composer.changed(colorBox)
                var remembered = composer.rememberedValue()

                // The filter is rebuilt only when tint or the colour changed. With tint false,
                // null is cached, so the resource image is drawn without a filter.
                if (keysChanged || remembered === EmptyState.EMPTY) {
                    remembered = if (tint) {
                        // Android 10 (API 29) and later use the DelayedTaskRunnable path, and
                        // older versions build a PorterDuffColorFilter from the ARGB form of
                        // tintColor; both paths pass the same mode argument.
                        val colorFilter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                            DelayedTaskRunnable.shared.create(tintColor, 5)
                        } else {
                            PorterDuffColorFilter(Payload.toArgb(tintColor), Payload.toPorterDuffMode(5))
                        }

                        TintFilter(colorFilter)
                    } else {
                        null
                    }

                    composer.updateRememberedValue(remembered)
                }

                composer.endGroup(false)

                val filter = remembered as TintFilter?

                if (iconUrl != null) {
                    composer.startReplaceableGroup(-1361599569)

                    val scaleMode = ScaleModes.standard
                    // dirty shr 3 moves iconUrl's slot into the lowest position (mask 14) and
                    // imageLoader's into the next one (mask 112), matching their places as
                    // RemoteImage's first two arguments.
                    val shifted = dirty shr 3

                    // The cached filter is not passed on this branch, so tint and tintColor do not
                    // affect remote images.
                    ComposeHelpersKt.RemoteImage(
                        iconUrl, imageLoader, null, null, scaleMode, null, null, null, null, composer,
                        (shifted and 14) or 0x61c0 or (shifted and 112),
                        488
                    )

                    composer.endGroup(false)
                } else {
                    composer.startReplaceableGroup(-1361599375)

                    // The resource painter is drawn with the cached filter, which is null when
                    // tint is false.
                    android.support.v4.media.a_2.d(Painters.fromResource(iconRes, composer), null, null, null, null, 0.0f, filter, composer, 56, 60)

                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }

            val scope = composer.endRestartGroup() ?: return

            scope.block = TintedIconRestarter(iconRes, iconUrl, imageLoader, tint, tintColor, changedFlags)
        }

        @JvmStatic
        @Throws(ReadException::class)
        fun loadSingleResult(reader: ValueReader, composition: Composition?): RotationData {
            // Parses with scale 1.0 and ValueParser.SINGLE, then wraps the result with the integer
            // 0. The other loaders differ only in parser, scale, the last parse flag and this
            // integer.
            return RotationData(KeyframeListParser.parse(reader, composition, 1.0f, ValueParser.SINGLE, false), 0)
        }

        @JvmStatic
        @Throws(ReadException::class)
        fun loadScaledResult(reader: JsonValueReader, composition: Composition?, scaleToDensity: Boolean): KeyframeData {
            // The parser gets the display density as its scale only when asked; otherwise it gets
            // 1.0.
            val scale: Float = if (scaleToDensity) {
                DisplayScale.density()
            } else {
                1.0f
            }

            return KeyframeData(8, KeyframeListParser.parse(reader, composition, scale, ValueParser.SCALED, false))
        }

        // Gives the start and end stops of each keyframe the same merged, sorted and de-duplicated positions
        @JvmStatic
        @Throws(ReadException::class)
        fun mergeSplineStops(reader: ValueReader, composition: Composition?, stopCount: Int): RotationData {
            val parser = StopParser(0, 0)
            // The stop count is set on the parser before parsing starts, so the parser has it
            // while the keyframes are read.
            parser.stopCount = stopCount
            val list = KeyframeListParser.parse(reader, composition, 1.0f, parser, false)
            var index = 0

            // Each keyframe is read, possibly replaced, and written back at the same index, so the
            // list keeps its length and order.
            while (index < list.size) {
                var keyframe = list[index] as FloatKeyframe
                val startStops = keyframe.startValue as StopList?
                val endStops = keyframe.endValue as StopList?

                if (startStops != null && endStops != null) {
                    val startPositions = startStops.positions
                    val endPositions = endStops.positions

                    // Only a length mismatch triggers the merge; lists of equal length are kept
                    // even if their positions differ.
                    if (startPositions.size != endPositions.size) {
                        val total = startPositions.size + endPositions.size
                        val merged = FloatArray(total)

                        // Example: start [0, 0.5, 1] and end [0, 1] are copied into one array of
                        // 5, sorted to [0, 0, 0.5, 1, 1] and compacted to [0, 0.5, 1].
                        System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                        System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                        Arrays.sort(merged)

                        // NaN as the starting value keeps the first element, since NaN is unequal
                        // to everything; for the same reason NaN positions are never treated as
                        // duplicates and all of them are kept.
                        var last = Float.NaN
                        var count = 0

                        for (i in 0 until total) {
                            val value = merged[i]

                            // Compaction writes into the front of the same array; count never
                            // exceeds i, so no unread value is overwritten.
                            if (value != last) {
                                merged[count] = value
                                count++
                                last = merged[i]
                            }
                        }

                        val positions = Arrays.copyOfRange(merged, 0, count)

                        keyframe = FloatKeyframe(
                            startStops.withPositions(positions),
                            endStops.withPositions(positions)
                        )
                    }
                }

                list[index] = keyframe

                ++index
            }

            return RotationData(list, 1)
        }

        @JvmStatic
        @Throws(ReadException::class)
        fun loadPitchResult(reader: ValueReader, composition: Composition?): RotationData {
            return RotationData(KeyframeListParser.parse(reader, composition, 1.0f, ValueParser.PITCH, false), 2)
        }

        @JvmStatic
        @Throws(ReadException::class)
        fun loadDefaultResult(reader: ValueReader, composition: Composition?): RotationData {
            // This loader always scales by density and passes true as the last parse flag.
            val scale: Float = DisplayScale.density()

            return RotationData(KeyframeListParser.parse(reader, composition, scale, ValueParser.DEFAULT, true), 3)
        }

        @JvmStatic
        fun findComponentActivity(context: Context): ComponentActivity? {
            var context = context

            if (context is ComponentActivity) {
                return context
            }

            // Follows baseContext links through any chain of wrappers and returns the first
            // ComponentActivity found; a context that is neither a wrapper nor an activity ends
            // the walk with null.
            while (context is ContextWrapper) {
                if (context is ComponentActivity) {
                    return context
                }

                context = context.baseContext
            }

            return null
        }

        @JvmStatic
        fun findFragment(view: View): Fragment? {
            var fragment: Fragment?
            try {
                // Only IllegalStateException from this lookup becomes null; any other exception
                // still propagates.
                fragment = Z_2.B(view)
            } catch (exception: IllegalStateException) {
                fragment = null
            }

            return fragment
        }

        @JvmStatic
        fun isAutocompleteSupported(config: PlacesConfig, region: String?, isPlacesAvailable: PlacesAvailability): Boolean {
            // Both conditions must hold: the region must be in the configured list ignoring case,
            // and Places must be available with a non-blank key. A null region list gives false.
            val regions = config.supportedRegions()
            val regionSupported: Boolean

            if (regions != null) {
                val list = ArrayList<String>(CollectionUtils2.sizeOrDefault(regions, 10))

                for (entry in regions) {
                    // Entries and region are lowercased with the first locale of the current list,
                    // so both are folded by the same rules; example: entries ["US", "GB"] and
                    // region "gb" give a match on "gb".
                    val appLocale = LocaleSource.platform.current().first()
                    val lowercase = entry.lowercase(appLocale.delegate.javaLocale as Locale)

                    list.add(lowercase)
                }

                val normalizedRegion = if (region != null) {
                    val appLocale = LocaleSource.platform.current().first()

                    region.lowercase(appLocale.delegate.javaLocale as Locale)
                } else {
                    null
                }

                regionSupported = ListUtils.contains(list, normalizedRegion)
            } else {
                regionSupported = false
            }

            var keyPresent = false

            // The key is only read when Places reports itself available; otherwise keyPresent
            // stays false.
            if (isPlacesAvailable.isAvailable()) {
                val key = config.key()

                if (key != null && !StringChecks.isBlank(key)) {
                    keyPresent = true
                }
            }

            return regionSupported && keyPresent
        }

        @JvmStatic
        fun alignDownToStep(start: Int, end: Int, step: Int): Int {
            var temp: Int

            // Returns the last value reachable from start in whole steps that does not go past
            // end, in step's direction.
            if (step > 0) {
                if (start < end) {
                    // Kotlin's % keeps the dividend's sign, so each remainder is moved into 0
                    // until step before use, which lets negative start or end values work.
                    val endRemainder = end % step
                    temp = endRemainder

                    if (endRemainder < 0) {
                        temp = endRemainder + step
                    }

                    val startRemainder = start % step

                    var startMod = startRemainder

                    if (startRemainder < 0) {
                        startMod = startRemainder + step
                    }

                    temp -= startMod
                    val difference = temp % step

                    temp = difference

                    if (difference < 0) {
                        temp = difference + step
                    }

                    // Example: start 3, end 20, step 5 gives endMod 0 and startMod 3; (0 - 3) % 5
                    // is -3, corrected to 2, so the result is 18, as in 3, 8, 13, 18.
                    return end - temp
                }

                // When start is at or past end, end is returned unchanged.
                return end
            } else {
                if (step < 0) {
                    if (start > end) {
                        val positiveStep = -step
                        val startRemainder = start % positiveStep
                        var startMod = startRemainder

                        if (startRemainder < 0) {
                            startMod = startRemainder + positiveStep
                        }

                        val endRemainder = end % positiveStep

                        var endMod = endRemainder

                        if (endRemainder < 0) {
                            endMod = endRemainder + positiveStep
                        }

                        temp = startMod - endMod
                        val difference = temp % positiveStep

                        temp = difference

                        if (difference < 0) {
                            temp = difference + positiveStep
                        }

                        // Example: start 20, end 3, step -5 gives startMod 0 and endMod 3; (0 - 3)
                        // % 5 corrected to 2 yields 5, as in 20, 15, 10, 5.
                        return end + temp
                    }

                    return end
                }

                throw IllegalArgumentException("Step is zero.")
            }
        }

        @JvmStatic
        fun parseUnsignedInt(text: String): UnsignedInt? {
            ComposeHelpersKt.checkRadix(10)

            val length = text.length

            // An empty string yields null.
            if (length == 0) {
                return null
            }

            var result = 0
            val first = text[0]
            var index: Int

            // A leading character below '0' is allowed only when it is '+' and more characters
            // follow, so "-5" and "+" give null; characters above '9' are rejected by the digit
            // check.
            if (first < '0') {
                index = 1

                if (length == 1 || first != '+') {
                    return null
                }
            } else {
                index = 0
            }

            // First overflow bound is the unsigned maximum divided by 36; it is tightened on demand
            var limit = 119304647

            while (index < length) {
                // With radix 10, Character.digit also accepts non-ASCII Unicode decimal digits.
                val digit = Character.digit(text[index].code, 10)

                if (digit < 0) {
                    return null
                }

                // Only the first breach of the loose bound is allowed. The bound is then tightened
                // to 4294967295 / 10 = 429496729, and going past that means the next multiply
                // would overflow.
                if (Integer.compareUnsigned(result, limit) > 0) {
                    if (limit != 119304647) {
                        return null
                    }

                    limit = Integer.divideUnsigned(-1, 10)

                    if (Integer.compareUnsigned(result, limit) > 0) {
                        return null
                    }
                }

                // The multiply cannot wrap, because result is at most 429496729 here; only adding
                // the digit can wrap, and a wrapped sum is smaller than multiplied.
                val multiplied = result * 10

                result = digit + multiplied

                // Example: for "4294967296", nine digits give 429496729, times 10 gives
                // 4294967290, and adding 6 wraps to 0, which is below multiplied, so null is
                // returned.
                if (Integer.compareUnsigned(result, multiplied) < 0) {
                    return null
                }

                ++index
            }

            // Values above Int.MAX_VALUE are kept as the raw bits, so "4294967295" gives an Int
            // with all bits set.
            return UnsignedInt(result)
        }

        @JvmStatic
        fun parseUnsignedLong(text: String): CityPickerLocationObserver? {
            ComposeHelpersKt.checkRadix(10)

            val length = text.length

            if (length != 0) {
                var index = 0
                val first = text[0]

                // Same sign rules as parseUnsignedInt; an empty string falls through to the final
                // null.
                if (first < '0') {
                    index = 1

                    if (length == 1 || first != '+') {
                        return null
                    }
                }

                var value = 0L

                // First overflow bound is the unsigned maximum divided by 36; it is tightened on demand
                var limit = 512409557603043100L

                while (index < length) {
                    val digit = Character.digit(text[index].code, 10)

                    if (digit < 0) {
                        return null
                    }

                    if (java.lang.Long.compareUnsigned(value, limit) > 0) {
                        if (limit != 512409557603043100L) {
                            return null
                        }

                        // The tightened bound is 18446744073709551615 / 10 = 1844674407370955161.
                        limit = java.lang.Long.divideUnsigned(-1L, 10L)

                        if (java.lang.Long.compareUnsigned(value, limit) > 0) {
                            return null
                        }
                    }

                    val multiplied = value * 10L

                    // digit is never negative here, so the 0xffffffffL mask leaves it unchanged.
                    value = (digit.toLong() and 0xffffffffL) + multiplied

                    // A wrapped sum, as for "18446744073709551616", is smaller than multiplied, so
                    // null is returned.
                    if (java.lang.Long.compareUnsigned(value, multiplied) < 0) {
                        return null
                    }

                    ++index
                }

                return CityPickerLocationObserver(value)
            }

            return null
        }
    }

    /**
     * Per-element check that subclasses define; no helper in this class calls it.
     */
    abstract fun test(element: Element): Boolean

    abstract fun evaluate(element: Element): Any?
}
