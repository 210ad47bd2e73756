/*
 * Dispatches taps on the event access-code screen by the integer action fixed at construction: 0
 * submits the entered access code, 1 follows the skip-code path, 2 expands or collapses the skip
 * description, and any other value pops the fragment. Each case reads or writes fields of the
 * shared DCEventAccessFragment directly, so those fields must already be filled in when a click
 * arrives.
 */
package asia.diningcity.android.fragments.events;

import android.view.View;

import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.viewmodels.MatomoTracker;

import app.enums.AnalyticsEvent;

public final class AccessClickListener implements View.OnClickListener {
    
    public final DCEventAccessFragment fragment;
    /**
     * Selects the branch in onClick; any value other than 0, 1 and 2 falls to the pop-back
     * default.
     */
    public final int action;
    
    public AccessClickListener(DCEventAccessFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Tracking runs only when a code id is set, but the submit below runs either way.
                if (fragment.accessCodeId != null) {
                    String event = AnalyticsEvent.screenEventAccessCode.id();
                    String action = AnalyticsEvent.tapSubmitAccessCode.id();
                    String name = AdapterUtils.concat("code: ", fragment.accessCodeId);
                    MatomoTracker.getInstance().trackEvent(event, action, name, null);
                }
                fragment.submitAccessCode(fragment.accessCodeModel);
            }
            break;
            case 1: {
                // Nothing happens when the access-code model has no skip code. Both
                // accessCodeModel and skipAccessCodeModel are dereferenced without null checks, so
                // they must be loaded before this action can be triggered.
                if (fragment.accessCodeModel.getSkipAccessCode() != null) {
                    // A null needAuth counts as true, so only an explicit false submits the skip
                    // code directly. Otherwise a new access screen opens for the skip code id,
                    // carrying over the project id and return tag.
                    if (fragment.skipAccessCodeModel.getNeedAuth() == null || fragment.skipAccessCodeModel.getNeedAuth()) {
                        String projectId = fragment.projectId;
                        String skipAccessCodeId = fragment.accessCodeModel.getSkipAccessCode();
                        String returnTag = fragment.returnTag;
                        DCEventAccessFragment newFragment = new DCEventAccessFragment();
                        newFragment.projectId = projectId;
                        newFragment.accessCodeId = skipAccessCodeId;
                        newFragment.returnTag = returnTag;
                        fragment.replaceFragment(newFragment, null, true);
                    } else {
                        fragment.submitAccessCode(fragment.skipAccessCodeModel);
                    }
                }
            }
            break;
            case 2: {
                // loaded serves as the expanded flag and each tap flips it. When expanded, the
                // description and skip button are shown and the arrow is turned 180 degrees; when
                // collapsed, both are hidden and the arrow is reset to 0.
                fragment.loaded = !fragment.loaded;
                if (fragment.loaded) {
                    fragment.skipDescriptionWebView.setVisibility(View.VISIBLE);
                    fragment.skipButton.setVisibility(View.VISIBLE);
                    fragment.skipImage.setRotation(180f);
                } else {
                    fragment.skipDescriptionWebView.setVisibility(View.GONE);
                    fragment.skipButton.setVisibility(View.GONE);
                    fragment.skipImage.setRotation(0f);
                }
            }
            break;
            default: {
                // Popping only while attached to an activity avoids navigating from a detached
                // fragment.
                if (fragment.getActivity() != null) {
                    DCBaseFragment.popFragment();
                }
            }
            break;
        }
    }
}
