/*
 * Click handler that pops the current fragment through DCBaseFragment.popFragment, but only while
 * the holder's fragment is still attached to an activity.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

final class ActivityActionClickListener implements View.OnClickListener {
	public final NavigationClickSetter holder;

	@Override
	public final void onClick(final View view) {
		if (holder.fragment.getActivity() != null) {
			DCBaseFragment.popFragment();
		}
	}

	public ActivityActionClickListener(final NavigationClickSetter holder) {
		this.holder = holder;
	}
}
