/*
 * Done-button handler for photo tagging: it hands the fragment's current picture list to the
 * registered listener, if there is one, and then pops the screen whether or not a listener was
 * set.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCPictureModel;

import java.util.ArrayList;

class TagPhotosDoneClickListener implements View.OnClickListener {

    public final DCTagPhotosFragment fragment;

    public TagPhotosDoneClickListener(DCTagPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.fragment.listener != null) {
            DCTagPhotosFragment.PicturesListener listener = this.fragment.listener;
            ArrayList<DCPictureModel> pictures = this.fragment.pictures;
            listener.onPicturesChanged(pictures);
        }

        DCBaseFragment.popFragment();
    }
}
