package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.fragments.DCBaseFragment;

/**
 * An immutable navigation request holding the target fragment, whether to add it to the back
 * stack, and a code.
 */
public final class FragmentNavigation {
    public final boolean addToBackStack;
    public final int code;
    public final DCBaseFragment fragment;

    public FragmentNavigation(DCBaseFragment dCBaseFragment, boolean z, int i) {
        this.code = i;
        this.fragment = dCBaseFragment;
        this.addToBackStack = z;
    }
}
