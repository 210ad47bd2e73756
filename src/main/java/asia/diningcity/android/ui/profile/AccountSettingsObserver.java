/*
 * Copies a pending profile state into the account settings fragment's value fields. Each change
 * casts the emitted item and drops any state with no status or no account. It then writes
 * nickname, username, email, phone and gender into their text views, clearing a view when the
 * source value is absent.
 */
package asia.diningcity.android.ui.profile;

import androidx.lifecycle.Observer;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.ui.profile.viewmodels.PendingProfileState;

class AccountSettingsObserver implements Observer { public final DCAccountSettingsFragment fragment;
    public AccountSettingsObserver(DCAccountSettingsFragment fragmentref) { this.fragment = fragmentref; }
    @Override
    public final void onChanged(Object item) {
        PendingProfileState state = (PendingProfileState) item;
        // A state without a status has nothing to show yet, so every field keeps its current text.
        if (state == null || state.status == null) {
            return;
        }

        DCUpdateAccountModel account = state.account;
        if (account == null) {
            return;
        }

        // Nickname and email treat an empty string like null and clear the field.
        if (account.getNickname() != null && !account.getNickname().isEmpty()) {
            fragment.nicknameValue.setText(account.getNickname());
        } else {
            fragment.nicknameValue.setText(null);
        }

        // Username and phone clear only on null, so an empty string is set as is.
        if (account.getUsername() != null) {
            fragment.usernameValue.setText(account.getUsername());
        } else {
            fragment.usernameValue.setText(null);
        }

        if (account.getEmail() != null && !account.getEmail().isEmpty()) {
            fragment.emailValue.setText(account.getEmail());
        } else {
            fragment.emailValue.setText(null);
        }

        if (account.getPhoneNumber() != null) {
            fragment.phoneValue.setText(account.getPhoneNumber());
        } else {
            fragment.phoneValue.setText(null);
        }

        // Only the exact lowercase values "male" and "female" map to localized labels, and any
        // other value clears the field. A null gender leaves the previous text in place.
        if (account.getGender() != null) {
            if (account.getGender().equals("male")) {
                fragment.genderValue.setText(R.string.set_gender_male);
            } else if (account.getGender().equals("female")) {
                fragment.genderValue.setText(R.string.set_gender_female);
            } else {
                fragment.genderValue.setText(null);
            }
        }
    }
}
