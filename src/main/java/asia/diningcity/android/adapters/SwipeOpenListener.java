/*
 * Swipe listener that marks the held collection item as opened when a swipe that is not to the
 * left starts or ends. Left swipes leave the item unchanged.
 */
package asia.diningcity.android.adapters;

import asia.diningcity.android.customs.SwipeLayout;
import asia.diningcity.android.model.DCCollectionItemModel;

class SwipeOpenListener implements SwipeLayout.SwipeListener {

    public final DCCollectionItemModel item;

    public SwipeOpenListener(DCCollectionItemModel item) {
        this.item = item;
    }

    @Override
    public final void onSwipeStart(boolean left) {
        if (!left) {
            this.item.setOpened(true);
        }
    }

    @Override
    public final void onSwipeEnd(boolean left) {
        if (!left) {
            this.item.setOpened(true);
        }
    }
}
