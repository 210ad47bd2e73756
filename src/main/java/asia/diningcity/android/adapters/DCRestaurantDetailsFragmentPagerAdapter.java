/*
 * Pager adapter for a plain restaurant page, with four tabs in the order profile, reviews, photos
 * and menu. The constructor builds every fragment once and getItem returns those instances, so the
 * setters below update the pages that are shown. The menu tab is a bare DCBaseFragment with no
 * arguments. The reviews and photos fragments are always tagged with the restaurant reservation
 * type, and reviews gets no event or theme.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.home.DCRestaurantPhotosFragment;
import asia.diningcity.android.fragments.home.DCRestaurantProfileFragment;
import asia.diningcity.android.fragments.home.DCRestaurantReviewsFragment;
import asia.diningcity.android.global.DCReservationObjectType;
import asia.diningcity.android.model.DCRestaurantModel;

public class DCRestaurantDetailsFragmentPagerAdapter extends FragmentStatePagerAdapter {
    Context context;
    Integer restaurantId;
    DCReservationObjectType reservationType;
    private DCRestaurantProfileFragment profileFragment;
    private DCRestaurantReviewsFragment reviewsFragment;
    private DCRestaurantPhotosFragment photosFragment;
    private DCBaseFragment menusFragment;
    private String restaurantName;
    /**
     * This is a primitive int, so setTotalReviews unboxes its Integer argument and throws
     * NullPointerException when given null.
     */
    private int totalReviews;
    private DCRestaurantModel restaurant;

    public DCRestaurantDetailsFragmentPagerAdapter(Context context,
                                                   FragmentManager fragmentManager,
                                                   Integer restaurantId,
                                                   DCReservationObjectType reservationType) {
        // Only the visible page is resumed; the others stay at the started state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.restaurantId = restaurantId;
        this.reservationType = reservationType;

        this.profileFragment = DCRestaurantProfileFragment.getInstance(restaurantId);
        // Both nulls stand for the event and theme that the event adapter passes in.
        this.reviewsFragment = DCRestaurantReviewsFragment.getInstance(restaurantId, DCReservationObjectType.restaurant, null, null);
        this.photosFragment = DCRestaurantPhotosFragment.getInstance(restaurantId, DCReservationObjectType.restaurant);
        // A plain DCBaseFragment fills the fourth slot so getCount can stay at 4.
        this.menusFragment = new DCBaseFragment();
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The order must match getItem, or tab titles would label the wrong pages.
        switch (position) {
            case 0:
                return context.getString(R.string.restaurant_detail);
            case 1:
                return context.getString(R.string.restaurant_review);
            case 2:
                return context.getString(R.string.restaurant_photo);
            case 3:
            default:
                return context.getString(R.string.restaurant_menu);
        }
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return profileFragment;
            case 1:
                return reviewsFragment;
            case 2:
                return photosFragment;
            case 3:
            default:
                return menusFragment;
        }
    }

    public void setRestaurantName(String name) {
        restaurantName = name;
        // A null name is stored but not passed on to the reviews fragment.
        if (restaurantName != null) {
            if (reviewsFragment != null) {
                reviewsFragment.setRestaurantName(restaurantName);
            }
        }
    }

    public void setTotalReviews(Integer totalReviews) {
        this.totalReviews = totalReviews;

        if (reviewsFragment != null) {
            // Forwards the unboxed count, for example 12, to the reviews fragment.
            reviewsFragment.setTotalReviews(this.totalReviews);
        }
    }

    public void setRestaurantDetails(DCRestaurantModel restaurant) {
        this.restaurant = restaurant;
        // Passes false as the third argument, where the event adapter passes true.
        profileFragment.setRestaurantDetails(this.restaurant, null, false);
    }

    public void removeObserver() {
        if (reviewsFragment != null) {
            reviewsFragment.removeObserver();
        }
    }
}
