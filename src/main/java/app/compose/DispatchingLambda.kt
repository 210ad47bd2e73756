/*
 * Implements many small one-argument callbacks as a single Function1 class. The integer `kind`
 * picks which branch `invoke` runs, and `captured` holds the one object that branch works on. Each
 * branch casts `p1` and `captured` to the types it expects, so a `kind` paired with the wrong
 * captured object fails with a ClassCastException on the first call. The branches resize
 * overscroll edge effects, consume scroll deltas for index, list, grid and plain offsets, forward
 * pointer drags, rebuild navigation back stacks from a Bundle, build serialization descriptors and
 * return dispose callbacks. Branches that act only by side effect return Unit.
 */
package app.compose

import android.content.Context
import android.os.Bundle

import asyncstate.Loaded
import asyncstate.StateActions

import backstack.BackStackEntryFactory

import callbacks.ActionCallback

import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthState
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel

import common.DescriptorFactory
import common.DragHandler
import common.ScrollPosition

import descriptors.ClassDescriptor
import descriptors.Descriptor
import descriptors.DescriptorBuilder
import descriptors.EmptyBuilder
import descriptors.KindValues

import effects.DisposeCallback

import font.TypefaceRequest
import font.TypefaceResolver

import geometry.PointOffset
import geometry.SizeCompare

import input.PointerChanges

import json.JsonNode

import jsonencoding.TreeEncoder

import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.roundToInt

import layout.Coordinates
import layout.Remeasurer

import lazygrid.GridItemInfo
import lazygrid.GridLayoutInfo
import lazygrid.GridScrollState
import lazygrid.LineIndex

import lazylayout.ItemKeyList
import lazylayout.PinnableItem
import lazylayout.PrefetchHandle
import lazylayout.PrefetchScheduler

import lazylist.ListItemInfo
import lazylist.ListScrollState

import material.HorizontalOffsetHolder
import material.VerticalOffsetHolder

import navhost.NavControllers

import navigation.BackStackEntry
import navigation.BackStackEntryState
import navigation.Navigator
import navigation.NavigatorOptions

import node.LayoutNodeHost

import jallelor.CreateSessionTask
import jallelor.PayloadProperty
import jallelor.PendingAction
import jallelor.RestoreSessionTask
import jallelor.SessionObserverTask

import pointer.PointerChange

import popup.PopupHolder

import screens.ScreenController

import semantics.SemanticsConfig
import semantics.SemanticsKeys
import semantics.SemanticsProperties

import serialinternal.AnnotatedSerializer
import serialinternal.GeneratedDescriptor
import serialinternal.StringDescriptor

import serializers.PolymorphicTypeSerializer

import toggle.ToggleState

import tracking.CoordinatesHolder

import unit.DensityScope
import unit.PackedConstraints
import unit.PackedSize
import unit.PackedOffset

import verification.VerificationPayload

/**
 * `kind` and `captured` are fixed at construction. Any value outside 0 to 28 falls to the last
 * branch, which expects a LayoutNodeHost.
 */
class DispatchingLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // Only the navigator is captured; the options are not used.
    constructor(navigator: Navigator, options: NavigatorOptions) : this(8, navigator)

    /**
     * `p1` is the callback argument. Several branches ignore it: 1, 14, 15, 21, 24 to 28, and the
     * two-argument constructor's kind 8 uses it.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // `p1` is a packed size. Edge effects are resized only when the new size differs from
            // the stored container size.
            0 -> {
                val parentSize = (p1 as PackedSize).packedValue
                val newSize = com.bumptech.glide.f_2.e0(parentSize)
                val effects = captured as EdgeEffectSet
                // The comparison must run before the assignment on the next line, or it would
                // always see equal sizes and never resize.
                val sameSize = SizeCompare.equalsPacked(newSize, effects.containerSize)
                effects.containerSize = com.bumptech.glide.f_2.e0(parentSize)
                if (!sameSize) {
                    // The size is packed as width in the high and height in the low 32 bits.
                    val width = (parentSize shr 32).toInt()
                    // The mask keeps the low 32 bits. For example, width 1080 and height 1920 give
                    // top and bottom effects (1080, 1920).
                    val height = (parentSize and 0xffffffffL).toInt()
                    effects.topEffect.setSize(width, height)
                    effects.bottomEffect.setSize(width, height)
                    // Left and right effects receive the two dimensions swapped, so with the same
                    // example they get (1920, 1080).
                    effects.leftEffect.setSize(height, width)
                    effects.rightEffect.setSize(height, width)
                    effects.topReleaseEffect.setSize(width, height)
                    effects.bottomReleaseEffect.setSize(width, height)
                    effects.leftReleaseEffect.setSize(height, width)
                    effects.rightReleaseEffect.setSize(height, width)
                }
                // invalidate and refresh are called only when the size changed, so an unchanged
                // size causes no redraw.
                if (!sameSize) {
                    effects.invalidate()
                    effects.refresh()
                }
                return Unit
            }
            1 -> {
                (captured as kotlinx.coroutines.flow.G_2).c(Unit)
                return Unit
            }
            // The delta is scaled to a fractional index and clamped to 0..max. The rounding
            // leftover is carried in `remainder`. For example, with index 3, remainder 0.2, delta
            // 1.5 and max 10, the target is 4.7 and consumed is 1.7. That gives 2 steps, so the
            // index becomes 5 and the remainder becomes -0.3.
            2 -> {
                val delta = (p1 as Number).toFloat()
                val scroller = captured as IndexScroller
                val target = scroller.currentIndex() + delta + scroller.remainder
                val clamped = target.coerceIn(0f, (scroller.maxIndexState.getValue() as Number).toInt().toFloat())
                val wasClamped = target != clamped
                val consumed = clamped - scroller.currentIndex()
                // Whole steps move the index; the fraction is kept for the next call.
                val steps = consumed.roundToInt()
                // currentIndex() is read before the write, so steps are added to the index the
                // consumed amount was measured from.
                scroller.indexState.setValue(scroller.currentIndex() + steps)
                scroller.remainder = consumed - steps
                // When clamped, only the consumed part is reported. With max 4 in the example
                // above, 1.0 is returned instead of 1.5.
                return if (wasClamped) consumed else delta
            }
            3 -> {
                val result = p1 as Coordinates
                (captured as CoordinatesHolder).coordinates = result
                return Unit
            }
            // `positionChange` is called with false. The result is wrapped as an offset and passed
            // to the drag handler together with the change.
            4 -> {
                val holder = p1 as PointerChange
                val realChildren = PointerChanges.positionChange(holder, false)
                val composite = PointOffset(realChildren)
                (captured as DragHandler).invoke(holder, composite)
                // The change is consumed after the handler runs, so later handlers see it as used.
                holder.consume()
                return Unit
            }
            // Repeats the drag forwarding of branch 4 for a separately constructed instance.
            5 -> {
                val holder = p1 as PointerChange
                val realChildren = PointerChanges.positionChange(holder, false)
                val composite = PointOffset(realChildren)
                (captured as DragHandler).invoke(holder, composite)
                holder.consume()
                return Unit
            }
            6 -> {
                // Returns a copy of the state with the captured payload wrapped in Loaded. The
                // incoming state is left as it is.
                val state = p1 as NetworkingLinkVerificationState
                return state.copy(Loaded(captured as VerificationPayload))
            }
            7 -> {
                // The delta is negated on entry and the result negated on return, so the caller
                // sees the consumed amount in its own sign.
                var pixels = -(p1 as Number).toFloat()
                val state = captured as ListScrollState
                var consumed = 0f
                // A negative amount needs canScrollForward and a positive one needs
                // canScrollBackward. Otherwise nothing is consumed and 0 is returned.
                if ((!(pixels < 0f) || state.canScrollForward()) && (!(pixels > 0f) || state.canScrollBackward())) {
                    // Precondition: any pending amount left from the previous call is at most half
                    // a pixel, because the step at the end of this branch clears anything larger.
                    check(abs(state.pendingScroll) <= 0.5f) {
                        "entered drag with non-zero pending scroll: " + state.pendingScroll
                    }
                    state.pendingScroll += pixels
                    if (abs(state.pendingScroll) > 0.5f) {
                        // Saved so the amount removed from pendingScroll during the remeasure can
                        // be measured as `scrolled`.
                        val before = state.pendingScroll
                        (state.remeasurementState.getValue() as Remeasurer?)?.forceRemeasure()
                        if (state.prefetchEnabled) {
                            // Prefetch the item just past the visible ones in the scroll direction.
                            val scrolled = before - state.pendingScroll
                            val layoutInfo = state.layoutInfo()
                            if (!layoutInfo.visibleItems().isEmpty()) {
                                // A negative `scrolled` means forward, so the item after the last
                                // visible one is chosen. Otherwise the item before the first
                                // visible one is chosen.
                                val forward = scrolled < 0f
                                val index = if (forward) {
                                    (layoutInfo.visibleItems().last() as ListItemInfo).index + 1
                                } else {
                                    (layoutInfo.visibleItems().first() as ListItemInfo).index - 1
                                }
                                // Nothing is scheduled if that index is already the prefetch
                                // target or lies outside 0..itemCount-1.
                                if (index != state.prefetchIndex && index >= 0 && index < layoutInfo.itemCount()) {
                                    // A change of direction cancels the earlier handle.
                                    // Same-direction handles are replaced without cancelling.
                                    if (state.prefetchingForward != forward) {
                                        state.prefetchHandle?.cancel()
                                    }
                                    state.prefetchingForward = forward
                                    state.prefetchIndex = index
                                    val constraints = (state.constraintsState.getValue() as PackedConstraints).value
                                    state.prefetchHandle = state.prefetcher.schedulePrefetch(index, constraints)
                                }
                            }
                        }
                    }
                    // Whatever is still pending above half a pixel after the remeasure counts as
                    // not consumed. For example, pixels -10 with -2 left pending gives -8, so 8 is
                    // returned. Clearing it keeps the precondition for the next call.
                    if (!(abs(state.pendingScroll) <= 0.5f)) {
                        pixels -= state.pendingScroll
                        state.pendingScroll = 0f
                    }
                    consumed = pixels
                }
                return -consumed
            }
            8 -> {
                // Maps a back stack entry to the destination the navigator resolves. Returns null
                // if the entry has no destination or resolution fails.
                val entry = p1 as BackStackEntry
                val stopDestId = entry.destination ?: return null
                val strategy = captured as Navigator
                val adaptiveDestination = strategy.resolveDestination(stopDestId) ?: return null
                // When the resolved destination is the same object, the original entry is returned
                // and no new one is built.
                if (adaptiveDestination == stopDestId) return entry
                val navigator = strategy.state()
                // The entry's arguments are passed through the resolved destination's
                // addDefaultArguments before the new entry is created.
                val targetArgs = adaptiveDestination.addDefaultArguments(entry.arguments)
                val parentEntry = navigator.controller
                // The new entry takes its context, lifecycle state and viewModel from the
                // navigator state's controller.
                return BackStackEntryFactory.create(
                    parentEntry.context,
                    adaptiveDestination,
                    targetArgs,
                    parentEntry.hostLifecycleState(),
                    parentEntry.viewModel
                )
            }
            9 -> {
                val state = p1 as PartnerAuthState
                // When b() is null, a CreateSessionTask is launched with PayloadProperty and a
                // SessionObserverTask is registered. Otherwise b() is logged and a
                // RestoreSessionTask is observed.
                if (state.b() == null) {
                    PartnerAuthViewModel.Companion
                    val viewModel = captured as PartnerAuthViewModel
                    StateActions.launchAsync(
                        viewModel,
                        PayloadProperty.INSTANCE,
                        null,
                        CreateSessionTask(viewModel, null),
                        2
                    )
                    StateActions.observeAsync(
                        viewModel,
                        SessionObserverTask(viewModel, null),
                        com.stripe.android.financialconnections.features.partnerauth.i_2.b
                    )
                } else {
                    val viewModel = captured as PartnerAuthViewModel
                    viewModel.q.b("Restoring auth session ${state.b()}")
                    StateActions.observeAsync(
                        viewModel,
                        RestoreSessionTask(viewModel, null),
                        com.stripe.android.financialconnections.features.partnerauth.s.b
                    )
                }
                return Unit
            }
            10 -> {
                // Same pending-scroll handling as branch 7, but for a grid. Prefetching works by
                // whole lines of items instead of a single item.
                var pixels = -(p1 as Number).toFloat()
                val state = captured as GridScrollState
                var consumed = 0f
                if ((!(pixels < 0f) || state.canScrollForward()) && (!(pixels > 0f) || state.canScrollBackward())) {
                    check(abs(state.pendingScroll) <= 0.5f) {
                        "entered drag with non-zero pending scroll: " + state.pendingScroll
                    }
                    state.pendingScroll += pixels
                    if (abs(state.pendingScroll) > 0.5f) {
                        val before = state.pendingScroll
                        (state.remeasurementState.getValue() as Remeasurer?)?.forceRemeasure()
                        if (state.prefetchEnabled) {
                            // Prefetch the line just past the visible items in the scroll direction.
                            val scrolled = before - state.pendingScroll
                            val layoutInfo = state.layoutInfoState.getValue() as GridLayoutInfo
                            if (!layoutInfo.visibleItems().isEmpty()) {
                                val forward = scrolled < 0f
                                val vertical = state.isVerticalState
                                val line: Int
                                val index: Int
                                if (forward) {
                                    val item = layoutInfo.visibleItems().last() as GridItemInfo
                                    // The line is the row when the grid is vertical and the column
                                    // otherwise, one past the last visible item or one before the
                                    // first.
                                    line = (if (vertical.getValue() as Boolean) item.row else item.column) + 1
                                    index = (layoutInfo.visibleItems().last() as GridItemInfo).index + 1
                                } else {
                                    val item = layoutInfo.visibleItems().first() as GridItemInfo
                                    line = (if (vertical.getValue() as Boolean) item.row else item.column) - 1
                                    index = (layoutInfo.visibleItems().first() as GridItemInfo).index - 1
                                }
                                // The line decides whether to reschedule. The item index is used
                                // only to check that a next item exists.
                                if (line != state.prefetchLine && index >= 0 && index < layoutInfo.itemCount()) {
                                    val handles = state.prefetchHandles
                                    if (state.prefetchingForward != forward) {
                                        // Only a direction change cancels the existing handles.
                                        // The list is cleared before the new line's handles are
                                        // added in either case.
                                        for (i in 0 until handles.size) {
                                            (handles.content[i] as PrefetchHandle).cancel()
                                        }
                                    }
                                    state.prefetchingForward = forward
                                    state.prefetchLine = line
                                    handles.clear()
                                    // The line configuration maps the line to (item index, packed
                                    // constraints) pairs, and one prefetch is scheduled per pair.
                                    val lines = (state.lineConfigurationState.getValue() as Function1<Any?, Any?>)
                                        .invoke(LineIndex(line)) as List<*>
                                    for (i in 0 until lines.size) {
                                        val item = lines[i] as Pair<*, *>
                                        val itemIndex = (item.first as Number).toInt()
                                        val constraints = (item.second as PackedConstraints).value
                                        handles.add(state.prefetcher.schedulePrefetch(itemIndex, constraints))
                                    }
                                }
                            }
                        }
                    }
                    if (!(abs(state.pendingScroll) <= 0.5f)) {
                        pixels -= state.pendingScroll
                        state.pendingScroll = 0f
                    }
                    consumed = pixels
                }
                return -consumed
            }
            11 -> {
                // Copies the request with the first field set to null, keeping weight, style,
                // synthesis and resource key. It then returns the resolver's current value for
                // that copy.
                val configuration = p1 as TypefaceRequest
                val newConfiguration = TypefaceRequest(
                    null,
                    configuration.fontWeight,
                    configuration.fontStyle,
                    configuration.fontSynthesis,
                    configuration.resourceKey
                )
                return (captured as TypefaceResolver).resolve(newConfiguration).getValue()
            }
            12 -> {
                // Rebuilds a navigation controller from a saved Bundle under the
                // "android-support-nav:controller:" keys.
                val bundle = p1 as Bundle
                val controller = NavControllers.create(captured as Context)
                // The class loader is set before any parcelable is read, so saved entry classes
                // can be unmarshalled.
                bundle.setClassLoader(controller.context.getClassLoader())
                controller.navigatorStateBundle = bundle.getBundle("android-support-nav:controller:navigatorState")
                controller.backStackArray = bundle.getParcelableArray("android-support-nav:controller:backStack")
                // Old back stack states are cleared so only the ones in this bundle remain.
                controller.backStackStates.clear()
                val backStackDestIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                var index = 0
                if (backStackDestIds != null && backStackIds != null) {
                    // Destination ids and back stack ids are paired by position. The mapping is
                    // skipped unless both lists are present.
                    for (destId in backStackDestIds) {
                        val backStackId = backStackIds[index++]
                        controller.backStackMap[destId] = backStackId
                    }
                }
                val backStackStates = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                if (backStackStates != null) {
                    for (backStackId in backStackStates) {
                        // Each saved id has its own parcelable array. Ids without an array are
                        // skipped, and entries keep their saved order.
                        val state = bundle.getParcelableArray("android-support-nav:controller:backStackStates:$backStackId")
                        if (state != null) {
                            val backStack = ArrayDeque<BackStackEntryState>(state.size)
                            for (parcelable in state) {
                                val entry = parcelable as BackStackEntryState
                                backStack.addLast(entry)
                            }
                            controller.backStackStates[backStackId] = backStack
                        }
                    }
                }
                controller.deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                return controller
            }
            13 -> {
                // Describes a polymorphic value as two elements: a string "type" and a contextual
                // "value". For base class Foo, the value element is named
                // "kotlinx.serialization.Polymorphic<Foo>".
                val builder = p1 as DescriptorBuilder
                DescriptorBuilder.element(builder, "type", StringDescriptor.descriptor)
                val serializer = captured as PolymorphicTypeSerializer
                DescriptorBuilder.element(
                    builder,
                    "value",
                    DescriptorFactory.build(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName() + ">",
                        KindValues.contextual,
                        emptyArray<Descriptor>(),
                        EmptyBuilder.INSTANCE
                    )
                )
                // The serializer's annotations are attached to the whole descriptor, not to either
                // element.
                builder.annotations = serializer.annotations
                return Unit
            }
            14 -> {
                // Returns a DisposeCallback tagged 1 holding the captured object. Branches 15 and
                // 21 do the same with tags 2 and 4.
                val state = captured as PinnableItem
                return DisposeCallback(1, state)
            }
            15 -> {
                val state = captured as PrefetchScheduler
                return DisposeCallback(2, state)
            }
            16 -> {
                // Linear search for the first key equal to `p1`. Returns its position, or -1 when
                // no key matches or the list is empty.
                val target = p1
                val list = captured as ItemKeyList
                val count = list.keyCount()
                for (index in 0 until count) {
                    if (list.keyAt(index) == target) return index
                }
                return -1
            }
            17 -> {
                // Builds "name: serialName" for the element at `index`. An index outside the
                // element range throws. Branch 20 does the same for a GeneratedDescriptor.
                val index = (p1 as Number).toInt()
                val composite = captured as ClassDescriptor
                return "${composite.elementNames[index]}: ${composite.elementDescriptors[index].serialName()}"
            }
            18 -> {
                val builder = p1 as SemanticsConfig
                // Sets the toggleable-state semantics property on the config to the captured
                // state.
                SemanticsKeys.toggleableState.setValue(builder, SemanticsProperties.properties[16], captured as ToggleState)
                return Unit
            }
            19 -> {
                val descriptor = p1 as DescriptorBuilder
                // Copies the serializer's annotations onto the descriptor being built.
                descriptor.annotations = (captured as AnnotatedSerializer).annotations as List<Annotation>
                return Unit
            }
            20 -> {
                val index = (p1 as Number).toInt()
                val descriptor = captured as GeneratedDescriptor
                return "${descriptor.elementNames[index]}: ${descriptor.elementDescriptor(index).serialName()}"
            }
            21 -> {
                val state = captured as PopupHolder
                return DisposeCallback(4, state)
            }
            22 -> {
                // Clamps the delta so the position stays within 0..max and returns the amount
                // applied. Position 90, max 100 and delta 20 give 10. Position 5 and delta -8 give
                // -5.
                var pixels = (p1 as Number).toFloat()
                val state = captured as ScrollPosition
                val offset = state.position() + pixels
                if (offset > (state.maxPositionState.getValue() as Number).toFloat()) {
                    pixels = (state.maxPositionState.getValue() as Number).toFloat() - state.position()
                } else if (offset < 0f) {
                    pixels = -state.position()
                }
                state.positionState.setValue(state.position() + pixels)
                return pixels
            }
            23 -> {
                val descriptor = p1 as JsonNode
                val state = captured as TreeEncoder
                // Stores the node under the tag at the top of the tag stack. An empty stack makes
                // last() throw.
                state.putElement(descriptor, state.tagStack.last() as String)
                return Unit
            }
            24 -> {
                val state = captured as HorizontalOffsetHolder
                // The current offset is rounded, so 12.6 becomes 13, and passed as the first
                // argument with 0 as the second. Branch 26 passes it as the second argument.
                val nextLength = state.offset.currentValue()
                val nextOffsets = PackedOffset(com.bumptech.glide.e_2.f(nextLength.roundToInt(), 0))
                return nextOffsets
            }
            25 -> {
                (captured as ActionCallback).invoke()
                return Unit
            }
            26 -> {
                val state = captured as VerticalOffsetHolder
                val nextLength = state.offset.currentValue()
                val nextOffsets = PackedOffset(com.bumptech.glide.e_2.f(0, nextLength.roundToInt()))
                return nextOffsets
            }
            27 -> {
                (captured as PendingAction).invoke()
                return Unit
            }
            28 -> {
                val state = captured as ScreenController
                // Delegates a back press to the screen's controller.
                state.controller().handleBack()
                return Unit
            }
            else -> {
                (captured as LayoutNodeHost).updateDensity(p1 as DensityScope)
                return Unit
            }
        }
    }
}
