/*
 * Feeds a tabbed pager with one DCRestaurantMenuFragment per menu category, pairing each category
 * name with the menu list at the same index. Every page gets the same menu type and timeslot. The
 * tab count comes from the names, so menuLists needs at least as many entries.
 */
package asia.diningcity.android.adapters;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import asia.diningcity.android.fragments.home.DCRestaurantMenuFragment;
import asia.diningcity.android.global.DCMenuType;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCTimeslotNewModel;

import java.util.List;

public class DCRestaurantMenusFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> menuCategoryNames;
    private List<List<DCMenuModel>> menuLists;
    private DCMenuType menuType;
    private DCTimeslotNewModel timeSlot;

    public DCRestaurantMenusFragmentPagerAdapter(FragmentManager fragmentManager,
                                                 DCMenuType menuType,
                                                 List<String> menuCategoryNames,
                                                 List<List<DCMenuModel>> menuLists,
                                                 DCTimeslotNewModel timeSlot) {
        // Only the page on screen moves to the resumed state; neighbouring pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.menuType           = menuType;
        this.menuCategoryNames  = menuCategoryNames;
        this.menuLists          = menuLists;
        this.timeSlot           = timeSlot;
    }

    @Override
    public Parcelable saveState() {
        // Returning null gives the pager no saved fragment state, so pages are rebuilt from the
        // lists.
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        return DCRestaurantMenuFragment.getInstance(menuType, menuLists.get(position), timeSlot);
    }

    @Override
    public int getCount() {
        return menuCategoryNames.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return menuCategoryNames.get(position);
    }

    public void setItems(List<String> menuCategoryNames, List<List<DCMenuModel>> menuLists, DCTimeslotNewModel timeSlot) {
        // Replaces the data without notifying, so the pager sees it only after
        // notifyDataSetChanged.
        this.menuLists = menuLists;
        this.menuCategoryNames = menuCategoryNames;
        this.timeSlot = timeSlot;
    }
}
