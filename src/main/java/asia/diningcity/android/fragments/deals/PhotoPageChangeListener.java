/*
 * Keeps the photo viewer's title counter, delete button and current index in step with the pager.
 * The title updates on every scroll callback. The delete button is shown only when the logged-in
 * member owns the photo at that position.
 */
package asia.diningcity.android.fragments.deals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import asia.diningcity.android.model.DCPhotoModel;

import app.enums.AppState;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener
{
    public final DCFullPhotosFragment fragment;

    public PhotoPageChangeListener(DCFullPhotosFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels)
    {
        // The denominator is totalCount, not the loaded list size, so the title can show a total
        // larger than the number of photos loaded so far; for example, position 0 with totalCount
        // 12 shows "1/12".
        this.fragment.titleText.setText(String.format("%d/%d", position + 1, this.fragment.totalCount));
        // A position beyond the loaded photos returns here, which also leaves currentIndex
        // unchanged.
        if(this.fragment.photos.size() <= position) return;
        // The photo list is raw, so an element that is not a DCPhotoModel leaves the close button
        // as it was.
        if(this.fragment.photos.get(position) instanceof DCPhotoModel)
        {
            DCPhotoModel photoModel = (DCPhotoModel)this.fragment.photos.get(position);
            // With no logged-in member or no owner id, the button is hidden, so owner checks never
            // compare against null.
            if(AppState.member == null || photoModel.getOwnerId() == null)
            {
                this.fragment.closeButton.setVisibility(View.INVISIBLE);
            }
            else if(photoModel.getOwnerId().equals(AppState.member.getId()))
            {
                this.fragment.closeButton.setVisibility(View.VISIBLE);
            }
            else this.fragment.closeButton.setVisibility(View.INVISIBLE);
        }
        // currentIndex is what DeletePhotoCallback removes, so it must track the page last
        // scrolled to.
        this.fragment.currentIndex = position;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageSelected(int position) {}
}
