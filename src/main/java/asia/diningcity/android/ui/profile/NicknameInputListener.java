/*
 * Receives each text change from the nickname field as an RxJava consumer and copies it into the
 * view model's nickname state. It then republishes that state so the observer can enable or dim
 * the save card.
 */
package asia.diningcity.android.ui.profile;

import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.ui.profile.viewmodels.NicknameState;
import asia.diningcity.android.ui.profile.viewmodels.NicknameStatus;
import asia.diningcity.android.ui.profile.viewmodels.NicknameViewModel;

import io.reactivex.rxjava3.functions.Consumer;

class NicknameInputListener implements Consumer {
    public final DCUpdateNicknameFragment nicknameFragment;

    public NicknameInputListener(final DCUpdateNicknameFragment nicknameFragment) {
        this.nicknameFragment = nicknameFragment;
    }

    @Override
    public void accept(final Object o1) {
        final CharSequence text = (CharSequence) o1;
        final NicknameViewModel viewModel = this.nicknameFragment.viewModel;
        // When the fragment has no view model, the text change is dropped and no state is touched.
        if (viewModel == null) {
            return;
        }
        final String nickname = text.toString();
        final NicknameState state = viewModel.state;
        final DCUpdateAccountModel account = state.account;
        account.setNickname(nickname);
        // Clearing the error and moving to editing makes the observer hide any earlier error text
        // once the user types again.
        account.setError(null);
        state.status = NicknameStatus.editing;
        // postValue hands the state to the main thread, so this works whichever thread the text
        // event arrives on.
        viewModel.liveData.postValue(state);
    }
}
