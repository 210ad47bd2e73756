/*
 * Opens the dish-tagging screen, passing this fragment's fragmentId as the new screen's
 * restaurantId, and replaces the current fragment with it.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class TagPhotosDishClickListener implements View.OnClickListener {

    private final DCTagPhotosFragment fragment;

    public TagPhotosDishClickListener(DCTagPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DCTagPhotosFragment f = fragment;
        Integer id = f.fragmentId;
        DCTagDishFragment frag = new DCTagDishFragment();
        frag.restaurantId = id;
        f.replaceFragment(frag, null, Boolean.TRUE);
    }
}
