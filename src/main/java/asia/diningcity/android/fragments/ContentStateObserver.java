/*
 * Reacts to PendingRequest values from an observed source by their source event: a connection
 * error clears the session value and shows the overlay, while a refresh request reloads the
 * fragment's data and hides the overlay if it is visible.
 */
package asia.diningcity.android.fragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.enums.BusEvent;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.OverlayView;
import asia.diningcity.android.viewmodels.PendingRequest;

class ContentStateObserver implements Observer {

    public final DCBaseFragment fragment;

    public ContentStateObserver(DCBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Values of other types, and requests with no source, are ignored.
        if(o instanceof PendingRequest) {
            PendingRequest request = (PendingRequest) o;

            if(request.source == null)
                return;

            if(request.source.equals(BusEvent.internetConnectionError)) {
                fragment.sessionViewModel.setValue(null);
                OverlayView.show(fragment.getActivity());
            } else if(request.source.equals(BusEvent.needRefreshContents)) {
                // Data is reloaded first; the overlay is then hidden only when findOverlay returns
                // a visible view and the activity also has a view with id view_overlay.
                fragment.onLoadData();
                FragmentActivity activity = fragment.getActivity();

                if(activity != null) {
                    View overlay = OverlayView.findOverlay(activity);

                    if(overlay != null && overlay.getVisibility() == View.VISIBLE) {
                        OverlayView view = activity.findViewById(R.id.view_overlay);

                        if(view != null)
                            view.setVisibility(View.GONE);
                    }
                } else {
                    int state = OverlayView.DEFAULT_STATE;
                }
            }
        }
    }
}
