/*
 * Serves two buttons chosen by kind. Kind 0 marks all notifications read for a
 * DCNotificationsFragment target; any other kind saves the WhatsApp switch for a
 * DCPushSettingFragment target. The target must match its kind or the cast throws
 * ClassCastException.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import asia.diningcity.android.DCTitleBarFragment;
import asia.diningcity.android.SimpleDialog;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.rest.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public final class NotificationsPushClickListener implements View.OnClickListener {
    public final DCTitleBarFragment target;
    public final int kind;

    /**
     * The counter argument is stored as kind.
     */
    public NotificationsPushClickListener(final DCTitleBarFragment target, final int counter) {
        this.kind = counter;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                final DCNotificationsFragment f = (DCNotificationsFragment) this.target;
                // The dialog shown here is handed to the observer along with the fragment.
                final SimpleDialog simpleDialog = f.showSimpleDialog();
                ApiClient client = f.innerMsgApi;
                // prepareRequest runs before the headers and params maps are read and passed to
                // markAllAsRead.
                client.prepareRequest();
                HashMap headers = client.headers;
                HashMap params = client.params;
                // The request runs on the io scheduler and its result is delivered on the main
                // thread.
                MarkAllReadObserver observer = (MarkAllReadObserver) client.service.markAllAsRead(headers, params)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new MarkAllReadObserver(f, simpleDialog));
                // Kept in the fragment's disposables with its other subscriptions.
                f.disposables.add(observer);
                break;
            default:
                final DCPushSettingFragment psF = (DCPushSettingFragment) this.target;
                boolean isChecked = psF.whatsappSwitch.isChecked();

                // Only the WhatsApp flag is set on a fresh member model, so the update carries
                // just that value. The callback receives the same value that was sent.
                final DCMemberModel memberToUpdate = new DCMemberModel();
                memberToUpdate.setAcceptWhatsApp(isChecked);
                psF.apiClient.updateMember(memberToUpdate, new WhatsAppUpdateCallback(psF, isChecked));
                break;
        }
    }
}
