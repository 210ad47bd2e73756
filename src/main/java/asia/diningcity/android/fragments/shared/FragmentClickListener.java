/*
 * Handles clicks for two fragment classes and picks the action from the type code fixed at
 * construction. Code 1 reports the chosen cancellation reason, then pops the cancel booking
 * fragment. Code 0 only pops that fragment, and any other code pops a search city fragment. Each
 * branch casts the stored fragment, so a fragment that does not match its code throws
 * ClassCastException on click.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCDictionary;

import java.util.Objects;

/**
 * Shared click handler; the type selects the action for the cancel booking or search city fragment.
 */

public final class FragmentClickListener implements View.OnClickListener {
    public final DCBaseFragment fragment;
    public final int type;

    public FragmentClickListener(final DCBaseFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.type) {
            // The reason flow always ends with popFragment, whether a reason matched or not.
            case 1: {
                final DCCancelBookingFragment delegate = (DCCancelBookingFragment) this.fragment;
                // Objects.equals accepts a null selectedKeyword, which takes this branch without a
                // NullPointerException.
                if(!Objects.equals(delegate.selectedKeyword, "other")) {
                    for(DCDictionary dictionary : delegate.reasons) {
                        // The first reason whose keyword matches is reported with no free text,
                        // and the early return skips the null report below.
                        if(Objects.equals(delegate.selectedKeyword, dictionary.getKeyword())) {
                            delegate.reasonSelectedListener.onReasonSelected(dictionary.getKeyword(), null);
                            delegate.popFragment();
                            return;
                        }
                    }

                    // A keyword that matches no reason, such as null, reports null for both the
                    // keyword and the text.
                    delegate.reasonSelectedListener.onReasonSelected(null, null);
                } else {
                    // Only the "other" keyword carries free text, passed trimmed, so otherReason
                    // must be non-null here.
                    delegate.reasonSelectedListener.onReasonSelected(delegate.selectedKeyword, delegate.otherReason.trim());
                }

                delegate.popFragment();
                return;
            }
            case 0: {
                ((DCCancelBookingFragment) this.fragment).popFragment();
                return;
            }
            default: {
                final DCSearchCityFragment delegate = (DCSearchCityFragment) this.fragment;
                delegate.popFragment();
                return;
            }
        }
    }
}
