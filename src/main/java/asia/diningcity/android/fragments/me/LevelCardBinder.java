/*
 * Builds the custom tab view for each membership level card when a TabLayoutMediator attaches
 * tabs. Each tab gets a freshly inflated view whose label comes from the card's current level and
 * whose highlight follows whether the card is activated. The tab at the diamond position also
 * schedules PointsSelectRunnable 100 ms later. Any exception, including a position outside
 * cardList, is caught and logged under the fragment's tag.
 */
package asia.diningcity.android.fragments.me;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCLevelCardInfoModel;

class LevelCardBinder implements TabLayoutMediator.TabConfigurationStrategy {

    public final DCPointsFragment fragment;

    public LevelCardBinder(DCPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab holderStock, int position) {
        try {
            // No context means the fragment is detached; the tab is left without a custom view.
            if (fragment.getContext() == null) return;
            Context context = fragment.getContext();
            // Build the custom tab view from its layout
            DCPointsFragment.TierTabView view = new DCPointsFragment.TierTabView(context, null, 0);
            view.highlighted = false;
            view.context = context;
            view.view = View.inflate(context, R.layout.layout_level_card_binder, view);
            view.icon = (ImageView) view.view.findViewById(R.id.icon_2);
            view.label = (CFTextView) view.view.findViewById(R.id.label_5);
            DCLevelCardInfoModel model = (DCLevelCardInfoModel) fragment.cardList.get(position);
            // Cards without level info keep the default unhighlighted, unlabelled view.
            if (model != null && model.getLevelInfo() != null) {
                view.highlighted = model.isActivated();
                // Level names outside the four listed leave the label text unset.
                switch (model.getCurrentLevel()) {
                    case "diamond":
                        view.label.setText(R.string.member_card_diamond);
                        break;
                    case "gold":
                        view.label.setText(R.string.member_card_gold);
                        break;
                    case "jade":
                        view.label.setText(R.string.member_card_jade);
                        break;
                    case "basic":
                        view.label.setText(R.string.member_card_basic);
                        break;
                    default:
                        break;
                }
                view.setSelected(false);
            }

            holderStock.setCustomView(view);

            // Compares the tab position with the diamond level's numeric value, so the delayed
            // runnable is posted only for that tab.
            if (position == DCPointsFragment.MemberLevel.diamond.getValue()) {
                Handler handler = new Handler();
                handler.postDelayed(new PointsSelectRunnable(this), 100L);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // String.valueOf turns a null message into the text null rather than failing.
            Log.e(fragment.tag, String.valueOf(e.getLocalizedMessage()));
        }
    }
}
