/*
 * Applies the server's booking info for the event to the fragment's Book Now button, then loads
 * the booking project. The action becomes the fragment's bookingMode and sets the button's text,
 * enabled state and style. A stored preference for the event's project turns a pre-booking or
 * coming state into booking. Finally, EventBookingManager.loadProject receives the source, whether
 * the action is pre-booking, and a RunnableResponder whose onEventLoaded runs the given
 * EventActionRunnable.
 */
package asia.diningcity.android.ui.event;

import android.content.Context;

import app.enums.CampaignStatus;
import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.model.DCEventBookingInfoModel;
import asia.diningcity.android.utilities.EventBookingManager;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.utilities.ViewResourcesKt;

public final class BookingInfoListener implements callbacks.EventDetailRequestCallback {
    public final EventDetailFragment fragment;
    public final String source;
    /**
     * Runs after the project loads, through RunnableResponder.onEventLoaded.
     */
    public final EventActionRunnable callback;

    public BookingInfoListener(EventDetailFragment eventDetailFragment, String str, EventActionRunnable eventActionRunnable) {
        this.fragment = eventDetailFragment;
        this.source = str;
        this.callback = eventActionRunnable;
    }

    @Override
    public final void onBookingInfo(DCEventBookingInfoModel dCEventBookingInfoModel, String str) {
        // A null model changes nothing and skips the project load.
        if (dCEventBookingInfoModel != null) {
            // bookingMode is set before the context check, so it updates even when the fragment is
            // detached.
            this.fragment.bookingMode = dCEventBookingInfoModel.getAction();
            if (this.fragment.getContext() != null) {
                CampaignStatus action = dCEventBookingInfoModel.getAction();
                if (action != null && dCEventBookingInfoModel.getActionText() != null) {
                    this.fragment.bottomActionView.getBookNowButton().setButtonText(dCEventBookingInfoModel.getActionText());
                    // Only preBooking and booking enable the button here; other actions keep the
                    // button's current enabled state.
                    switch (dCEventBookingInfoModel.getAction()) {
                        case preBooking:
                        case booking:
                            this.fragment.bottomActionView.getBookNowButton().setEnabled(true);
                            break;
                    }
                    this.fragment.bottomActionView.getBookNowButton().setLoading(false);
                    if (dCEventBookingInfoModel.getAction() != null && dCEventBookingInfoModel.getActionText() != null) {
                        this.fragment.bottomActionView.getBookNowButton().setButtonText(dCEventBookingInfoModel.getActionText());
                        // A stored access entry for the project unlocks booking before the event opens
                        if ((dCEventBookingInfoModel.getAction() == CampaignStatus.preBooking || dCEventBookingInfoModel.getAction() == CampaignStatus.coming) && PreferenceUtils.getPreference(this.fragment.getContext(), this.fragment.event.getProject()) != null) {
                            this.fragment.bookingMode = CampaignStatus.booking;
                            this.fragment.bottomActionView.getBookNowButton().setEnabled(true);
                            this.fragment.bottomActionView.getBookNowButton().setLoading(false);
                            // With no voucher requirement (null or false) the text is no_reserve;
                            // with one it is back_dining.
                            if (this.fragment.event.getNeedVoucher() == null || !this.fragment.event.getNeedVoucher().booleanValue()) {
                                this.fragment.bottomActionView.getBookNowButton().setButtonText(ViewResourcesKt.getViewString(this.fragment.rootView72, R.string.no_reserve));
                            } else {
                                this.fragment.bottomActionView.getBookNowButton().setButtonText(ViewResourcesKt.getViewString(this.fragment.rootView72, R.string.back_dining));
                            }
                        } else if (dCEventBookingInfoModel.getAction() == CampaignStatus.coming) {
                            this.fragment.bottomActionView.getBookNowButton().setButtonStyle(DsButtonView.ButtonStyle.SECONDARY);
                            this.fragment.bottomActionView.getBookNowButton().setButtonTextColor(ViewResourcesKt.getViewColor(this.fragment.rootView72, R.color.black500));
                        }
                    }
                }
                // This runs for every non-null model once a context exists, whatever the action. A
                // null action counts as not pre-booking.
                EventBookingManager.INSTANCE.loadProject(this.fragment.getContext(), this.source, dCEventBookingInfoModel.getAction() == CampaignStatus.preBooking, new RunnableResponder(this.callback));
            }
        }
    }
}
