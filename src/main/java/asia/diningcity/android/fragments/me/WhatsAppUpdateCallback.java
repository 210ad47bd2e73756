/*
 * Handles the server reply to changing the member's WhatsApp opt-in, where enabled is the value
 * the switch was set to. Success with a true status saves it on the member and in preferences. A
 * failure, or a response that is null or has a false status, flips the switch back.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.utilities.PreferenceUtils;

import app.enums.AppState;
import logging.AppLogger;
import asia.diningcity.android.callbacks.DCResponseCallback;

class WhatsAppUpdateCallback implements DCResponseCallback<DCGeneralResponse> {

    public final DCPushSettingFragment fragment;
    public final boolean enabled;

    public WhatsAppUpdateCallback(DCPushSettingFragment fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public void onFailure(String errorMessage) {
        this.fragment.whatsappSwitch.setChecked(!this.enabled);
        AppLogger.logger.e(errorMessage, new Object[]{"update member failed"});
    }

    @Override
    public void onSuccess(DCGeneralResponse response) {
        // Once detached nothing happens, not even the switch reset.
        if (this.fragment.getContext() == null) return;
        if (response != null && response.getStatus()) {
            // AppState.member is updated before persisting so the stored user carries the new
            // choice.
            AppState.member.setAcceptWhatsApp(this.enabled);
            PreferenceUtils.setLoggedInUser(this.fragment.getContext(), AppState.member);
            return;
        }
        this.fragment.whatsappSwitch.setChecked(!this.enabled);
    }
}
