/*
 * Shows the member-level and points screen: it inflates its layout once, caches the root view, and
 * reuses it each time the fragment's view is recreated. On first inflation it starts a partners
 * request and a banners request for the current region. Those requests sit in a bag that lives
 * until onDestroy. Each resume requests member level info into a second bag, which onPause
 * disposes and onResume replaces. onResume also reattaches the level-card pager adapter that
 * onPause removes, and onStart posts a toolbar task to run 500 ms later on the main thread.
 */
package asia.diningcity.android.fragments.me;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.enums.AnalyticsEvent;
import app.enums.AppState;
import app.platform.util.CompatUtils;
import app.rx.android.SchedulerHolder;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCLevelCardInfoModel;
import asia.diningcity.android.model.DCMemberLevelModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.viewmodels.DeepLinkBaseViewModelFactory;
import asia.diningcity.android.viewmodels.DeepLinkHelper;
import asia.diningcity.android.viewmodels.DeepLinkViewModelBase;
import asia.diningcity.android.viewmodels.MatomoTracker;

import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DCPointsFragment extends DCBaseFragment {

    /**
     * Passed with the screen event to AdapterUtils.applyId in onResume.
     */
    public final String tag = "DCPointsFragment";

    /**
     * Each constant carries a fixed value from basic 0 to diamond 3, returned by getValue.
     */
    public enum MemberLevel {
        basic(0),
        jade(1),
        gold(2),
        diamond(3);

        final int value;

        MemberLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Applies the same spacing to the left and right of every item, so two neighbours end up twice
     * that far apart. For example, spacing 8 gives a 16 pixel gap. Top and bottom stay as the
     * superclass leaves them.
     */
    public static class SpacingDecoration extends RecyclerView.ItemDecoration {

        /**
         * Pixel offset per side. It defaults to 0, which gives no gap until it is set.
         */
        public int spacing;

        @Override
        public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }

    /**
     * Backs LevelCardPagerAdapter. The field is final, so its contents change in place and are
     * never replaced.
     */
    public final ArrayList<DCLevelCardInfoModel> cardList = new ArrayList<>();

    public View                   rootView = null;
    public MemberLevel            selectedLevel;
    public Toolbar                toolbar;
    public RelativeLayout         noticeLayout;
    public ViewPager2             viewPager;
    public TabLayout              tabLayout;
    public RecyclerView           tierRecycler;
    public RecyclerView           benefitsRecycler;
    public LinearLayout           emptyView;
    public LevelCardPagerAdapter  levelCardAdapter;
    public DeepLinkViewModelBase  viewModel;
    /**
     * Per-resume bag. A disposed CompositeDisposable immediately disposes anything added to it
     * later, so onResume must swap in a new one before adding the level request.
     */
    public CompositeDisposable          disposables       = new CompositeDisposable();
    /**
     * Holds work that must survive pauses. It is disposed only in onDestroy.
     */
    private final CompositeDisposable   contentDisposables = new CompositeDisposable();
    public List                   levelCards;
    public List                   benefits;
    public ApiClient              memberApi;
    public DCMemberLevelModel     memberLevel;

    // region Lifecycle

    public DCPointsFragment() {
        // Starts at the lowest level until something changes it.
        this.selectedLevel = MemberLevel.basic;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        // Runs the setup block only once per fragment instance, so returning to the screen does
        // not resend the partners and banners requests.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_dcpoints_fragment, container, false);

            toolbar = rootView.findViewById(R.id.toolbar);
            ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
            ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle(null);

            CFTextView title = rootView.findViewById(R.id.tv_coupon_unavailable_title);
            title.setText(R.string.title_5);
            CFTextView faq = rootView.findViewById(R.id.tv_status);
            faq.setOnClickListener(new FaqClickListener(this));

            noticeLayout = rootView.findViewById(R.id.notice_layout);
            CFTextView checkIn = rootView.findViewById(R.id.notice_checkin);
            checkIn.setOnClickListener(new MenuClickListener(this));

            viewPager = rootView.findViewById(R.id.view_pager);
            tabLayout = rootView.findViewById(R.id.tab_layout);
            tierRecycler = rootView.findViewById(R.id.tier_recycler);
            emptyView = rootView.findViewById(R.id.member_level_empty_view);
            benefitsRecycler = rootView.findViewById(R.id.membership_benefit_recycler);

            memberApi = ApiClient.getInstance(getContext());
            // The view model is scoped to this fragment, and its helper shares contentDisposables,
            // so its work also ends in onDestroy.
            viewModel = new ViewModelProvider(this, new DeepLinkBaseViewModelFactory(new DeepLinkHelper(AppState.application, contentDisposables))).get(DeepLinkViewModelBase.class);

            // Both requests need a region keyword; without one, neither is sent.
            if (AppState.region != null && AppState.region.getKeyword() != null) {
                ApiClient client = memberApi;
                String keyword = AppState.region.getKeyword();
                // Clears params left from an earlier call on this client before adding the region.
                client.resetParams();
                client.params.put("region", keyword);
                // subscribeWith returns the observer it was given, so this cast always holds.
                PointsListObserver disposable = (PointsListObserver) client.service.getPartnersRx(client.headers, client.params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(SchedulerHolder.getScheduler())
                        .subscribeWith(new PointsListObserver(this));
                // These subscriptions go into a bag that is disposed only in onDestroy, so a
                // response still pending when the screen pauses is still delivered.
                contentDisposables.add(disposable);
            }

            // Level card
            if (AppState.region != null && AppState.region.getKeyword() != null) {
                PointsCardsObserver disposable = (PointsCardsObserver) memberApi.getBanners(AppState.region.getKeyword(), "apiCallTag", true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(SchedulerHolder.getScheduler())
                        .subscribeWith(new PointsCardsObserver(this));
                contentDisposables.add(disposable);
            }
        } else {
            // A reused view must leave its old parent before being returned. A View can have only
            // one parent, and adding it again would throw IllegalStateException.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        // Sits outside the one-time block so each new view lifecycle registers its own observer.
        // Tying it to getViewLifecycleOwner removes the observer when that view is destroyed.
        viewModel.alerts.observe(getViewLifecycleOwner(), new PointsDeepLinkObserver(this));

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Detaches the cached root so it does not stay attached to the container of a destroyed
        // view.
        super.onDestroyView();
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any partners or banners response still pending, along with the helper's work.
        contentDisposables.dispose();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Stops a level info request that is still running. The disposed bag is replaced in
        // onResume.
        if (this.disposables != null) {
            this.disposables.dispose();
        }

        // Removes the card pager's adapter while the screen is paused. onResume sets it again.
        viewPager.setAdapter(null);
    }

    @Override
    public final void onResume() {
        super.onResume();

        MatomoTracker tracker = MatomoTracker.getInstance();
        AnalyticsEvent screenPoints = AnalyticsEvent.screenPoints;
        // Reports a screen view on every resume, not only the first.
        AdapterUtils.applyId(screenPoints, tracker, tag).trackScreen(screenPoints.id());

        // On the first resume the bag is still fresh and is kept; after any pause it is replaced.
        if (this.disposables != null && this.disposables.isDisposed()) {
            this.disposables = new CompositeDisposable();
        }

        // 會員等級
        if (getContext() != null && this.isAdded()) {
            ApiClient client = memberApi;
            client.resetParams();
            // Fetched on every resume, so each return to the screen asks for current level info.
            PointsLevelsObserver disposable = (PointsLevelsObserver) client.service.getMemberLevelInfoRx(client.headers, client.params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(SchedulerHolder.getScheduler())
                    .subscribeWith(new PointsLevelsObserver(this));
            disposables.add(disposable);
        }

        setStatusBarColor2(R.color.color_set_status_bar_color, true, false);

        hideMainTabBar();

        // Level card
        viewPager.setAdapter(levelCardAdapter);
        // The notice layout is shown only while AppState.member is null.
        if (AppState.member == null) {
            noticeLayout.setVisibility(View.VISIBLE);
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Handler handler = new Handler(Looper.getMainLooper());
        // The task is posted again on every start, each time 500 ms later.
        handler.postDelayed(new PointsToolbarRunnable(this), 500);
    }

    // endregion

    // Level card

    public class LevelCardPagerAdapter extends FragmentStateAdapter {

        public LevelCardPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public final int getItemCount() {
            // Reports zero pages when cardList is null.
            return cardList != null ? cardList.size() : 0;
        }

        @Override
        public final Fragment createFragment(int position) {
            // A position outside cardList is caught and gives an empty Fragment, so the pager
            // shows a blank page instead of crashing.
            try {
                DCLevelCardInfoModel item = cardList.get(position);
                DCLevelCardFragment fragment = new DCLevelCardFragment();
                // Card data is handed over through a field on the new fragment, not through
                // arguments.
                fragment.cardInfo = item;
                return fragment;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return new Fragment();
        }
    }

    // Level tab bar

    public static class TierTabView extends LinearLayout {

        public Context     context;
        public boolean     highlighted;
        public ImageView   icon;
        public View        view;
        public CFTextView  label;

        @Override
        public final void setSelected(boolean selected) {
            // The icon drawable depends only on highlighted. The selected argument only toggles
            // the icon's selected state and picks the label colour.
            if (this.highlighted) {
                this.icon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.ic_load_drawable_by_id_12, this.context));
            } else {
                this.icon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.ic_load_drawable_by_id_13, this.context));
            }

            this.icon.setSelected(selected);
            if (selected) {
                this.label.setTextColor(this.context.getColor(R.color.color_foreground_color_span_5));
            } else {
                this.label.setTextColor(this.context.getColor(R.color.color_foreground_color_span_3));
            }
        }

        /**
         * This constructor does not set context, icon or label, so they must be assigned before
         * setSelected is called.
         */
        public TierTabView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }
    }
}
