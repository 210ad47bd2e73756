/*
 * Draws each published nickname state onto the fragment's views, with the status choosing which
 * views change. Start and editing enable the save card only for a non-empty nickname. Updating
 * locks the input and swaps the save title for the loading animation. Error restores the controls
 * and shows any stored error text, and success restores them and pops the screen off the stack.
 */
package asia.diningcity.android.ui.profile;

import android.view.View;

import androidx.lifecycle.Observer;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.ui.profile.viewmodels.NicknameState;

class NicknameStateObserver implements Observer {

    public final DCUpdateNicknameFragment nicknameFragment;

    public NicknameStateObserver(final DCUpdateNicknameFragment nicknameFragment) {
        this.nicknameFragment = nicknameFragment;
    }

    @Override
    public void onChanged(final Object o) {
        final NicknameState state = (NicknameState) o;
        // The factories create the LiveData holding null, so a null state, or one with no status
        // or account, draws nothing.
        if (state == null || state.status == null || state.account == null) {
            return;
        }

        final DCUpdateNicknameFragment fragment = this.nicknameFragment;
        final DCUpdateAccountModel account = state.account;
        switch (state.status) {
            case start:
                // Only start writes the stored nickname into the input; in editing the account
                // value was just copied from that input.
                if (account.getNickname() != null && !account.getNickname().isEmpty()) {
                    fragment.nicknameInput.setText(account.getNickname());
                    fragment.submitCard.setAlpha(1.0F);
                    fragment.submitCard.setEnabled(true);
                } else {
                    // A null or empty nickname dims the card to half opacity and disables it,
                    // matching saveNickname, which refuses an empty nickname.
                    fragment.submitCard.setAlpha(0.5F);
                    fragment.submitCard.setEnabled(false);
                }
                fragment.submitTitle.setVisibility(View.VISIBLE);
                fragment.loadingAnimation.setVisibility(View.INVISIBLE);
                fragment.titleText.setVisibility(View.GONE);
                break;
            case editing:
                if (account.getNickname() != null && !account.getNickname().isEmpty()) {
                    fragment.submitCard.setAlpha(1.0F);
                    fragment.submitCard.setEnabled(true);
                } else {
                    fragment.submitCard.setAlpha(0.5F);
                    fragment.submitCard.setEnabled(false);
                }
                fragment.titleText.setVisibility(View.GONE);
                break;
            case updating:
                // Disabling the input stops further text changes from reaching the account while
                // it is being saved.
                fragment.nicknameInput.setEnabled(false);
                fragment.hideKeyboard(fragment.nicknameInput);
                fragment.submitTitle.setVisibility(View.INVISIBLE);
                fragment.loadingAnimation.setVisibility(View.VISIBLE);
                break;
            case error:
                fragment.nicknameInput.setEnabled(true);
                fragment.submitTitle.setVisibility(View.VISIBLE);
                fragment.loadingAnimation.setVisibility(View.INVISIBLE);
                // The title shows the error only when it is non-empty; otherwise it is hidden
                // rather than shown blank.
                if (account.getError() != null && !account.getError().isEmpty()) {
                    fragment.titleText.setText(account.getError());
                    fragment.titleText.setVisibility(View.VISIBLE);
                    break;
                }
                fragment.titleText.setVisibility(View.GONE);
                break;
            case success:
                fragment.nicknameInput.setEnabled(true);
                fragment.submitTitle.setVisibility(View.VISIBLE);
                fragment.loadingAnimation.setVisibility(View.INVISIBLE);
                // popFragment is static, so closing the screen does not go through this fragment
                // instance.
                DCBaseFragment.popFragment();
                break;
            default:
                break;
        }
    }

}
