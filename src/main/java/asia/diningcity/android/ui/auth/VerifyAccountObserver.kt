/*
 * Wires up the verify account screen when its Boolean LiveData emits true; false does nothing. It
 * sets click listeners and prepares the four pin digit fields. It subscribes to the phone field's
 * text and focus through RxBinding, storing the subscriptions in disposables30. It then observes
 * the view model's country, error, navigation and code-sent LiveData for the view's lifetime, and
 * may send the first code by clicking resend.
 */
package asia.diningcity.android.ui.auth

import android.text.InputFilter
import androidx.lifecycle.Observer
import asia.diningcity.android.customs.CFEditText
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.disposables.CompositeDisposable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal class VerifyAccountObserver(val fragment: DCVerifyAccountFragment) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (value) {
            val disposables = fragment.disposables30
            // A new container is made when none exists or it is disposed, so the subscriptions
            // below go into the new one.
            if (disposables == null || disposables.isDisposed) {
                fragment.disposables30 = CompositeDisposable()
            }
            fragment.countryContainer.setOnClickListener(ProxyClickListener(fragment))
            fragment.resendCodeText.setOnClickListener(SendCodeClickListener(fragment))
            fragment.submitText.setOnClickListener(VerifyAccountSupportClickListener(fragment))
            fragment.skipText.setOnClickListener(ResendClickListener(fragment))

            // Clearing first keeps the list at exactly the four pin fields, however many times
            // true arrives.
            fragment.pendingItems.clear()
            fragment.pendingItems.add(fragment.pinDigit1)
            fragment.pendingItems.add(fragment.pinDigit2)
            fragment.pendingItems.add(fragment.pinDigit3)
            fragment.pendingItems.add(fragment.pinDigit4)
            var pending = 0
            while (pending < fragment.pendingItems.size) {
                // Each item must be a CFEditText. It gets numeric input (type 2), a one-character
                // limit and its index as tag, from 0 for pinDigit1 to 3 for pinDigit4.
                val it = fragment.pendingItems[pending] as CFEditText
                it.inputType = 2
                it.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
                it.tag = pending
                it.clearComposingText()
                it.setOnKeyListener(CodeBoxKeyListener(fragment, it))
                it.addTextChangedListener(CodeBoxTextWatcher(fragment, it))
                pending++
            }
            // textChanges emits the current text on subscribe and then each edit. debounce passes
            // a value on only after 500 ms without change, and it emits off the main thread, so
            // observeOn brings the value back before PhoneInputConsumer runs.
            val textDisposable = fragment.phoneEditText.textChanges()
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PhoneInputConsumer(fragment))
            fragment.disposables30.add(textDisposable)
            // distinctUntilChanged drops repeated focus values, so FocusBackgroundConsumer runs
            // only when focus actually flips.
            val focusDisposable = fragment.phoneEditText.focusChanges()
                .distinctUntilChanged()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FocusBackgroundConsumer(fragment))
            fragment.disposables30.add(focusDisposable)
            fragment.viewModel.countryLiveData.observe(fragment.viewLifecycleOwner, CountryCodeObserver(fragment))
            fragment.viewModel.errorLiveData.observe(fragment.viewLifecycleOwner, ToastObserver(fragment))
            fragment.viewModel.navigationLiveData.observe(fragment.viewLifecycleOwner, VerifyAccountNavObserver(fragment))
            fragment.viewModel.codeSentLiveData.observe(fragment.viewLifecycleOwner, VerifyCodeResultObserver(fragment))
            // A number the screen locks (a new phone's sign-up, account deletion) gets its first code on
            // opening, unless a code sent to it is still good; the button then counts down to "Resend".
            val state = fragment.viewModel.state
            // For country code "86" and number "12345" the key is "sms_86_12345", and a null
            // country code gives "sms__12345". The stored value is read as an expiry time in
            // milliseconds.
            val sentUntil = state.sentCodeExpiries["sms_" + (state.countryCode ?: "") + "_" + state.phoneNumber] as Long?
            if (!fragment.phoneEditText.isEnabled && (sentUntil == null || sentUntil < System.currentTimeMillis()))
                fragment.resendCodeText.performClick()
            return
        }
    }
}
