/*
 * Returns one child of an EventBannerView, chosen by kind. Kind 0 gives the image view, kind 1 the
 * text view with id third_label, and every other kind the text view with id event_banner_view_2.
 */
package asia.diningcity.android.ui.event.component;

import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;
import kotlin.jvm.functions.Function0;

public final class EventDetailViewLookup implements Function0 {
    public final int kind;
    public final EventBannerView holder;

    public EventDetailViewLookup(EventBannerView viewHolder, int i) {
        this.kind = i;
        this.holder = viewHolder;
    }

    @Override
    public final Object invoke() {
        // The holder is widened to View only to call findViewById; no method specific to the
        // banner is used.
        View eventBannerView = this.holder;
        switch (this.kind) {
            case 0:
                int i = EventBannerView.NONE;
                return (DsImageView) eventBannerView.findViewById(R.id.event_banner_view);
            case 1:
                int i2 = EventBannerView.NONE;
                return (DsTextView) eventBannerView.findViewById(R.id.third_label);
            // Every kind other than 0 and 1 resolves here.
            default:
                int i3 = EventBannerView.NONE;
                return (DsTextView) eventBannerView.findViewById(R.id.event_banner_view_2);
        }
    }
}
