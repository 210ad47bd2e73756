/*
 * Opens the full-screen photo viewer for the event menu when the gallery is tapped. It passes the
 * photos loaded so far, the menu id and the total count, all filled in by MenuPhotosObserver. The
 * viewer always starts at index 0.
 */
package asia.diningcity.android.fragments.events;

import android.view.View;

import app.enums.ReviewTarget;

import asia.diningcity.android.fragments.deals.DCFullPhotosFragment;

class EventMenuGalleryClickListener implements View.OnClickListener {

    /*** field : fragment ****/
    public final DCEventMenuFragment fragment;

    public EventMenuGalleryClickListener(DCEventMenuFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void onClick(View view) {
        // Taps before any photo has loaded, or while the count is zero, are ignored.
        if (fragment.count != 0 && fragment.photos != null
                && !fragment.photos.isEmpty()) {
            // The third argument is true when the total count exceeds the loaded photos; for
            // example, a count of 25 with 10 photos loaded gives true.
            DCFullPhotosFragment photosFragment =
                    DCFullPhotosFragment.newInstance(fragment.photos,
                            0,
                            fragment.count > fragment.photos.size(),
                            ReviewTarget.eventMenu,
                            fragment.menu.getId(),
                            fragment.count);
            this.fragment.replaceFragment(photosFragment, null, true);
        }
    }
}
