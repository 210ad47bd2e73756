/*
 * Passes each updated account model from a LiveData to the fragment's updateProfile. The cast
 * requires DCUpdateAccountModel values, and a null passes through as null.
 */
package asia.diningcity.android.ui.auth;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCUpdateAccountModel;

// Implementation of Observer for the account update event.
class UpdateAccountObserver implements Observer {
    public final DCUpdateAccountFragment fragment;
    public UpdateAccountObserver(DCUpdateAccountFragment fragment) { this.fragment = fragment; }
    @Override
    public void onChanged(Object updated) {
        DCUpdateAccountFragment frag = fragment;

        DCUpdateAccountModel event = (DCUpdateAccountModel)updated;

        frag.updateProfile(event);
    }
}
