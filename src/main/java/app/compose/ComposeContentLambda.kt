/*
 * Holds many two-argument lambda bodies in one class, with the integer id picking which body runs
 * and two captured values supplying its context. The bodies include scroll and pointer handlers, a
 * two-column lazy grid width calculation, lazy list item content, navigation and payment-sheet
 * screens, a popup layout, form rows and a reusable content host. A caller builds an instance with
 * an id and captured values, and a runtime such as Compose calls invoke with two arguments. Each
 * body casts both arguments and both captured values to the types it expects. Most composable
 * bodies skip recomposition when a bitmask test and the composer allow it.
 */
package app.compose

import actions.ClickLambda
import androidx.compose.ui.platform.E0_2
import androidx.compose.ui.platform.W_2
import animation.AnimatedScope
import asia.diningcity.android.R
import callbacks.ActivityCallback
import clickable.Clickables
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.ui.PrimaryButton
import composable.LambdaHolder
import editor.EditorController
import focus.FocusManager
import form.FieldGroup
import form.FieldState
import form.FormFields
import form.FormRow
import form.SingleField
import geometry.Offset
import grid.GridColumns
import groups.GroupHelpers
import icons.VectorIcons
import immutable.ImmutableMap
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.Arrangements
import layout.ContentPadding
import layout.HorizontalSpacing
import layout.RowPolicies
import lazylayout.CachedItemContent
import lazylayout.ItemContentFactory
import lazylayout.ItemProvider
import lazylayout.MeasureScopeImpl
import lambdas.IndexedLambda
import locals.ProvidableLocal
import maps.PersistentMaps
import material.AnchorTarget
import material.AnchoredState
import material.AnimateToBlock
import material.ContentLambda
import material.IconComposables
import material.PositionHolder
import measure.MeasureResult
import measure.ReusableHostState
import measure.SubcomposeScope
import navanimation.AnimatedDestination
import navanimation.AnimatedNavHosts
import navcompose.NavigatorDestination
import navigation.BackStackEntry
import navigation.NavController
import node.NodeSetters
import persistent.MapBuilder
import persistent.PersistentHashMap
import pointer.PointerChange
import popup.PopupLambdas
import popup.PopupLayout
import popup.PopupMeasurePolicy
import popup.PositionedLambda
import references.MethodReference
import app.internal.Composer
import runtime.ComposerUtils
import runtime.MutableValueState
import runtime.NodeLifecycleCallback
import runtime.NodeUpdater
import runtime.ProvidedLocalValue
import runtime.ValueState
import scroll.ScrollDispatcher
import screen.ScreenController
import shared.SheetComposables
import sheet.FlowViewModel
import sheet.PaymentSheetViewModel
import sheetstate.SheetState
import text.TextComposables
import theme.Colors
import theme.ThemeLocals
import ui.Alignments
import ui.EmptyModifier
import uihelpers.LayoutHelpers
import uihelpers.PointerHelpers
import uihelpers.SemanticsHelpers
import uihelpers.UiHelpers
import unit.Constraints
import unit.Density
import unit.LayoutDirection
import vector.VectorGroup
import vector.VectorPainter
import velocity.VelocityTracker

/**
 * Several two-argument lambda bodies merged into one class; [id] selects the body that runs.
 */
class ComposeContentLambda : Lambda<Any?>, (Any?, Any?) -> Any? {
    /**
     * Chooses the body in invoke: 0 to 21 each have a branch, and any other value falls through to
     * the final else branch.
     */
    val id: Int
    /**
     * first and second are captured values whose meaning and runtime type depend on id, for
     * example a CoroutineScope and ScrollNodeState for body 0 or a Ref.FloatRef and
     * ScrollDispatcher for body 2.
     */
    val first: Any?
    val second: Any?

    constructor(contentPadding: ContentPadding, columns: GridColumns, spacing: HorizontalSpacing) : super(2) {
        id = 3
        first = contentPadding
        second = spacing
    }

    /**
     * General constructor. The caller must pass captured values whose types match the casts in the
     * chosen body, otherwise invoke throws ClassCastException.
     */
    constructor(first: Any?, id: Int, second: Any?) : super(2) {
        this.id = id
        this.first = first
        this.second = second
    }

    /**
     * Dispatches on id. Each branch casts its two arguments and the captured values, and returns
     * Unit, true, a List of sizes, a MeasureResult or a built map, depending on the body.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Shared base modifier used by bodies 13, 18, 20 and the final else branch as the start of
        // their modifier chains.
        val modifier = EmptyModifier.instance
        when (id) {
            // Scroll handler: it converts both arguments to floats and launches a ScrollByBlock on
            // the captured scope, then reports true at once, before the launched work finishes.
            0 -> {
                val x = (o as Number).toFloat()
                val y = (o1 as Number).toFloat()
                val scrollState = second as ScrollNodeState
                // The second argument (y) is passed to ScrollByBlock before the first (x), so the
                // argument order is swapped here.
                val block = ScrollByBlock(scrollState, y, x, null)
                (first as CoroutineScope).launch(block = block)
                return true
            }
            // Drag handler: it feeds each pointer change to the velocity tracker, marks the change
            // consumed, and writes the packed Offset into the LongRef so that the caller can read
            // the latest position.
            1 -> {
                val change = o as PointerChange
                val position = (o1 as Offset).packedValue
                PointerHelpers.addChange(first as VelocityTracker, change)
                change.consume()
                (second as Ref.LongRef).element = position
                return Unit
            }
            // Incremental dispatch: the FloatRef holds the running value. For example, with last
            // 10 and a new value of 25, a delta of 15 is dispatched. If dispatch returns 12, the
            // ref becomes 22 and the next delta is measured from 22. The second argument is
            // converted but unused.
            2 -> {
                val value = (o as Number).toFloat()
                (o1 as Number).toFloat()
                val previous = first as Ref.FloatRef
                val last = previous.element
                previous.element = (second as ScrollDispatcher).dispatch(value - last) + last
                return Unit
            }
            // Computes cumulative column edges for a two-column lazy vertical grid from the
            // incoming constraints.
            3 -> {
                val density = o as Density
                val constraints = (o1 as Constraints).value
                // An unbounded width cannot be split into cells, so an infinite max width is
                // rejected with IllegalArgumentException.
                if (Constraints.maxWidth(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                val direction = LayoutDirection.Ltr
                val padding = first as ContentPadding
                val start = android.support.v4.media.a_2.w(padding, direction)
                // horizontalPadding is the sum of two values read from the padding with Ltr
                // direction. They are added in Dp and rounded to pixels once.
                val horizontalPadding = android.support.v4.media.a_2.v(padding, direction) + start
                // One spacing is subtracted because two columns have a single gap between them.
                // Example: with a max width of 1000, padding rounding to 40 px and spacing to 9
                // px, available is 951.
                val available = Constraints.maxWidth(constraints) - density.roundToPx(horizontalPadding) -
                    density.roundToPx((second as HorizontalSpacing).getSpacing())
                // Integer split with remainder: 951 gives a cellSize of 475 and a remainder of 1.
                val cellSize = available / 2
                val remainder = available % 2
                val list = ArrayList<Int>(2)
                for (i in 0 until 2) {
                    // The first `remainder` columns get one extra pixel, so 951 becomes [476, 475]
                    // and no pixel is lost.
                    list.add((if (i < remainder) 1 else 0) + cellSize)
                }
                val sizes = list.toMutableList()
                val size = sizes.size
                // Turns widths into running totals in place, so [476, 475] becomes [476, 951], the
                // end offset of each column.
                for (i in 1 until size) {
                    val current = sizes[i]
                    sizes[i] = sizes[i - 1] + current
                }
                return sizes
            }
            4 -> {
                val composer = o as Composer
                // When the masked bits of the second argument equal 2 and the composer reports
                // skipping, the whole group is skipped. This same test is repeated in every
                // composable body below.
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Renders a navigator destination's content for the captured back stack entry.
                    val content = (first as NavigatorDestination).content
                    content.invoke3(second as BackStackEntry, composer, 8)
                }
                return Unit
            }
            // Composes one lazily laid-out item, and first locates its current index by key so
            // that moved items keep their content.
            5 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val factory = first as ItemContentFactory
                    val provider = factory.itemProvider.invoke() as ItemProvider
                    val keyToIndexMap: Map<*, *> = provider.getKeyToIndexMap()
                    val content = second as CachedItemContent
                    // A key found in the provider's map updates lastKnownIndex. If the key is
                    // missing, the last stored index is used. Example: an item that moved from 3
                    // to 5 stores 5. If it is then removed, 5 is reused.
                    val knownIndex = keyToIndexMap[content.key] as Int?
                    val indexState = content.lastKnownIndex
                    val index: Int
                    if (knownIndex != null) {
                        indexState.setValue(knownIndex)
                        index = knownIndex
                    } else {
                        index = (indexState.getValue() as Number).toInt()
                    }
                    // This replaceable group is always ended below, whether or not content is
                    // emitted, so the group structure stays balanced.
                    composer.startReplaceableGroup(-715770513)
                    val itemCount = provider.getItemCount()
                    val key = content.key
                    // Content is composed only when the index is in range and the key at that
                    // index still matches. A removed item, with an index of 5 in a list of 4, or a
                    // slot now holding another key, emits nothing.
                    if (index < itemCount) {
                        val itemKey = provider.getKey(index)
                        if (itemKey == key) {
                            val itemContent = com.bumptech.glide.d_2.x(composer, -1238863364, IndexedLambda(index, 7, provider))
                            factory.stateHolder.provide(itemKey, itemContent, composer, 568)
                        }
                    }
                    composer.end(false)
                    // The disposable effect is keyed on the item key, so it is restarted only when
                    // the key changes.
                    ComposerUtils.disposableEffect(key, EffectLambda(14, content), composer)
                }
                return Unit
            }
            // Subcompose measure body: it wraps the scope together with the factory into a
            // MeasureScopeImpl, re-boxes the raw constraint value, and delegates to the captured
            // measure lambda. Its result must be a MeasureResult.
            6 -> {
                val scope = o as SubcomposeScope
                val constraints = (o1 as Constraints).value
                val factory = first as ItemContentFactory
                val measureScope = MeasureScopeImpl(factory, scope)
                val boxedConstraints = Constraints(constraints)
                return (second as (Any?, Any?) -> Any?).invoke(measureScope, boxedConstraints) as MeasureResult
            }
            // Launches an animation of the anchored state toward the target with the given
            // velocity, and does not wait for it.
            7 -> {
                val target = o as AnchorTarget
                val velocity = (o1 as Number).toFloat()
                val state = second as AnchoredState
                val block = AnimateToBlock(state, target, velocity, null)
                (first as CoroutineScope).launch(block = block)
                return Unit
            }
            // Stores the first value in both the holder's position state and the FloatRef, and the
            // second value in the holder's limit state.
            8 -> {
                val x = (o as Number).toFloat()
                val y = (o1 as Number).toFloat()
                val holder = first as PositionHolder
                holder.positionState.setValue(x)
                (second as Ref.FloatRef).element = x
                holder.limitState.setValue(y)
                return Unit
            }
            // Payment sheet content: it reads the current SheetState and passes it with method
            // references to the view model's handleBackPressed and toggleEditing into e_2.g.
            9 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val value = (second as MutableValueState).getValue() as SheetState
                    val viewModel = first as PaymentSheetViewModel
                    val onBack = MethodReference(0, viewModel, PaymentSheetViewModel::class.java, "handleBackPressed", "handleBackPressed()V", 0, 10)
                    val sameViewModel = first as PaymentSheetViewModel
                    com.bumptech.glide.e_2.g(0.0f, 0, value, composer, onBack,
                        MethodReference(0, sameViewModel, PaymentSheetViewModel::class.java, "toggleEditing", "toggleEditing()V", 0, 11))
                }
                return Unit
            }
            // Same as body 9 but for FlowViewModel, with its own method reference ids.
            10 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val value = (second as MutableValueState).getValue() as SheetState
                    val viewModel = first as FlowViewModel
                    val onBack = MethodReference(0, viewModel, FlowViewModel::class.java, "handleBackPressed", "handleBackPressed()V", 0, 12)
                    val sameViewModel = first as FlowViewModel
                    com.bumptech.glide.e_2.g(0.0f, 0, value, composer, onBack,
                        MethodReference(0, sameViewModel, FlowViewModel::class.java, "toggleEditing", "toggleEditing()V", 0, 13))
                }
                return Unit
            }
            // Renders the primary button label from the captured String and the button's e field.
            11 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val invocationKey = ComposerUtils.invocationKey
                    val lockIcon = (second as PrimaryButton).e
                    SheetComposables.primaryButtonLabel(first as String, lockIcon, composer, 0)
                }
                return Unit
            }
            // Builds the map of provided composition locals. It has no skip check because it
            // returns a value instead of emitting UI.
            12 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                composer.startReplaceableGroup(935231726)
                composer.startReplaceableGroup(721128344)
                val empty = PersistentHashMap.EMPTY
                val initial = PersistentMaps.newMap()
                val builder = MapBuilder(initial)
                // Each provided value gets its own replaceable group, which is opened and closed
                // within the loop pass.
                for (provided in first as Array<ProvidedLocalValue>) {
                    composer.startReplaceableGroup(680853375)
                    val canOverride = provided.canOverride
                    val local: ProvidableLocal = provided.local
                    // A value that cannot override is added only when the parent scope lacks that
                    // local. Example: if the parent already holds A, providing non-overriding A
                    // and B yields a map with only B. Overriding values are always added.
                    if (!canOverride) {
                        val parentScope = second as ImmutableMap
                        if (!(parentScope as PersistentHashMap).containsKey(local)) {
                            builder.put(local, local.provided(provided.value, composer))
                        }
                    } else {
                        builder.put(local, local.provided(provided.value, composer))
                    }
                    composer.end(false)
                }
                // The two outer groups opened at the start are closed only after the map is built,
                // which keeps the starts and ends paired.
                val result = builder.build()
                composer.end(false)
                composer.end(false)
                return result
            }
            // Popup layout body: it creates or reuses one layout node carrying the popup measure
            // policy, then composes the captured content inside it.
            13 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val semantics = SemanticsHelpers.semantics(modifier, false, PopupLambdas.semanticsBlock)
                    val popupLayout = first as PopupLayout
                    val popupModifier = com.bumptech.glide.f_2.v(UiHelpers.onPositioned(semantics, PositionedLambda(popupLayout, 1)),
                        if (popupLayout.getCanCalculatePosition()) 1.0f else 0.0f)
                    val contentState = second as MutableValueState
                    val content = com.bumptech.glide.d_2.x(composer, 606497925, ContentLambda(contentState, 4))
                    composer.startReplaceableGroup(1406149896)
                    val measurePolicy = PopupMeasurePolicy.instance
                    composer.startReplaceableGroup(-1323940314)
                    val density = composer.consume(W_2.e) as Density
                    val direction = composer.consume(W_2.k_2) as LayoutDirection
                    val viewConfiguration = composer.consume(W_2.p) as E0_2
                    val factory = NodeSetters.constructor
                    val skippableContent = LayoutHelpers.materializerOf(popupModifier)
                    composer.startReusableNode()
                    // A node is created only while inserting new composition. Otherwise the
                    // existing node at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, density, layout direction and the third consumed value are
                    // pushed onto the node, and each updateNode call is given its own setter.
                    ComposerUtils.updateNode(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposerUtils.updateNode(composer, density, NodeSetters.setDensity)
                    ComposerUtils.updateNode(composer, direction, NodeSetters.setLayoutDirection)
                    ComposerUtils.updateNode(composer, viewConfiguration, NodeSetters.setViewConfiguration)
                    // The modifier materializer runs before the child content, so the node's
                    // modifier is set up before its children are composed.
                    skippableContent.invoke3(NodeUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    content.invoke(composer, 6)
                    // The groups and node opened in this branch are not ended by composer.end
                    // here. The only closing call after them is GroupHelpers.endNodeGroups.
                    GroupHelpers.endNodeGroups(composer, false, true, false, false)
                }
                return Unit
            }
            // Animated navigation: the destination must be an AnimatedDestination, otherwise the
            // cast throws. Its content receives the animated scope and the entry.
            14 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = first as BackStackEntry
                    val destination = entry.destination
                    val animatedDestination = destination as AnimatedDestination
                    animatedDestination.content.invoke4(second as AnimatedScope, entry, composer, 72)
                }
                return Unit
            }
            // Passes the vector's viewport width and height to the captured holder.
            15 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val painter = second as VectorPainter
                    val viewportWidth = painter.vector.viewportWidth
                    val viewportHeight = painter.vector.viewportHeight
                    (first as LambdaHolder).invoke4(viewportWidth, viewportHeight, composer, 0)
                }
                return Unit
            }
            // Renders a vector group with the captured configuration map.
            16 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val configs = second as Map<*, *>
                    VectorIcons.renderGroup(first as VectorGroup, configs, composer, 64, 0)
                }
                return Unit
            }
            // Field label: labelState holds a string resource id.
            17 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val optional = (first as FieldState).optional
                    val labelState: ValueState = second as MutableValueState
                    TextComposables.label(
                        if (optional) {
                            UiHelpers.formattedStringResource(
                                R.string.compose_content_lambda,
                                arrayOf<Any?>(UiHelpers.stringResource((labelState.getValue() as Number).toInt(), composer)),
                                composer
                            )
                        } else {
                            UiHelpers.stringResource((labelState.getValue() as Number).toInt(), composer)
                        },
                        null, false, composer, 0, 6
                    )
                }
                return Unit
            }
            // Form row: it lays out a horizontal row and fills it according to whether the
            // captured row is a SingleField or a FieldGroup.
            18 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(693286680)
                    val arrangement = Arrangements.start
                    val alignment = Alignments.top
                    val rowPolicy = RowPolicies.rowMeasurePolicy(arrangement, alignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val densityLocal = W_2.e
                    val density = composer.consume(densityLocal) as Density
                    val directionLocal = W_2.k_2
                    val direction = composer.consume(directionLocal) as LayoutDirection
                    val viewConfigurationLocal = W_2.p
                    val viewConfiguration = composer.consume(viewConfigurationLocal) as E0_2
                    val factory = NodeSetters.constructor
                    val skippableContent = LayoutHelpers.materializerOf(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    composer.reusing = false
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposerUtils.updateNode(composer, rowPolicy, setMeasurePolicy)
                    val setDensity = NodeSetters.setDensity
                    ComposerUtils.updateNode(composer, density, setDensity)
                    val setLayoutDirection = NodeSetters.setLayoutDirection
                    ComposerUtils.updateNode(composer, direction, setLayoutDirection)
                    val setViewConfiguration = NodeSetters.setViewConfiguration
                    GroupHelpers.startContent(0, skippableContent,
                        GroupHelpers.updateViewConfiguration(composer, viewConfiguration, setViewConfiguration, composer),
                        composer, 2058660585)
                    val row = first as FormRow
                    // Each branch opens a replaceable group with its own key, and the empty else
                    // branch does so too, so that switching row kinds replaces the group rather
                    // than mixing slots.
                    val isSingle = row is SingleField
                    val enabledState: ValueState = second as MutableValueState
                    if (isSingle) {
                        composer.startReplaceableGroup(-1037968187)
                        FormFields.singleField(row as SingleField, enabledState.getValue() as Boolean, composer, 0)
                        composer.end(false)
                    } else if (row is FieldGroup) {
                        composer.startReplaceableGroup(-1037968047)
                        // A group nests a second row node inside the outer one, built in the same
                        // order: policy, node, setters, then content.
                        val innerModifier = android.support.v4.media.a_2.T(modifier, 10)
                        composer.startReplaceableGroup(693286680)
                        val innerRowPolicy = RowPolicies.rowMeasurePolicy(arrangement, alignment, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val innerDensity = composer.consume(densityLocal) as Density
                        val innerDirection = composer.consume(directionLocal) as LayoutDirection
                        val innerViewConfiguration = composer.consume(viewConfigurationLocal) as E0_2
                        val innerContent = LayoutHelpers.materializerOf(innerModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        composer.reusing = false
                        ComposerUtils.updateNode(composer, innerRowPolicy, setMeasurePolicy)
                        ComposerUtils.updateNode(composer, innerDensity, setDensity)
                        ComposerUtils.updateNode(composer, innerDirection, setLayoutDirection)
                        GroupHelpers.startContent(0, innerContent,
                            GroupHelpers.updateViewConfiguration(composer, innerViewConfiguration, setViewConfiguration, composer),
                            composer, 2058660585)
                        composer.startReplaceableGroup(-1037967928)
                        val group = row as FieldGroup
                        val iterator = group.fields.iterator()
                        // Every field of the group is cast to SingleField, so any other element
                        // type throws ClassCastException. The enabled state is read again for each
                        // field.
                        while (iterator.hasNext()) {
                            FormFields.singleField(iterator.next() as SingleField, enabledState.getValue() as Boolean, composer, 0)
                        }
                        composer.end(false)
                        val enabled = enabledState.getValue() as Boolean
                        // The group's trailing element is rendered after all its fields, with the
                        // same enabled flag.
                        FormFields.trailingField(group.trailing, enabled, composer, 8)
                        GroupHelpers.endNodeGroups(composer, false, true, false, false)
                        composer.end(false)
                    } else {
                        composer.startReplaceableGroup(-1037967654)
                        composer.end(false)
                    }
                    GroupHelpers.endNodeGroups(composer, false, true, false, false)
                }
                return Unit
            }
            // Reusable content host: the reuse group is keyed by the active flag, so toggling it
            // changes the group's identity.
            19 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val value = (first as ReusableHostState).activeState.getValue() as Boolean
                    val active = value
                    composer.startReuseGroup(value)
                    val changed = composer.changed(active)
                    // While active, the captured content lambda composes normally.
                    if (active) {
                        (second as (Any?, Any?) -> Any?).invoke(composer, 0)
                    } else {
                        // Deactivation requires that nothing has been emitted in this group yet.
                        // Otherwise a runtime error is raised.
                        if (composer.groupNodeCount != 0) {
                            ComposerUtils.composeRuntimeError("No nodes can be emitted before calling dactivateToEndGroup")
                            throw NullPointerException()
                        }
                        // While inserting, there is nothing to deactivate. If the flag is
                        // unchanged, the inactive group is simply skipped.
                        if (!composer.inserting) {
                            if (!changed) {
                                composer.skipGroup()
                            } else {
                                // A changed flag walks every group from the current group to the
                                // end of the parent group, to notify nodes and visit slots before
                                // they are skipped.
                                val reader = composer.reader
                                val start = reader.currentGroup
                                val end = reader.currentEnd
                                var group = start
                                while (group < end) {
                                    if (ComposerUtils.isNode(composer.reader.groups, group)) {
                                        val node = composer.reader.node(group)
                                        // Nodes implementing NodeLifecycleCallback get a recorded
                                        // change, so the callback runs when the recorded changes
                                        // are applied, not during this walk.
                                        if (node is NodeLifecycleCallback) {
                                            composer.record(ChangeLambda(8, node))
                                        }
                                    }
                                    val slotReader = composer.reader
                                    val slotVisitor = IndexedLambda(group, 10, composer)
                                    val slotStart = ComposerUtils.slotAnchor(slotReader.groups, group)
                                    // group is advanced before the end slot is read, so the end
                                    // slot comes from the next group's first slot. Example: for
                                    // group 3, group becomes 4 and table.groups[24] is read. The
                                    // last group ends at slotsSize instead.
                                    group++
                                    val table = slotReader.table
                                    // Each group takes five ints; the fifth holds the group's first slot index.
                                    val slotEnd = if (group < table.groupsSize) table.groups[group * 5 + 4] else table.slotsSize
                                    for (slot in slotStart until slotEnd) {
                                        slotVisitor.invoke(slot - slotStart, slotReader.slots[slot])
                                    }
                                }
                                // Pending invalidations in the deactivated range are dropped, and
                                // the reader is rewound to the start and then skipped past the
                                // whole range.
                                ComposerUtils.removeRange(composer.invalidations, start, end)
                                composer.reader.reposition(start)
                                composer.reader.skipToGroupEnd()
                            }
                        }
                    }
                    // Leaving the group that reuse started from ends the reusing mode and clears
                    // its group marker.
                    if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                        composer.reusingGroup = -1
                        composer.reusing = false
                    }
                    composer.end(false)
                }
                return Unit
            }
            // Back button: it renders the arrow-back icon tinted with the theme's iconColor, and
            // makes it clickable through a ClickLambda holding the controller and focus manager.
            20 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = VectorIcons.arrowBack()
                    composer.startReplaceableGroup(-2124194779)
                    val colors = composer.consume(ThemeLocals.colors) as Colors
                    composer.end(false)
                    val tint = colors.iconColor
                    val controller = first as ScreenController
                    val focusManager = second as FocusManager
                    IconComposables.icon(icon, "Back button",
                        Clickables.clickable(modifier, false, null, ClickLambda(controller, 9, focusManager), 7),
                        tint, composer, 48, 0)
                }
                return Unit
            }
            // Hosts the address element navigation graph with the captured NavController and an
            // activity callback.
            21 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val activity = second as AddressElementActivity
                    val callback = ActivityCallback(21, activity)
                    AnimatedNavHosts.animatedNavHost(first as NavController, null, null, null, null, null, null, null, callback, composer, 8)
                }
                return Unit
            }
            else -> {
                // Catches every id outside 0 to 21, and shows visible content whose click lambda
                // holds the focus manager and editor controller.
                val composer = o as Composer
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val controller = second as EditorController
                    val focusManager = first as FocusManager
                    SheetComposables.visibleContent(true, ClickLambda(focusManager, 15, controller), composer, 6)
                }
                return Unit
            }
        }
    }
}
