/*
 * Takes each debounced first-name text from the name screen and updates the name view model's
 * state in place. The text is trimmed into the account's first name and any earlier error is
 * cleared. The status is then set from whether both names are filled, and the same state object is
 * republished through the view model's live data.
 */
package asia.diningcity.android.ui.profile;

import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.ui.profile.viewmodels.NameState;
import asia.diningcity.android.ui.profile.viewmodels.NameStatus;
import asia.diningcity.android.ui.profile.viewmodels.NameViewModel;

import io.reactivex.rxjava3.functions.Consumer;

class FirstNameConsumer implements Consumer { public final DCUpdateUsernameFragment fragment; public FirstNameConsumer(DCUpdateUsernameFragment fragment) { this.fragment = fragment; }
    @Override
    public final void accept(Object item) {
        CharSequence valueCharSequence = (CharSequence) item;
        NameViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            String value = valueCharSequence.toString();
            NameState state = viewModel.state;
            if (state != null) {
                // Input of "  Ann " is stored as "Ann"; input of only spaces becomes empty and
                // counts as not filled.
                String trimmed = value == null ? null : value.trim();
                DCUpdateAccountModel account = state.account;
                account.setFirstName(trimmed);
                account.setError(null);
                // Both names must be non-empty: first "Ann" with last "" gives editing, and once
                // the last name becomes "Lee" the status turns to dataReady.
                if (account.getFirstName() != null && !account.getFirstName().isEmpty() && account.getLastName() != null
                        && !account.getLastName().isEmpty()) {
                    state.status = NameStatus.dataReady;
                } else {
                    state.status = NameStatus.editing;
                }
                // setValue must run on the main thread, which the subscription's observeOn
                // guarantees.
                viewModel.liveData.setValue(state);
            }
        }
    }
}
