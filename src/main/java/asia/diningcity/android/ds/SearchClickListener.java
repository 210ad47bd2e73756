/*
 * Handles clicks for a DsSearchView, chosen by kind. Kind 0 clears the input and then focuses it.
 * Any other kind focuses the input only when it is focusable.
 */
package asia.diningcity.android.ds;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {

	public final int kind;
	public final DsSearchView search;

	public SearchClickListener(DsSearchView search, int kind) {
		this.kind = kind;
		this.search = search;
	}

	@Override
	public final void onClick(View v) {
		var search = this.search;
		switch (kind) {
			case 0:
				search.inputField.setText("");
				search.inputField.requestFocus();
				break;
			default:
				if (search.inputField.isFocusable())
					search.inputField.requestFocus();
		}
	}
}
