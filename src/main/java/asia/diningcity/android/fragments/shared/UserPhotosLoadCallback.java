/*
 * Receives one page of member photos for DCGalleryFragment. It appends them to officialPhotos,
 * stores the server total in pendingCount, sets hasMore and rebinds the fragment's views.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.data.MediaRepository;
import asia.diningcity.android.model.DCUserPhotosResponse;

class UserPhotosLoadCallback implements MediaRepository.UserPhotosCallback {
    public final DCGalleryFragment fragment;
    public final Integer limit;

    public UserPhotosLoadCallback(DCGalleryFragment fragment, Integer limit) {
        this.fragment = fragment;
        this.limit = limit;
    }

    @Override
    public final void onUserPhotosLoaded(DCUserPhotosResponse response) {
        // A null response or photo list leaves officialPhotos and pendingCount unchanged, and
        // hasMore becomes false.
        if (response != null && response.getPhotos() != null) {
            int itemCount = this.fragment.officialPhotos.size();
            // Earlier pages stay, since each page is appended.
            this.fragment.officialPhotos.addAll(response.getPhotos());
            int responseSize = response.getPhotos().size();
            this.fragment.pendingCount = response.getTotal();
        }
        // A full page means there may be more to load
        this.fragment.hasMore = response != null && response.getPhotos() != null && response.getPhotos().size() == this.limit.intValue();
        // Rebinding happens on every reply, including empty ones.
        DCGalleryFragment.bindPhotos(this.fragment);
    }
}
