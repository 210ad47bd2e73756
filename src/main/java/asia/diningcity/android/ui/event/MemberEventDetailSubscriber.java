/*
 * Loads the member's event detail into an EventLandingFragment. An emitted access code is stored
 * on the fragment. Whether the request completes or fails, the fragment then recomputes booking
 * flags, loads the event detail and loads filters, in that order, unless it has lost its context.
 */
package asia.diningcity.android.ui.event;

import asia.diningcity.android.model.DCAccessCodeModel;
import asia.diningcity.android.utilities.PreferenceUtils;
import timber.log.Timber;

import io.reactivex.rxjava3.observers.DisposableObserver;

class MemberEventDetailSubscriber extends DisposableObserver {
    public final EventLandingFragment fragment;

    public MemberEventDetailSubscriber(final EventLandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        DCAccessCodeModel response = (DCAccessCodeModel) o;
        this.fragment.setAccessCode(response);
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, "getMemberEventDetail failed");
        // A detached fragment has no context, so the follow-up loads are skipped.
        if (fragment.getContext() == null) return;

        fragment.updateBookingFlags();
        fragment.loadEventDetail();
        fragment.loadFilters();
    }

    @Override
    public void onComplete() {
        if (fragment.getContext() == null) return;
        // When a preference is stored for the event's project, the access code's open-at time is
        // cleared before the booking flags are recomputed.
        if (PreferenceUtils.getPreference(fragment.getContext(), fragment.getEvent().getProject()) != null) {
            fragment.getAccessCode().setOpenAt(null);
        }

        // This is the same sequence as the error path, run after any open-at change so the flags
        // reflect it.
        fragment.updateBookingFlags();
        fragment.loadEventDetail();
        fragment.loadFilters();
    }
}
