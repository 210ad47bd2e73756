/*
 * Runs one of three actions on an event fragment, chosen by actionType: 0 shows the book-now
 * error, 1 posts a type-0 runnable to the main handler, and any other value pops the fragment.
 */
package asia.diningcity.android.ui.event;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.events.DCEventBaseFragment;
import asia.diningcity.android.utilities.AppUtils;

public final class EventActionRunnable implements Runnable {
    public final int actionType;
    public final DCEventBaseFragment fragment;

    /**
     * Types 0 and 1 cast the fragment to EventDetailFragment, so it must be one for those types.
     */
    public EventActionRunnable(DCEventBaseFragment dCEventBaseFragment, int i) {
        this.actionType = i;
        this.fragment = dCEventBaseFragment;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                ((EventDetailFragment) this.fragment).showError(null, "book_now_click");
                break;
            case 1:
                final EventDetailFragment eventDetailFragment = (EventDetailFragment) this.fragment;
                // Posting puts off the error until the main looper handles the message, instead of
                // showing it inside the current call.
                AppUtils.getMainHandler().post(new EventActionRunnable(eventDetailFragment, 0));
                break;
            default:
                DCBaseFragment.popFragment();
                break;
        }
    }
}
