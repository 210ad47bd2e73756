package runnables;

import asia.diningcity.android.fragments.events.DCEventAccessFragment;
import asia.diningcity.android.fragments.events.DCEventAccessListFragment;
import asia.diningcity.android.ui.order.DCOrderFragment;

/**
 * One runnable class posted with a delay by several screens; kind picks the branch and target
 * must be the type that branch casts to.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18: {
                // The tab bar is hidden only while the screen is still attached to an activity.
                DCEventAccessFragment fragment = (DCEventAccessFragment) target;
                if (fragment.getActivity() != null) {
                    fragment.hideMainTabBar();
                }
                break;
            }
            case 19: {
                DCEventAccessListFragment fragment = (DCEventAccessListFragment) target;
                if (fragment.getActivity() != null) {
                    fragment.hideMainTabBar();
                }
                break;
            }
            case 23: {
                // The order screen's poll: reload the order to see whether its payment went through.
                ((DCOrderFragment) target).reloadOrder();
                break;
            }
            default:
                break;
        }
    }
}
