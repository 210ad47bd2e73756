/*
 * Holds the state of a bank account details form. Text controllers for name, email and a
 * phone-and-address field, plus an address form, are exposed as StateFlows seeded from whatever
 * billing details the billing config lets through. primaryButtonEnabled combines the four
 * completion signals, and submitCoroutine forwards it to the sheet. uiState starts in details
 * entry, switches to a linked-account state when a saved result is restored, and goes back to
 * details entry with an error code through showErrorMessage. launchLinkAccount snapshots the
 * current values into a LinkLaunch on a replaying flow, which collectStateCoroutine hands to the
 * sheet.
 */
package app.collector

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.toIdentifierMap
import app.config.LazyPaymentConfig
import app.elements.SaveForFutureUseController
import app.elements.SaveForFutureUseElement
import app.elements.SaveForFutureUseSpec
import app.forms.BillingField
import app.forms.EmailFormSpec
import app.forms.DordeVikAccountForm
import app.forms.FormArguments
import app.forms.NameFormSpec
import app.forms.SaveFlag
import app.forms.SectionHolder
import app.forms.TextFieldController
import app.launcher.USBankAccountFormLauncher
import app.model.AddressMode
import app.model.ConfigMode
import app.params.CustomerInfo
import app.params.LinkAccountSession
import app.params.PaymentMethodDetailsConfig
import app.params.PaymentMethodPayload
import app.params.PaymentType
import app.repository.AddressRepository
import app.result.LinkLaunch
import app.result.LinkRequest
import asia.diningcity.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class USBankAccountFormViewModel(
    val args: Account,
    val application: Application,
    val lazyPaymentConfig: LazyPaymentConfig,
    val savedStateHandle: SavedStateHandle,
    addressRepository: AddressRepository
) : ViewModel() {
    var pendingResult: USBankAccountFormLauncher? = null

    val config = args.formArgs.billingConfig

    /**
     * The name is prefilled when nameMode is not Never or attachDefaults is set, and otherwise
     * starts empty. Example: nameMode Never with attachDefaults false gives an empty field even
     * when billing details carry a name.
     */
    val nameController = TextFieldController(
        config = NameFormSpec(),
        initialValue = (if (config.nameMode != ConfigMode.Never ||
            config.attachDefaults
        ) {
            args.formArgs.billingDetails?.name
        } else {
            null
        }).orEmpty()
    )
    /**
     * The seed repeats the controller's initial value, so value is right before the mapped flow
     * first emits; a null field value maps to an empty string.
     */
    val nameState: StateFlow<String> = nameController.fieldValue
        .map { it.value.orEmpty() }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            (if (config.nameMode != ConfigMode.Never ||
                config.attachDefaults
            ) {
                args.formArgs.billingDetails?.name
            } else {
                null
            }).orEmpty()
        )

    /**
     * Uses the same prefill rule as the name, but the value may stay null instead of becoming
     * empty.
     */
    val emailController = TextFieldController(
        config = EmailFormSpec(),
        initialValue = if (config.emailMode != ConfigMode.Never ||
            config.attachDefaults
        ) {
            args.formArgs.billingDetails?.email
        } else {
            null
        }
    )
    val emailState: StateFlow<String?> = emailController.fieldValue
        .map { it.value }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            if (config.emailMode != ConfigMode.Never ||
                config.attachDefaults
            ) {
                args.formArgs.billingDetails?.email
            } else {
                null
            }
        )

    /**
     * Unlike name and email, this tests for Always, so any other phoneMode without attachDefaults
     * leaves the field empty and the state value null.
     */
    val accountDetailsController = DordeVikAccountForm(
        email = if (config.phoneMode == ConfigMode.Always || config.attachDefaults) {
            args.formArgs.billingDetails?.phone.orEmpty()
        } else {
            ""
        },
        institutionIcon = 12,
        institutionName = if (config.phoneMode == ConfigMode.Always || config.attachDefaults) {
            args.formArgs.billingDetails?.address?.state
        } else {
            null
        },
        last4 = false
    )
    /**
     * Seeded with null rather than the prefilled value, so value is null until the mapped flow
     * emits.
     */
    val accountDetailsState: StateFlow<String?> =
        accountDetailsController.fieldValue
            .map { it.value }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                null
            )

    /**
     * This is built only for a Full address mode or attached defaults, and only when billing
     * details carry an address. When it is null, the form starts with no initial values, and
     * mandateState stays null unless the address mode is Full.
     */
    private val paymentMethodDetailsConfig: PaymentMethodDetailsConfig? =
        if (config.addressMode == AddressMode.Full || config.attachDefaults) {
            args.formArgs.billingDetails?.address?.let { address ->
                PaymentMethodDetailsConfig(
                    line1 = address.line1,
                    state = address.state,
                    name = address.name,
                    email = address.email,
                    postalCode = address.postalCode,
                    city = address.city
                )
            }
        } else {
            null
        }

    /**
     * Set only when address details exist and their Country entry is exactly "true" or "false".
     * Any other text, such as "yes" or "TRUE", or a missing entry gives null.
     */
    val countryParam: SectionHolder? = args.formArgs.addressDetails?.let { addressDetails ->
        addressDetails.toIdentifierMap(args.formArgs.billingDetails)[BillingField.Country]?.toBooleanStrictOrNull()
            ?.let { SectionHolder(BillingField.Country, SaveFlag(it)) }
    }

    /**
     * Initial values come from paymentMethodDetailsConfig under six keys, or an empty map when it
     * is null; the address map is built again from addressDetails here, apart from countryParam.
     */
    val formArguments: FormArguments = FormArguments(
        identifier = BillingField.of("billing_details[address]"),
        addressRepository = addressRepository,
        initialValues = paymentMethodDetailsConfig?.let {
            mapOf(
                BillingField.Name to it.name,
                BillingField.Email to it.email,
                BillingField.Line1 to it.line1,
                BillingField.City to it.city,
                BillingField.State to it.state,
                BillingField.Postal to it.postalCode
            )
        }.orEmpty(),
        saveForFutureUseParam = countryParam,
        address = args.formArgs.addressDetails?.toIdentifierMap(args.formArgs.billingDetails)
    )

    /**
     * With no prefilled config and no Full address mode this flow is a constant null, so
     * customerInfo.address in a link result is null. Otherwise every field change rebuilds the
     * whole config, and missing keys become null.
     */
    val mandateState: StateFlow<PaymentMethodDetailsConfig?> = if (paymentMethodDetailsConfig == null &&
        config.addressMode != AddressMode.Full
    ) {
        MutableStateFlow<PaymentMethodDetailsConfig?>(null)
    } else {
        // Its value is null until the first field map arrives, so a link launched before then
        // carries a null address.
        formArguments.fieldValues()
            .map { values ->
                PaymentMethodDetailsConfig(
                    line1 = values[BillingField.Line1],
                    state = values[BillingField.State],
                    name = values[BillingField.Name],
                    email = values[BillingField.Email],
                    postalCode = values[BillingField.Postal],
                    city = values[BillingField.City]
                )
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    // The last field of the form, which decides the keyboard's action.
    val selectedPaymentMethod: Flow<BillingField?> = when {
        // Branches are tried in order: a Full address mode wins over phone, phone over email, and
        // email over name. Example: phoneMode Always with an email mode set still yields
        // PhoneNumber. An empty identifier list yields null.
        config.addressMode == AddressMode.Full -> formArguments.textFieldIdentifiers().map { it.lastOrNull() }
        config.phoneMode == ConfigMode.Always -> flowOf(BillingField.PhoneNumber)
        config.emailMode != ConfigMode.Never -> flowOf(BillingField.ContactEmail)
        config.nameMode != ConfigMode.Never -> flowOf(BillingField.FullName)
        else -> flowOf(null)
    }

    /**
     * With replay 1, a collector that subscribes after launchLinkAccount still receives the latest
     * LinkLaunch.
     */
    val resultEvents: MutableSharedFlow<LinkLaunch> = MutableSharedFlow(replay = 1)

    /**
     * A read-only view of resultEvents, which collectStateCoroutine collects.
     */
    val errorEvents: SharedFlow<LinkLaunch> = resultEvents

    /**
     * Every address field map is pushed into accountDetailsController for as long as
     * viewModelScope is active.
     */
    init {
        viewModelScope.launch {
            formArguments.fieldValues().collect { values ->
                accountDetailsController.onAddressChanged(values)
            }
        }
    }

    /**
     * Starts in details entry with no error code, the current name, and the same label string that
     * primaryButtonLabel returns when not on the final step.
     */
    val uiState: MutableStateFlow<ScreenState> = MutableStateFlow(
        DetailsEntryState(null, nameState.value, application.getString(R.string.details_entry_state))
    )

    /**
     * The checkbox starts unchecked.
     */
    val saveForFutureUseElement = SaveForFutureUseElement(
        SaveForFutureUseSpec().identifier,
        SaveForFutureUseController(false),
        args.formArgs.merchantName
    )

    /**
     * With Lazily, collection starts with the first subscriber, and until then value stays false;
     * buildMandateText and launchLinkAccount read this value.
     */
    val saveForFutureUseState: StateFlow<Boolean> = saveForFutureUseElement.controller.saveForFutureUse
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Enabled only when all four parts are complete. The address part counts as complete when no
     * value is null or blank, which an empty map also satisfies. With WhileSubscribed the
     * combination is computed only while collected, and value is false before the first combined
     * result.
     */
    val primaryButtonEnabled: StateFlow<Boolean> = combine(
        nameController.fieldValue.map { it.isComplete },
        emailController.fieldValue.map { it.isComplete },
        accountDetailsController.fieldValue.map { it.isComplete },
        formArguments.fieldValues().map { values -> values.values.none { it.isNullOrBlank() } }
    ) { nameComplete, emailComplete, phoneComplete, addressComplete ->
        nameComplete && emailComplete && phoneComplete && addressComplete
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    init {
        // Restores the linked account screen from a previous result.
        val savedResult = args.savedResult
        // Restores only when the saved result carries billing details. Field values come from the
        // current StateFlow values, and the bank details come from the saved result.
        if (savedResult != null && savedResult.passedPaymentMethodBillingDetails != null) {
            uiState.update {
                LinkedAccountState(
                    nameState.value,
                    emailState.value,
                    accountDetailsState.value,
                    mandateState.value,
                    savedResult.linkAccountSessionId,
                    savedResult.linkAccountSessionUrl,
                    savedResult.linkAccountSessionName,
                    savedResult.linkAccountSessionLast4,
                    primaryButtonLabel(),
                    buildMandateText(),
                    args.formArgs.showCheckbox
                )
            }
        }
    }

    init {
        val billingDetails = args.formArgs.billingDetails
        val billingConfig = args.formArgs.billingConfig
        if (billingDetails?.name != null) {
            val attachDefaults = billingConfig.attachDefaults
        }
        if (billingDetails?.email != null) {
            val attachDefaults = billingConfig.attachDefaults
        }
    }

    /**
     * Picks the text naming the trimmed merchant when the save checkbox is on, otherwise the
     * generic text, then turns the <terms> and </terms> markers into an opening anchor tag and its
     * closing tag.
     */
    fun buildMandateText(): String {
        val merchantName = trimMerchantName()
        return (if (saveForFutureUseState.value) {
            application.getString(R.string.usbank_account_form_view_model_2, merchantName)
        } else {
            application.getString(R.string.usbank_account_form_view_model)
        }).replace(oldValue = "<terms>", newValue = "<a href=\"https://stripe.com/ach-payments/authorization\">")
            .replace(oldValue = "</terms>", newValue = "</a>")
    }

    /**
     * On the final step with the amount shown, it uses the amount's label, which requires
     * args.formArgs.amount to be non-null. On the final step without the amount, it uses a fixed
     * string; otherwise it uses the details entry string.
     */
    fun primaryButtonLabel(): String {
        return if (args.isFinalStep) {
            if (args.showsAmount) {
                args.formArgs.amount!!.buildLabel(application.resources)
            } else {
                application.getString(R.string.usbank_account_form_view_model_3)
            }
        } else {
            application.getString(R.string.details_entry_state)
        }
    }

    /**
     * Removes only trailing dots: "Shop.." becomes "Shop", and "..." becomes empty.
     */
    fun trimMerchantName() = args.formArgs.merchantName.dropLastWhile { it == '.' }

    /**
     * Sets the has_launched key in the saved state to false, marks the checkbox as interacted
     * with, and returns the screen to details entry with the given code, which may be null.
     */
    fun showErrorMessage(errorCode: Int?) {
        savedStateHandle["has_launched"] = false
        saveForFutureUseElement.controller.hasInteracted.value = true
        uiState.update {
            DetailsEntryState(errorCode, nameState.value, application.getString(R.string.details_entry_state))
        }
    }

    /**
     * Emits the linked bank account once both its bank name and last four digits are known.
     */
    fun launchLinkAccount(
        url: String,
        linkAccountSessionId: String,
        bankName: String?,
        last4: String?
    ) {
        // Nothing is emitted when either bankName or last4 is null.
        if (bankName != null && last4 != null) {
            val accountLabel = application.getString(R.string.account_label, last4)
            val bankIcon = bankIconFor(bankName)
            // Customer info is taken from the current state values at the moment of the call.
            val passedPaymentMethodBillingDetails = PaymentMethodPayload(
                paymentMethodType = PaymentType.USBankAccount,
                linkAccountSession = LinkAccountSession(
                    id = linkAccountSessionId
                ),
                customerInfo = CustomerInfo(
                    address = mandateState.value,
                    email = emailState.value,
                    name = nameState.value,
                    phone = accountDetailsState.value
                )
            )
            // Without the checkbox no reuse request is made; with it, the checkbox value picks
            // RequestReuse or RequestNoReuse.
            val linkRequest = if (args.formArgs.showCheckbox) {
                if (saveForFutureUseState.value) {
                    LinkRequest.RequestReuse
                } else {
                    LinkRequest.RequestNoReuse
                }
            } else {
                LinkRequest.NoRequest
            }
            // tryEmit does not suspend, and the replay slot keeps this result for later
            // collectors.
            resultEvents.tryEmit(
                LinkLaunch(
                    accountLabel = accountLabel,
                    bankIcon = bankIcon,
                    linkAccountSessionName = bankName,
                    linkAccountSessionLast4 = last4,
                    linkAccountSessionId = linkAccountSessionId,
                    linkAccountSessionUrl = url,
                    passedPaymentMethodBillingDetails = passedPaymentMethodBillingDetails,
                    linkRequest = linkRequest
                )
            )
        }
    }
}
