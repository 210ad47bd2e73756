/*
 * Click listener bound to one DCUserPhotoModel, fixed at construction, which each click passes to
 * a DCGalleryPhotoView.PhotoClickCallback; nothing happens if the callback is null.
 */
package asia.diningcity.android.customs;

import android.view.View;

import asia.diningcity.android.model.DCUserPhotoModel;

class PhotoClickListener implements View.OnClickListener
{
    public final DCGalleryPhotoView.PhotoClickCallback callback;
    public final DCUserPhotoModel photo;

    public PhotoClickListener(DCGalleryPhotoView.PhotoClickCallback callback, DCUserPhotoModel photo)
    {
        this.callback = callback;
        this.photo = photo;
    }

    @Override
    public final void onClick(View v)
    {
        if (callback != null)
            callback.onPhotoClick(photo);
    }
}
