/*
 * Handles the reply to marking one message read. It flags this message object, then every message
 * with the same id across all tabs' cached pages, and refreshes the list.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.model.DCMemberInnerMsgModel;
import logging.AppLogger;

import io.reactivex.rxjava3.observers.DisposableObserver;

class MarkMessageReadSubscriber extends DisposableObserver<DCMemberInnerMsgModel> {
    public final DCNotificationsFragment fragment;
    public final DCMemberInnerMsgModel message;

    public MarkMessageReadSubscriber(DCNotificationsFragment fragment, DCMemberInnerMsgModel message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(DCMemberInnerMsgModel msg) {
        this.message.setRead(true);
        Integer msgId = this.message.getId();
        // Each value is a per-tab map of pages, and kind 2 makes MessageReadConsumer walk it at
        // that level.
        fragment.paginationByTab.values().forEach(new MessageReadConsumer(msgId, 2));
        this.fragment.updateAdapterData();
    }

    @Override
    public void onError(Throwable e) {
        // On error the change is only logged; no message is flagged here.
        AppLogger.logger.error("mark msg as read error", e);
    }
}
