/*
 * Takes each text emission from the phone field and writes it as phoneNumber into the view model's
 * state object. It passes that same object to the repository and republishes it so observers
 * render the new number.
 */
package asia.diningcity.android.ui.auth;

import asia.diningcity.android.ui.auth.viewmodels.VerificationState;
import asia.diningcity.android.ui.auth.viewmodels.VerificationViewModel;

import io.reactivex.rxjava3.functions.Consumer;

// Implementation of Consumer that updates the phone number in the view model.
class PhoneInputConsumer implements Consumer {
    public final DCVerifyAccountFragment fragment;
    public PhoneInputConsumer(DCVerifyAccountFragment fragment) { this.fragment = fragment; }
    @Override
    public void accept(Object input) {
        DCVerifyAccountFragment frag = fragment;

        CharSequence text = (CharSequence)input;
        VerificationViewModel vm = frag.viewModel;
        String phoneNumber = text.toString();
        VerificationState state = vm.state;
        state.phoneNumber = phoneNumber;
        vm.repository.requestState = state;
        // LiveData.setValue must run on the main thread, so the source feeding this consumer must
        // emit there.
        vm.stateLiveData.setValue(state);
    }
}
