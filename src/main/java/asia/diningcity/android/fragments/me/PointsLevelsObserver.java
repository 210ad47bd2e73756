/*
 * Rx observer that turns a DCMemberLevelModel into the four level cards of DCPointsFragment and,
 * once the stream completes, sets up the card pager. onNext rebuilds fragment.cardList in the
 * fixed order basic, jade, gold, diamond. It also moves selectedLevel to the last card in that
 * order whose threshold the member's points reach. onComplete then reads that list to configure
 * the ViewPager2, its spacing and its tabs, so cards from an onNext are not shown until the stream
 * ends.
 */
package asia.diningcity.android.fragments.me;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCLevelCardInfoModel;
import asia.diningcity.android.model.DCMemberLevelModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;

class PointsLevelsObserver extends DisposableObserver {

    public final DCPointsFragment fragment;

    public PointsLevelsObserver(DCPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {

        DCPointsFragment fragment = this.fragment;
        // onComplete does nothing once the fragment has lost its context. It also needs the
        // fragment to be added and at least one card to exist.
        if (fragment.getContext() == null) return;

        if (fragment.isAdded() && fragment.cardList != null && !fragment.cardList.isEmpty()) {

            int itemWidth = fragment.getResources().getDimensionPixelSize(R.dimen.point_card_width);
            int nextItemVisibleWidth = fragment.getResources().getDimensionPixelSize(R.dimen.padding_double);
            // The transformer offset is one card width plus twice nextItemVisibleWidth, e.g. 280 +
            // 2 × 16 = 312 px.
            int pageTranslationX = itemWidth + (2 * nextItemVisibleWidth);
            OffsetPageTransformer pageTransformer = new OffsetPageTransformer(pageTranslationX);
            fragment.viewPager.setPageTransformer(pageTransformer);

            int itemDecoration = fragment.getResources().getDimensionPixelSize(R.dimen.padding);
            // Existing decorations are removed first, so completing more than once does not stack
            // spacing.
            while (fragment.viewPager.getItemDecorationCount() > 0) {
                fragment.viewPager.removeItemDecorationAt(0);
            }
            DCPointsFragment.SpacingDecoration spacingDecoration = new DCPointsFragment.SpacingDecoration();
            spacingDecoration.spacing = itemDecoration;
            fragment.viewPager.addItemDecoration(spacingDecoration);

            // Two pages on each side of the current card are kept laid out, so the translated
            // neighbours can appear beside it.
            fragment.viewPager.setOffscreenPageLimit(2);
            // LevelCardPagerAdapter is an inner class of DCPointsFragment, hence fragment.new; a
            // fresh adapter replaces any earlier one.
            fragment.levelCardAdapter = fragment.new LevelCardPagerAdapter(fragment);
            fragment.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            fragment.viewPager.setAdapter(fragment.levelCardAdapter);

            // The mediator creates one tab per page, and LevelCardBinder configures each tab.
            // attach comes after setAdapter because the mediator needs the pager's adapter when it
            // attaches.
            TabLayoutMediator tabMediator = new TabLayoutMediator(fragment.tabLayout, fragment.viewPager, new LevelCardBinder(fragment));
            tabMediator.attach();
        }
    }

    @Override
    public final void onNext(Object o) {

        DCMemberLevelModel memberLevel = (DCMemberLevelModel) o;
        DCPointsFragment fragment = this.fragment;
        // memberLevel is stored even when it is null; in that case the card list is left
        // untouched.
        fragment.memberLevel = memberLevel;

        if (memberLevel != null) {

            // If no card qualifies, selectedLevel is not reset and keeps its earlier value.
            ArrayList<DCLevelCardInfoModel> cardList = fragment.cardList;
            // The list is cleared before rebuilding, so each non-null onNext yields exactly four
            // cards in the order basic, jade, gold, diamond.
            cardList.clear();

            // basic
            DCLevelCardInfoModel basicCard = new DCLevelCardInfoModel();
            basicCard.setCurrentPoints(fragment.memberLevel.getCurrentPoint());
            basicCard.setCurrentLevel("basic");
            // Without level data for a tier, the card gets no level info and its activated state
            // is never set.
            if (fragment.memberLevel.getLevel() != null && fragment.memberLevel.getLevel().getBasic() != null) {
                basicCard.setLevelInfo(fragment.memberLevel.getLevel().getBasic());

                // A card is activated when its range has exactly two entries and the first entry,
                // used as the lower bound, is at or below currentPoint. Every activated card
                // overwrites selectedLevel. With ranges starting at 0, 1000, 5000 and 20000 and
                // 1200 points, basic and jade activate and selectedLevel ends as jade.
                if (fragment.memberLevel.getLevel().getBasic().getRange().size() == 2 && ((Integer) fragment.memberLevel.getLevel().getBasic().getRange().get(0)) <= fragment.memberLevel.getCurrentPoint()) {
                    fragment.selectedLevel = DCPointsFragment.MemberLevel.basic;
                    basicCard.setActivated(true);
                }
                else {
                    basicCard.setActivated(false);
                }
            }
            cardList.add(basicCard);

            // jade
            DCLevelCardInfoModel jadeCard = new DCLevelCardInfoModel();
            // The jade, gold and diamond cards repeat the basic card's steps with their own tier
            // data.
            jadeCard.setCurrentPoints(fragment.memberLevel.getCurrentPoint());
            jadeCard.setCurrentLevel("jade");

            if (fragment.memberLevel.getLevel() != null && fragment.memberLevel.getLevel().getJade() != null) {
                jadeCard.setLevelInfo(fragment.memberLevel.getLevel().getJade());

                if (fragment.memberLevel.getLevel().getJade().getRange().size() == 2 && ((Integer) fragment.memberLevel.getLevel().getJade().getRange().get(0)) <= fragment.memberLevel.getCurrentPoint()) {
                    jadeCard.setActivated(true);
                    fragment.selectedLevel = DCPointsFragment.MemberLevel.jade;
                }
                else {
                    jadeCard.setActivated(false);
                }
            }
            cardList.add(jadeCard);

            // gold
            DCLevelCardInfoModel goldCard = new DCLevelCardInfoModel();
            goldCard.setCurrentPoints(fragment.memberLevel.getCurrentPoint());
            goldCard.setCurrentLevel("gold");

            if (fragment.memberLevel.getLevel() != null && fragment.memberLevel.getLevel().getGold() != null) {
                goldCard.setLevelInfo(fragment.memberLevel.getLevel().getGold());

                if (fragment.memberLevel.getLevel().getGold().getRange().size() == 2 && ((Integer) fragment.memberLevel.getLevel().getGold().getRange().get(0)) <= fragment.memberLevel.getCurrentPoint()) {
                    goldCard.setActivated(true);
                    fragment.selectedLevel = DCPointsFragment.MemberLevel.gold;
                }
                else {
                    goldCard.setActivated(false);
                }
            }
            cardList.add(goldCard);

            // diamond
            DCLevelCardInfoModel diamondCard = new DCLevelCardInfoModel();
            diamondCard.setCurrentPoints(fragment.memberLevel.getCurrentPoint());
            diamondCard.setCurrentLevel("diamond");

            if (fragment.memberLevel.getLevel() != null && fragment.memberLevel.getLevel().getDiamond() != null) {
                diamondCard.setLevelInfo(fragment.memberLevel.getLevel().getDiamond());

                if (fragment.memberLevel.getLevel().getDiamond().getRange().size() == 2 && ((Integer) fragment.memberLevel.getLevel().getDiamond().getRange().get(0)) <= fragment.memberLevel.getCurrentPoint()) {
                    diamondCard.setActivated(true);
                    fragment.selectedLevel = DCPointsFragment.MemberLevel.diamond;
                }
                else {
                    diamondCard.setActivated(false);
                }
            }
            // Only the diamond card gets the diamond flag, and it gets it whether or not its tier
            // data exists.
            diamondCard.setDiamondLevel(true);
            cardList.add(diamondCard);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        throwable.printStackTrace();
        // String.valueOf turns a null localized message into the text "null". Errors leave the
        // card list and pager as they were.
        Log.e(fragment.tag, String.valueOf(throwable.getLocalizedMessage()));
    }
}
