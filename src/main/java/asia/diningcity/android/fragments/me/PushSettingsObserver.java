/*
 * Loads the push message categories for the push settings screen, then applies the given selection
 * and refreshes the list. After a successful load it also reveals the push section. It shows the
 * WhatsApp row only for members whose country allows it and sets the switch from the member's
 * saved choice. On error the categories are cleared and the selection is still applied, but the
 * push section is not revealed.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import asia.diningcity.android.PushSelection;
import asia.diningcity.android.R;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

import app.enums.AppState;
import logging.AppLogger;

class PushSettingsObserver extends DisposableObserver {

    public final DCPushSettingFragment fragment;
    public final PushSelection selection;

    public PushSettingsObserver(DCPushSettingFragment fragment, PushSelection selection) {
        super();
        this.fragment = fragment;
        this.selection = selection;
    }

    @Override
    public void onComplete() {
        this.fragment.applySelection(this.selection);
        if (this.fragment.categories != null && !this.fragment.categories.isEmpty()) {
            this.fragment.adapter.notifyDataSetChanged();
        }
        View pushSetting = this.fragment.rootView.findViewById(R.id.ll_push);
        pushSetting.setVisibility(View.VISIBLE);

        // Both Boolean getters may return null; null counts as false, as does a missing member.
        boolean whatsAppAccess = AppState.member != null && AppState.member.getWhatsappCountryStatus() != null && AppState.member.getWhatsappCountryStatus();
        this.fragment.rootView.findViewById(R.id.ll_whatsapp).setVisibility(
                whatsAppAccess ? View.VISIBLE : View.GONE
        );
        if (whatsAppAccess) {
            // A null acceptWhatsApp leaves the switch off.
            this.fragment.whatsappSwitch.setChecked(AppState.member.getAcceptWhatsApp() != null && AppState.member.getAcceptWhatsApp());
        }
    }

    @Override
    public void onError(Throwable error) {
        AppLogger.logger.d("get inner msg category error", error, new Object[0]);
        this.fragment.categories = null;
        this.fragment.applySelection(selection);
        if (this.fragment.categories != null && !this.fragment.categories.isEmpty()) {
            this.fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNext(Object o) {
        // The last emitted list wins; onComplete or onError works with what is stored here.
        List categories = (List) o;
        this.fragment.categories = categories;
    }
}
