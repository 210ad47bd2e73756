/*
 * Receives the access-code model for DCEventAccessFragment, stores it on the fragment and derives
 * the access type from it. On either completion or error it then runs the skip-code check and
 * populates the views, so the screen is drawn even when loading fails.
 */
package asia.diningcity.android.fragments.events;

import asia.diningcity.android.model.DCAccessCodeModel;

import app.enums.AccessCategory;
import io.reactivex.rxjava3.observers.DisposableObserver;

class AccessCodeObserver extends DisposableObserver {
    
    public final DCEventAccessFragment fragment;
    
    public AccessCodeObserver(DCEventAccessFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onNext(Object o) {
        fragment.accessCodeModel = (DCAccessCodeModel) o;
        if (fragment.accessCodeModel != null) {
            // The bank check wins, so a model with isBank true and code "invitecode" is classed as
            // bank. A null model leaves accessType as it was.
            if (fragment.accessCodeModel.getIsBank() != null && fragment.accessCodeModel.getIsBank()) {
                fragment.accessType = AccessCategory.bank;
            } else if (fragment.accessCodeModel.getCode() != null && fragment.accessCodeModel.getCode().equals("invitecode")) {
                fragment.accessType = AccessCategory.invite;
            } else {
                fragment.accessType = AccessCategory.access;
            }
        }
    }
    
    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        DCEventAccessFragment.checkSkipAccessCode(fragment);
        DCEventAccessFragment.populateViews(fragment);
    }
    
    @Override
    public final void onComplete() {
        DCEventAccessFragment.checkSkipAccessCode(fragment);
        DCEventAccessFragment.populateViews(fragment);
    }
}
