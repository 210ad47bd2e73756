/*
 * Finishes the create-collection request. The hud is always dismissed; then a true status pops the
 * form, and a false one shows the server's message in a snack bar.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCGeneralResponse;
import callbacks.ResultCallback;

class CreateCollectionCallback implements ResultCallback<DCGeneralResponse> {
    public final DCCreateCollectionFragment fragment;
    public CreateCollectionCallback(DCCreateCollectionFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(DCGeneralResponse response) {
        final DCCreateCollectionFragment fragment = this.fragment;
        fragment.dismissHud();

        // Without a context the fragment is detached, so no navigation or snack bar is tried. A
        // null response only closes the hud.
        if (fragment.getContext() != null && response != null) {
            if (response.getStatus()) {
                DCBaseFragment.popFragment();
            } else {
                if (response.getMessage() != null) {
                    DCBaseFragment.showSnackBar(0, response.getMessage(), fragment.getContext());
                }
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
        final DCCreateCollectionFragment fragment = this.fragment;

        // Errors close the hud and show the message when one is given.
        fragment.dismissHud();
        if (fragment.getContext() != null && errorMessage != null) {
            DCBaseFragment.showSnackBar(0, errorMessage, fragment.getContext());
        }

    }
}
