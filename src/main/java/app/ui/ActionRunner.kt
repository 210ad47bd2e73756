/*
 * Packs many different no-argument closures into one function object: `owner` holds the receiver,
 * `argument` holds the captured value, and `invoke` switches on `kind` to pick the branch and cast
 * both to the types it needs. The branches cover a wide range of work. Some post or run callbacks
 * and change boolean, editor or panel state. Others build screen snapshots, enum layouts and
 * alternative-name maps, resolve proxies, style a fast-scroll view or perform a blocking HTTP
 * request. The secondary constructors fix `kind` at 3, 8 or 19, and any `kind` outside 0..28 falls
 * into the HTTP branch. A receiver or argument of the wrong type for the chosen `kind` is not
 * rejected at construction; the cast fails with a `ClassCastException` when `invoke` runs.
 */
package app.ui

import actions.ActionSet
import anchors.AnchorNode
import android.app.Application
import android.content.res.TypedArray
import app.core.Bounds
import app.core.Offset
import attrs.AttributeChecks
import callbacks.EventCallback
import carets.Carets
import collections.EmptyEntries
import collections.ListOps
import collections.MapOps
import com.reddit.indicatorfastscroll.FastScrollerView
import common.Conversions
import data.ArchivedScreenModel
import data.LinkedScreenModel
import data.RemoteTarget
import data.Snapshot
import descriptors.Descriptor
import descriptors.Kind
import editing.EditorValue
import effects.Observers
import entries.Entry
import entries.PinnedEntry
import events.ValueSink
import foundation.Handle
import foundation.Toolkit
import handlers.ScreenAction
import hosts.ActionHost
import input.InputNode
import input.InputSource
import json.AlternativeNames
import json.JsonConfig
import jsonschema.NameChecks
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import models.ScreenEvent
import models.ScreenSnapshot
import modes.EditMode
import navigation.BackStackEntry
import navigation.EntryHandler
import navigation.EntryNavigator
import network.ApiRequest
import network.HttpMethod
import network.RequestExecutor
import network.ResponseReader
import network.Timeouts
import node.Coordinator
import numbers.Clamp
import paging.PageInfo
import paging.PageTracker
import panels.ClosePanelBlock
import panels.PanelState
import panels.PanelValue
import playback.Controller
import popups.PopupNavigator
import requests.Request
import routing.ProxyRoutes
import app.internal.MutableState
import runtime.ObservationScope
import runtime.Recorder
import screen.ScreenModel
import screen.ScreenRefreshBlock
import screen.ScreenUiState
import selection.SelectionController
import serial.EnumCodec
import serial.EnumLayout
import serialization.SerializationFailure
import shared.IndexedAction
import shared.StateReaders
import shared.WrappedAction
import snapshots.ItemArray
import support.Factories
import text.Span
import units.PackedSize
import util.Lists
import web.Endpoint
import web.RequestUrl
import windows.WindowHost
import java.io.IOException
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL

// Одна лямбда без аргументов для нескольких мест вызова; ветка выбирается по kind.
class ActionRunner(
    val owner: Any?,       // захваченный получатель
    val kind: Int,         // select branch — вид замыкания
    val argument: Any?     // захваченный аргумент замыкания
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Fixes `kind` 3, so `invoke` passes `entry` to `handler.handle` and returns `Unit`.
     */
    constructor(handler: EntryHandler, entry: BackStackEntry, flag: Boolean) : this(handler, 3, entry)

    /**
     * Fixes `kind` 8: `invoke` sets `state` to false before running `action`, so `action` already
     * sees the reset value.
     */
    constructor(state: MutableState<Boolean>, action: () -> Unit) : this(state, 8, action)

    /**
     * Fixes `kind` 19: `invoke` calls `a()` on `controller` only when it is non-null, then runs
     * `action` in every case.
     */
    constructor(controller: androidx.compose.ui.platform.X_2?, action: () -> Unit) : this(controller, 19, action)

    // resolveProxies — возвращает список прокси для URI
    fun resolveProxies(): List<Proxy> {
        // Reached from `kind` 25. `argument` must be a `RequestUrl`, and `owner` must be a
        // `ProxyRoutes` whose `endpoint` is an `Endpoint`, or the casts throw.
        val uri = (argument as RequestUrl).toUri()

        // URI без хоста → вернуть [NO_PROXY]
        if (uri.host == null) {
            // The selector is never consulted for a hostless URI.
            return Lists.immutableListOf(Proxy.NO_PROXY)
        }

        // Поиск прокси через ProxySelector адреса
        val proxies: List<Proxy>? = ((owner as ProxyRoutes).endpoint as Endpoint).proxySelector.select(uri)

        if (proxies != null && !proxies.isEmpty()) {
            // Together with the two fallbacks, every return path gives the caller a list holding
            // at least one proxy.
            return Lists.toImmutableList(proxies)
        }

        // Если результат пуст или null — вернуть [NO_PROXY]
        return Lists.immutableListOf(Proxy.NO_PROXY)
    }

    /**
     * Side-effect branches return `Unit` and the rest return a computed value, so the caller must
     * know which `kind` it built in order to cast the result.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val sink = owner as ValueSink
                sink.accept(argument)
                Unit
            }
            1 -> {
                val state = owner as MutableState<Boolean>
                // Short-circuits. The `CallbackRunner` in `argument` runs only while the state is
                // false, and its result must be a `Boolean`. For example, a true state returns
                // true without calling it.
                state.value || ((argument as CallbackRunner).invoke() as Boolean)
            }
            2 -> {
                val node = owner as InputNode
                // `refresh` runs first, so the state value is read only after the node has been
                // refreshed.
                node.refresh()
                StateReaders.read(argument as MutableState<*>)
            }
            3 -> {
                val handler = owner as EntryHandler
                handler.handle(argument as BackStackEntry)
                Unit
            }
            4 -> {
                val navigator: EntryNavigator = owner as PopupNavigator
                // The entry is popped with false as the second argument, through the navigator's
                // `state()`.
                navigator.state().pop(argument as BackStackEntry, false)
                Unit
            }
            5 -> {
                val tracker = owner as PageTracker
                // While the tracker is settling, the result is the page info fraction plus one;
                // otherwise it is the tracker's own fraction. For example, a settling fraction of
                // 0.25 returns 1.25.
                if (tracker.isSettling()) ((argument as PageInfo).fraction() + 1.0f) else tracker.fraction()
            }
            6 -> {
                // A non-null `bounds` is returned unchanged. Otherwise a rectangle at
                // `Offset.ZERO` is built from a value derived from the coordinator size, or null
                // is returned when the anchor has no coordinates.
                val bounds = owner as Bounds?
                if (bounds == null) {
                    val anchor = argument as AnchorNode
                    val layoutCoordinates = anchor.coordinates()
                    if (layoutCoordinates != null) {
                        val position = com.bumptech.glide.f_2.e0((layoutCoordinates as Coordinator).size)
                        Factories.rectOf(Offset.ZERO, position)
                    } else null
                } else bounds
            }
            7 -> {
                val callback = owner as EventCallback
                callback.invoke(argument as ScreenEvent)
                Unit
            }
            8 -> {
                val state = owner as MutableState<Boolean>
                state.value = false
                (argument as () -> Unit).invoke()
                Unit
            }
            9 -> {
                val model = owner as ScreenModel
                // The link target name is kept only when the model is a `LinkedScreenModel` whose
                // target is a `RemoteTarget`. Each missing link, selection, mode or session
                // becomes null in the snapshot instead of failing.
                val metadata = (model as? LinkedScreenModel)?.link
                val colName = metadata?.target
                val clientInfo = (colName as? RemoteTarget)?.remote?.name
                val stmtState = model.selectedItem.value as Entry?
                val isOptimize = model is LinkedScreenModel
                // `isReadQuery` is a pure type test: true only when the selected entry is a
                // `PinnedEntry`, and false when nothing is selected.
                val isReadQuery = stmtState is PinnedEntry
                val handle = stmtState?.id
                val sql = stmtState?.description()
                // A mode that is not an `EditMode` is passed on as null.
                val queryState = model.currentMode() as? EditMode
                val d = model.session
                val project = if (d != null) d.account else null
                val ctor = argument as ActionSet
                ScreenSnapshot(
                    ctor, isOptimize, isReadQuery, handle, sql, clientInfo,
                    queryState, project
                )
            }
            10 -> {
                val codec = owner as EnumCodec
                // An existing custom layout is reused. Otherwise a new `EnumLayout` named by
                // `argument` is built, with one element per constant in the order of
                // `codec.values`, each added with false. This branch does not assign the new
                // layout back to the codec.
                val existing = codec.customLayout as EnumLayout?
                if (existing == null) {
                    val initial = codec.values as Array<Enum<*>>
                    val enumSize = initial.size
                    val className = argument as String
                    val created = EnumLayout(className, enumSize)
                    initial.forEach { enum ->
                        created.addElement(enum.name, false)
                    }
                    created
                } else existing
            }
            11 -> {
                val enum = Kind.ENUM
                val targetClass = owner as String
                val replacement = emptyArray<Descriptor>()
                val select = argument as EnumCodec
                // The descriptor takes its name from `owner`, the `ENUM` kind, an empty descriptor
                // array, and an `IndexedAction` (19) carrying the codec as the builder.
                val builder = IndexedAction(19, select)
                Toolkit.buildDescriptor(targetClass, enum, replacement, builder)
            }
            12 -> {
                val newValue = owner as EditorValue
                val state = argument as MutableState<EditorValue>
                val current = state.value
                // Only selection and composition are compared. When both match the current value,
                // the state is not written; otherwise the whole new value replaces it.
                if (Span.same(newValue.selection, current.selection) &&
                    newValue.composition == current.composition
                ) {
                    Unit
                } else {
                    state.value = newValue
                    Unit
                }
            }
            13 -> {
                // `PackedSize` holds two 32-bit halves. Only the upper half is used below, as a
                // distance limit after halving.
                val areaSize = ((argument as MutableState<*>).value as PackedSize).packed
                val textSize = owner as SelectionController
                // Every missing input (empty text, no active handle, no layout result, no content
                // text, no coordinates, or no drag position) produces `Offset.UNSET` instead of a
                // position.
                val result: Long = if (textSize.value().text.plain.length == 0) {
                    Offset.UNSET
                } else {
                    val handle = textSize.handleState.value as Handle?
                    if (handle == null) {
                        Offset.UNSET
                    } else {
                        val targetOffset = when (handle) {
                            // `selection` packs one offset in the upper 32 bits and one in the
                            // lower 32. `Caret` and `Start` read the upper half; `End` reads the
                            // lower. For example, `0x0000000500000009` gives 5 for `Start` and 9
                            // for `End`.
                            Handle.Caret, Handle.Start -> textSize.value().selection shr 32
                            Handle.End -> textSize.value().selection and 0xffffffffL
                        }
                        // `line` holds the mapped character offset, not a line number; it is what
                        // the bounds and line lookups below receive.
                        val line = textSize.offsetMapping.toTransformed(targetOffset.toInt())
                        val textLayout = textSize.layoutState?.layoutResult()
                        if (textLayout == null) {
                            Offset.UNSET
                        } else {
                            val layout = textLayout.layout
                            val lineLayout = textSize.layoutState?.content?.text
                            if (lineLayout == null) {
                                Offset.UNSET
                            } else {
                                // Clamps to the last character of the content. For example, offset
                                // 10 in a 7-character content becomes 6. `coerceIn` requires a
                                // non-empty range, so the content must have at least one
                                // character.
                                val clampedLine = line.coerceIn(0..(lineLayout.length - 1))
                                // Only the y of this character's centre is used, as the vertical
                                // coordinate of the result.
                                val lineStart = layout.boundsAt(clampedLine).center()
                                val d = textSize.layoutState
                                val composeTextLayout = d?.containerCoordinates
                                if (d == null || composeTextLayout == null) {
                                    Offset.UNSET
                                } else {
                                    val startOffset = d.layoutResult()?.coordinates
                                    if (startOffset == null) {
                                        Offset.UNSET
                                    } else {
                                        val value = textSize.dragPosition.value as Offset?
                                        if (value == null) {
                                            Offset.UNSET
                                        } else {
                                            // The drag position is mapped from container
                                            // coordinates into layout coordinates, and only its x
                                            // is kept.
                                            val localPos = Offset.xOf(startOffset.mapFrom(composeTextLayout, value.packed))
                                            val lineIndex = layout.lineOf(clampedLine)
                                            val offLeft = layout.lineStart(lineIndex)
                                            val offRight = layout.lineEnd(lineIndex, true)
                                            // True when the upper packed offset is greater than
                                            // the lower one. It is passed unchanged to both caret
                                            // position calls.
                                            val rtl = (textSize.value().selection shr 32).toInt() >
                                                (textSize.value().selection and 0xffffffffL).toInt()
                                            val leftBase = Carets.horizontalPosition(layout, offLeft, true, rtl)
                                            val rtlRight = Carets.horizontalPosition(layout, offRight, false, rtl)
                                            // Taking the min and max of both caret positions gives
                                            // the horizontal extent of the line, whichever edge is
                                            // further left.
                                            val contentRect = Math.min(leftBase, rtlRight)
                                            val containerWidth = Math.max(leftBase, rtlRight)
                                            // The drag x is pulled into the line's extent, so a
                                            // drag beyond either edge snaps to that edge.
                                            val centerContent = Clamp.clamp(localPos, contentRect, containerWidth)
                                            // A drag too far outside the line gives no position.
                                            // For example, an area width of 40 allows a distance
                                            // of up to 20 from the nearest line edge.
                                            if (Math.abs(localPos - centerContent) > (areaSize shr 32).toInt() / 2) {
                                                Offset.UNSET
                                            } else {
                                                // The clamped x and the character's centre y are
                                                // mapped back from layout coordinates into container
                                                // coordinates.
                                                composeTextLayout.mapFrom(
                                                    startOffset,
                                                    Toolkit.offsetOf(centerContent, Offset.yOf(lineStart))
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Offset(result)
            }
            14 -> {
                // Maps every alternative name to the index of the element that declares it.
                // Insertion order is kept because a `LinkedHashMap` is used.
                val mutableMap = LinkedHashMap<String, Int>()
                val descriptor = owner as Descriptor
                val json = argument as JsonConfig
                NameChecks.prepare(descriptor, json)
                val count = descriptor.elementCount()
                for (int in 0 until count) {
                    val annotationList = descriptor.elementAnnotations(int) as Iterable<*>
                    val filtered = ArrayList<AlternativeNames>()
                    for (annotation in annotationList) {
                        if (annotation is AlternativeNames) {
                            filtered.add(annotation)
                        }
                    }
                    // An element without an `AlternativeNames` annotation contributes no names.
                    val alternative = ListOps.soleElement(filtered) as AlternativeNames?
                    alternative?.names?.let { aliases ->
                        for (name in aliases) {
                            // A name that is already mapped throws `SerializationFailure` naming
                            // both properties. This also applies to a name repeated within one
                            // element, in which case the same property appears twice in the
                            // message.
                            if (mutableMap.containsKey(name)) {
                                val desc = StringBuilder("The suggested name '")
                                    .append(name)
                                    .append("' for property ")
                                    .append(descriptor.elementName(int))
                                    .append(" is already one of the names for property ")
                                    .append(descriptor.elementName((MapOps.valueFor(name, mutableMap) as Number).toInt()))
                                    .append(" in ")
                                    .append(descriptor)
                                    .toString()
                                throw SerializationFailure(desc)
                            }
                            mutableMap[name] = int
                        }
                    }
                }
                // An empty result returns the shared `EmptyEntries` instance instead of the new
                // map.
                if (mutableMap.isEmpty()) EmptyEntries.INSTANCE
                else mutableMap
            }
            15 -> {
                val action = owner as PanelState
                // Closing starts only if the drag state accepts the change to `Closed`. It then
                // runs as a coroutine on the captured scope. The branch returns true whether or
                // not it closed.
                val action2 = action.dragState.confirmChange(PanelValue.Closed) as Boolean
                if (action2) {
                    val block = ClosePanelBlock(action, null)
                    val scope = argument as CoroutineScope
                    scope.launch(block = block)
                }
                true
            }
            16 -> {
                val confirm = argument as (PanelValue) -> Boolean
                val action = owner as PanelValue
                // Creates a new `PanelState` from the initial value in `owner` and the
                // confirmation check in `argument`; nothing is stored.
                val action2 = PanelState(action, confirm)
                action2
            }
            17 -> {
                val state = (argument as Snapshot).group
                val container = owner as EventCallback
                // Passes the snapshot's `group` to the callback, where `kind` 18 passes a mode
                // change converted from the whole snapshot.
                container.invoke(state)
                Unit
            }
            18 -> {
                val state = Conversions.toModeChange(argument as Snapshot)
                val container = owner as EventCallback
                container.invoke(state)
                Unit
            }
            19 -> {
                val composeView = owner as androidx.compose.ui.platform.X_2?
                if (composeView != null) composeView.a()
                (argument as () -> Unit).invoke()
                Unit
            }
            20 -> {
                val array = owner as ItemArray
                val count = array.size
                var index = 0
                // Records each element in index order; an empty array records nothing.
                while (index < count) {
                    val element = array.get(index)
                    val container = argument
                    (container as Recorder).record(element)
                    index++
                }
                Unit
            }
            21 -> {
                val handler = owner as ScreenModel
                val application = handler.entries
                val edge = handler.repository.updates
                // True only for an `ArchivedScreenModel`, and passed as the last field of the UI
                // state.
                val isTempEdge = handler is ArchivedScreenModel
                val transaction = argument as Application
                // The `ScreenAction` built with 9 and the `Application` becomes one of the UI
                // state's fields, next to the model's entries, updates, filters and sorting.
                val outer = ScreenAction(handler, 9, transaction)
                val callback = handler.filters
                val siteSize = handler.sorting
                ScreenUiState(
                    application, callback, edge, siteSize,
                    outer, isTempEdge
                )
            }
            22 -> {
                val handler = owner as ScreenModel
                val scope = androidx.lifecycle.j0_2.l(handler)
                val callback = argument as Request
                // The refresh runs as a launched coroutine, so `invoke` returns `Unit` without
                // waiting for the request.
                scope.launch(block = ScreenRefreshBlock(handler, callback, null))
                Unit
            }
            23 -> {
                val task = argument as () -> Unit
                // The task is wrapped and handed to the host's `post`, not run during this call;
                // `kind` 24 does the same with a `CallbackRunner` for the controller.
                val action = WrappedAction(task, 1)
                (owner as ActionHost).post(action)
                Unit
            }
            24 -> {
                val channel = argument as Controller
                val action = CallbackRunner(29, channel)
                (owner as ActionHost).post(action)
                Unit
            }
            25 -> {
                resolveProxies()
            }
            26 -> {
                val typedArray = owner as TypedArray
                // Each attribute is checked before it is read. Index 3 sets icon size, 2 icon
                // colour, 0 text appearance, 1 text colour and 4 text padding. A missing colour
                // list throws `IllegalStateException`.
                AttributeChecks.require(typedArray, 3)
                val sizeFromAttr = typedArray.getDimensionPixelSize(3, 0)
                val scrollerView = argument as FastScrollerView
                scrollerView.iconSize = sizeFromAttr
                AttributeChecks.require(typedArray, 2)
                val colorValue = typedArray.getColorStateList(2)
                    ?: throw IllegalStateException("Attribute value was not a color or color state list.")
                scrollerView.iconColor = colorValue
                AttributeChecks.require(typedArray, 0)
                val resolvedStyle = typedArray.getResourceId(0, 0)
                scrollerView.textAppearanceRes = resolvedStyle
                AttributeChecks.require(typedArray, 1)
                val textColor = typedArray.getColorStateList(1)
                    ?: throw IllegalStateException("Attribute value was not a color or color state list.")
                scrollerView.textColor = textColor
                AttributeChecks.require(typedArray, 4)
                val defaultTextSize = typedArray.getDimension(4, 0f)
                scrollerView.textPadding = defaultTextSize
                Unit
            }
            27 -> {
                val container = owner as WindowHost
                val state = container.scope as ObservationScope
                // Starts observing the `argument` function within the host's `ObservationScope`.
                Observers.observe(argument as () -> Any?, state)
                Unit
            }
            28 -> {
                val listener = argument as InputSource
                // Copies the source's current value into field `a` of `owner`.
                val result = listener.current()
                (owner as kotlin.jvm.internal.v_2).a = result
                Unit
            }
            else -> {
                // Performs a blocking HTTP call on the calling thread. It opens a connection for
                // the request URL and applies the fixed timeouts, the caching flag, the method
                // code and every request header before anything is sent.
                val invoker = owner as RequestExecutor
                val requestHeader = argument as ApiRequest
                val url = requestHeader.url()
                val rawUserAgent = URL(url).openConnection() as HttpURLConnection
                rawUserAgent.connectTimeout = Timeouts.CONNECT
                rawUserAgent.readTimeout = Timeouts.READ
                rawUserAgent.useCaches = requestHeader.shouldCache()
                rawUserAgent.requestMethod = requestHeader.method().code

                requestHeader.headers().forEach { (k, v) ->
                    rawUserAgent.setRequestProperty(k as String, v as String)
                }

                // Only `POST` enables output, adds the extra post headers and writes a body; `use`
                // closes the stream after writing. Other methods send headers only.
                if (HttpMethod.POST == requestHeader.method()) {
                    rawUserAgent.doOutput = true

                    requestHeader.postHeaders()?.forEach { (k, v) ->
                        rawUserAgent.setRequestProperty(k as String, v as String)
                    }

                    rawUserAgent.outputStream.use { outputStream ->
                        requestHeader.writeBody(outputStream)
                    }
                }

                val responseObj = ResponseReader(rawUserAgent)
                val urlStr = requestHeader.url()
                val logger = invoker.logger
                // Reading is wrapped so that a failure is logged together with its cause before it
                // propagates. A successful response is logged at debug level.
                val apiResponse = runCatching {
                    val response = responseObj.read()
                    logger.debug(response.toString())
                    response
                }
                val cause = apiResponse.exceptionOrNull()

                if (cause == null) {
                    apiResponse.getOrThrow()
                } else {
                    logger.error("Exception while making Stripe API request", cause)
                    // An `IOException` is replaced by a connection failure that carries the URL;
                    // any other exception is rethrown as is.
                    if (cause is IOException) {
                        val stripeIoException = Factories.connectionFailure(cause, urlStr)
                        throw stripeIoException
                    }
                    throw cause
                }
            }
        }
    }
}
