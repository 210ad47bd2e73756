/*
 * Click handler that opens the dish tagging screen with the fragment's fragmentId as the
 * restaurant id, passing true as the last replaceFragment argument.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class TagDishClickListener implements View.OnClickListener {

    public final DCTagPhotosFragment fragment;

    public TagDishClickListener(DCTagPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Integer id = this.fragment.fragmentId;
        DCTagDishFragment dishFragment = new DCTagDishFragment();
        dishFragment.restaurantId = id;
        this.fragment.replaceFragment(dishFragment, null, Boolean.valueOf(true));
    }
}
