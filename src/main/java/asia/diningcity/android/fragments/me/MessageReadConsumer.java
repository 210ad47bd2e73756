/*
 * Marks notification messages read by recursing through three levels: a per-tab map of pages, each
 * page, and each message. A null id marks every message read; otherwise only messages whose id
 * equals it.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.model.DCMemberInnerMsgModel;
import asia.diningcity.android.model.DCPaginationModel;

import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

public final class MessageReadConsumer implements Consumer {
    /**
     * Picks which level the argument is at; each step down creates a new consumer with the next
     * kind.
     */
    public final int kind;
    public final Integer id;

    public MessageReadConsumer(Integer id, int kind) {
        this.kind = kind;
        this.id = id;
    }

    // kind 0: a page of messages, 1: a single message, otherwise: the pages of one tab
    @Override
    public void accept(Object light) {
        switch (kind) {
            case 0:
                DCPaginationModel pagination = (DCPaginationModel) light;
                // A null page or a page with a null list is skipped.
                if (pagination != null && pagination.getList() != null) {
                    pagination.getList().forEach(new MessageReadConsumer(id, 1));
                }
                break;
            case 1:
                DCMemberInnerMsgModel model = (DCMemberInnerMsgModel) light;
                // Objects.equals compares boxed ids by value, so two separate Integer 300 objects
                // match, which == would not promise.
                if ((id == null) || Objects.equals(model.getId(), id)) {
                    model.setRead(true);
                }
                break;
            default:
                // Every kind other than 0 and 1 lands here, such as the 2 passed by
                // MarkMessageReadSubscriber; a null map is skipped.
                Map paginationByTab = (Map) light;
                if (paginationByTab != null) {
                    paginationByTab.values().forEach(new MessageReadConsumer(id, 0));
                }
                break;
        }
    }
}
