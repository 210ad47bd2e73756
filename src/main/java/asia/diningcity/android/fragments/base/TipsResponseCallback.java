/*
 * Shows tips from a general response in the fragment's info area: non-null tips are set as the
 * text and the container is made visible, while null tips hide the container. Errors are only
 * logged.
 */
package asia.diningcity.android.fragments.base;

import callbacks.ResultCallback;

import android.util.Log;
import android.view.View;

import asia.diningcity.android.model.DCGeneralResponse;

class TipsResponseCallback implements ResultCallback<DCGeneralResponse> {

    public final DCCreateReviewFragment fragment;

    public TipsResponseCallback(DCCreateReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String errorMessage) {
        Log.e(fragment.tag, errorMessage);
    }

    @Override
    public final void onSuccess(DCGeneralResponse response) {
        // A null response or a detached fragment leaves the container's visibility unchanged.
        if (fragment.getContext() == null || response == null) return;
        final String tips = response.getTips();
        if (fragment.getContext() != null) {
            if (tips != null) {
                fragment.infoText.setText(tips);
                fragment.containerLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.containerLayout.setVisibility(View.GONE);
            }
        }
    }
}
