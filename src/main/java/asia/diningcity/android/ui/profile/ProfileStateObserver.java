/*
 * Draws each NameState emitted for the username fragment. It fills the first- and last-name
 * fields, turns the submit card on or off, swaps the button title for the loading animation, shows
 * or hides the hint, and leaves the screen on success. A null state, null status or null account
 * causes no UI change, so a state needs all three to have any effect.
 */
package asia.diningcity.android.ui.profile;

import android.view.View;

import androidx.lifecycle.Observer;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.ui.profile.viewmodels.NameState;
import asia.diningcity.android.ui.profile.viewmodels.NameStatus;

class ProfileStateObserver implements Observer {
    public final DCUpdateUsernameFragment fragment;

    public ProfileStateObserver(final DCUpdateUsernameFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onChanged(final Object model) {
        // An unchecked cast: an emitted value of any other type throws ClassCastException here.
        final NameState nameState = (NameState)model;
        if(nameState != null) {
            final NameStatus status = nameState.status;
            if(status != null) {
                final DCUpdateAccountModel account = nameState.account;
                if(account != null) {
                    switch(status) {
                        case start: {
                            // Submit is only enabled when both first and last name are filled in
                            int filledCount;
                            // Example: first name "Ann" and an empty last name give filledCount 1,
                            // so the card stays at half opacity and disabled; two filled names
                            // give 2, full opacity and enabled. An empty value leaves that field's
                            // existing text untouched.
                            if(account.getFirstName() != null && !account.getFirstName().isEmpty()) {
                                fragment.firstNameInput.setText(account.getFirstName());
                                filledCount = 1;
                            } else {
                                filledCount = 0;
                            }
                            if(account.getLastName() != null && !account.getLastName().isEmpty()) {
                                fragment.lastNameInput.setText(account.getLastName());
                                filledCount++;
                            }
                            fragment.submitCard.setAlpha(filledCount == 2 ? 1.0f : 0.5f);
                            fragment.submitCard.setEnabled(filledCount == 2);
                            fragment.submitTitle.setVisibility(View.VISIBLE);
                            fragment.loadingAnimation.setVisibility(View.INVISIBLE);
                            fragment.hintText.setVisibility(View.GONE);
                            break;
                        }
                        // Any edit disables submit until a dataReady state turns it on again; the
                        // inputs stay editable.
                        case editing:
                            fragment.submitCard.setAlpha(0.5f);
                            fragment.submitCard.setEnabled(false);
                            fragment.hintText.setVisibility(View.GONE);
                            break;
                        case dataReady:
                            fragment.submitCard.setAlpha(1.0f);
                            fragment.submitCard.setEnabled(true);
                            fragment.hintText.setVisibility(View.GONE);
                            break;
                        // Both fields are locked and the keyboard is hidden while the update runs,
                        // and the loading animation takes the place of the button title.
                        case updating:
                            fragment.firstNameInput.setEnabled(false);
                            fragment.lastNameInput.setEnabled(false);
                            fragment.hideKeyboard(fragment.firstNameInput);
                            fragment.hideKeyboard(fragment.lastNameInput);
                            fragment.submitTitle.setVisibility(View.INVISIBLE);
                            fragment.loadingAnimation.setVisibility(View.VISIBLE);
                            fragment.hintText.setVisibility(View.GONE);
                            break;
                        // Unlocks the fields and restores the button; the hint shows the account's
                        // error text when that text is non-empty, and is hidden otherwise.
                        case error:
                            fragment.firstNameInput.setEnabled(true);
                            fragment.lastNameInput.setEnabled(true);
                            fragment.submitTitle.setVisibility(View.VISIBLE);
                            fragment.loadingAnimation.setVisibility(View.INVISIBLE);
                            if(account.getError() != null && !account.getError().isEmpty()) {
                                fragment.hintText.setText(account.getError());
                                fragment.hintText.setVisibility(View.VISIBLE);
                                break;
                            }
                            fragment.hintText.setVisibility(View.GONE);
                            break;
                        // Restores the controls first, then leaves the screen through the static
                        // popFragment.
                        case success:
                            fragment.firstNameInput.setEnabled(true);
                            fragment.lastNameInput.setEnabled(true);
                            fragment.submitTitle.setVisibility(View.VISIBLE);
                            fragment.loadingAnimation.setVisibility(View.INVISIBLE);
                            DCBaseFragment.popFragment();
                            break;
                        // Any other status leaves the screen unchanged.
                        default:
                            break;
                    }
                }
            }
        }
    }
}
