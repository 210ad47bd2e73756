/*
 * Supplies one child view of a DsPasswordEditLayout when invoked, chosen by kind. The lookup is
 * done with findViewById on the layout at call time, not at construction.
 */
package asia.diningcity.android.ds;

import asia.diningcity.android.R;

import kotlin.jvm.functions.Function0;

public final class PasswordViewSupplier implements Function0<Object> {

	public final int kind;
	public final DsPasswordEditLayout layout;

	public PasswordViewSupplier(DsPasswordEditLayout layout, int kind) {
		this.kind = kind;
		this.layout = layout;
	}

	@Override
	public final Object invoke() {
		var l = layout;
		switch (kind) {
			case 0:
				return (DsImageView) l.findViewById(R.id.lock_icon_view);
			case 1:
				return (DsEditTextView) l.findViewById(R.id.password_field);
			// Any kind other than 0 or 1 returns the toggle icon view.
			default:
				return (DsImageView) l.findViewById(R.id.toggle_icon_view);
		}
	}
}
