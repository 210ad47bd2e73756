/*
 * Supplies one child view of an UnderlineDialog when invoked, chosen by kind. The lookup is done
 * with findViewById on the dialog at call time, not at construction.
 */
package asia.diningcity.android.ds;

import android.widget.FrameLayout;

import asia.diningcity.android.R;

import kotlin.jvm.functions.Function0;

public final class DialogViewSupplier implements Function0<Object> {

	public final int kind;
	public final UnderlineDialog dialog;

	public DialogViewSupplier(UnderlineDialog dialog, int kind) {
		this.kind = kind;
		this.dialog = dialog;
	}

	@Override
	public final Object invoke() {
		var d = dialog;
		switch (kind) {
			case 0:
				return (DsButtonView) d.findViewById(R.id.ok_button);
			case 1:
				return (DsTextView) d.findViewById(R.id.message_view);
			// Any kind other than 0 or 1 returns the background layout.
			default:
				return (FrameLayout) d.findViewById(R.id.background);
		}
	}
}
