/*
 * Handles the result of deleting a photo in the full-screen photo viewer. It removes the current
 * photo from the fragment's list, picks the index to show next, and then refreshes the pager on
 * the UI thread through RefreshRunnable.
 */
package asia.diningcity.android.fragments.deals;

import asia.diningcity.android.model.DCGeneralResponse;

import android.util.Log;

import callbacks.ResultCallback;

class DeletePhotoCallback implements ResultCallback<DCGeneralResponse>
{
    public final DCFullPhotosFragment fragment;

    public DeletePhotoCallback(DCFullPhotosFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String errorText)
    {
        Log.d(this.fragment.TAG, errorText);
    }

    @Override
    public final void onSuccess(DCGeneralResponse response)
    {
        if(this.fragment.getContext() == null) return;
        // intValue() makes this call List.remove(int index); passing the Integer itself would call
        // remove(Object) and look for an equal element.
        this.fragment.photos.remove(this.fragment.currentIndex.intValue());
        // After removal the index may point past the end; for example, deleting index 2 of 3
        // photos leaves 2, so the viewer moves to index 1.
        this.fragment.startIndex = this.fragment.currentIndex >= this.fragment.photos.size() ? this.fragment.currentIndex - 1 : this.fragment.currentIndex;
        // Deleting the only photo gives 0 - 1 = -1, so the index is clamped back to 0.
        this.fragment.startIndex = this.fragment.startIndex < 0 ? 0 : this.fragment.startIndex;
        this.fragment.getActivity().runOnUiThread(new RefreshRunnable(this));
    }
}
