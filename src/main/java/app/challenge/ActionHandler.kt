/*
 * Bundles many unrelated one-argument callbacks into one class, and the constructor's case number
 * picks which one runs. Each instance keeps its case number and two captured values for its whole
 * life, and invoke always runs that same branch. Each branch casts the captured values and the
 * argument to the types it needs. The branches cover picking a launcher, Mavericks reducers that
 * wrap loading and success results, a check that a reducer is pure and its state immutable, lazy
 * grid content for a loading or loaded list, filtering and forwarding text input, updating a
 * country field, sizing animated content and validating a form.
 */
package app.challenge

import actions.FormAction
import app.address.AddressViewModel
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.w_2
import animation.AnimationSegment
import animation.FiniteSpec
import asia.diningcity.android.R
import async.AsyncResult
import async.FailResult
import async.HashedState
import async.LoadingResult
import async.StateStore
import async.SuccessResult
import async.UninitializedResult
import app.compose.ComposeLambda
import com.airbnb.mvrx.MavericksState
import com.stripe.android.financialconnections.features.manualentry.ManualEntryState
import com.stripe.android.financialconnections.features.manualentry.ManualEntryViewModel
import com.stripe.android.view.CountryTextInputLayout
import country.CountryItem
import app.dispatch.ReferenceDispatcher
import filters.CharPredicate
import host.FragmentHost
import indexing.ItemListFunction
import input.InputValue
import items.ItemBindListener
import items.SpanFunction
import launcher.LauncherHolder
import layout.ContentWrapper
import layout.GridLambda
import lazygrid.GridScope
import lazygrid.LazyGridItem
import listing.ItemBindContent
import listing.ItemList
import listing.ListingContent
import listing.LoadingSpan
import motion.AnimatedContentState
import motion.AnimatedFloatHolder
import motion.AnimationConfig
import motion.SpecProvider
import options.LaunchOptions
import placement.LayoutPlacement
import placement.PlaceableItem
import props.StateMap
import provider.LazyProvider
import ranges.Stateful
import app.internal.MutableState
import runtime.ReadableState
import selection.SelectedItem
import sequences.FieldCallback
import starter.HostStarter
import starter.LauncherStarter
import text.StyledText
import text.TextOffset
import units.PackedOffset
import app.platform.util.CompatUtils
import java.lang.reflect.Field
import kotlin.jvm.internal.Lambda

/**
 * Single-argument callback whose behaviour is selected by [caseIndex].
 */
class ActionHandler(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val extra: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Always selects case 13, the filtering text handler. The change listener becomes captured and
     * the text state becomes extra.
     */
    constructor(onTextChange: Function1<*, *>, textState: MutableState<*>) : this(
        onTextChange as kotlin.jvm.internal.i_2,
        13,
        textState
    )

    /**
     * The branches share no state. Any caseIndex outside 0 to 14 falls into the else branch. If
     * captured, extra or the argument has a type other than the one its branch casts to, the call
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            // Launching through a launcher the provider has already set up takes precedence. Only
            // when the holder's launcher is null does it fall back to starting from the fragment
            // host with the captured options.
            0 -> {
                val fragmentHost = o as FragmentHost
                val launcher = ((captured as LazyProvider).get() as LauncherHolder).launcher
                return if (launcher != null) {
                    LauncherStarter(launcher)
                } else {
                    HostStarter(fragmentHost, extra as LaunchOptions)
                }
            }
            1 -> {
                (captured as w_2).b(extra as LifecycleObserver)
                return Unit
            }
            // The loading result keeps the value of the previous async result stored under this
            // state in the map, so earlier data stays visible while the reload runs. A null map or
            // a missing entry gives a loading result with a null value.
            2 -> {
                val state = o as MavericksState
                val stateMap = extra as StateMap?
                val prevValue = (stateMap?.get(state) as AsyncResult<*>?)?.value()
                val loading = LoadingResult(prevValue)
                return (captured as Function2<MavericksState, AsyncResult<*>, MavericksState>).invoke(state, loading)
            }
            // Wraps the captured payload in a success result and hands the state and the result to
            // the reducer, which builds the next state.
            3 -> {
                val state = o as MavericksState
                val success = SuccessResult(extra)
                return (captured as Function2<MavericksState, AsyncResult<*>, MavericksState>).invoke(state, success)
            }
            // Only s1 is returned and stored. s2 exists only for the equality check, so a reducer
            // whose output depends on hidden state is reported here instead of causing mismatched
            // states later.
            4 -> {
                val state = o as MavericksState
                val reducer = captured as Function1<MavericksState, MavericksState>
                // A pure reducer has to produce equal states when run twice on the same input.
                val s1 = reducer(state)
                val s2 = reducer(state)
                val store = extra as StateStore
                if (s1 != s2) {
                    // Searches the declared fields of s1's class for the first one whose values
                    // differ between the two results. A field whose read throws counts as
                    // unchanged, so if no readable field differs, the second, more general message
                    // is thrown.
                    val declaredFields = s1.javaClass.declaredFields
                    val fieldCallback = FieldCallback(1, 3)
                    var impureField: Field? = null
                    for (field in declaredFields.asSequence()) {
                        fieldCallback.invoke(field)
                        val differs = try {
                            field.get(s1) != field.get(s2)
                        } catch (e: Throwable) {
                            false
                        }
                        if (differs) {
                            impureField = field
                            break
                        }
                    }
                    if (impureField != null) {
                        throw IllegalArgumentException(
                            "Impure reducer set on ${store.javaClass.simpleName}! ${impureField.name} changed from " +
                                    "${impureField.get(s1)} to " +
                                    "${impureField.get(s2)}. " +
                                    "Ensure that your state properties properly implement hashCode."
                        )
                    } else {
                        throw IllegalArgumentException(
                            "Impure reducer set on ${store.javaClass.simpleName}! " +
                                    "Differing states were provided by the same reducer." +
                                    "Ensure that your state properties properly implement hashCode. " +
                                    "First state: $s1 -> Second state: $s2"
                        )
                    }
                }
                // With a tracker present, the previous state must still have the hash it was
                // stored with. A changed hash means someone mutated it in place, and that is
                // rejected. Once the check passes, s1 is recorded together with its current hash
                // for the next check.
                val tracker = store.stateTracker
                if (tracker != null) {
                    val hashed = tracker.target as HashedState
                    val previous = hashed.state
                    val hashCode = previous.hashCode()
                    if (hashed.originalHashCode != hashCode) {
                        throw IllegalArgumentException("${previous.javaClass.simpleName} was mutated. State classes should be immutable.")
                    }
                    tracker.target = HashedState(s1)
                }
                return s1
            }
            // Uninitialized and loading results both add one loading interval and mark the scope
            // as having content. A success result adds one interval whose item count is the list
            // size, so a list of 5 items adds an interval of 5. A failure adds nothing, and the
            // grid shows only what other code put in it.
            5 -> {
                val gridScope = o as GridScope
                val async = captured as AsyncResult<*>
                val isLoading = async is UninitializedResult || async is LoadingResult<*>
                val intervalList = gridScope.intervals
                if (isLoading) {
                    val loadingSpan = LoadingSpan.instance
                    val loadingContent = ListingContent.loadingContent
                    val spanFunction = SpanFunction(3, loadingSpan)
                    val keyFunction = GridLambda(2, null)
                    val block = com.bumptech.glide.d_2.y(-1504808184, ContentWrapper(loadingContent, 1), true)
                    intervalList.add(1, LazyGridItem(null, spanFunction, keyFunction, block))
                    gridScope.hasContent = true
                } else if (async !is FailResult<*> && async is SuccessResult<*>) {
                    val items = (async.value as ItemList).items
                    val size = items.size
                    val itemFunction = ItemListFunction(items, 6)
                    val listener = extra as ItemBindListener
                    val block = com.bumptech.glide.d_2.y(699646206, ItemBindContent(items, listener), true)
                    val spanProvider = gridScope.spanProvider
                    intervalList.add(size, LazyGridItem(null, spanProvider, itemFunction, block))
                }
                return Unit
            }
            // The text forwarded is read back from the state after the write, so the dispatcher
            // sees the value the state actually holds.
            6 -> {
                val newValue = o as InputValue
                val mutableState = extra as MutableState<InputValue>
                mutableState.value = newValue
                val res = mutableState.value.text.text
                (captured as ReferenceDispatcher).invoke(res)
                return Unit
            }
            // The view is inflated with attachToRoot false, so the parent is used only for layout
            // parameters. The caller adds the view itself. The cast fails unless the layout's root
            // is a TextView.
            7 -> {
                val viewGroup = o as ViewGroup
                val layoutInflater = LayoutInflater.from(captured as Context)
                val inflater = (extra as CountryTextInputLayout).N0
                val inflatedView = layoutInflater.inflate(inflater, viewGroup, false)
                return inflatedView as TextView
            }
            // A null country clears the selected code and shows the captured message as the error.
            // Any non-null country clears and disables the error.
            8 -> {
                val country = o as CountryItem?
                val countryCode = country?.code
                val view = captured as CountryTextInputLayout
                view.setSelectedCountryCode(countryCode)
                if (country != null) {
                    view.setError(null)
                    view.setErrorEnabled(false)
                } else {
                    view.setError(extra as String)
                    view.setErrorEnabled(true)
                }
                return Unit
            }
            // Selections made while the captured result is loading are dropped. Every other state,
            // including a failure, forwards the selection.
            9 -> {
                val itemSelected = o as SelectedItem
                val async = captured as AsyncResult<*>
                if (async !is LoadingResult<*>) {
                    (extra as ReferenceDispatcher).invoke(itemSelected)
                }
                return Unit
            }
            // The argument is an index into the captured list, and an index outside the list
            // throws IndexOutOfBoundsException.
            10 -> {
                val index = (o as Number).toInt()
                val item = (extra as List<Any?>)[index]
                (captured as ComposeLambda).invoke(item)
                return Unit
            }
            11 -> {
                val progress = (extra as AnimatedFloatHolder).animatedValue.value as Number
                LayoutPlacement.place(captured as PlaceableItem, 0, 0, progress.toFloat())
                return Unit
            }
            // Sizes are looked up by the segment's initial and target states. A state with no
            // recorded size counts as packed value 0. The spec comes from the configured factory.
            // When no provider is set, or the factory returns null, a spring spec is used instead.
            12 -> {
                val animScope = o as AnimationSegment
                val map = (captured as AnimatedContentState).sizeMap
                val placeable = map[animScope.initial()] as ReadableState?
                val placeablePacked = if (placeable != null) (placeable.value as PackedOffset).packed else 0L
                val placeable1 = map[animScope.target()] as ReadableState?
                val placeable1Packed = if (placeable1 != null) (placeable1.value as PackedOffset).packed else 0L
                val config = (extra as AnimationConfig).specState.value as SpecProvider?
                if (config != null) {
                    val spec = config.factory.invoke(
                        PackedOffset(placeablePacked),
                        PackedOffset(placeable1Packed)
                    ) as FiniteSpec?
                    if (spec != null) {
                        return spec
                    }
                }
                return CompatUtils.createSpringSpec(0.0f, null, 7)
            }
            // Only characters the shared predicate accepts are kept. For example, if it rejects 2
            // of the 5 characters typed, the stored text has 3 characters, and a cursor that was
            // at 5 is brought within that shorter text.
            13 -> {
                val newFieldValue = o as InputValue
                val charPredicate = CharPredicate.instance
                val inputStr = newFieldValue.text.text
                val filteredStr = StringBuilder()
                for (i in inputStr.indices) {
                    val char = inputStr[i]
                    if (charPredicate.invoke(char) as Boolean) {
                        filteredStr.append(char)
                    }
                }
                val textStr = filteredStr.toString()
                val originalSelection = newFieldValue.selection
                val textLength = textStr
                // Selection and composition are coerced against the filtered text before being
                // stored with it. A null composition stays null.
                val mappedSelection = Stateful.coerceSelection(originalSelection, textLength)
                val compositionOriginal = newFieldValue.composition
                val composition = compositionOriginal?.let {
                    TextOffset(Stateful.coerceSelection(it.packed, textLength))
                }
                val textFieldValue = InputValue(
                    StyledText(textStr, null, 6),
                    mappedSelection,
                    composition
                )
                // As in case 6, the listener receives the text read back from the state after the
                // write, so it gets the filtered string.
                val mutableState = extra as MutableState<InputValue>
                mutableState.value = textFieldValue
                val newText = mutableState.value.text.text
                (captured as Function1<String, Any?>).invoke(newText)
                return Unit
            }
            // An empty value gives action_handler_2, and a value longer than 17 characters gives
            // action_handler_3. For example, 18 characters yield action_handler_3, and a
            // 10-character value that differs from the captured input yields action_handler. A
            // null value from the state is treated as empty.
            14 -> {
                val state = o as ManualEntryState
                val outputText = state.b() ?: ""
                val initialInput = captured as String
                val errorResId = if (outputText.length == 0) {
                    R.string.action_handler_2
                } else if (outputText.length > 17) {
                    R.string.action_handler_3
                } else {
                    null
                }
                // The mismatch error is only reported when the input itself is valid.
                val errorMessageResId = if (errorResId == null && outputText != initialInput) {
                    R.string.action_handler
                } else {
                    null
                }
                // The length error wins over the mismatch error, and null is sent when the value
                // is valid and matches the captured input.
                val formAction = FormAction(20, errorResId ?: errorMessageResId)
                (extra as ManualEntryViewModel).d(formAction)
                return Unit
            }
            else -> {
                val isChecked = !((extra as MutableState<Boolean>).value)
                val isChangedFlow = (captured as AddressViewModel).checkedFlow
                isChangedFlow.l(null, isChecked)
                return Unit
            }
        }
    }
}
