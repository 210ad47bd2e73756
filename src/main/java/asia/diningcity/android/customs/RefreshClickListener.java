/*
 * On each click, posts a PendingRequest tagged needRefreshContents to the SingleLiveEventViewModel
 * of the overlay's context. It does this only when that context is a ViewModelStoreOwner;
 * otherwise the click does nothing.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.ViewModelProvider;

import app.enums.BusEvent;
import asia.diningcity.android.viewmodels.PendingRequest;
import asia.diningcity.android.viewmodels.SingleLiveEventViewModel;

class RefreshClickListener implements View.OnClickListener
{
    public final OverlayView overlay;

    public RefreshClickListener(OverlayView overlay)
    {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View v)
    {
        Context ctx = overlay.getContext();
        if (ctx instanceof ViewModelStoreOwner)
        {
            // ViewModelProvider returns the instance already stored for this owner, so code
            // reading the same activity's view model sees this request.
            SingleLiveEventViewModel eventViewModel = new ViewModelProvider((ViewModelStoreOwner) ctx).get(SingleLiveEventViewModel.class);
            PendingRequest rq = new PendingRequest();
            rq.source = BusEvent.needRefreshContents;
            eventViewModel.event.setValue(rq);
        }
    }
}
