/*
 * Four secondary constructors fix the kind and slot order for kinds 3, 1, 8 and 2; every other
 * kind is built through the primary constructor, as ComposedDraggableModifier does for kind 0. The
 * bodies cover magnifier offset sums, lazy-list item providers and visible windows,
 * bring-into-view rectangles, certificate-chain cleaning, composable group replay, view-model
 * creation, saving a value, listener removal, a child placement pass and address form completion.
 * No branch reads another's data; each reads only its own three slots. A kind paired with the
 * wrong slot types fails with ClassCastException only when invoke runs.
 */
package app.compose

import addresselement.AddressDetails
import app.address.AddressViewModel
import addresselement.CompletedResult
import addresselement.editDistance
import analytics.CompletionEvent
import analytics.ReportEventLambda
import android.view.View
import attach.AttachStateListener
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import com.stripe.android.financialconnections.FinancialConnectionsSheetState
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeState
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import composables.ComposableContent
import coordinates.LayoutCoordinates
import elements.FieldId
import forms.FieldEntry
import geometry.Offset
import geometry.Rect
import http.Address
import http.CertificatePinner
import http.Handshake
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.math.max
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lazylist.ListContentBuilder
import lazylist.ListItemProvider
import lazylist.ListState
import model.PostalAddress
import node.AlignmentOwner
import node.ChildActions
import node.LayoutNode
import node.LayoutPass
import node.UsageByParent
import offsets.isSpecified
import offsets.offsetOf
import pooling.listenerHolder
import relocation.BringIntoViewNode
import app.internal.Composer
import runtime.ComposerImpl
import app.internal.MutableState
import runtime.invocationKey
import runtime.invokeComposable
import runtime.isNodeAt
import saveable.RegistryScope
import saveable.SaveableRegistry
import saveable.Saver
import unit.Density
import unit.IntSize
import viewmodel.ActivityContext
import viewmodel.ViewModelFactory

// Several unrelated lambda bodies share this class; kind selects the one to run.
class CombinedActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : () -> Any? {

    constructor(node: BringIntoViewNode, coordinates: LayoutCoordinates, rectProvider: () -> Any?) :
        this(node, coordinates, rectProvider, 3)

    /**
     * Kind 1 stores state first and content second, swapping the parameter order that branch 1
     * relies on.
     */
    constructor(content: MutableState<*>, state: ListState, nearestRange: MutableState<*>) :
        this(state, content, nearestRange, 1)

    /**
     * Kind 8 moves the registry into first, followed by the saver state and the value state.
     */
    constructor(saver: MutableState<*>, value: MutableState<*>, registry: SaveableRegistry) :
        this(registry, saver, value, 8)

    constructor(firstVisible: () -> Any?, windowSize: () -> Any?, extraCount: () -> Any?) :
        this(firstVisible, windowSize, extraCount, 2)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The current center function is called with the density and added to the anchor.
                // If either offset is unspecified the result is Offset.Unspecified; e.g. anchor
                // (10,20) plus center (5,5) gives (15,25).
                val center = (second as MutableState<(Density) -> Offset>).value.invoke(first as Density)
                val anchor = third as MutableState<Offset>
                if (anchor.value.isSpecified && center.isSpecified) anchor.value + center else Offset.Unspecified
            }

            1 -> {
                // Runs the latest content function into a fresh builder on every invoke, so the
                // provider always reflects the current content lambda.
                val builder = ListContentBuilder()
                (second as MutableState<(ListContentBuilder) -> Unit>).value.invoke(builder)
                val hasHeaders = builder.hasHeaders
                val nearestRange = (third as MutableState<IntRange>).value
                val intervals = builder.intervals
                val state = first as ListState
                ListItemProvider(intervals, hasHeaders, state, nearestRange)
            }

            2 -> {
                val firstVisible = (first as () -> Int).invoke()

                val windowSize = (second as () -> Int).invoke()
                val extraCount = (third as () -> Int).invoke()
                // Start of the window that holds the first visible item
                val windowStart = firstVisible / windowSize * windowSize
                // Widens the window by extraCount on both sides and clamps the start at 0. E.g.
                // firstVisible 57, windowSize 30 and extraCount 100 give windowStart 30 and the
                // range 0 until 160. A windowSize of 0 throws ArithmeticException in the division.
                max(windowStart - extraCount, 0) until windowStart + windowSize + extraCount
            }

            3 -> {
                val coordinates = second as LayoutCoordinates
                val rectProvider = third as () -> Rect?
                val node = first as BringIntoViewNode
                // When localRect yields null, the branch returns null without touching the
                // responder.
                val rect = node.localRect(coordinates, rectProvider)
                var translated: Rect? = null
                if (rect != null) {
                    val responder = node.responder
                    // A zero size means the responder has not been sized yet, so an exception is
                    // thrown instead of computing an offset from it.
                    if (responder.size == IntSize(0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val offset = responder.offsetFor(rect, responder.size)
                    // The offset is applied negated; e.g. a rect with top 100 and offset (0,40)
                    // ends with top 60.
                    translated = rect.translate(offsetOf(-offset.x, -offset.y))
                }
                translated
            }

            4 -> {
                val cleaner = (first as CertificatePinner).certificateChainCleaner
                val chain = second as List<Certificate>
                // Without a chain cleaner the chain passes through unchanged. Either way each
                // element is cast to X509Certificate, so any other certificate type throws.
                val cleaned = (if (cleaner != null) cleaner.E(third as String, chain) else chain) as Iterable<Certificate>
                cleaned.map { it as X509Certificate }
            }

            // With content present it runs inside a group keyed 200 with invocationKey. Otherwise
            // a fallback runs only while inserting. With no pending invalidations the group is
            // skipped and skipGroup's result is added to nodeIndex.
            5 -> {
                val key = invocationKey
                val composer = second as ComposerImpl
                val content = first as ComposableContent?
                if (content != null) {
                    composer.startGroup(200, key)
                    invokeComposable(composer, content)
                    composer.end(false)
                } else {
                    val fallback = third
                    // Composer.Empty marks an unset slot, so it counts as having no fallback.
                    if (composer.inserting && fallback != null && fallback != Composer.Empty) {
                        composer.startGroup(200, key)
                        invokeComposable(composer, fallback as (ComposerImpl, Int) -> Unit)
                        composer.end(false)
                    } else if (composer.invalidations.isEmpty()) {
                        composer.nodeIndex += composer.reader.skipGroup()
                    } else {
                        // With pending invalidations the existing group is entered and recomposed
                        // to its end. enterGroup and exitGroup get the same dataKey, groupKey and
                        // aux read here.
                        val reader = composer.reader
                        val groupKey = reader.groupKey()
                        val currentGroup = reader.currentGroup
                        val currentEnd = reader.currentEnd
                        val groups = reader.groups
                        // An object key is read only while currentGroup is before currentEnd;
                        // otherwise dataKey stays null.
                        val dataKey = if (currentGroup < currentEnd) reader.objectKey(groups, currentGroup) else null
                        val aux = reader.groupAux()
                        composer.enterGroup(dataKey, groupKey, aux)
                        composer.startReaderGroup(null, isNodeAt(groups, reader.currentGroup))
                        composer.recomposeToGroupEnd()
                        reader.endGroup()
                        composer.exitGroup(dataKey, groupKey, aux)
                    }
                }
                Unit
            }

            6 -> {
                // The view model gets the activity plus its intent extra under "mavericks:arg"
                // (null when the intent has no extras), along with the name of the class held in
                // third.
                ViewModelFactory.create(
                    (first as KClass<*>).java,
                    FinancialConnectionsSheetNativeState::class.java,
                    ActivityContext(
                        second as FinancialConnectionsSheetNativeActivity,
                        (second.intent.extras)?.get("mavericks:arg")
                    ),
                    (third as KClass<*>).java.name
                )
            }

            7 -> {
                // Unlike kind 4, this branch requires a cleaner and throws NullPointerException
                // when none is set. It passes the host of the address URL and the handshake's peer
                // certificates.
                val cleaner = (first as CertificatePinner).certificateChainCleaner!!
                val certificates = (second as Handshake).peerCertificates()
                cleaner.E((third as Address).url.host, certificates)
            }

            8 -> {
                // Both states are read at invoke time, so the current saver and the current value
                // are used.
                val saver = (second as MutableState<Saver>).value
                val registry = first as SaveableRegistry
                val scope = RegistryScope(registry)
                val value = (third as MutableState<Any?>).value
                saver.save.invoke(scope, value)
            }

            9 -> {
                val view: View = first as androidx.compose.ui.platform.a_2
                // The two removals are independent: one detaches the attach-state listener from
                // the view, the other drops the listener in third from the view's listener holder.
                view.removeOnAttachStateChangeListener(second as AttachStateListener)
                val listener = third as androidx.compose.ui.platform.B0_2
                listenerHolder(view).listeners.remove(listener)
                Unit
            }

            10 -> {
                // Same as kind 6, but for FinancialConnectionsSheetActivity and
                // FinancialConnectionsSheetState.
                ViewModelFactory.create(
                    (first as KClass<*>).java,
                    FinancialConnectionsSheetState::class.java,
                    ActivityContext(
                        second as FinancialConnectionsSheetActivity,
                        (second.intent.extras)?.get("mavericks:arg")
                    ),
                    (third as KClass<*>).java.name
                )
            }

            11 -> {
                val pass = first as LayoutPass
                val node = pass.layoutNode
                // The counter is reset before any child is placed in this pass.
                node.childPlaceOrderCounter = 0
                val children = node.children()
                val count = children.size
                if (count > 0) {
                    val items = children.content
                    var i = 0
                    do {
                        val child = items[i] as LayoutNode
                        // Each child's old order is saved and the current one set to
                        // Int.MAX_VALUE, so a child this pass never places keeps MAX_VALUE;
                        // InLayoutBlock usage is reset to NotUsed.
                        child.previousPlaceOrder = child.placeOrder
                        child.placeOrder = Int.MAX_VALUE
                        if (child.usage == UsageByParent.InLayoutBlock) {
                            child.usage = UsageByParent.NotUsed
                        }
                    } while (++i < count)
                }
                val owner = second as AlignmentOwner
                owner.forEachChild(ChildActions.beforePlacing)
                (third as LayoutNode).nodes.innerCoordinator.measureResult().placeChildren()
                val parent = pass.layoutNode
                val placedChildren = parent.children()
                val placedCount = placedChildren.size
                if (placedCount > 0) {
                    val items = placedChildren.content
                    var i = 0
                    do {
                        val child = items[i] as LayoutNode
                        // onChildOrderChanged and invalidateLayers run once for each child whose
                        // order differs from the last pass, not once per pass. E.g. a child placed
                        // third now but second before triggers both.
                        if (child.previousPlaceOrder != child.placeOrder) {
                            parent.onChildOrderChanged()
                            parent.invalidateLayers()
                            // Children that were not placed in this pass get marked
                            if (child.placeOrder == Int.MAX_VALUE) {
                                child.markUnplaced()
                            }
                        }
                    } while (++i < placedCount)
                }
                owner.forEachChild(ChildActions.afterPlacing)
                Unit
            }

            else -> {
                val entries = (second as MutableState<Map<FieldId, FieldEntry>?>).value
                val checked = (third as MutableState<Boolean>).value
                val viewModel = first as AddressViewModel
                // The processing flag is cleared before any field is read or the result is sent.
                viewModel.isProcessing.value = false
                val name = entries?.get(FieldId.Name)?.value
                var city = entries?.get(FieldId.City)?.value
                val country = entries?.get(FieldId.Country)?.value
                val line1 = entries?.get(FieldId.Line1)?.value
                val line2 = entries?.get(FieldId.Line2)?.value
                val postalCode = entries?.get(FieldId.PostalCode)?.value
                val state = entries?.get(FieldId.State)?.value
                // city goes into the address while it may still be null. It is replaced with ""
                // only later, inside the country branch, so the completed result keeps a null
                // city.
                val address = PostalAddress(city, country, line1, line2, postalCode, state)
                val phone = entries?.get(FieldId.Phone)?.value
                val details = AddressDetails(name, address, phone, checked)
                // Completion analytics are sent only when a country was entered. wasLine1Set and
                // the distance both compare against the address stored before this submission,
                // with a missing value on either side treated as "".
                if (country != null) {
                    val current = viewModel.addressDetails
                    val wasLine1Set = current.value?.address?.line1 != null
                    val previous = current.value?.address
                    if (city == null) {
                        city = ""
                    }
                    // Number of characters changed against the previously stored address
                    val distance = editDistance(city, previous?.city ?: "") +
                        editDistance(country, previous?.country ?: "") +
                        editDistance(line1 ?: "", previous?.line1 ?: "") +
                        editDistance(line2 ?: "", previous?.line2 ?: "") +
                        editDistance(postalCode ?: "", previous?.postalCode ?: "") +
                        editDistance(state ?: "", previous?.state ?: "")
                    val reporter = viewModel.eventReporter
                    val event = CompletionEvent(country, wasLine1Set, distance)
                    // Reporting is launched in a new scope on the reporter's work context, so the
                    // result listener below runs without waiting for it.
                    CoroutineScope(reporter.workContext).launch(block = ReportEventLambda(reporter, event))
                }
                val result = CompletedResult(details)
                // With no result listener set, the result is dropped.
                viewModel.navigator.resultListener?.invoke(result)
                Unit
            }
        }

    }
}
