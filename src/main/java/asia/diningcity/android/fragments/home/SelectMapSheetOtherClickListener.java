package asia.diningcity.android.fragments.home;

import android.view.View;

final class SelectMapSheetOtherClickListener implements View.OnClickListener {
	public final DCSelectMapSheetFragment fragment;

	@Override
	public final void onClick(final View view) {
		fragment.listener.onMapAppSelected(fragment.getString(2131952991));
	}

	public SelectMapSheetOtherClickListener(final DCSelectMapSheetFragment fragment) {
		this.fragment = fragment;
	}
}
