/*
 * Handles the submit tap on the email editing screen by checking the typed email first. If the
 * email passes, the address and the promotion choice are sent to the member update API on the io
 * scheduler. The result is delivered to UpdateEmailObserver on the main thread, and the
 * subscription is added to the fragment's secondarySubscriptions.
 */
package asia.diningcity.android.ui.auth;

import android.view.View;

import asia.diningcity.android.model.DCUpdateAccountModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

class EditEmailClickListener implements View.OnClickListener {
    public final DCEditEmailFragment fragment;

    public EditEmailClickListener(DCEditEmailFragment dCEditEmailFragment) {
        this.fragment = dCEditEmailFragment;
    }

    @Override
    public final void onClick(View view) {
        DCEditEmailFragment dCEditEmailFragment = this.fragment;
        dCEditEmailFragment.hideKeyboard(dCEditEmailFragment.emailInput);
        DCUpdateAccountModel dCUpdateAccountModel = new DCUpdateAccountModel();
        if (dCEditEmailFragment.emailInput.getText() == null || dCEditEmailFragment.emailInput.getText().toString().trim().isEmpty() || !dCEditEmailFragment.emailInput.getText().toString().trim().matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$")) {
            dCEditEmailFragment.hintLayout.setVisibility(View.VISIBLE);
            return;
        }
        dCUpdateAccountModel.setEmail(dCEditEmailFragment.emailInput.getText().toString().trim());
        dCUpdateAccountModel.setPromotion(dCEditEmailFragment.promotionChecked);
        // The message text is hidden and the loading animation shown until UpdateEmailObserver
        // restores them.
        dCEditEmailFragment.messageText.setVisibility(View.INVISIBLE);
        dCEditEmailFragment.loadingAnimation.setVisibility(View.VISIBLE);
        dCEditEmailFragment.secondarySubscriptions.add(dCEditEmailFragment.apiClient.updateMember(dCUpdateAccountModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new UpdateEmailObserver(dCEditEmailFragment, dCUpdateAccountModel)));
    }
}
