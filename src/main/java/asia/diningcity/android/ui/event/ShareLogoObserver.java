/*
 * Loads the event's share logo into the fragment's second image view with Picasso. The image is
 * scaled to fit inside a size_200 square and keeps its aspect ratio. Nothing loads without a
 * context or an image URL, and errors are only logged.
 */
package asia.diningcity.android.ui.event;

import android.net.Uri;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCShareLogoModel;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import io.reactivex.rxjava3.observers.DisposableObserver;

import logging.AppLogger;

class ShareLogoObserver extends DisposableObserver {
    public final EventDetailFragment fragment;

    public ShareLogoObserver(EventDetailFragment eventDetailFragment) {
        this.fragment = eventDetailFragment;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        AppLogger.logger.d("Failed to get event share logo", th, new Object[0]);
    }

    @Override
    public final void onNext(Object obj) {
        DCShareLogoModel dCShareLogoModel = (DCShareLogoModel) obj;
        EventDetailFragment eventDetailFragment = this.fragment;
        if (eventDetailFragment.getContext() == null || dCShareLogoModel.getImgUrl() == null) {
            return;
        }
        // Width and height use the same size, so centerInside fits the whole image in the square;
        // a 400x200 image in a 200 square becomes 200x100.
        int dimensionPixelSize = eventDetailFragment.getContext().getResources().getDimensionPixelSize(R.dimen.size_200);
        Picasso picasso = Picasso.get();
        Uri uri = Uri.parse(dCShareLogoModel.getImgUrl());
        RequestCreator request = picasso.load(uri);
        request.resize(dimensionPixelSize, dimensionPixelSize);
        request.centerInside();
        // A null callback means the success or failure of the load is not reported.
        request.into(eventDetailFragment.secondImageView, null);
    }
}
