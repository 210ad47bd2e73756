/*
 * Restyles a DsSearchView on each text change. The clear icon shows only when there is text, and
 * the search icon's color is picked by whether the text is empty. The background switches to the
 * focus frame when input is enabled and the text is not empty.
 */
package asia.diningcity.android.ds;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.ViewResourcesKt;

class SearchTextWatcher implements TextWatcher {

	public final DsSearchView search;

	public SearchTextWatcher(DsSearchView search) {
		this.search = search;
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		var search = this.search;
		search.clearIcon.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
		int color;
		if (TextUtils.isEmpty(charSequence))
			color = R.color.colorIcon40;
		else
			color = R.color.colorIcon4F;
		// Turns the color resource id into a color value using the view's context, before it is
		// applied to the icon.
		color = ViewResourcesKt.getContextColor(color, search.getContext());
		search.searchIcon.setIconColor(color);
		String text = charSequence.toString();
		// Empty text or disabled input keeps the plain frame. For example, typing one letter into
		// enabled input shows the focus frame.
		search.background.setBackgroundResource(!search.inputDisabled && !TextUtils.isEmpty(text)
				? R.drawable.frame_input_round_corners_focus
				: R.drawable.frame_input_round_corners);
	}

	@Override
	public final void afterTextChanged(Editable editable) {

	}
}
