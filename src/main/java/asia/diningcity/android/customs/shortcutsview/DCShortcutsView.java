/*
 * Shows a list of shortcut models as a horizontally swiped pager, with up to ten shortcuts on each
 * page and a dot indicator when there are more than ten. The constructor reads colors and sizes
 * from XML attributes. bind stores the host fragment, the shortcuts, the width and the listeners,
 * and updateUI then fills heightList and calls setupPager, so bind has to run before updateUI.
 * setupPager installs a new ShortcutsPagerAdapter, a TabLayoutMediator styled by
 * ShortcutsCardBinder, and a ShortcutsPageCallback that reads heightList and currentPosition from
 * this view to resize the pager while the user swipes. Each page is a DCShortcutsFragment that
 * gets its slice of the list, the title color and the listeners.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.home.DCHomeFragment;
import asia.diningcity.android.model.DCShortcutModel;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class DCShortcutsView extends LinearLayout {
    public final View rootView;
    public final Context context;
    public final ViewPager2 viewPager;
    public final DCDotTabLayout dotTabLayout;

    /**
     * A null in any of these color fields means the attribute was not set. ShortcutCircleView uses
     * solid fills only when both iconColor and dotColor are non-null, and otherwise builds
     * gradients from the other four colors.
     */
    public Integer gradientStartColor, gradientEndColor, dotStartColor, dotEndColor, dotColor, iconColor;
    public int itemWidth, itemSpacing;
    public Integer titleColor;

    /**
     * The full list from bind. onLayout accepts null, but updateUI, setupPager and the adapter
     * read its size directly, so bind must come first.
     */
    public List<DCShortcutModel> shortcuts;
    /**
     * The slice most recently handed to a page by createFragment. It is a subList view of
     * shortcuts and is replaced each time a page is created.
     */
    public List<DCShortcutModel> currentShortcuts;
    /**
     * The height of one row in pixels. Multi-row page heights are multiples of it plus gaps.
     */
    public int pagerHeight;

    /**
     * Holds one height in pixels for each page and is rebuilt by updateUI. Its size is also the
     * adapter's page count, so an empty list means no pages.
     */
    public final ArrayList<Float> heightList;

    public final String tag = "DCShortcutsView";
    /**
     * Starts at -1, which matches no page, so ShortcutsPageCallback treats the first
     * onPageSelected as a change.
     */
    public int currentPosition = -1;
    public Integer availableWidth;
    public Fragment homeFragment;
    public DCHomeFragment parentFragment;
    /** Told of each tapped shortcut when set through bind; otherwise taps go to parentFragment. */
    public DCShortcutsViewListener itemListener;
    /** Handed to every page; null leaves the pages without one. */
    public ShortcutsFragmentListener tabListener;
    private TabLayoutMediator tabLayoutMediator;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public DCShortcutsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.gradientStartColor = Color.RED;
        this.gradientEndColor = Color.RED;
        getResources().getDimensionPixelSize(R.dimen.dc_shortcut_dots_default_width);
        this.dotStartColor = Color.RED;
        this.dotEndColor = Color.RED;
        itemWidth = getResources().getDimensionPixelSize(R.dimen.dc_shortcut_item_default_width);
        itemSpacing = getResources().getDimensionPixelSize(R.dimen.fifteen_dp);
        this.iconColor = Color.WHITE;
        this.dotColor = Color.WHITE;
        this.titleColor = getResources().getColor(R.color.darkGray);
        pagerHeight = 0;
        this.heightList = new ArrayList<>();

        this.context = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShortcutsView, 0, 0);
        try {
            // Each color is read with a default of -2, and -2 is then turned into null so later
            // code can tell an unset attribute apart. The numbers are indices into
            // R.styleable.ShortcutsView.
            this.gradientStartColor = a.getInt(6, -2);
            if (gradientStartColor == -2) gradientStartColor = null;
            this.gradientEndColor = a.getInt(5, -2);
            if (gradientEndColor == -2) gradientEndColor = null;
            this.dotStartColor = a.getInt(4, -2);
            if (dotStartColor == -2) dotStartColor = null;
            this.dotEndColor = a.getInt(1, -2);
            if (dotEndColor == -2) dotEndColor = null;
            a.getDimension(7, getResources().getDimensionPixelSize(R.dimen.dc_shortcut_dots_default_width));
            // The dimensions fall back to the same resources used above and are cast down to whole
            // pixels.
            this.itemWidth = (int)a.getDimension(8, getResources().getDimensionPixelSize(R.dimen.dc_shortcut_item_default_width));
            this.itemSpacing = (int)a.getDimension(2, getResources().getDimensionPixelSize(R.dimen.fifteen_dp));
            this.iconColor = a.getInt(0, -2);
            if (iconColor == -2) iconColor = null;
            this.dotColor = a.getInt(3, -2);
            if (dotColor == -2) dotColor = null;
            // titleColor has no unset case and falls back to darkGray.
            this.titleColor = a.getInt(9, getResources().getColor(R.color.darkGray));
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            a.recycle();
        }
        // The layout is inflated into this view itself, so rootView is this and the lookups below
        // search the inflated children.
        View.inflate(context, R.layout.view_dc_shortcuts, this);
        rootView = this;
        viewPager = rootView.findViewById(R.id.home_shortcuts_pager);
        dotTabLayout = rootView.findViewById(R.id.shortcuts_dot_tab_layout);
        // This replaces the zero set earlier and is the row height that every later height
        // calculation uses.
        pagerHeight = context.getResources().getDimensionPixelSize(R.dimen.dc_shortcuts_height);
    }

    // 按滑动偏移在当前页与下一页高度之间插值
    public static void interpolatePagerHeight(DCShortcutsView view, int position, float offset) {
        ArrayList<Float> heightList = view.heightList;
        if (heightList != null && !heightList.isEmpty()) {
            // nextPosition is clamped to the last index, so on the last page the height stays put.
            // Example: heightList [245, 100], position 0 and offset 0.4 give (100 - 245) * 0.4 +
            // 245 = 187.
            int nextPosition = Math.min(position + 1, heightList.size() - 1);
            float currentHeight = heightList.get(position);
            float height = (heightList.get(nextPosition) - heightList.get(position)) * offset + currentHeight;
            Log.d(view.tag, "nextPosition = " + String.valueOf(nextPosition) + ", height = " + String.valueOf(height));
            // The cast requires the pager's layout params to be LinearLayout ones. setLayoutParams
            // then requests a new layout with the new height.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.viewPager.getLayoutParams();
            params.height = (int) height;
            view.viewPager.setLayoutParams(params);
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        // Runs on every layout, also before bind sets shortcuts; until then the pager is one row.
        // Above five items it is two rows plus a 15dp gap. Example: pagerHeight 100 with a 45px
        // gap gives 245.
        if(shortcuts != null && shortcuts.size() > 5) {
            params.height = (pagerHeight *2) + getResources().getDimensionPixelSize(R.dimen.fifteen_dp);
        } else {
            params.height = pagerHeight;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After measuring, this view's own layout params are set to fill the parent in both
        // directions.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Only pages created after this call get the color, because createFragment copies titleColor
     * when it builds each page.
     */
    public void setTitleColor(int color) {
        this.titleColor = color;
    }

    /**
     * Takes the screen that hosts the pages, the shortcuts, the pages' listener, the width the
     * items share and the listener told of taps. updateUI then lays them out.
     */
    public void bind(Fragment fragment, List<DCShortcutModel> shortcuts, ShortcutsFragmentListener tabListener, int width, DCShortcutsViewListener listener) {
        this.homeFragment = fragment;
        this.shortcuts = shortcuts;
        this.tabListener = tabListener;
        // Each page receives this value as its columns field.
        this.availableWidth = width;
        this.itemListener = listener;
    }

    /** The indicator dots' gradient colors (start, end) and their dot colors (start, end). */
    public void setIndicatorColor(Integer gradientStartColor, Integer gradientEndColor, Integer dotStartColor, Integer dotEndColor) {
        // ShortcutsCardBinder reads these fields while the tabs are configured, so the colors show
        // only once setupPager next builds the tabs.
        this.gradientStartColor = gradientStartColor;
        this.gradientEndColor = gradientEndColor;
        this.dotStartColor = dotStartColor;
        this.dotEndColor = dotEndColor;
    }

    /** The indicator dots' solid colors; with both set, the dots are filled with them. */
    public void setIndicatorStrokeColor(Integer iconColor, Integer dotColor) {
        this.iconColor = iconColor;
        this.dotColor = dotColor;
    }

    /**
     * Computes each page's height from the bound shortcuts, then builds the pager. Every page
     * holds up to ten shortcuts, five to a row.
     */
    public void updateUI() {
        // Clearing first stops a repeated updateUI from appending pages to the old ones.
        heightList.clear();
        int spacing = getResources().getDimensionPixelSize(R.dimen.corner_size);
        for (int index = 0, page = 1; index < shortcuts.size(); index += 10, page++) {
            // The first page has two rows if there are more than five shortcuts. Later pages take
            // the ceiling of their count divided by five. Example: 23 shortcuts give pages at
            // index 0, 10 and 20 with 2, 2 and 1 rows, so pagerHeight 100 and spacing 8 give 208,
            // 208 and 100.
            int rows = page == 1 ? (shortcuts.size() > 5 ? 2 : 1) : (Math.min(shortcuts.size() - index, 10) + 4) / 5;
            heightList.add((float) (pagerHeight * rows + spacing * (rows - 1)));
        }
        setupPager();
    }

    public final void setupPager(){
        // The previous mediator and page callback are removed first, so a repeated setupPager does
        // not leave two callbacks resizing the pager or two mediators syncing the tabs.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
            tabLayoutMediator = null;
        }
        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        // A new adapter is made on every call, and its pages are hosted by homeFragment from bind.
        ShortcutsPagerAdapter adapter = new ShortcutsPagerAdapter(homeFragment);
        viewPager.setAdapter(adapter);
        if(10 / 5 > 1 && shortcuts.size() > 5){ //每页多于一行且item数超过5
            ViewGroup.LayoutParams params = viewPager.getLayoutParams();
            params.height = pagerHeight * 2 + getResources().getDimensionPixelSize(R.dimen.fifteen_dp);
        } else {
            ViewGroup.LayoutParams params = viewPager.getLayoutParams();
            params.height = pagerHeight;
        }

        //dotLayout 单独设置
        if(shortcuts.size() > 10) {
            // Example: 25 shortcuts give 25/10 = 2, then 3 because 25 % 10 is 5. With
            // itemWidth 20 and itemSpacing 10 the tab width is 3*20 + 2*10 = 80.
            int pageSize = shortcuts.size()/10;
            if(shortcuts.size() %10 != 0){
                pageSize += 1;
            }
            pageSize = pageSize * itemWidth + (pageSize -1)*itemSpacing; //算上item宽度和item间距
            dotTabLayout.setTabWidth(pageSize);
            // attach must come after setAdapter, because TabLayoutMediator refuses to attach to a
            // ViewPager2 that has no adapter. It then creates one tab per page and passes each one
            // to ShortcutsCardBinder.
            tabLayoutMediator = new TabLayoutMediator(dotTabLayout, viewPager, new ShortcutsCardBinder(this));
            tabLayoutMediator.attach();
            dotTabLayout.setVisibility(View.VISIBLE);
        } else {
            // Ten or fewer shortcuts fit on a single page, so the indicator is hidden.
            dotTabLayout.setVisibility(View.GONE);
        }

        // The callback is registered last, after heightList and the adapter are ready for it to
        // read.
        pageChangeCallback = new ShortcutsPageCallback(this);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * Builds one DCShortcutsFragment for each page. FragmentStateAdapter ties the pages' lifecycle
     * to the fragment given to the constructor.
     */
    public class ShortcutsPagerAdapter extends FragmentStateAdapter {

        public ShortcutsPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @Override
        public final int getItemCount() {
            // The page count comes from heightList, so updateUI has to fill it before the adapter
            // is set.
            return heightList.size();
        }
        @NonNull
        @Override
        public final Fragment createFragment(int position) {
            int itemCount = 0;
            // Example with 23 shortcuts: position 0 takes items 0 to 10, position 1 takes 10 to
            // 20, and position 2 takes 20 to 23 because 30 is past the end.
            if(position == 0) {
                itemCount = shortcuts.size() > 10 ? 10 : shortcuts.size();
                currentShortcuts = shortcuts.subList(0, itemCount);
            } else {
                itemCount = position*10 + 10 > shortcuts.size() ? shortcuts.size() : position*10 + 10;
                currentShortcuts = shortcuts.subList(position*10, itemCount);
            }
            DCShortcutsFragment fragment = new DCShortcutsFragment();
            if (currentShortcuts != null) {
                // This replaces whatever the new fragment's list holds with this page's shortcuts.
                fragment.shortcutModels.clear();
                fragment.shortcutModels.addAll(currentShortcuts);
            }
            fragment.columns = availableWidth;
            fragment.trackingCallback = itemListener != null ? itemListener::onShortcutItemClicked : parentFragment;
            // Pages get the bound tabListener; without one FragmentShortcutForwarder drops their
            // events.
            fragment.tabListener = tabListener;
            fragment.titleColor = titleColor;
            return fragment;
        }
    }
}
