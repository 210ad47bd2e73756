/*
 * Click handler for the map selection sheet that passes the text of R.string.show_message_2 to the
 * fragment's listener as the chosen map app.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;
import asia.diningcity.android.R;

final class SelectMapSheetClickListener implements View.OnClickListener {
	public final DCSelectMapSheetFragment fragment;

	@Override
	public final void onClick(final View view) {
		fragment.listener.onMapAppSelected(fragment.getString(R.string.show_message_2));
	}

	public SelectMapSheetClickListener(final DCSelectMapSheetFragment fragment) {
		this.fragment = fragment;
	}
}
