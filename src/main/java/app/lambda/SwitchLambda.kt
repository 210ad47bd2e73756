/*
 * Bundles many unrelated zero-argument callbacks into one function object: each call casts the
 * captured target to the type its branch expects, then either returns a value built from it or
 * performs a side effect and returns Unit. The branches read certificates, build view bindings by
 * inflating layouts, flush snapshot-change notifications, push aggregate state through node trees,
 * load address lists from assets and dispatch pending local-value updates to consumer nodes. The
 * class keeps no state of its own; all mutable state lives on the target. A target of the wrong
 * type for the chosen kind fails with ClassCastException only when invoked.
 */
package app.lambda

import action.PendingAction
import address.AddressElement
import address.AddressInfoLoader
import address.AddressJson
import address.AddressSchema
import alignment.Node
import android.content.Context
import android.os.SystemClock
import android.widget.FrameLayout
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.I_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.j0_2
import androidx.lifecycle.j_2
import androidx.lifecycle.v0_2
import app.support.SharedUtils
import app.ui.PaymentMethodPresenter
import app.ui.coordinates.MapHeaderSixthClickListener
import app.ui.coordinates.SlotState
import asia.diningcity.android.R
import binding.CardScanViewBinding
import cache.Cache
import cache.CacheProvider
import collection.ObjectVector
import com.amap.api.col._3l.K0_2
import com.amap.api.col._3l.O
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.stripe.android.ui.core.cardscan.CardScanActivity
import config.ConfigProvider
import databinding.ProgressLayoutBinding
import dialog.CollectionFragment17
import dialog.DismissState
import element.FormElement
import focus.CancelBookingKeywordClickListener
import focus.CityPickerClickListener
import form.FormController
import holder.ValueState
import input.InputController
import input.InputValue
import invalidation.PaymentDialogFactory
import kotlinx.serialization.builtins.ListSerializer
import layout.ConsumerNode
import layout.NodeTraversal
import layout.TreeNode
import loader.LoadOptionsHolder
import loader.LoaderDefaults
import loader.PresenterAdapter
import loader.ViewModelScope
import modifier.LocalKey
import modifier.LocalManager
import org.json.JSONObject
import payload.Payload
import payment.DialogButton
import scope.ScopeMap
import screen.ProgressScreen
import app.sheet.ModalSheetController
import snapshot.SnapshotObserver
import java.security.cert.X509Certificate

// Several small lambdas in one class; [kind] picks the body that [invoke] runs.
class SwitchLambda(
    /** Selects the body that [invoke] runs. */
    @JvmField val kind: Int,
    /** Captured object the selected body works on. */
    @JvmField val target: Any?,
) : () -> Any? {
    /**
     * The suppression covers casts of captured fields to function types, whose parameter and
     * return types cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // The !! throws NullPointerException when there is no session; each certificate is cast,
        // so a non-X509 entry fails with ClassCastException instead of being skipped.
        0 -> (target as ApplyClickListener).session!!.certificates().map { it as X509Certificate }
        1 -> {
            val presenter = PaymentMethodPresenter()
            val provider = target as ConfigProvider
            // The presenter is configured from the provider's current mode before it is wrapped,
            // so the adapter and scope only ever see the configured presenter.
            presenter.configure(provider.mode.value)
            val adapter = PresenterAdapter(presenter)
            val context = provider.context
            val defaultKey = LoaderDefaults.DEFAULT
            val options = LoadOptionsHolder.DEFAULT
            val scope = ViewModelScope(context, defaultKey, adapter, options)
            scope
        }
        // optLong returns -1 when the key is missing or its value cannot be read as a number,
        // which keeps absence apart from any real non-negative timestamp.
        2 -> (target as JSONObject).optLong("timestamp", -1L)
        3 -> ((target as K0_2).b as Context).getSharedPreferences("InMemoryCardAccountRangeSource.Store.2", Context.MODE_PRIVATE)
        4 -> {
            val observer = target as SnapshotObserver
            do {
                // The lock serializes passes across threads; because synchronized is reentrant,
                // the sendingNotifications flag is what stops a nested pass started from an
                // onChanged callback on the same thread.
                synchronized(observer.scopeMaps as ObjectVector<*>) {
                    if (!observer.sendingNotifications) {
                        observer.sendingNotifications = true
                        try {
                            val scopeMaps = observer.scopeMaps as ObjectVector<*>
                            val size = scopeMaps.size
                            // The size check is needed because the do-while body runs at least
                            // once and would otherwise read slot 0 of an empty vector.
                            if (size > 0) {
                                val content = scopeMaps.content
                                var index = 0
                                do {
                                    val scopeMap = content[index] as ScopeMap
                                    val invalidated = scopeMap.invalidated
                                    for (i in 0 until invalidated.size) {
                                        // Entries are delivered in index order, and the set is
                                        // cleared only after all of them; if a callback throws,
                                        // the set is left uncleared and the exception leaves
                                        // invoke.
                                        scopeMap.onChanged.invoke(invalidated.get(i))
                                    }
                                    invalidated.clear()
                                } while (++index < size)
                            }
                        } finally {
                            // Resetting in finally means a thrown callback does not leave later
                            // passes permanently skipped.
                            observer.sendingNotifications = false
                        }
                    }
                }
            } while (SnapshotObserver.drainChanges(observer))
            Unit
        }
        // The cast fails if the held value is null or not a Boolean.
        5 -> ((target as O).c as ValueState<*>).value as Boolean
        6 -> (target as ModalSheetController).state.current()
        7 -> {
            val view = target as AndroidComposeView
            val motionEvent = view.n0
            // A null event, or any action other than these two, leaves the view untouched.
            if (motionEvent != null) {
                val actionMasked = motionEvent.actionMasked
                if (actionMasked == 7 || actionMasked == 9) {
                    // ACTION_HOVER_MOVE or ACTION_HOVER_ENTER
                    view.o0 = SystemClock.uptimeMillis()
                    // post queues r0 on the view's handler, so it runs later on the UI thread
                    // rather than inside this call.
                    view.post(view.r0)
                }
            }
            Unit
        }
        8 -> {
            val holder = target as I_2
            holder.b = null
            Unit
        }

        9 -> {

            val ref = target as kotlin.jvm.internal.v_2
            (ref.a as () -> Any?).invoke()
            Unit
        }
        10 -> {

            val owner = target as j_2
            owner.m = null
            Unit
        }

        11 -> j0_2.k(target as v0_2)
        12 -> {

            val screen = target as ProgressScreen
            // The inflated root is not attached to any parent; whoever uses the binding must add
            // it.
            val view = screen.layoutInflater.inflate(R.layout.layout_switch_lambda_2, null, false)
            val progressBar = SharedUtils.findChildViewById(view, R.id.progress_bar_2) as CircularProgressIndicator?
            if (progressBar == null) {
                // A layout without the progress bar fails here, naming the resource, before the
                // cast of the root to FrameLayout is tried.
                val missingId = "Missing required view with ID: ${view.resources.getResourceName(R.id.progress_bar_2)}"
                throw NullPointerException(missingId)
            }
            val root = view as FrameLayout
            ProgressLayoutBinding(root, progressBar)
        }
        13 -> {
            // Work runs in three ordered phases: collect aggregators beneath each property node
            // into targets, then give each event node a state from the aggregators beneath it,
            // then refresh every target; phase two depends on targets being filled by phase one.
            val factory = target as PaymentDialogFactory
            for (it in factory.propertyNodes) {
                val currentNode = it.node
                // Throws IllegalStateException if a queued property node has become inactive.
                check(currentNode.active)
                val stack = ObjectVector<Node>()
                stack.content = arrayOfNulls<Node>(16)
                stack.size = 0
                // Traversal starts at the node's child, or at the children addChildren pushes when
                // there is none; popping from the end makes it depth-first.
                val child = currentNode.child
                if (child == null) {
                    NodeTraversal.addChildren(stack, currentNode)
                } else stack.add(child)
                do {
                    if (stack.isNotEmpty()) {
                        val next = stack.removeAt(stack.size - 1)
                        // 0x400 marks the node kind collected here
                        if ((next.flags and 0x400) != 0) {
                            // From a flagged node the walk follows the child chain to the first
                            // node whose version has the bit and stops there; that node is
                            // collected only if it is a CityPickerClickListener, and nothing below
                            // a flagged node is pushed.
                            var aggregator: Node? = next
                            while (aggregator != null) {
                                if ((aggregator.version and 0x400) != 0) {
                                    if (aggregator is CityPickerClickListener) {
                                        factory.targets.add(aggregator)
                                    }
                                    break
                                }
                                aggregator = aggregator.child
                            }
                        } else {
                            NodeTraversal.addChildren(stack, next)
                        }
                    } else {
                        break
                    }
                } while (true)
            }
            // Clearing after the pass keeps these nodes from being walked again on the next call.
            factory.propertyNodes.clear()
            val invalidatedLayoutNodes = mutableSetOf<Node>()
            for (it in factory.eventNodes) {
                val currentNode = it.node
                // Inactive event nodes get Inactive directly and skip the traversal.
                if (!currentNode.active) {
                    it.applyState(CancelBookingKeywordClickListener.Inactive)
                    continue
                }
                check(currentNode.active)
                var lookForFirstAffectedNode = true
                var currentFirstAffectedNode: CityPickerClickListener? = null
                var containsMoreThanOneNode = false
                val stack = ObjectVector<Node>()
                stack.content = arrayOfNulls<Node>(16)
                stack.size = 0
                val child = currentNode.child
                if (child == null) {
                    NodeTraversal.addChildren(stack, currentNode)
                } else stack.add(child)
                do {
                    if (stack.isNotEmpty()) {
                        val next = stack.removeAt(stack.size - 1)
                        if ((next.flags and 0x400) != 0) {
                            var aggregator: Node? = next
                            while (aggregator != null) {
                                if ((aggregator.version and 0x400) != 0) {
                                    if (aggregator is CityPickerClickListener) {
                                        // A second match sets containsMoreThanOneNode, and
                                        // currentFirstAffectedNode ends up holding the most
                                        // recently found aggregator in pop order.
                                        if (currentFirstAffectedNode != null) containsMoreThanOneNode =
                                            true
                                        currentFirstAffectedNode = aggregator
                                        // When the aggregator was collected in phase one it is
                                        // queued for invalidation, and this event node's state is
                                        // not set here, though the walk continues.
                                        if (aggregator in factory.targets) {
                                            invalidatedLayoutNodes += aggregator
                                            lookForFirstAffectedNode = false
                                        }
                                    }
                                    break
                                }
                                aggregator = aggregator.child
                            }
                        } else {
                            NodeTraversal.addChildren(stack, next)
                        }
                    } else {
                        break
                    }
                } while (true)
                // Example: no aggregators found gives Inactive; exactly one gives its state, or
                // Inactive if that is null; two or more give the result of e_2.M for this event
                // node.
                if (lookForFirstAffectedNode) {
                    val target = when {
                        containsMoreThanOneNode -> com.bumptech.glide.e_2.M(it)
                        currentFirstAffectedNode != null -> {
                            currentFirstAffectedNode.state ?: CancelBookingKeywordClickListener.Inactive
                        }
                        else -> CancelBookingKeywordClickListener.Inactive
                    }
                    it.applyState(target)
                }
            }
            factory.eventNodes.clear()
            // Inactive targets are skipped; an active one gets e_2.a0 when updateState changes its
            // state, or when phase two queued it even with an unchanged state.
            for (aggregator in factory.targets) {
                if (aggregator.active) {
                    val previousAggregate = aggregator.state
                    aggregator.updateState()
                    if (previousAggregate != aggregator.state || aggregator in invalidatedLayoutNodes) {
                        com.bumptech.glide.e_2.a0(aggregator)
                    }
                }
            }
            factory.targets.clear()
            invalidatedLayoutNodes.clear()
            // Each collection was cleared above, so these checks throw only if one is refilled
            // between its clear and this line.
            check(factory.propertyNodes.isEmpty()); check(factory.eventNodes.isEmpty()); check(factory.targets.isEmpty())
            Unit
        }
        14 -> {
            (target as CityPickerClickListener).refresh()
            Unit
        }
        15 -> kotlin.jvm.internal.k.k(target as Array<Any?>)
        16 -> {
            val activity = target as CardScanActivity
            val view = activity.layoutInflater.inflate(R.layout.layout_switch_lambda, null, false)
            // The lookup only validates the layout: the binding is built from the root alone, and
            // a missing container throws NullPointerException naming the id.
            val fragmentContainerView = SharedUtils.findChildViewById(view, R.id.fragment_container_view) as FragmentContainerView?
            if (fragmentContainerView == null) {
                val missingId = "Missing required view with ID: ${view.resources.getResourceName(R.id.fragment_container_view)}"
                throw NullPointerException(missingId)
            }
            CardScanViewBinding(view as ConstraintLayout)
        }
        17 -> (target as CacheProvider).lazyCache.value as Cache
        18 -> {
            (target as PendingAction).invoke()
            Unit
        }
        // Returns the target unchanged; the cast only checks its type.
        19 -> target as Payload

        20 -> {
            val dismissState = target as DismissState
            // The flag is set before the callback runs, so code reached from the callback already
            // sees it, and it stays set if the callback throws.
            dismissState.handled = true
            (dismissState.callback as () -> Any?).invoke()
            Unit
        }
        21 -> {
            val fragment = target as CollectionFragment17
            fragment.shown.value = true
            Unit
        }
        22 -> {
            val loader = target as AddressInfoLoader
            // Each id x maps to the asset path addressinfo/x.json, and every file is read and
            // decoded as a list of AddressSchema at once, giving a map from id to list.
            AddressInfoLoader.addressIds.associateWith { "addressinfo/$it.json" }
                .mapValues { (_, path) ->
                    val stream = loader.resources?.assets?.open(path)
                    val reader = stream?.bufferedReader()
                    // use closes the reader after the read, even when reading throws, and accepts
                    // a null reader.
                    val dataFile = reader.use { it?.readText() }
                    val list = dataFile?.let {
                        AddressJson.format.decodeFromString(ListSerializer(AddressSchema.serializer()), it)
                    }
                    requireNotNull(list)
                }
        }
        23 -> (target as InputValue).current
        24 -> (target as InputController).currentValue()
        25 -> (target as FormController).value()
        26 -> {
            ((target as FormElement) as AddressElement).clickHandler().invoke()
            Unit
        }
        27 -> {
            (target as DialogButton).onClick?.invoke()
            Unit
        }
        28 -> {
            val sixthClickListener = target as MapHeaderSixthClickListener
            val buttonController = sixthClickListener.state()
            // Every slot is marked for update before any remeasure is requested.
            for (buttonControlPoint in buttonController.slots.values) {
                (buttonControlPoint as SlotState).needsUpdate = true
            }
            val root = buttonController.root
            // Requesting only when no measure is pending avoids asking twice for the same root.
            if (!(root.measureState.pending)) {
                root.requestRemeasure(false)
            }
            Unit
        }
        else -> {
            val manager = target as LocalManager
            // The flag is cleared at the start of the pass, before any consumer is notified.
            manager.updateScheduled = false
            val invalidatedLayoutNodes = HashSet<ConsumerNode>()
            val layoutNodes = manager.layoutNodes
            // layoutNodes and layoutKeys are parallel: the node at an index pairs with the key at
            // that index, and the count comes from the nodes vector.
            val layoutNodesSize = layoutNodes.size
            val layoutKeys = manager.layoutKeys
            if (layoutNodesSize > 0) {
                val nodes = layoutNodes.content
                var index = 0
                do {
                    val layoutNode = nodes[index] as TreeNode
                    val key = layoutKeys.content[index] as LocalKey
                    val head = layoutNode.chain.head
                    // Entries whose chain head is inactive get no notification and are dropped
                    // when the vectors are cleared.
                    if (head.active) {
                        LocalManager.notifyConsumers(head, key, invalidatedLayoutNodes)
                    }
                } while (++index < layoutNodesSize)
            }
            // Both vectors are cleared together so the index pairing holds for the next batch.
            layoutNodes.clear()
            layoutKeys.clear()

            val consumerNodes = manager.consumerNodes
            val consumerNodesSize = consumerNodes.size
            val consumerKeys = manager.consumerKeys
            if (consumerNodesSize > 0) {
                val nodes = consumerNodes.content
                var index = 0
                do {
                    val node: Node = nodes[index] as ConsumerNode
                    val key = consumerKeys.content[index] as LocalKey
                    // Consumer entries follow the same pairing and active-only rule as the layout
                    // entries.
                    if (node.active) {
                        LocalManager.notifyConsumers(node, key, invalidatedLayoutNodes)
                    }
                } while (++index < consumerNodesSize)
            }
            consumerNodes.clear()
            consumerKeys.clear()

            // The HashSet collects nodes from both passes without duplicates, so a node reached
            // through several keys gets onUpdate once, after every notification is sent.
            for (layoutNode in invalidatedLayoutNodes) {
                layoutNode.onUpdate()
            }
            Unit
        }
    }
}
