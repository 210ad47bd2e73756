/*
 * Dismiss callback for MessageDialog that takes no action when the dialog is dismissed.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.customs.MessageDialog;

final class NoOpCallback implements MessageDialog.DismissCallback {
	@Override
	public final void onDismiss() {}

	public NoOpCallback() {}
}
