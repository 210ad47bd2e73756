/*
 * Splits the shortcut list into pages of eight for a ViewPager. Each page is a four-column grid
 * RecyclerView with its own DCHomeShortcutAdapter over that page's slice of the list. getCount
 * sets the number of pages, and instantiateItem works out each page's slice from its position.
 */
package asia.diningcity.android.adapters.home;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCHomeShortcutItemListener;
import asia.diningcity.android.model.DCShortcutModel;
import asia.diningcity.android.utilities.DCGridLayoutManager;

import java.util.List;

public class DCHomeShortcutsPagerAdapter extends PagerAdapter {

  /**
   * Eight items fill two rows of the four-column grid used in instantiateItem.
   */
  private final int itemsCountPerGroup = 8;

  private Context context;
  private List<DCShortcutModel> shortcuts;
  private DCHomeShortcutItemListener listener;

  private View rootView;

  public DCHomeShortcutsPagerAdapter(Context context,
                                     List<DCShortcutModel> shortcuts,
                                     DCHomeShortcutItemListener listener) {
    super();

    this.context = context;
    this.shortcuts = shortcuts;
    this.listener = listener;
  }

  /**
   * Integer division truncates toward zero: 17 items give 16/8+1 = 3 pages, 8 give 1, and 0 give
   * -1/8+1 = 1.
   */
  @Override
  public int getCount() {
    // One page per started group; an empty list still shows one page
    return shortcuts == null ? 0 : (shortcuts.size() - 1) / itemsCountPerGroup + 1;
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // A page's key object is its root view, because instantiateItem returns that view.
    return view.equals(object);
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    rootView = LayoutInflater.from(context).inflate(R.layout.item_shortcut_group, container, false);

    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new DCGridLayoutManager(context, 4));

    List<DCShortcutModel> currentGroup;
    // Full pages take exactly eight items, and the last page takes the rest. With 20 items,
    // position 1 gets subList(8,16), and position 2 fails the check and gets subList(16,20). The
    // slice is a view over the shared list, not a copy.
    if (shortcuts.size() >= itemsCountPerGroup * (position + 1)) {
      currentGroup = shortcuts.subList(itemsCountPerGroup * position, itemsCountPerGroup * (position + 1));
    }
    else {
      currentGroup = shortcuts.subList(itemsCountPerGroup * position, shortcuts.size());
    }

    DCHomeShortcutAdapter recyclerViewAdapter = new DCHomeShortcutAdapter(context, currentGroup, listener);
    recyclerView.setAdapter(recyclerViewAdapter);

    container.addView(rootView);
    return rootView;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    // Removes the root view that instantiateItem added and returned.
    container.removeView((View) object);
  }

  @Nullable
  @Override
  public Parcelable saveState() {
    // No state is saved, so pages are rebuilt from the list.
    return null;
  }
}
