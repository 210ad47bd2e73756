/*
 * Handles focus changes on a DsSearchView input. When focus is gained, it asks the input method
 * manager to show the keyboard, then forwards the event to the search view's own focus listener if
 * one is set.
 */
package asia.diningcity.android.ds;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SearchFocusListener implements View.OnFocusChangeListener {

	public final DsSearchView search;

	public SearchFocusListener(DsSearchView search) {
		this.search = search;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		var search = this.search;
		if (hasFocus) {
			var manager = (InputMethodManager) search.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// SHOW_IMPLICIT is a soft request that the system may ignore; nothing here hides the
			// keyboard when focus is lost.
			manager.showSoftInput(search.inputField, InputMethodManager.SHOW_IMPLICIT);
		}
		View.OnFocusChangeListener listener = search.inputFocusChangeListener;
		if (null != listener)
			listener.onFocusChange(v, hasFocus);
	}
}
