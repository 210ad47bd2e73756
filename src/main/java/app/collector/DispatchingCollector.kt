/*
 * Routes values from many different flow pipelines through one FlowCollector. Each instance keeps
 * an untyped target in delegate, a behaviour code in kind and a helper object in source, and casts
 * them on every emission. emit switches on kind and hands each value to a private handler. Most
 * handlers filter or transform the value and emit it to delegate as a downstream collector. Others
 * drive a position animation, update a ripple node's state layer, stop collection by throwing, or
 * publish a new form controller on a view model. If kind does not fit the runtime types of
 * delegate, source or the value, a ClassCastException is thrown at emission time.
 */
package app.collector

import address.AddressField
import address.AddressFieldsConfig
import address.AddressFormController
import address.AddressInputViewModel
import address.AddressSectionSpec
import address.AutocompleteSupport
import address.CollectionMode
import address.FieldSpecRepository
import address.IdentifiedInput
import address.LabeledInput
import address.LayoutSpec
import address.LoadFieldsTask
import address.PhoneRequirement
import address.PrefixEntry
import address.PrefixMatcher
import address.AddressDetails
import address.toFormValues
import address.di.ControllerBuilderProvider
import address.di.FormControllerBuilder
import address.di.InstanceProvider
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.flow.AbortFlowSignal
import app.selection.SelectionItem
import app.selection.SelectionViewModel
import asia.diningcity.android.R
import com.airbnb.mvrx.MavericksState
import form.AddressController
import form.AutocompleteAddressType
import form.ClickHandler
import form.CountryItem
import form.DropdownController
import form.FieldEntry
import app.forms.FieldIdentifier
import form.FieldRequirement
import form.FixedLengthField
import form.FormElement
import form.FormElementFactory
import app.forms.IdentifiedField
import form.IdentifierOwner
import form.ManualAddressType
import form.PhoneFieldController
import form.PhoneFormats
import form.PhonePattern
import form.Requirements
import form.SectionElement
import form.TextFieldController
import form.TrailingIcon
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.reflect.KProperty1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import link.Account
import link.AccountManager
import link.AccountStatus
import state.StateTuple
import ui.animation.AnimatePositionTask
import ui.animation.EasingCurves
import ui.animation.PositionAnimatable
import ui.animation.TimedAnimationSpec
import ui.geometry.GeometryUtils
import ui.geometry.Position
import ui.interaction.DragCancel
import ui.interaction.DragStart
import ui.interaction.DragStop
import ui.interaction.FocusGained
import ui.interaction.FocusLost
import ui.interaction.HoverEnter
import ui.interaction.HoverExit
import ui.interaction.Interaction
import ui.interaction.PressCancel
import ui.interaction.PressRelease
import ui.interaction.PressStart
import ui.ripple.AnimateInTask
import ui.ripple.AnimateOutTask
import ui.ripple.RippleAlpha
import ui.ripple.RippleIndicationNode
import ui.ripple.StateLayerDefaults
import ui.state.ObservedState

/** Flow collector whose behaviour on each emitted value is selected by [kind]. */
@Suppress("UNCHECKED_CAST")
class DispatchingCollector(
    val delegate: Any?,
    val kind: Int,
    val source: Any?,
) : FlowCollector<Any?> {

    /**
     * Kind 15: source is the started flag and delegate receives SharingCommand.START; passing the
     * same BooleanRef to several collectors makes the start fire once across all of them.
     */
    constructor(started: Ref.BooleanRef, downstream: FlowCollector<Any?>) : this(downstream, 15, started)

    /**
     * Kind 14: the action runs on every value before the unchanged value is forwarded to
     * downstream.
     */
    constructor(downstream: FlowCollector<Any?>, action: suspend (Any?) -> Any?) : this(downstream, 14, action)

    /**
     * Kind 12: here delegate is the predicate rather than a collector, and the first matching
     * value is written into result.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(predicate, 12, result)

    /**
     * Kinds 12 and 13 share one handler, as do 10 and 11; any kind not listed, including
     * negatives, falls through to emitAddressForm, which treats delegate as a view model rather
     * than a collector.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> emitFilterState(value as Boolean)

            15 -> emitStartOnce((value as Number).toInt())

            1 -> emitPositionUpdate(value as Position)

            12, 13 -> emitFirstMatch(value)

            17 -> emitSelectedItem(value)

            2 -> handleInteraction(value as Interaction)

            3 -> emitChangedSelection(value)

            4 -> emitAccountStatus(value)

            5 -> emitMatchingPrefix(value)

            6 -> emitVisibleFields(value)

            // Forwarded unchanged, but the cast makes a non-String value fail here rather than
            // downstream.
            7 -> (delegate as FlowCollector<Any?>).emit(value as String)

            // Builds a pair of the input's identifier and the entry, so a single downstream can
            // tell which field produced each entry.
            8 -> (delegate as FlowCollector<Any?>).emit(
                com.bumptech.glide.f_2.Q(Pair((source as IdentifiedInput).identifier, value as FieldEntry))
            )

            // Same as kind 8, with the identifier taken from a LabeledInput.
            9 -> (delegate as FlowCollector<Any?>).emit(
                com.bumptech.glide.f_2.Q(Pair((source as LabeledInput).identifier, value as FieldEntry))
            )

            10, 11 -> emitTransformed(value)

            14 -> emitAfterAction(value)

            16 -> emitCountryElements(value)

            18 -> emitFixedLengthEntry(value)

            19 -> emitPhoneDigitCount(value)

            20 -> emitIdentifiedEntry(value)

            21 -> emitOwnedEntry(value)

            22 -> emitSelectedProperty(value)

            23 -> emitDerivedValue(value)

            else -> emitAddressForm(value)
        }
    }

    /**
     * The screen state is read on each value, so values are dropped only while it is
     * FinishedState.
     */
    private suspend fun emitFilterState(value: Boolean) {
        if ((source as ScreenStateHolder).screenState.value !is FinishedState) {
            (delegate as FlowCollector<Any?>).emit(value)
        }
    }

    /** Sends [SharingCommand.START] the first time a positive count arrives. */
    suspend fun emitStartOnce(value: Int) {
        // Zero and negative counts never start sharing; e.g. counts 0, 2, 0, 3 emit START only for
        // the 2.
        if (value <= 0) return
        val alreadyStarted = (source as Ref.BooleanRef).element
        if (alreadyStarted) return

        // Set before emitting, so the flag stays set even if the downstream emit throws.
        source.element = true
        (delegate as FlowCollector<Any?>).emit(SharingCommand.START)
    }

    private suspend fun emitPositionUpdate(value: Position) {
        val target = value.packed
        val animatable = delegate as PositionAnimatable
        // Animates only when both the current and target positions are specified and their
        // vertical coordinates differ; a purely horizontal move, or an unspecified position on
        // either side, snaps instead.
        if (GeometryUtils.isSpecified((animatable.currentValue() as Position).packed) &&
            GeometryUtils.isSpecified(target) &&
            Position.verticalOf((animatable.currentValue() as Position).packed) != Position.verticalOf(target)
        ) {
            // Animate on a separate coroutine when the vertical coordinate changes.
            (source as CoroutineScope).launch(
                block = AnimatePositionTask(animatable, target, null) as suspend CoroutineScope.() -> Unit
            )
        } else {
            // Covers first placement, unspecified values and moves within the same vertical
            // coordinate, so no coroutine is launched for them.
            animatable.snapTo(Position(target))
        }
    }

    private fun handleInteraction(value: Interaction) {
        val node = delegate as RippleIndicationNode
        val scope = source as CoroutineScope
        // Press events add and remove ripples, with removal keyed by the original press; every
        // other interaction feeds the state layer.
        if (value is PressStart) {
            node.addRipple(value, scope)
        } else if (value is PressRelease) {
            node.removeRipple(value.press)
        } else if (value is PressCancel) {
            node.removeRipple(value.press)
        } else {
            // The state layer keeps an ordered list of active hover, focus and drag interactions,
            // and the last one in it decides the overlay.
            val stateLayer = node.stateLayer
            val isHover = value is HoverEnter
            val interactions = stateLayer.interactions
            if (isHover) {
                interactions.add(value)
            } else if (value is HoverExit) {
                interactions.remove(value.enter)
            } else if (value is FocusGained) {
                interactions.add(value)
            } else if (value is FocusLost) {
                interactions.remove(value.focus)
            } else if (value is DragStart) {
                interactions.add(value)
            } else if (value is DragStop) {
                interactions.remove(value.start)
            } else {
                // Any other interaction type returns here and leaves both the list and the overlay
                // untouched.
                if (value !is DragCancel) {
                    return
                }
                interactions.remove(value.start)
            }
            val latest = interactions.lastOrNull()
            // Animates only when the topmost interaction changes; e.g. with a hover then a focus
            // in the list, a HoverExit removes the hover but focus stays last, so nothing is
            // launched.
            if (stateLayer.currentInteraction != latest) {
                if (latest != null) {
                    val alphaState = stateLayer.rippleAlpha
                    // The target alpha is read from the current RippleAlpha, picked by the type of
                    // the event just received.
                    val targetAlpha = if (isHover) {
                        (alphaState.value as RippleAlpha).hoveredAlpha
                    } else if (value is FocusGained) {
                        (alphaState.value as RippleAlpha).focusedAlpha
                    } else if (value is DragStart) {
                        (alphaState.value as RippleAlpha).draggedAlpha
                    } else {
                        0.0f
                    }
                    // Hover on top keeps the default spec, while focus and drag on top both use
                    // the same custom spec.
                    var spec: TimedAnimationSpec = StateLayerDefaults.defaultSpec
                    if (latest !is HoverEnter) {
                        if (latest is FocusGained) {
                            spec = TimedAnimationSpec(45, EasingCurves.standard, 2)
                        } else if (latest is DragStart) {
                            spec = TimedAnimationSpec(45, EasingCurves.standard, 2)
                        }
                    }
                    scope.launch(
                        block = AnimateInTask(stateLayer, targetAlpha, spec, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    // The list is now empty, so the overlay fades out; the condition below reduces
                    // to the departing top interaction being a drag.
                    val previous = stateLayer.currentInteraction
                    var spec: TimedAnimationSpec = StateLayerDefaults.defaultSpec
                    if (previous !is HoverEnter && previous !is FocusGained && previous is DragStart) {
                        spec = TimedAnimationSpec(150, EasingCurves.standard, 2)
                    }
                    scope.launch(
                        block = AnimateOutTask(stateLayer, spec, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                // Recorded after launching, so the next event is compared against the interaction
                // now on top.
                stateLayer.currentInteraction = latest
            }
        }
    }

    private suspend fun emitChangedSelection(value: Any?) {
        // Forwards only values that differ from the store's current selection; re-emitting the
        // selected item, or null while nothing is selected, is suppressed.
        if ((value as SelectionItem?) != (source as SelectionViewModel).selectionStore.current.value) {
            (delegate as FlowCollector<Any?>).emit(value)
        }
    }

    private suspend fun emitAccountStatus(value: Any?) {
        val downstream = delegate as FlowCollector<Any?>
        // The account's own status wins; a lookup by the configured customer email happens only
        // when there is no account or it has no status.
        var status = (value as Account?)?.status
        if (status == null) {
            val manager = source as AccountManager
            val email = manager.config.customerEmail
            status = if (email == null) {
                null
            } else {
                val lookup = manager.lookupAccount(email, true).map { it?.status }
                // A failed lookup maps to Error, while a missing email or a lookup with no status
                // falls through to SignedOut; e.g. no account and no email emits SignedOut.
                if (lookup.exceptionOrNull() != null) AccountStatus.Error else lookup.getOrNull()
            }
            if (status == null) {
                status = AccountStatus.SignedOut
            }
        }
        downstream.emit(status)
    }

    private suspend fun emitMatchingPrefix(value: Any?) {
        val text = value as String
        // Entries are tried in their stored order with a case-sensitive startsWith, and the first
        // match's value wins; when nothing matches, null is emitted.
        val matches = ((source as PrefixMatcher).entries as Iterable<PrefixEntry>)
            .filter { text.startsWith(it.prefix, false) }
            .map { it.value }
        (delegate as FlowCollector<Any?>).emit(matches.firstOrNull())
    }

    private suspend fun emitVisibleFields(value: Any?) {
        val countryCode = value as String?
        val fields: Set<*> = when ((source as AddressFieldsConfig).collectionMode) {
            // Never yields every field's identifier, and Full yields an empty set, whatever the
            // country.
            CollectionMode.Never -> AddressField.values().map { it.identifierSpec }.toSet()
            CollectionMode.Full -> emptySet<Any?>()
            // Under Automatic, US, GB and CA leave out PostalCode and Name, while any other code,
            // or null, leaves out only Name; e.g. "FR" keeps PostalCode in the set.
            CollectionMode.Automatic -> when (countryCode) {
                "US", "GB", "CA" -> AddressField.values()
                    .filter { it != AddressField.PostalCode && it != AddressField.Name }
                    .map { it.identifierSpec }
                    .toSet()

                else -> AddressField.values()
                    .filter { it != AddressField.Name }
                    .map { it.identifierSpec }
                    .toSet()
            }
        }
        (delegate as FlowCollector<Any?>).emit(fields)
    }

    private suspend fun emitTransformed(value: Any?) {
        val downstream = delegate as FlowCollector<Any?>
        // Each value is mapped through the suspend function held in source, and only its result is
        // forwarded.
        val transformed = (source as suspend (Any?) -> Any?).invoke(value)
        downstream.emit(transformed)
    }

    /** Stores the first value accepted by the predicate and aborts the collection. */
    private suspend fun emitFirstMatch(value: Any?) {
        // Values the predicate rejects are swallowed; this kind never emits downstream.
        if ((delegate as suspend (Any?) -> Boolean).invoke(value)) {
            (source as Ref.ObjectRef<Any?>).element = value
            // Throwing ends the upstream collection right after the match is stored; the signal is
            // built with this collector instance.
            throw AbortFlowSignal(this)
        }
    }

    private suspend fun emitAfterAction(value: Any?) {
        val downstream = delegate as FlowCollector<Any?>
        (source as suspend (Any?) -> Any?).invoke(value)
        // The action's result is discarded and the original value forwarded; if the action throws,
        // the value is not forwarded.
        downstream.emit(value)
    }

    private suspend fun emitCountryElements(value: Any?) {
        val countryCode = value as String?
        val controller = source as AddressController
        // A null country leaves the dropdown selection unchanged, but fields are still loaded for
        // null.
        if (countryCode != null) {
            controller.countryElement.controller.selection.onValueChange(countryCode)
        }
        val repository = controller.repository
        val downstream = delegate as FlowCollector<Any?>
        // Field specs load on the repository's work context; a null result is treated as no
        // elements.
        val loaded = withContext(
            repository.workContext,
            LoadFieldsTask(countryCode, repository, null) as suspend CoroutineScope.() -> List<FormElement>?
        )
        val elements: Iterable<FormElement> = loaded ?: emptyList()
        for (element in elements) {
            val fieldType = controller.fieldType
            // Only an address-line element that is a SectionElement holding a TextFieldController
            // gets an icon update; emitting null clears the icon where autocomplete is
            // unavailable.
            if (element.identifier == FieldIdentifier.addressLine) {
                val sectionField = (element as? SectionElement)?.field
                val textController = sectionField?.controller as? TextFieldController
                if (textController != null) {
                    val support = fieldType as? AutocompleteSupport
                    // Show the autocomplete icon only where autocomplete is available for the country.
                    val icon = if (support?.isAvailable(countryCode, controller.autocompleteConfig) == true) {
                        TrailingIcon(R.drawable.ic_trailing_icon, R.string.trailing_icon, true, ClickHandler(26, fieldType))
                    } else {
                        null
                    }
                    textController.trailingIcon.emit(icon)
                }
            }
            // Every loaded element, address line or not, gets the controller's initial values
            // before the list is published.
            element.applyValues(controller.initialValues)
        }
        // Emitted once all elements are prepared: the loaded list, or an empty list.
        downstream.emit(elements)
    }

    private suspend fun emitSelectedItem(value: Any?) {
        val index = (value as Number).toInt()
        // The index is applied to displayItems as returned at this moment; an index outside it
        // throws instead of emitting.
        val item = (source as DropdownController).config.displayItems()[index]
        (delegate as FlowCollector<Any?>).emit(item)
    }

    private suspend fun emitFixedLengthEntry(value: Any?) {
        val text = value as String
        val field = source as FixedLengthField
        // The flag is true only when the length equals maxLength exactly; e.g. with maxLength 4,
        // "123" gives false and "1234" gives true.
        val entry = FieldEntry(text, text.length == field.config.maxLength)
        (delegate as FlowCollector<Any?>).emit(com.bumptech.glide.f_2.Q(Pair(field.identifier, entry)))
    }

    /** Emits the number of digit placeholders in the selected country's phone pattern. */
    private suspend fun emitPhoneDigitCount(value: Any?) {
        val index = (value as Number).toInt()
        val countryCode = ((source as PhoneFieldController).countryDropdown.items[index] as CountryItem).country.code
        // The code is upper-cased before lookup, so "us" and "US" find the same pattern; an
        // unknown country emits null, and otherwise each '#' counts once, so a pattern with ten
        // '#' emits 10.
        val pattern = (PhoneFormats.patternsByCountry as Map<*, *>)[countryCode.uppercase()] as PhonePattern?
        val digitCount: Int? = pattern?.let { found -> found.pattern.count { it == '#' } }
        (delegate as FlowCollector<Any?>).emit(digitCount)
    }

    private suspend fun emitIdentifiedEntry(value: Any?) {
        // Same pairing as kinds 8 and 9, with the identifier read from an IdentifiedField.
        val identifier = (source as IdentifiedField).identifier
        (delegate as FlowCollector<Any?>).emit(com.bumptech.glide.f_2.Q(Pair(identifier, value as FieldEntry)))
    }

    /**
     * Same as kind 20, for any IdentifierOwner.
     */
    private suspend fun emitOwnedEntry(value: Any?) {
        val identifier = (source as IdentifierOwner).identifier
        (delegate as FlowCollector<Any?>).emit(com.bumptech.glide.f_2.Q(Pair(identifier, value as FieldEntry)))
    }

    private suspend fun emitSelectedProperty(value: Any?) {
        val state = value as MavericksState
        // Reads the property given as source from each new state and wraps the result in a
        // StateTuple.
        val tuple = StateTuple((source as KProperty1<MavericksState, *>).get(state))
        (delegate as FlowCollector<Any?>).emit(tuple)
    }

    private suspend fun emitDerivedValue(value: Any?) {
        val state = value as MavericksState
        // The selector is read from the observed state on every emission, so replacing it affects
        // later states without collecting again.
        val selector = (source as ObservedState<*>).value as (MavericksState) -> Any?
        (delegate as FlowCollector<Any?>).emit(selector(state))
    }

    /** Builds a new form controller for the given address details and publishes it. */
    private fun emitAddressForm(value: Any?) {
        // Null details give an empty initial-values map.
        val details = value as AddressDetails?
        val initialValues: Map<*, *> = if (details != null) toFormValues(details, null) else emptyMap<Any?, Any?>()
        val viewModel = delegate as AddressInputViewModel
        val formControllerFlow = viewModel.formController
        val builder = (source as ControllerBuilderProvider).get() as FormControllerBuilder
        builder.viewOnlyFields = emptySet()
        builder.scope = viewModel.viewModelScope
        builder.merchantName = ""
        val line1 = details?.address?.line1
        val config = viewModel.args.config
        val navigateToAutocomplete = viewModel::navigateToAutocompleteScreen
        // A missing config or phone config sets the phone field to OPTIONAL.
        val requirement = when (config?.phoneConfig?.requirement) {
            null -> FieldRequirement.OPTIONAL
            PhoneRequirement.Hidden -> FieldRequirement.HIDDEN
            PhoneRequirement.Optional -> FieldRequirement.OPTIONAL
            PhoneRequirement.Required -> FieldRequirement.REQUIRED
        }
        // Details without a first line select the autocomplete address type, and a known first
        // line selects manual entry.
        val spec = if (line1 == null) {
            AddressSectionSpec(
                AutocompleteAddressType(config?.countryCode, config?.countryCodes, requirement, navigateToAutocomplete),
                false,
                39,
            )
        } else {
            AddressSectionSpec(
                ManualAddressType(config?.countryCode, config?.countryCodes, requirement, navigateToAutocomplete),
                false,
                39,
            )
        }
        // With a config, the spec is rebuilt with the config's allowed countries and its other
        // properties copied; without one, the original spec is used.
        val specWithCountries = if (config != null) {
            AddressSectionSpec(
                spec.apiPath,
                config.allowedCountries,
                spec.displayFields,
                spec.showLabel,
                spec.type,
                spec.hideCountry,
            )
        } else {
            null
        }
        val specs = com.bumptech.glide.f_2.Q(specWithCountries ?: spec)
        builder.layoutSpec = LayoutSpec(specs)
        builder.initialValues = initialValues
        // These checks run after the assignments above and before the builder's fields are read
        // back.
        Requirements.checkPresent(Set::class.java, builder.viewOnlyFields)
        Requirements.checkPresent(CoroutineScope::class.java, builder.scope)
        Requirements.checkPresent(String::class.java, builder.merchantName)
        val layoutSpec = builder.layoutSpec
        val values = builder.initialValues
        val viewOnlyFields = builder.viewOnlyFields
        val merchantName = builder.merchantName
        val component = builder.component
        // A new repository is built from the component's resources and work context on every
        // emission.
        val repository = FieldSpecRepository(
            (component.resourcesProvider as InstanceProvider<*>).get() as Resources,
            component.workContextProvider.get() as CoroutineContext,
        )
        val context = component.appContext as Context
        val elementFactory = FormElementFactory(
            repository,
            values as Map<*, *>,
            null,
            null,
            false,
            merchantName,
            context,
            viewOnlyFields,
        )
        // Assigning the value replaces any previously published controller, so each details
        // emission rebuilds the whole form.
        formControllerFlow.value = AddressFormController(layoutSpec, elementFactory)
    }
}
