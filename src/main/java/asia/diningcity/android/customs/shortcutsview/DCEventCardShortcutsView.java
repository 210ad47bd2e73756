/*
 * Shows shortcut entries in a ViewPager2, ten per page, adding a DCDotTabLayout indicator when
 * there are more than ten. The constructor reads styled attributes by raw index and inflates the
 * layout. Callers then set shortcuts, homeFragment, heights, viewWidth and the callbacks before
 * setupPager(), which attaches a FragmentStateAdapter that builds a DCShortcutsFragment per page.
 * The page count comes from heights.size(), not from the shortcut count, and updateHeight blends
 * the pager height between heights entries while swiping.
 */
package asia.diningcity.android.customs.shortcutsview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.home.DCHomeFragment;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class DCEventCardShortcutsView extends LinearLayout {
  public final Context context;
  public List shortcuts;
  public Integer columns;
  public ShortcutClickCallback clickCallback;
  public DCHomeFragment homeFragment;
  public ShortcutsFragmentListener fragmentListener;

  public final View itemsView;

  public final ViewPager2 pager;
  public final DCDotTabLayout dotTabs;

  public Integer startColor = Color.RED;
  public Integer endColor  = Color.RED;
  public Integer accentColor = Color.RED;
  public Integer tintColor = Color.RED;
  /**
   * Initial values here are overwritten from attributes in the constructor.
   */
  public int dotWidth = getResources().getDimensionPixelSize(R.dimen.DC_Gap_24);
  public int dotSpacing = getResources().getDimensionPixelSize(R.dimen.DC_Gap_8);
  /**
   * Stays -1 only until the constructor runs; an absent attribute turns it into null.
   */
  public Integer minPageHeight = -1;
  public Integer maxPageHeight = -1;
  public Integer titleColor = getResources().getColor(R.color.DC_Global_Color2);

  /**
   * Height of one row of shortcuts, set in the constructor.
   */
  public int baseHeight = 0;
  /**
   * Passed to each page fragment as its columns value, which that fragment divides up as a pixel
   * width.
   */
  public int viewWidth;
  public final String logTag = DCEventCardShortcutsView.class.getSimpleName();

  /**
   * Overwritten with the latest page's sublist each time createFragment runs.
   */
  public List pageShortcuts;

  /**
   * slide index
   */
  public int currentPage = -1;


  /**
   * Per-page pager heights, read back through a (float) cast; its size is also the page count.
   */
  public final ArrayList heights = new ArrayList();

  public DCEventCardShortcutsView(Context ct, AttributeSet attrs) {
    super(ct, attrs, 0);
    // The result is discarded.
    getResources().getDimensionPixelSize(R.dimen.DC_Gap_60);
    context = ct;
    // attribute indices within R.styleable.DCEventCardShortcutsView
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DCEventCardShortcutsView, 0, 0);
    try {

      // -2 marks an absent attribute and turns the field into null.
      int startColorMigration = attributes.getInt(6, -2);
      startColor = startColorMigration == -2 ? null : startColorMigration;

      int endColorMigration = attributes.getInt(5, -2);
      endColor = endColorMigration == -2 ? null : endColorMigration;

      int accentColorMigration = attributes.getInt(4, -2);
      accentColor = accentColorMigration == -2 ? null : accentColorMigration;

      int tintColorMigration = attributes.getInt(1, -2);
      tintColor = tintColorMigration == -2 ? null : tintColorMigration;

      // The result is discarded.
      attributes.getDimension(7, getResources().getDimensionPixelSize(R.dimen.DC_Gap_60));

      // getDimension returns pixels as a float, truncated here.
      dotWidth = (int) attributes.getDimension(8, getResources().getDimensionPixelSize(R.dimen.DC_Gap_24));
      dotSpacing = (int) attributes.getDimension(2, getResources().getDimensionPixelSize(R.dimen.DC_Gap_8));


      int maxHeightMigration = attributes.getInt(0, -2);
      maxPageHeight = maxHeightMigration == -2 ? null : maxHeightMigration;
      int minHeightMigration = attributes.getInt(3, -2);
      minPageHeight = minHeightMigration == -2 ? null : minHeightMigration;
      // Falls back to the DC_Global_Color2 resource colour.
      titleColor = attributes.getInt(9, getResources().getColor(R.color.DC_Global_Color2));

    } finally {
      attributes.recycle();
    }

    // Inflating with this view as the root attaches the layout and returns this view, so itemsView
    // is this view itself.
    itemsView = View.inflate(context, R.layout.f_event_card_shortcuts, this);

    pager = itemsView.findViewById(R.id.home_eventCardShortcuts_pager);
    dotTabs = itemsView.findViewById(R.id.home_eventCardShortcuts_tabs);

    this.baseHeight = ct.getResources().getDimensionPixelSize(R.dimen.DC_Gap_136);

  }

  /**
   * send parameter & data
   * init pager
   * init indicator
   */
  public final void setupPager() {
    // homeFragment must be set before this call.
    ShortcutsPagerAdapter adapter = new ShortcutsPagerAdapter(this.homeFragment);
    this.pager.setAdapter(adapter);

    // ten shortcuts per page, five per row
    if (10 / 5 > 1 && this.shortcuts.size() > 5) {
      ViewGroup.LayoutParams params = this.pager.getLayoutParams();
      params.height = this.baseHeight * 2 + (int) getResources().getDimensionPixelSize(R.dimen.DC_Gap_8);
    } else {
      this.pager.getLayoutParams().height = this.baseHeight;
    }

    // A single page needs no dots.
    if (shortcuts.size() <= 10) {
      dotTabs.setVisibility(View.GONE);
    } else {
      // For example, 11 shortcuts give 1 + 1 = 2 and 20 give 2 + 0 = 2.
      int tabCount = (shortcuts.size() / 10) + (shortcuts.size() % 10 == 0 ? 0 : 1);
      // For 3 pages with 24 px dots and 8 px gaps, 72 + 16 = 88.
      int dotWidthFinal = tabCount * dotWidth;
      int spacingFinal = dotSpacing * (tabCount - 1);
      int rtn = dotWidthFinal + spacingFinal;
      dotTabs.setTabWidth(rtn);

      // The mediator adds one tab per adapter page.
      TabLayoutMediator mediator = new TabLayoutMediator(this.dotTabs, this.pager, new ShortcutCardBinder(this));
      mediator.attach();

      dotTabs.setVisibility(View.VISIBLE);
    }

    // Each call registers another callback.
    ViewPager2.OnPageChangeCallback mListener = new EventCardPageCallback(this);
    pager.registerOnPageChangeCallback(mListener);

  }

  /**
   * update dynamic height
   * @param position position
   * @param positionOffset offset
   */
  public static void updateHeight(DCEventCardShortcutsView that, int position, float positionOffset){

    // Sets the pager height partway between the current page's height and the next page's. For
    // heights [300, 500], position 0 and offset 0.25, the result is 300 + 200 × 0.25 = 350.
    if(that.heights == null || that.heights.isEmpty()){
      return;
    }

    int maxCount = that.heights.size() - 1;
    /** next position */
    int newPosition = Math.min(position + 1, maxCount);

    float startY = (float) that.heights.get(position);
    float endY = (float) that.heights.get(newPosition);

    float newHeight = startY + ((endY - startY) * positionOffset);

    String newPositionT = String.valueOf(newPosition);
    String newHeightT = String.valueOf(newHeight);

    String tag = "nextPosition = " + newPositionT + ", height = "+newHeightT;
    Log.d(that.logTag, tag);

    // The cast requires the pager's parent in the inflated layout to be a LinearLayout.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) that.pager.getLayoutParams();
    layoutParams.height = (int) newHeight;
    that.pager.setLayoutParams(layoutParams);
  }


  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @Override
  public final void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // Reapplies setupPager's one-row or two-row height on every layout pass, so shortcuts must be
    // set before the first layout.
    if (this.shortcuts.size() > 5) {
      ViewGroup.LayoutParams params = this.pager.getLayoutParams();
      params.height = this.baseHeight * 2 + (int) getResources().getDimensionPixelSize(R.dimen.DC_Gap_8);
    }else {
      this.pager.getLayoutParams().height = this.baseHeight;
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Forces this view's own params to MATCH_PARENT on every measure; the params must already
    // exist.
    ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
    layoutParams.width = LayoutParams.MATCH_PARENT;
    layoutParams.height = LayoutParams.MATCH_PARENT;
    this.setLayoutParams(layoutParams);
  }

  public void setTitleColor(int titleColor) {
    this.titleColor = titleColor;
  }

  public class ShortcutsPagerAdapter extends FragmentStateAdapter {

    public ShortcutsPagerAdapter(DCHomeFragment homeFragment) {
      super(homeFragment);
    }

    @Override
    public final int getItemCount() {
      // Pages follow heights, not the shortcut list.
      return heights.size();
    }

    @Override
    public final Fragment createFragment(int position) {
      int page = 10;

      if (position == 0) {
        // For 15 shortcuts, page 0 takes sublist 0 to 10 and page 1 takes 10 to 15.
        pageShortcuts = shortcuts.subList(0, Math.min(shortcuts.size(), page));
      } else {
        pageShortcuts = shortcuts.subList(page * position, Math.min(shortcuts.size(), page * (position + 1)));
      }

      DCShortcutsFragment fragment = new DCShortcutsFragment();
      // subList never returns null, so the copy into the fragment always happens.
      if (pageShortcuts != null) {
        fragment.shortcutModels.clear();
        fragment.shortcutModels.addAll(pageShortcuts);
      }
      fragment.columns = viewWidth;
      fragment.trackingCallback = clickCallback;
      fragment.tabListener = fragmentListener;
      // Unboxed, so titleColor must not be null here.
      fragment.titleColor = titleColor.intValue();

      return fragment;
    }
  }

}
