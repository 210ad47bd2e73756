/*
 * Takes each debounced last-name text from the name screen and updates the shared name state in
 * place. It stores the trimmed text as the last name, clears any earlier error, sets the status
 * from whether both names are filled, and republishes the state object through the view model's
 * live data.
 */
package asia.diningcity.android.ui.profile;

import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.ui.profile.viewmodels.NameState;
import asia.diningcity.android.ui.profile.viewmodels.NameStatus;
import asia.diningcity.android.ui.profile.viewmodels.NameViewModel;

import io.reactivex.rxjava3.functions.Consumer;

class LastNameConsumer implements Consumer { public final DCUpdateUsernameFragment fragment; public LastNameConsumer(DCUpdateUsernameFragment fragment) { this.fragment = fragment; }
    @Override
    public final void accept(Object item) {
        CharSequence valueCharSequence = (CharSequence) item;
        NameViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            String value = valueCharSequence.toString();
            NameState state = viewModel.state;
            if (state != null) {
                // Surrounding spaces are dropped, so " Lee " becomes "Lee"; input of only spaces
                // becomes empty and keeps the status at editing.
                String trimmed = value == null ? null : value.trim();
                DCUpdateAccountModel account = state.account;
                account.setLastName(trimmed);
                account.setError(null);
                // Last "Lee" with first "" gives editing. Once both names are non-empty, for
                // example "Ann" and "Lee", the status becomes dataReady.
                if (account.getFirstName() != null && !account.getFirstName().isEmpty() && account.getLastName() != null
                        && !account.getLastName().isEmpty()) {
                    state.status = NameStatus.dataReady;
                } else {
                    state.status = NameStatus.editing;
                }
                // Called on the main thread because the subscription observes on it, which
                // setValue requires.
                viewModel.liveData.setValue(state);
            }
        }
    }
}
