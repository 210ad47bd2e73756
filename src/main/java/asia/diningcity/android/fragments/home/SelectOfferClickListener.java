package asia.diningcity.android.fragments.home;

import android.view.View;

final class SelectOfferClickListener implements View.OnClickListener {
	public final DCSelectOfferFragment fragment;

	@Override
	public final void onClick(final View view) {
		// Closes the sheet first, then asks the callback to open the reservation, on any click.
		fragment.dismiss();
		fragment.callback.onOpenReservation();
	}

	public SelectOfferClickListener(final DCSelectOfferFragment fragment) {
		this.fragment = fragment;
	}
}
