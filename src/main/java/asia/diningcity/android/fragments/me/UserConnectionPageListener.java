/*
 * Keeps the two tabs of DCUserConnectionFragment styled to match the pager. The tab at the given
 * position gets a burgundy title and a visible underline, and the other tab gets a dark gray title
 * and an invisible underline. onPageSelected and onPageScrolled apply the same styling loop, and
 * scroll state changes are ignored.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

class UserConnectionPageListener implements ViewPager.OnPageChangeListener {
  public final DCUserConnectionFragment fragment;

  public UserConnectionPageListener(DCUserConnectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onPageSelected(int position) {
    // Only tabs 0 and 1 are visited. INVISIBLE rather than GONE keeps each underline's space, so
    // the tab sizes do not shift.
    for (int i = 0; i < 2; i ++) {
      TextView textView = (CFTextView) fragment.tabLayout.getTabAt(i).findViewById(R.id.tab_title);
      if (textView != null) {
        if (position == i) {
          textView.setTextColor(fragment.getResources().getColor(R.color.burgundy));
        } else {
          textView.setTextColor(fragment.getResources().getColor(R.color.gray_dark));
        }
      }
      View line = fragment.tabLayout.getTabAt(i).findViewById(R.id.space);
      if (line != null) {
        if (position == i) {
          line.setVisibility(View.VISIBLE);
        } else {
          line.setVisibility(View.INVISIBLE);
        }
      }
    }
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Restyles only when positionOffset is exactly 1, using position as the selected tab; every
    // other scroll frame returns early.
    if (positionOffset != 1) {
      return;
    }

    for (int i = 0; i < 2; i ++) {
      TextView textView = (CFTextView) fragment.tabLayout.getTabAt(i).findViewById(R.id.tab_title);
      if (textView != null) {
        if (position == i) {
          textView.setTextColor(fragment.getResources().getColor(R.color.burgundy));
        } else {
          textView.setTextColor(fragment.getResources().getColor(R.color.gray_dark));
        }
      }
      View line = fragment.tabLayout.getTabAt(i).findViewById(R.id.space);
      if (line != null) {
        if (position == i) {
          line.setVisibility(View.VISIBLE);
        } else {
          line.setVisibility(View.INVISIBLE);
        }
      }
    }
  }

  @Override
  public final void onPageScrollStateChanged(int state) { }
}
