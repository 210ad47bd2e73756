/*
 * Lays out one page of shortcuts as ShortcutItemView children in a FlexboxLayout. The creating
 * adapter fills shortcutModels and sets columns (a pixel width), the callbacks and titleColor
 * before the view is created, and both item width and alignment depend on how many items there
 * are.
 */
package asia.diningcity.android.customs.shortcutsview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import asia.diningcity.android.DCPureFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCShortcutModel;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;

public class DCShortcutsFragment extends DCPureFragment {
  public FlexboxLayout flexboxLayout;
  public final ArrayList shortcutModels = new ArrayList();
  /**
   * Used as a pixel width, not a column count.
   */
  public int columns = 0;

  public ShortcutClickCallback trackingCallback;
  public ShortcutsFragmentListener tabListener;

  public Integer titleColor;

  public View rootView;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.f_discovery_component_shortcuts_fragment, container, false);
    flexboxLayout = rootView.findViewById(R.id.home_modComponentShortcuts_flexboxLayout);

    // item default width
    int itemDefaultWidth = getResources().getDimensionPixelSize(R.dimen.DC_Gap_88);
    // The result is discarded.
    getResources().getDimensionPixelSize(R.dimen.DC_Gap_136);


    // shortcutModels is never null; if the fragment is not added, the empty layout is returned.
    if (shortcutModels != null && this.isAdded()) {
      int maxHorizontalNumber;
      int itemWidth;

      // For 1 or 2 items, each is a quarter of columns wide, uncapped and left-aligned. For 3 to
      // 5, the width is columns divided by the count, capped at DC_Gap_88, with space between; for
      // example 900 px with 3 items gives 300, then the cap. Six or more use (columns − 10) / 5
      // uncapped, so 1010 gives 200.
      switch (this.shortcutModels.size()) {
        case 1:
        case 2:
          maxHorizontalNumber = 4;
          itemWidth = columns / maxHorizontalNumber;

          flexboxLayout.setJustifyContent(JustifyContent.FLEX_START);

          break;
        case 3:
          maxHorizontalNumber = 3;
          itemWidth = columns / maxHorizontalNumber;

          flexboxLayout.setJustifyContent(JustifyContent.SPACE_BETWEEN);

          itemWidth = Math.min(itemDefaultWidth, itemWidth);
          break;
        case 4:
          maxHorizontalNumber = 4;
          itemWidth = columns / maxHorizontalNumber;

          flexboxLayout.setJustifyContent(JustifyContent.SPACE_BETWEEN);

          itemWidth = Math.min(itemDefaultWidth, itemWidth);
          break;
        case 5:
          flexboxLayout.setJustifyContent(JustifyContent.SPACE_BETWEEN);

          maxHorizontalNumber = 5;
          itemWidth = columns / maxHorizontalNumber;
          itemWidth = Math.min(itemDefaultWidth, itemWidth);
          break;
        default:
          flexboxLayout.setJustifyContent(JustifyContent.FLEX_START);
          maxHorizontalNumber = 5;
          itemWidth = (columns - 10) / maxHorizontalNumber;

          break;
      }

      // Clearing first keeps views from being duplicated when the view is recreated.
      flexboxLayout.removeAllViews();

      /** Init every shortcut item */
      for (int i = 0; i < shortcutModels.size(); ++i) {
        Object temp = this.shortcutModels.get(i);
        // Every element must be a DCShortcutModel, or the cast throws.
        DCShortcutModel model = (DCShortcutModel) temp;

        Context ct = this.getContext();
        ShortcutClickCallback callback = this.trackingCallback;

        ShortcutItemView shortcutItemItemView = new ShortcutItemView(ct, null, 0);
        // A default colour, set before setTitleColor applies the fragment's colour below.
        shortcutItemItemView.titleColor = shortcutItemItemView.getResources().getColor(R.color.DC_Global_Color2);
        shortcutItemItemView.context = ct;
        shortcutItemItemView.model = model;
        shortcutItemItemView.clickListener = callback;
        // Inflating with the item as the root attaches the layout and returns the item itself,
        // which becomes the click area.
        shortcutItemItemView.clickArea = View.inflate(ct, R.layout.layout_dcshortcuts_fragment, shortcutItemItemView);
        shortcutItemItemView.iconView = (ImageView) shortcutItemItemView.clickArea.findViewById(R.id.icon_view_2);
        shortcutItemItemView.titleView = (CFTextView) shortcutItemItemView.clickArea.findViewById(R.id.title_2);
        // The forwarder carries the item's index i on this page.
        shortcutItemItemView.setTrackingListener(new FragmentShortcutForwarder(this, i));
        shortcutItemItemView.setTitleColor(titleColor);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        shortcutItemItemView.setLayoutParams(lp);
        flexboxLayout.addView(shortcutItemItemView, i);
      }
    }

    return rootView;

  }
}
