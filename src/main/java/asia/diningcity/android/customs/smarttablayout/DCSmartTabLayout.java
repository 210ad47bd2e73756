/*
 * Tabs are children of one horizontal strip inside the scroll view, and setTabTitles rebuilds
 * them. A click goes through onTabClick, which ignores it while disabled, marks the tab selected,
 * centres it and then tells each listener that is set. setCurrentTab does the same selecting and
 * scrolling from code. The layout manager is only stored here.
 */
package asia.diningcity.android.customs.smarttablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A scrolling row of tabs, one per title. Each tab's view comes from a layout with a title text
 * view or from a provider. Clicking a tab brings it into view and reports its position; the
 * listener scrolls the content list itself.
 */
public class DCSmartTabLayout extends HorizontalScrollView {

    public interface TabProvider {
        View createTabView(ViewGroup container, int position, String title);
    }

    public interface TabViewProvider {
        View createTabView(int position, ViewGroup container, String title);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public interface OnTabClickListener {
        void onTabClicked(int position);
    }

    /**
     * Holds one child per title, in title order, so a child's index is its tab position.
     */
    public final LinearLayout tabStrip;

    /** The layout manager of the content list the tabs stand for. */
    private RecyclerView.LayoutManager layoutManager;
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private TabProvider tabProvider;
    private TabViewProvider tabViewProvider;
    private OnTabSelectedListener onTabSelectedListener;
    private OnTabClickListener onTabClickListener;
    private boolean disableTab;
    private String[] titles = new String[0];

    public DCSmartTabLayout(Context context) {
        this(context, null);
    }

    public DCSmartTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DCSmartTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the view's width when the tabs together are narrower.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public LinearLayout getLayout() {
        return tabStrip;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
        // Both providers are cleared because createTab checks them before the layout id and they
        // would otherwise win.
        tabProvider = null;
        tabViewProvider = null;
    }

    public void setTabViewLayout(int layoutResId, int textViewId) {
        setCustomTabView(layoutResId, textViewId);
    }

    public void setCustomTabView(TabProvider provider) {
        // Clears the other provider but keeps any layout id, which createTab skips while a
        // provider is set.
        tabProvider = provider;
        tabViewProvider = null;
    }

    public void setCustomTabView(TabViewProvider provider) {
        tabViewProvider = provider;
        tabProvider = null;
    }

    public void setOnTabClickListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    /**
     * This overload stores into a separate field, so both listeners can be set; onTabClick calls
     * the selected listener first.
     */
    public void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    /** While disabled, clicks on the tabs are ignored. */
    public void setDisableTab(boolean disable) {
        disableTab = disable;
    }

    public String[] getTitles() {
        // Returns the array given to setTabTitles as it is, not a copy.
        return titles;
    }

    public View getTabAt(int position) {
        return tabStrip.getChildAt(position);
    }

    /** Marks the tab at position as current and scrolls it into view, without telling the listeners. */
    public void setCurrentTab(int position) {
        View tab = getTabAt(position);
        // An out-of-range position gives null from getChildAt and leaves the selection as it was.
        if (tab == null) {
            return;
        }
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        // Centres the tab: in a 400 px view, a 100 px tab at left 500 scrolls to 500 - (400 - 100)
        // / 2 = 350; a tab near the start gives a negative value, which is raised to 0.
        smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
    }

    /** Replaces all tabs with one per title, built at once so they can be read right after. */
    public void setTabTitles(String... titles) {
        // Null counts as no titles and leaves an empty strip.
        this.titles = titles != null ? titles : new String[0];
        tabStrip.removeAllViews();
        for (int i = 0; i < this.titles.length; i++) {
            View tab = createTab(i, this.titles[i]);
            // Each tab's click reports the position it was built with.
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            tabStrip.addView(tab);
        }
    }

    private View createTab(int position, String title) {
        // Order of choice: TabProvider, then TabViewProvider, then the layout id, then a plain
        // TextView.
        if (tabProvider != null) {
            return tabProvider.createTabView(tabStrip, position, title);
        }
        if (tabViewProvider != null) {
            return tabViewProvider.createTabView(position, tabStrip, title);
        }
        if (tabViewLayoutId != 0) {
            View view = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
            // Without a text view id the root takes the title. If the text view is missing or not
            // a TextView, the tab shows no title.
            View text = tabViewTextViewId != 0 ? view.findViewById(tabViewTextViewId) : view;
            if (text instanceof TextView) {
                ((TextView) text).setText(title);
            }
            return view;
        }
        TextView text = new TextView(getContext());
        text.setText(title);
        return text;
    }

    private void onTabClick(int position) {
        if (disableTab) {
            return;
        }
        // Selection and scrolling come first, so the listeners see the tab already current.
        setCurrentTab(position);
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(position);
        }
        if (onTabClickListener != null) {
            onTabClickListener.onTabClicked(position);
        }
    }
}
