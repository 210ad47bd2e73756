/*
 * Pager adapter that creates one DCDealMenuFragment for each deal menu list and uses the list's
 * category name as the page title. The page count comes from the title list, so menuLists and
 * menuCategoryNames must be rebuilt together, as the constructor and setItems both do.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the fragment of the visible page.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import asia.diningcity.android.fragments.deals.DCDealMenuFragment;
import asia.diningcity.android.global.DCListScreenType;
import asia.diningcity.android.model.DCDealMenuListModel;

import java.util.ArrayList;
import java.util.List;

public class DCDealMenusFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private List<DCDealMenuListModel> menuLists;
    private DCListScreenType screenType;
    private List<String> menuCategoryNames;

    public DCDealMenusFragmentPagerAdapter(FragmentManager fm, Context context, DCListScreenType screenType,
                                           List<DCDealMenuListModel> menuLists) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.menuLists = menuLists;
        this.screenType = screenType;

        // One title is collected per list, empty when the list has no category, so getItem and the
        // titles use the same position in menuLists.
        menuCategoryNames = new ArrayList<>();
        if (menuLists != null) {
            for (int i = 0; i < menuLists.size(); i++) {
                if (menuLists.get(i).getMenuCategory() != null) {
                    menuCategoryNames.add(menuLists.get(i).getMenuCategory().getName());
                } else {
                    menuCategoryNames.add("");
                }
            }
        }
    }

    public Fragment getItem(int position) {
        // A new fragment is created each time the pager asks for a page, built from the same
        // screen type and the list at that position.
        return DCDealMenuFragment.getInstance(screenType, menuLists.get(position));
    }

    public int getCount() {
        return menuCategoryNames.size();
    }

    public CharSequence getPageTitle(int position) {
        return menuCategoryNames.get(position);
    }

    /**
     * setItems does not notify the pager, so the caller must call notifyDataSetChanged for page
     * count and titles to update.
     */
    public void setItems(List<DCDealMenuListModel> menus) {
        menuLists = menus;

        menuCategoryNames.clear();
        if (menus != null) {
            for (int i = 0; i < menus.size(); i++) {
                if (menus.get(i).getMenuCategory() != null) {
                    menuCategoryNames.add(menus.get(i).getMenuCategory().getName());
                } else {
                    menuCategoryNames.add("");
                }
            }
        }
    }

    /**
     * Returning null means the adapter saves no per-page fragment state of its own.
     */
    @Override
    public Parcelable saveState() {
        // Do nothing.
        return null;
    }
}
