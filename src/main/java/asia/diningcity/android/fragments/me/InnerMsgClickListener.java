/*
 * Handles a tap on a notification message. It first sends a mark-as-read request for the message,
 * then inspects the message link: a link under the deep-link prefix is resolved by the view model,
 * and path-style links open a reservation, a voucher or an order. The request's subscriber is
 * added to the fragment's disposables so it can be disposed with the screen.
 */
package asia.diningcity.android.fragments.me;

import android.text.TextUtils;
import android.view.View;

import asia.diningcity.android.LoadingHandle;
import asia.diningcity.android.model.DCMemberInnerMsgModel;
import asia.diningcity.android.rest.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import logging.AppLogger;

import java.util.HashMap;

public final class InnerMsgClickListener implements View.OnClickListener {
    public final DCNotificationsFragment.NotificationsAdapter fragmentHolder;
    public final DCMemberInnerMsgModel message;

    public InnerMsgClickListener(DCNotificationsFragment.NotificationsAdapter fragmentHolder, DCMemberInnerMsgModel message) {
        this.fragmentHolder = fragmentHolder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {

        DCNotificationsFragment notificationsFragment = fragmentHolder.listener.fragment;
        ApiClient innerMsgApi = notificationsFragment.innerMsgApi;
        Integer messageId = message.getId();
        // resetParams runs before the shared headers and params maps are taken for the request.
        innerMsgApi.resetParams();
        HashMap headers = innerMsgApi.headers;
        HashMap queryParams = innerMsgApi.params;
        // subscribeWith returns the observer it was given, so the cast yields the new
        // MarkMessageReadSubscriber; the request runs on the io scheduler and its result arrives
        // on the main thread.
        MarkMessageReadSubscriber subscriber = (MarkMessageReadSubscriber) innerMsgApi.service
                .markMsgAsRead(messageId, headers, queryParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MarkMessageReadSubscriber(notificationsFragment, message));
        notificationsFragment.disposables.add(subscriber);
        final String linkString = message.getMsg().getLink();
        if (!TextUtils.isEmpty(linkString)) {

            final String schemePrefix = "https://deeplink.example/";
            // A prefixed link is also split below, but its first segment is "https:", so none of
            // the path branches match it.
            if (linkString.startsWith(schemePrefix)) {

                notificationsFragment.showHud(true);
                notificationsFragment.viewModel.fetchDeepLink(null, linkString);
            }
            // Path links: reservation/<id>/<code>, voucher/<id>, order/<no>
            final String[] params = linkString.split("/");
            // split drops trailing empty strings, so a link made only of slashes gives an empty
            // array.
            if (params.length == 0) {
                return;
            }
            String firstPathObject = params[0];
            if ("reservation".equals(firstPathObject)) {
                // Example: "reservation/42/AB12" yields id 42 and code AB12; "reservation/42" has
                // only two parts and is dropped.
                if (params.length <= 2) {
                    return;
                }

                String reservationId = params[1];
                String reservationCode = params[2];
                int id;
                try {
                    id = Integer.parseInt(reservationId);
                } catch (NumberFormatException e) {
                    AppLogger.logger.d("parse reservation id error:%s", e, reservationId);
                    return;
                }
                LoadingHandle loader = notificationsFragment.showLoading();
                notificationsFragment.memberApi.getReservation(new ReservationDetailsCallback(notificationsFragment, loader), id, reservationCode);
            } else if ("voucher".equals(firstPathObject)) {
                if (params.length <= 1) {
                    return;
                }
                String voucherId = params[1];
                int id;
                try {
                    id = Integer.parseInt(voucherId);
                } catch (NumberFormatException e) {
                    AppLogger.logger.d("parse voucher id error:%s", e, voucherId);
                    return;
                }
                // Example: "voucher/7" opens voucher 7 after 200 ms on the fragment's handler;
                // "voucher/x" is logged and ignored.
                notificationsFragment.handler.postDelayed(() -> notificationsFragment.gotoVoucher(id), 200L);
            } else if ("order".equals(firstPathObject)) {

                if (params.length <= 1) {
                    return;
                }

                String orderNo = params[1];
                // A link such as "order//5" gives an empty second segment, which is logged and
                // ignored; "order/" already returned above with one segment.
                if (TextUtils.isEmpty(orderNo)) {
                    AppLogger.logger.e("empty order id in message link");
                    return;
                }
                notificationsFragment.handler.postDelayed(new ReservationDetailsRunnable(notificationsFragment, orderNo), 200L);
            }
        }
    }
}
