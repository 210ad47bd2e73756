/*
 * Pages one DCReviewMenuFragment per menu category. Page i takes its title from menuCategoryNames
 * and its items from menuLists at the same index, so menuLists must be at least as long as the
 * names list. Fragments currently attached are kept by position in a sparse array, which
 * removeObservers walks to tell each live fragment to call removeObserver. saveState returns null,
 * so the pager saves no fragment state of its own.
 */
package asia.diningcity.android.adapters;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import asia.diningcity.android.fragments.base.DCReviewMenuFragment;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCTimeSlotModel;

import java.util.List;

public class DCReviewMenusFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> menuCategoryNames;
    private List<List<DCMenuModel>> menuLists;
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public DCReviewMenusFragmentPagerAdapter(FragmentManager fm, List<String> menuCategoryNames, List<List<DCMenuModel>> menuLists) {
        // Only the page on screen is resumed; other attached pages are held back from the resumed
        // state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.menuCategoryNames = menuCategoryNames;
        this.menuLists = menuLists;
    }

    @Override
    public Fragment getItem(int position) {
        return DCReviewMenuFragment.getInstance(menuLists.get(position), position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass hands back either a newly made or an existing fragment, so registering
        // here catches both.
        Object item = super.instantiateItem(container, position);
        if (item instanceof Fragment) {
            registeredFragments.put(position, (Fragment) item);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the entry keeps the array limited to fragments that are still attached.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return menuCategoryNames.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return menuCategoryNames.get(position);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * Only swaps the list references; the pager is not notified here, so pages and titles follow
     * the new lists once the caller notifies it.
     */
    public void setItems(List<String> menuCategoryNames, List<List<DCMenuModel>> menuLists, DCTimeSlotModel timeSlot) {
        this.menuLists = menuLists;
        this.menuCategoryNames = menuCategoryNames;
    }

    public void removeObservers() {
        if(menuCategoryNames != null){
            for(int i = 0; i< menuCategoryNames.size(); i++){
                // A position with no attached fragment gives null, which fails the instanceof
                // check and is skipped.
                Fragment fragment = registeredFragments.get(i);
                if(fragment instanceof DCReviewMenuFragment){
                    ((DCReviewMenuFragment) fragment).removeObserver();
                }
            }
        }
    }
}
