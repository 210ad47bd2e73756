/*
 * Handles one page of restaurant pictures for the full-screen photo viewer. It appends the
 * pictures to the fragment's photo list, sets whether more pages are expected, and clears the
 * loading flag. Every path ends in refreshCurrentPhoto.
 */
package asia.diningcity.android.fragments.deals;

import android.util.Log;

import asia.diningcity.android.model.DCRestaurantPicturesResponse;

import java.util.List;

import callbacks.ResultCallback;

class PicturesCallback implements ResultCallback<DCRestaurantPicturesResponse>
{
    public final DCFullPhotosFragment fragment;

    public PicturesCallback(DCFullPhotosFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String errorText)
    {
        Log.e(this.fragment.TAG, errorText);
        // Errors and empty results both turn showUserInfo off.
        this.fragment.loading = false;
        this.fragment.showUserInfo = false;
        this.fragment.refreshCurrentPhoto();
    }

    @Override
    public final void onSuccess(DCRestaurantPicturesResponse restaurantPicturesModel)
    {
        this.fragment.loading = false;
        if(restaurantPicturesModel != null && this.fragment.getContext() != null && restaurantPicturesModel.getPictures() != null)
        {
            // The flag stays true while the reported page count is at least the current page; for
            // example, 3 pages with page 2 gives true, and with page 4 gives false.
            this.fragment.showUserInfo = restaurantPicturesModel.getPages() >= this.fragment.page;
            List photos = this.fragment.photos;
            // New pictures are appended to the existing list in place, so earlier pages stay in
            // front.
            photos.addAll(restaurantPicturesModel.getPictures());
            this.fragment.photos = photos;
            this.fragment.refreshCurrentPhoto();
        }
        else
        {
            this.fragment.showUserInfo = false;
            this.fragment.refreshCurrentPhoto();
        }
    }
}
