/*
 * Click handler for the save control that asks the fragment's nickname view model to save, and
 * ignores the click when there is no view model.
 */
package asia.diningcity.android.ui.profile;

import android.view.View;

class NicknameSaveClickListener implements View.OnClickListener {

    public final DCUpdateNicknameFragment nicknameFragment;

    public NicknameSaveClickListener(final DCUpdateNicknameFragment nicknameFragment) {
        this.nicknameFragment = nicknameFragment;
    }

    @Override
    public void onClick(final View v) {
        if (this.nicknameFragment.viewModel == null) {
            return;
        }
        this.nicknameFragment.viewModel.saveNickname();
    }
}
