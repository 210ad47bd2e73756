/*
 * Draws one membership level card from cardInfo. It shows the badge and level name, the current
 * points, the points left to the next level, and a progress bar drawn by shrinking the right
 * margin of progressLayout. createContentView computes maxRightMargin from the screen width and
 * inflates the view once, caching its child views. onViewCreated then fills them, so cardInfo must
 * be set before the view is created, or the card stays as laid out. Inactive cards are greyed with
 * a colour filter, and diamond-level cards show a diamond icon in place of the remaining count.
 */
package asia.diningcity.android.fragments.me;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.platform.util.CompatUtils;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCLevelCardInfoModel;

public class DCLevelCardFragment extends DCBaseFragment {
    public View rootView29;
    /**
     * Right margin that makes the progress bar empty; 0 makes it full.
     */
    public int maxRightMargin = 0;
    public CardView cardView;

    public CFTextView levelNameView;
    public ImageView levelBadge;
    public View progressLayout;
    public CFTextView pointsView;
    public CFTextView levelHintView;
    public CFTextView remainingView;
    public ImageView diamondIcon;

    public DCLevelCardInfoModel cardInfo;

    public DCLevelCardFragment() {}

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        // Recomputed on every call, reuse included: a screen 1080 px wide with a 120 px dimension
        // gives 960.
        maxRightMargin = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.loyalty_card_right_margin);

        if (rootView29 == null) {
            rootView29 = inflater.inflate(R.layout.fragment_level_card, container, false);
            cardView = rootView29.findViewById(R.id.cardView);

            levelNameView = rootView29.findViewById(R.id.levelNameView);
            levelBadge = rootView29.findViewById(R.id.levelBadge);

            CFTextView pointsTitleView = rootView29.findViewById(R.id.pointTextView);
            RelativeLayout progressContainer = rootView29.findViewById(R.id.progressView);
            progressLayout = rootView29.findViewById(R.id.progressLayout);
            CFTextView untilText1 = rootView29.findViewById(R.id.untilText1);
            pointsView = rootView29.findViewById(R.id.pointsView);
            levelHintView = rootView29.findViewById(R.id.levelHintView);
            remainingView = rootView29.findViewById(R.id.remainingView);
            diamondIcon = rootView29.findViewById(R.id.diamondIcon);
        } else {
            if (rootView29.getParent() != null) ((ViewGroup) rootView29.getParent()).removeView(rootView29);
        }

        return rootView29;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Returns early with no card data, or when the fragment is detached, since the lookups
        // below need a context.
        if (cardInfo == null || !isAdded() || getContext() == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParam = cardView.getLayoutParams();
        // The card spans the screen width less the 16-unit common dimension.
        layoutParam.width = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.dc_common_dimen_16);
        cardView.setLayoutParams(layoutParam);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressLayout.getLayoutParams();
        // The bar starts empty and keeps this margin unless the range branch below changes it.
        params.rightMargin = maxRightMargin;
        progressLayout.setLayoutParams(params);

        diamondIcon.setVisibility(View.GONE);

        // A null level leaves the layout's default badge and name; any unlisted string is shown as
        // the regular level.
        if (cardInfo.getCurrentLevel() != null) {
            switch (cardInfo.getCurrentLevel()) {
                case "jade":
                    levelBadge.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.jade_blank, getContext()));
                    levelNameView.setText(getString(R.string.dc_jade_tag));
                    break;
                case "gold":
                    levelBadge.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.gold_blank, getContext()));
                    levelNameView.setText(getString(R.string.dc_gold_tag));
                    break;
                case "diamond":
                    levelBadge.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.diamond_badge_2, getContext()));
                    levelNameView.setText(getString(R.string.dc_diamond_tag));
                    break;
                default:
                    levelBadge.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.green_blank, getContext()));
                    levelNameView.setText(getString(R.string.dc_regular_tag));
                    break;
            }
        }

        // Active cards use full colours; inactive ones grey the name and tint the badge with
        // SRC_ATOP.
        if (cardInfo.isActivated()) {
            levelNameView.setTextColor(getContext().getColor(R.color.c_87));
            levelBadge.clearColorFilter();
        } else {
            levelNameView.setTextColor(getContext().getColor(R.color.c_54));
            levelBadge.setColorFilter(getContext().getColor(R.color.c_54), PorterDuff.Mode.SRC_ATOP);
        }

        if (cardInfo.getCurrentPoints() != null) pointsView.setText(String.valueOf(cardInfo.getCurrentPoints()));

        // The level range must hold exactly two values, the lower and upper points of the current
        // level.
        if (cardInfo.getLevelInfo() != null && cardInfo.getLevelInfo().getRange() != null && cardInfo.getLevelInfo().getRange().size() == 2) {
            // Points needed to pass the top of the range: range [100, 499] with 350 points gives
            // 499 + 1 - 350 = 150. The result is clamped at 0 once points pass the top.
            int leftPoint = cardInfo.getLevelInfo().getRange().get(1) + 1 - cardInfo.getCurrentPoints();
            remainingView.setText(String.valueOf(Math.max(leftPoint, 0)));
            // INVISIBLE, not GONE, keeps the count's space in the layout for diamond cards.
            remainingView.setVisibility(cardInfo.isDiamondLevel() ? View.INVISIBLE : View.VISIBLE);

            if (cardInfo.isDiamondLevel()) {
                diamondIcon.setVisibility(View.VISIBLE);
                levelHintView.setText(R.string.dc_gotowards_rank);
                diamondIcon.setImageDrawable(CompatUtils.loadDrawableById(cardInfo.isActivated() ? R.drawable.green_diamond_small : R.drawable.grey_diamond_small, getContext()));
                // An active diamond card shows a full bar (margin 0); an inactive one shows an
                // empty bar.
                params.rightMargin = cardInfo.isActivated() ? 0 : maxRightMargin;
            } else {
                // The fraction of the range still to go sets the margin: [100, 499] with 350
                // points gives 149 / 399, about 0.373, so 0.373 × 960 is about 358 px and the bar
                // fills the rest.
                float range1 = (float)(cardInfo.getLevelInfo().getRange().get(1) - cardInfo.getLevelInfo().getRange().get(0));
                float range2 = (float)(cardInfo.getLevelInfo().getRange().get(1) - cardInfo.getCurrentPoints());
                float percentage = Math.max(0, range2 / range1);

                params = (RelativeLayout.LayoutParams) progressLayout.getLayoutParams();
                params.rightMargin = (int)(percentage * maxRightMargin);

                diamondIcon.setVisibility(View.INVISIBLE);
                levelHintView.setText(R.string.dc_to_get_level);
            }

            // Applies the margin set in whichever branch ran; without a valid range the empty-bar
            // margin from above remains.
            progressLayout.setLayoutParams(params);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaches the cached view so the next createContentView can attach it again.
        ViewGroup parent = (ViewGroup) rootView29.getParent();
        if (parent != null) {
            parent.removeView(rootView29);
        }
    }
}
