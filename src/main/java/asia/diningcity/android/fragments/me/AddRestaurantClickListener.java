/*
 * Starts the add-restaurant activity from the host fragment's activity on every click, with no
 * check for a signed-in member.
 */
package asia.diningcity.android.fragments.me;

import android.content.Intent;
import android.view.View;

import asia.diningcity.android.activities.AddRestaurantActivity;

class AddRestaurantClickListener implements View.OnClickListener {
    public final DCMeFragment fragment;

    public AddRestaurantClickListener(DCMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DCMeFragment f = this.fragment;
        f.startActivity(new Intent(f.getActivity(), AddRestaurantActivity.class));
    }
}
