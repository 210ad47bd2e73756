package asia.diningcity.android.fragments.shared;

import android.view.View;
import android.widget.Toast;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCPictureModel;

// Responds to selecting photos
class PhotoSelectClickListener implements View.OnClickListener {
    public final DCPhotoBrowserFragment fragment;
    public PhotoSelectClickListener(DCPhotoBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Add each of the pictures if they are not already added
        for(Object picture : fragment.imageModels) {
            // contains() relies on DCPictureModel equality, so repeated clicks do not add the same
            // picture twice.
            if (!fragment.selectedPictures.contains(picture)) {
                fragment.selectedPictures.add(picture);
            }
        }

        // Regardless there should be some pictures selected
        if (fragment.selectedPictures == null || fragment.selectedPictures.size() == 0) {
            // Without a context the toast is skipped, but the click still ends here.
            if (fragment.getContext() != null) {
                Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.photo_pick_required), Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // If we have a listener, pass back the selected pictures
        if (fragment.listener != null) {
            // The fragment is popped first and the listener then receives the list. Without a
            // listener the screen stays open and the selection is kept.
            DCBaseFragment.popFragment();
            fragment.listener.onPhotosSelected(fragment.selectedPictures);
        }
    }
}
