/*
 * Hosts several deal menu lists as swipeable pages, supplied by DCDealMenusFragmentPagerAdapter
 * from menuLists, with a SmartTabLayout strip above them. The toolbar becomes the activity's
 * action bar and is hidden for the shortList screen type. The tab text colour follows the current
 * page: colorRedDark for the active tab and colorBlack33 for the others. The back button is wired
 * only after a 500 ms delay posted from onStart. The inflated view is cached and reused across
 * onCreateView calls.
 */
package asia.diningcity.android.fragments.deals;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.DCDealMenusFragmentPagerAdapter;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCListScreenType;
import asia.diningcity.android.model.DCDealMenuListModel;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

public class DCDealMenusFragment extends DCBaseFragment {

    View rootView;
    Toolbar toolbar;
    RelativeLayout toolBarLayout;
    SmartTabLayout menusTabLayout;
    ViewPager menusViewPager;
    DCListScreenType screenType;
    List<DCDealMenuListModel> menuLists;

    public static DCDealMenusFragment getInstance(DCListScreenType screenType, List<DCDealMenuListModel> menuLists) {

        DCDealMenusFragment fragment = new DCDealMenusFragment();
        fragment.screenType = screenType;
        fragment.menuLists = menuLists;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_deal_menus, container, false);
            // The host activity must be a MainActivity; with any other host, these casts throw
            // ClassCastException.
            toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);

            ((MainActivity) getActivity()).setSupportActionBar(toolbar);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Clears the navigation click listener. The listener that pops this fragment is
            // attached later from onStart, so until then a tap on the up arrow runs no listener
            // from here.
            toolbar.setNavigationOnClickListener(null);

            toolBarLayout = (RelativeLayout) rootView.findViewById(R.id.toolbarLayout);

            // screenType must not be null, because equals is called on it. Only shortList hides
            // the toolbar layout; every other type shows it.
            if (screenType.equals(DCListScreenType.shortList)) {

                toolBarLayout.setVisibility(View.GONE);
            }
            else {

                toolBarLayout.setVisibility(View.VISIBLE);
            }

            menusTabLayout = (SmartTabLayout) rootView.findViewById(R.id.menusTabLayout);
            menusViewPager = (ViewPager) rootView.findViewById(R.id.menusViewPager);

            menusTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Both callbacks repaint all tabs: each of the menuLists.size() tabs is reset to
                // colorBlack33, then the tab at the reported position is set to colorRedDark.
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                    // Here i is the first page currently shown, so in the middle of a swipe
                    // between pages 1 and 2, tab 1 is the red one.
                    for (int index = 0; index < menuLists.size(); index++) {

                        // The cast assumes each tab view is a TextView; the null check skips
                        // positions that have no tab.
                        TextView textView = (TextView) menusTabLayout.getTabAt(index);

                        if (textView != null) textView.setTextColor(getResources().getColor(R.color.colorBlack33));
                    }

                    TextView textView = (TextView) menusTabLayout.getTabAt(i);
                    if (textView != null) textView.setTextColor(getResources().getColor(R.color.colorRedDark));
                }

                @Override
                public void onPageSelected(int i) {

                    for (int index = 0; index < menuLists.size(); index++) {

                        TextView textView = (TextView) menusTabLayout.getTabAt(index);

                        if (textView != null) textView.setTextColor(getResources().getColor(R.color.colorBlack33));
                    }

                    TextView textView = (TextView) menusTabLayout.getTabAt(i);
                    // Fires once the new page is selected, so the red tab ends on the page that
                    // was settled on.
                    if (textView != null) textView.setTextColor(getResources().getColor(R.color.colorRedDark));
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // Uses the child fragment manager, so the page fragments are nested under this
            // fragment.
            DCDealMenusFragmentPagerAdapter dealMenusFragmentPagerAdapter = new DCDealMenusFragmentPagerAdapter(getChildFragmentManager(), getContext(), screenType, menuLists);
            menusViewPager.setAdapter(dealMenusFragmentPagerAdapter);

            // The tab strip builds its tabs from the pager's adapter, so this call comes after
            // setAdapter.
            menusTabLayout.setViewPager(menusViewPager);

            if (menuLists != null) {

                // i advances only for lists that have a menu category. For lists [A with category,
                // B without, C with category], tabs 0 and 1 get Typeface.DEFAULT and no other tab
                // is touched.
                int i = 0;

                for (int index = 0; index < menuLists.size(); index++) {

                    if (menuLists.get(index).getMenuCategory() != null) {

                        TextView textView = (TextView) menusTabLayout.getTabAt(i);
                        if (textView != null) textView.setTypeface(Typeface.DEFAULT);
                        i += 1;
                    }
                }
            }
        }
        else {

            if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onResume() {

        super.onResume();

        // Runs on every resume, so the status bar is set again each time the user returns to this
        // screen.
        setStatusBarColor2(R.color.colorBackground, true, false);
    }

    @Override
    public void onStart() {

        super.onStart();

        // onStart runs on each start, so each start posts a new task on the main looper, and that
        // task replaces the toolbar's click listener after 500 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                /*0.5s delay*/
                if (toolbar != null) {

                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The pop happens only while the fragment is still attached to an
                            // activity.
                            if (getActivity() != null) {

                                popFragment();
                            }
                        }
                    });
                }
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        if (rootView != null && rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
    }
}
