/*
 * Pager adapter for a restaurant shown inside an event, with four tabs in the order menu, profile,
 * reviews and photos. The constructor creates all four fragments once from restaurantId, the event
 * and the theme. getItem returns those same instances, so the setters below reach the fragments
 * the pager actually shows. getItem and getPageTitle use the same position order, and any position
 * past 2 maps to photos.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.events.DCEventRestaurantMenuFragment;
import asia.diningcity.android.fragments.home.DCRestaurantPhotosFragment;
import asia.diningcity.android.fragments.home.DCRestaurantProfileFragment;
import asia.diningcity.android.fragments.home.DCRestaurantReviewsFragment;
import asia.diningcity.android.global.DCReservationObjectType;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCThemeModel;

public class DCEventRestaurantDetailsFragmentPagerAdapter extends FragmentStatePagerAdapter {
    Context context;
    Integer restaurantId;
    String eventProject;
    Boolean hasChef = false;

    DCRestaurantProfileFragment profileFragment;
    DCRestaurantReviewsFragment reviewsFragment;
    DCRestaurantPhotosFragment photosFragment;
    DCEventRestaurantMenuFragment menuFragment;

    String restaurantName;
    Integer totalReviews;

    DCThemeModel theme;
    DCRestaurantModel restaurant;

    public DCEventRestaurantDetailsFragmentPagerAdapter(Context context,
                                                        FragmentManager fragmentManager,
                                                        Integer restaurantId,
                                                        String eventProject,
                                                        Boolean hasChef,
                                                        DCEventModel dcEventModel,
                                                        DCThemeModel theme) {
        // With this behavior, only the visible page is resumed, and the other pages are held at
        // the started state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.restaurantId = restaurantId;
        this.eventProject = eventProject;
        this.theme = theme;

        profileFragment = DCRestaurantProfileFragment.getInstance(restaurantId);
        // Only the reviews fragment gets the event model. Reviews and photos are both tagged with
        // the event reservation type.
        reviewsFragment = DCRestaurantReviewsFragment.getInstance(restaurantId, DCReservationObjectType.event, dcEventModel, theme);
        photosFragment = DCRestaurantPhotosFragment.getInstance(restaurantId, DCReservationObjectType.event);
        // The menu fragment receives the constructor's hasChef, eventProject and theme arguments.
        menuFragment = DCEventRestaurantMenuFragment.getInstance(restaurantId, hasChef, eventProject, theme);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        // Menu is first here, while the plain restaurant adapter puts menu last.
        switch(position) {
            case 0:
                return menuFragment;
            case 1:
                return profileFragment;
            case 2:
                return reviewsFragment;
            case 3:
            default:
                return photosFragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.restaurant_menu);
            case 1:
                return context.getString(R.string.restaurant_detail);
            case 2:
                return context.getString(R.string.restaurant_review);
            case 3:
            default:
                return context.getString(R.string.restaurant_photo);
        }
    }

    /**
     * Returning null means no fragment states are bundled, so a rebuilt pager starts from the
     * fragments held by this adapter.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    public void setRestaurantName(String name) {
        restaurantName = name;
        // A null name is stored but not forwarded, so the reviews fragment keeps whatever name it
        // had.
        if (restaurantName != null) {
            if (reviewsFragment != null) {
                reviewsFragment.setRestaurantName(restaurantName);
            }
        }
    }

    public void setTotalReviews(Integer totalReviews) {
        this.totalReviews = totalReviews;

        // Unlike the name, the count is forwarded even when null.
        if (reviewsFragment != null) {
            reviewsFragment.setTotalReviews(this.totalReviews);
        }
    }

    public void setRestaurantDetails(DCRestaurantModel restaurant) {
        this.restaurant = restaurant;
        // profileFragment is always set by the constructor. The third argument is true here and
        // false in the plain restaurant adapter.
        profileFragment.setRestaurantDetails(this.restaurant, null, true);
    }

    public void removeObserver() {
        // Delegates to the reviews fragment; call it when the host is torn down.
        if (reviewsFragment != null) {
            reviewsFragment.removeObserver();
        }
    }
}
