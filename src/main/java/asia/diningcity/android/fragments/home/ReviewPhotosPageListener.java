/*
 * Keeps the review photo viewer's counter, dish name and comment in step with the pager. The work
 * runs in onPageScrolled, so it repeats many times during a drag, with position being the page at
 * the left edge.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.model.DCReviewPhotoModel;
import androidx.viewpager.widget.ViewPager;

class ReviewPhotosPageListener implements ViewPager.OnPageChangeListener {
    public final DCReviewPhotosFragment fragment;

    public ReviewPhotosPageListener(DCReviewPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Example: position 0 with four photos shows "1/4".
        fragment.amountView.setText(String.format("%d/%d", position + 1, fragment.photos.size()));
        fragment.currentIndex = position;
        // currentIndex is set first, and the photo for the current page is read through it.
        DCReviewPhotoModel photoModel = (DCReviewPhotoModel) fragment.photos.get(fragment.currentIndex);
        // When the photo or its dish is null, the name view keeps whatever the previous page set.
        if (photoModel != null && photoModel.getDish() != null) {
            if (photoModel.getDish().getName() != null) {
                fragment.nameView.setText(photoModel.getDish().getName());
                fragment.nameView.setVisibility(View.VISIBLE);
            } else {
                fragment.nameView.setVisibility(View.INVISIBLE);
            }
        }
        if (photoModel != null && photoModel.getComment() != null) {
            fragment.textView.setText(photoModel.getComment());
            fragment.textView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the view's space in the layout, so the screen does not jump between
            // pages.
            fragment.textView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
