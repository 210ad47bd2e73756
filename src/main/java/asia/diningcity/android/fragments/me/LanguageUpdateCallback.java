/*
 * Receives the result of an account update from the language screen. An error message is shown as
 * a short toast; a non-null model instead schedules LanguageRestartRunnable on the main thread
 * after 200 ms.
 */
package asia.diningcity.android.fragments.me;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.ui.auth.repositories.AuthRepository;

class LanguageUpdateCallback implements AuthRepository.AccountUpdateCallback {
    public final DCLanguageFragment fragment;

    public LanguageUpdateCallback(DCLanguageFragment dCLanguageFragment) {
        this.fragment = dCLanguageFragment;
    }

    @Override
    public final void onAccountUpdated(DCUpdateAccountModel dCUpdateAccountModel, String str) {
        DCLanguageFragment dCLanguageFragment = this.fragment;
        // The message takes priority over the model, and when both are null nothing happens.
        if (str != null) {
            Toast.makeText(dCLanguageFragment.getContext(), str, 0).show();
        } else if (dCUpdateAccountModel != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new LanguageRestartRunnable(dCLanguageFragment), 200);
        }
    }
}
