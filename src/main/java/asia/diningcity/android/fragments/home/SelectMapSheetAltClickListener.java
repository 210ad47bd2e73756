/*
 * Click handler for the map selection sheet that passes the text of R.string.show_message_3 to the
 * fragment's listener as the chosen map app.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;
import asia.diningcity.android.R;

final class SelectMapSheetAltClickListener implements View.OnClickListener {
	public final DCSelectMapSheetFragment fragment;

	@Override
	public final void onClick(final View view) {
		fragment.listener.onMapAppSelected(fragment.getString(R.string.show_message_3));
	}

	public SelectMapSheetAltClickListener(final DCSelectMapSheetFragment fragment) {
		this.fragment = fragment;
	}
}
