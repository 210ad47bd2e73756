/*
 * On click, hands the review's photo list, a fixed 0 and the review itself to
 * onReviewPhotosClicked. Neither the listener nor the review is null-checked, so both must be set,
 * and the photo list is passed exactly as returned.
 */
package asia.diningcity.android.adapters.restaurant;

import callbacks.ReviewPhotoListener;

import android.view.View;

import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCReviewPhotoModel;

import java.util.List;

class ReviewPhotosClickListener implements View.OnClickListener
{
    public final ReviewPhotoListener listener;
    public final DCReviewModel review;

    public ReviewPhotosClickListener(ReviewPhotoListener listener, DCReviewModel review)
    {
        this.listener=listener;
        this.review=review;
    }

    @Override
    public void onClick(View v)
    {
        DCReviewModel model=review;
        List<DCReviewPhotoModel> photos=model.getPhotos();
        listener.onReviewPhotosClicked(photos,0,model);
    }
}
