/*
 * Builds a screen with a toolbar carrying a custom title and a tabbed pager whose child pages come
 * from MeTabsAdapter. The view is inflated once and cached in rootView, and later calls and
 * onDestroyView detach it from its old parent so it can be attached again.
 * UserConnectionPageListener recolours the tab titles and underlines as pages change, and tab 0
 * gets that selected style at creation. onStart posts ToolbarSetupRunnable after 500 ms.
 */
package asia.diningcity.android.fragments.me;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCViewPager;
import asia.diningcity.android.fragments.DCBaseFragment;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class DCUserConnectionFragment extends DCBaseFragment {
  public String title;
  public View rootView;
  public SmartTabLayout tabLayout;
  public DCViewPager viewPager;
  public Toolbar toolbar;

  @Override
  public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.createContentView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_user_connection, container, false);
      toolbar = rootView.findViewById(R.id.my_toolbar);
      AppCompatActivity activity = (AppCompatActivity) getActivity();
      if (activity != null) {
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
          activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
          // The toolbar's own title is blanked, so only the custom title view shows text.
          toolbar.setTitle("");
        }
      }
      CFTextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
      // title is read only here, so it must be set before the view is first created; a later
      // change is not shown.
      toolbarTitle.setText(title);

      tabLayout = rootView.findViewById(R.id.tabs_layout);
      Context context = tabLayout.getContext();
      tabLayout.setCustomTabView(R.layout.tab_item_same_title, R.id.tab_title);
      viewPager = rootView.findViewById(R.id.viewpager);
      FragmentManager childFragmentManager = getChildFragmentManager();
      Context adapterContext = getContext();
      // Pages live in the child fragment manager, so they belong to this fragment rather than to
      // the activity.
      MeTabsAdapter tabsAdapter = new MeTabsAdapter(childFragmentManager, 1);
      tabsAdapter.context = adapterContext;
      viewPager.setAdapter(tabsAdapter);
      // Keeps up to two pages on each side of the current one alive, instead of recreating them on
      // every swipe.
      viewPager.setOffscreenPageLimit(2);
      tabLayout.setViewPager(viewPager);
      tabLayout.setOnPageChangeListener(new UserConnectionPageListener(this));

      // The pager starts on page 0, so tab 0 is given the selected style here: a burgundy title
      // and a visible underline.
      TextView textView = (CFTextView) tabLayout.getTabAt(0).findViewById(R.id.tab_title);
      if (textView != null) {
        textView.setTextColor(getResources().getColor(R.color.burgundy));
      }
      View line = tabLayout.getTabAt(0).findViewById(R.id.space);
      if (line != null) {
        line.setVisibility(View.VISIBLE);
      }
    } else {
      if (rootView.getParent() != null) {
        ((ViewGroup) rootView.getParent()).removeView(rootView);
      }
    }

    return rootView;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    if (rootView != null && rootView.getParent() != null) {
      ((ViewGroup) rootView.getParent()).removeView(rootView);
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    setStatusBarColor2(R.color.primary, true, false);
    hideMainTabBar();
  }

  @Override
  public final void onStart() {
    super.onStart();
    Handler handler = new Handler(Looper.getMainLooper());
    // Runs after 500 ms on the main thread, on every start.
    handler.postDelayed(new ToolbarSetupRunnable(this), 500);
  }
}
