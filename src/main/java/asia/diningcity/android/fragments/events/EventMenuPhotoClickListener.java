/*
 * Click handler with the same logic as EventMenuGalleryClickListener. It opens
 * DCFullPhotosFragment at the first photo with the loaded photo list, the menu id and the total
 * count, and pushes it with replaceFragment.
 */
package asia.diningcity.android.fragments.events;

import android.view.View;

import app.enums.ReviewTarget;

import asia.diningcity.android.fragments.deals.DCFullPhotosFragment;

class EventMenuPhotoClickListener implements View.OnClickListener {
    public final DCEventMenuFragment fragment;
    public EventMenuPhotoClickListener(DCEventMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A zero count or an empty photo list means nothing has loaded yet, so the viewer is not
        // opened.
        if (this.fragment.count != 0 && this.fragment.photos != null
                && !this.fragment.photos.isEmpty()) {
            // The third argument compares the total with the loaded photos; for example, a count
            // of 8 with 8 photos loaded gives false.
            DCFullPhotosFragment fullPhotosFragment =
                    DCFullPhotosFragment.newInstance(this.fragment.photos,
                            0,
                            this.fragment.count > this.fragment.photos.size(),
                            ReviewTarget.eventMenu,
                            this.fragment.menu.getId(),
                            this.fragment.count);
            fragment.replaceFragment(fullPhotosFragment, null, true);
        }
    }

}
