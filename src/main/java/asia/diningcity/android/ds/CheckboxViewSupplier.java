/*
 * Supplies one child view of a DsCheckboxView when invoked, chosen by kind. The lookup is done
 * with findViewById on the checkbox view at call time, not at construction.
 */
package asia.diningcity.android.ds;

import android.widget.FrameLayout;

import asia.diningcity.android.R;

import kotlin.jvm.functions.Function0;

public final class CheckboxViewSupplier implements Function0<Object> {

	public final int kind;
	public final DsCheckboxView view;

	public CheckboxViewSupplier(DsCheckboxView view, int kind) {
		this.kind = kind;
		this.view = view;
	}

	@Override
	public final Object invoke() {
		var v = view;
		switch (kind) {
			case 0:
				return (DsIconView) v.findViewById(R.id.check_view);
			case 1:
				return (FrameLayout) v.findViewById(R.id.layout);
			// Any kind other than 0 or 1 returns the label view.
			default:
				return (DsTextView) v.findViewById(R.id.label_view);
		}
	}
}
