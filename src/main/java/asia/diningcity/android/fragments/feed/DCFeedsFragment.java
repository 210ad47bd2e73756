/*
 * Shows a paged list of feed reviews in a RecyclerView backed by FeedReviewAdapter; feedType picks
 * either the regional feed or the feed of followed members. loadReviews fetches one page at a
 * time, the page callbacks append the results and set hasMore and loading, and refreshList rebinds
 * or updates the adapter. Review taps come back through the listener interfaces. Likes and reports
 * need a logged-in member; without one, the target is kept in the selected or pending fields, and
 * onResume picks up a pending report after login. A shared ValueViewModel carries review updates
 * and block events to ReviewUpdateObserver.
 */
package asia.diningcity.android.fragments.feed;

import callbacks.ReviewItemListener;
import callbacks.ReviewPhotoListener;

import app.enums.AnalyticsEvent;
import app.enums.AppState;
import app.enums.FeedFilter;
import app.enums.ScreenType;
import app.enums.SearchResultType;
import app.enums.ShareTargetType;
import app.enums.TargetType;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.adapters.feed.FeedReviewAdapter;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.fragments.home.DCReviewDetailFragment;
import asia.diningcity.android.fragments.home.DCReviewPhotosFragment;
import asia.diningcity.android.fragments.shared.DCPublicUserProfileFragment;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCSourceModel;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.ui.review.report.DCReportProcessSheetFragment;
import asia.diningcity.android.ui.review.report.repositories.ReportRepository;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.viewmodels.MatomoTracker;
import asia.diningcity.android.viewmodels.ValueViewModel;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class DCFeedsFragment extends DCBaseFragment implements ReviewItemListener, callbacks.ReviewActionListener, ReviewPhotoListener, ActionViewHolder.ActionListener {

    /**
     * Number of items asked for per request. A callback that gets exactly this many items assumes
     * more pages exist.
     */
    public final int pageSize = 10;

    /**
     * Last page requested. It starts at 0 and onActionClicked increments it before loading, so the
     * first request asks for page 1.
     */
    public int page = 0;
    public boolean hasMore = true;
    /**
     * Blocks overlapping page requests in onActionClicked. The page callbacks clear it on success,
     * on a null result and on error.
     */
    public boolean loading = false;

    public RecyclerView recyclerView;

    public LinearLayout emptyView;

    public DCMemberModel member;

    public DiningCityRestClient api;
    public ArrayList<DCReviewModel> reviews;
    public FeedReviewAdapter adapter;
    /**
     * Review and adapter position of the most recent like tap. LikeReviewCallback reads them when
     * the response arrives.
     */
    public DCReviewModel selectedReview = null;
    public Integer selectedPosition = -1;
    /**
     * Report target held while the user logs in; this field stores the target id passed to
     * showReportSheet or reportAfterLogin. The pair is cleared when the report sheet opens or when
     * a submission returns.
     */
    public Integer pendingReportPosition;
    public TargetType pendingReportType;
    /**
     * Index of the review opened for commenting, or -1 for none. ReviewUpdateObserver replaces the
     * review at this index and then resets the field to -1.
     */
    public Integer pendingUpdatePosition = -1;

    /**
     * Chooses the endpoint in loadReviews. The empty view is shown only for the following feed
     * when it has no reviews.
     */
    public FeedFilter feedType;

    public View rootView;

    public ValueViewModel viewModel;
    public Observer feedObserver;

    public ReportRepository reportRepository;

    /**
     * Passed to each ReportRepository that is created on a report confirm.
     */
    public final CompositeDisposable pageLoader = new CompositeDisposable();

    public final String logTag = "DCFeedsFragment";

    /**
     * Inflates the view and sets up state only on the first call. Later calls detach the cached
     * rootView from its old parent so it can be returned again. The observer is registered each
     * time against the new view lifecycle owner, and onDestroyView removes it.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_dcfeeds_fragment, container, false);
            recyclerView = rootView.findViewById(R.id.recyclerView);
            emptyView = rootView.findViewById(R.id.emptyView);
            api = DiningCityRestClient.getInstance(getContext());
            reviews = new ArrayList<>();
            member = AppState.member;

            viewModel = new ViewModelProvider(requireActivity()).get(ValueViewModel.class);
            feedObserver = new ReviewUpdateObserver(this);

            // Creates the adapter over an empty list with hasMore true; no request is sent here.
            refreshList(-1);
        } else {
            if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        viewModel.liveData.observe(getViewLifecycleOwner(), feedObserver);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null && viewModel.liveData != null && feedObserver != null) {
            viewModel.liveData.removeObserver(feedObserver);
        }
        if (rootView != null && rootView.getParent() != null)
            ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    @Override
    public void onLoadData() {
        refreshList(-1);
    }

    @Override
    public void onResume() {
        super.onResume();
        MatomoTracker tracker = MatomoTracker.getInstance();
        AnalyticsEvent screenFeed = AnalyticsEvent.screenFeed;
        AdapterUtils.applyId(screenFeed, tracker, "DCFeedsFragment").trackScreen(screenFeed.id());
        member = AppState.member;
        // Resets paging when the list is empty, so the next action requests page 1 again.
        if (reviews.isEmpty()) {
            reviews.clear();
            page = 0;
            loading = false;
            hasMore = true;
            refreshList(-1);
        }

        // Resumes a report the user started before logging in. previousFragmentClass tells whether
        // it began at the confirm step (DCFeedsFragment) or at the report sheet. The app fragment
        // state is reset afterwards.
        if (AppState.member != null && AppState.member.getId() != null) {
            if (AppState.currentFragment instanceof DCFeedsFragment) {
                if (pendingReportType != null && pendingReportPosition != null) {
                    if (AppState.previousFragmentClass.equals(DCFeedsFragment.class)) {
                        reportAfterLogin(pendingReportType, pendingReportPosition);
                    } else if (AppState.previousFragmentClass.equals(DCReportProcessSheetFragment.class)) {
                        showReportSheet(pendingReportType, pendingReportPosition);
                    }
                    AppState.setCurrentFragmentState(null, null, null, null);
                }
            }
        }
    }

    /**
     * Logged in: builds a DCReportProcessSheetFragment for the target, passes it to Z with the
     * child fragment manager, and clears the pending target. Otherwise it stores the target,
     * records the report sheet as the return point and opens login, and onResume calls this again.
     */
    public void showReportSheet(final TargetType type, final Integer id) {
        if (AppState.member != null && AppState.member.getId() != null) {
            DCReportProcessSheetFragment fragment = new DCReportProcessSheetFragment();
            fragment.reportTarget = type;
            fragment.reportId = id;
            fragment.Z(getChildFragmentManager(), null);
            pendingReportPosition = null;
            pendingReportType = null;
        } else {
            AppState.setCurrentFragmentState(this, null, DCReportProcessSheetFragment.class, null);
            pendingReportType = type;
            pendingReportPosition = id;
            ((MainActivity) getActivity()).openLogin();
        }
    }

    /**
     * Needs a context, a review with an id, and a position other than -1. Without a member it
     * stores the review and position and asks for login instead of liking.
     */
    @Override
    public void onLikeClicked(DCReviewModel review,Integer position) {
        if (getContext() == null) return;

        if (review == null || review.getId() == null || position.equals(-1)) return;
        if (member == null) {
            AppState.setCurrentFragmentState(this, null, DCFeedsFragment.class, null);
            selectedReview = review;
            selectedPosition = position;
            navigationViewModel.setNeedLogin();
            return;
        }
        selectedReview = review;
        selectedPosition = position;

        api.likeReview(review.getId(), new LikeReviewCallback(this));
    }

    @Override
    public void onLikeCountChanged(Integer likeCount) {

    }

    /**
     * Maps the review source type to a search result type: deal, restaurant or event, and none
     * otherwise. It then opens the detail screen, and ReviewDetailListener rebinds the row when
     * the detail reports an action. Reviews with no source id are ignored.
     */
    @Override
    public void onReviewClicked(final DCReviewModel review,final Integer position) {
        if (review == null) return;

        DCSourceModel source = review.getSource();
        if (source == null || source.getId() == null) return;

        SearchResultType type = SearchResultType.none;
        if (source.getType().equals(ShareTargetType.deal)) {
            type = SearchResultType.deal;
        } else if (source.getType().equals(ShareTargetType.restaurant)) {
            type = SearchResultType.restaurant;
        } else if (source.getType().equals(ShareTargetType.extrasEvent)){
            type = SearchResultType.event;
        }

        hideMainTabBar();
        replaceFragment(DCReviewDetailFragment.newInstance(review,position, type, review.getSource().getId(), new ReviewDetailListener(this), this), null, true);
    }

    @Override
    public void onUserClicked(Integer memberId) {

        hideMainTabBar();
        replaceFragment(DCPublicUserProfileFragment.newInstance(memberId), null, true);

    }

    @Override
    public void onReviewPhotosClicked(final List photos, final int index, final DCReviewModel review) {
        if (review == null) return;
        hideMainTabBar();
        // The photo screen gets the reviewer's nickname, or an empty name when the member or
        // nickname is missing.
        String name = "";
        if (review.getMember() != null && review.getMember().getNickname() != null)
            name = review.getMember().getNickname();

        replaceFragment(DCReviewPhotosFragment.newInstance(photos, index, name, review.getI18nCreatedAt()), null, true);

    }

    /**
     * Remembers the position so that ReviewUpdateObserver can swap in the edited review when
     * reviewUpdated arrives, then opens DCCreateReviewFragment.
     */
    @Override
    public void onCommentClicked(final DCReviewModel review,final Integer position) {
        if (review == null) return;
        //Record current state
        pendingUpdatePosition = position;
        hideMainTabBar();
        replaceFragment(DCCreateReviewFragment.newInstance(review, ScreenType.none), null, true);
    }

    /** The review detail screen's edit is the feed's comment action. */
    @Override
    public void onEditClicked(DCReviewModel review, Integer position) {
        onCommentClicked(review, position);
    }

    @Override
    public void onReviewDeleted(DCReviewModel review, Integer position) {
        onReviewRemoved(review, position);
    }

    @Override
    public void onRestaurantClicked(Integer restaurantId) {
        replaceFragment(DCRestaurantFragment.newInstance(restaurantId), null, true);
    }

    /**
     * Removes by object when position is -1 and by index otherwise. The size check returns when
     * the position is at or past the end. Example: with 3 reviews, position 1 removes the middle
     * one and the adapter is rebound with 2. If the list becomes empty, paging is reset to page 1
     * and a load starts at once.
     */
    @Override
    public void onReviewRemoved(final DCReviewModel review,final Integer position) {
        if (reviews == null || reviews.size() <= position) return;

        if (position == -1 && review != null) {
            reviews.remove(review);
        } else {
            // The int cast selects List.remove(int index); without it, the Integer would be
            // removed as an object.
            reviews.remove((int) position);
        }
        if (reviews.isEmpty() && feedType == FeedFilter.following) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        if (reviews.size() == 0) {
            page = 1;
            hasMore = true;
            loadReviews();

        } else {
            if (adapter != null) {
                adapter.reviews = reviews;
                adapter.hasFooter = hasMore;
                adapter.f();
            }
        }
    }

    /**
     * The first call creates the layout manager and adapter. Later calls give the adapter the
     * current list and hasMore, and update the empty view. currentCount is the size of the page
     * just appended. Example: a 10-item page added to 10 earlier items calls i(10, 10), which is
     * the index where the page starts and its size.
     */
    public void refreshList(int currentCount) {
        if (getContext() == null) return;

        if (adapter == null) {
            LinearLayoutManager layoutManager = new DCLinearLayoutManager();
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            adapter = new FeedReviewAdapter(getContext(), reviews, hasMore, this, this, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.reviews = reviews;
            adapter.hasFooter = hasMore;
            if (feedType == FeedFilter.following && reviews.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            // An empty list, -1, a page that makes up the whole list (size equals count) or the
            // last page, which also drops the footer, falls back to f().
            if (hasMore && !reviews.isEmpty() && currentCount != -1 && reviews.size() != currentCount) {
                adapter.i(reviews.size() - currentCount, currentCount);
            } else {
                adapter.f();
            }
        }
    }

    /**
     * Requests the current page from the regional endpoint for aroundYou, using the region keyword
     * or "shanghai" when the keyword is missing or empty. Any other feedType uses the followings
     * endpoint. Each path has its own callback, and both callbacks append to reviews.
     */
    public void loadReviews() {
        if (feedType == FeedFilter.aroundYou) {
            String region = "shanghai";
            if (AppState.region != null && AppState.region.getKeyword() != null &&
                    !AppState.region.getKeyword().isEmpty()) {
                region = AppState.region.getKeyword();
            }
            api.fetchRegionalFeeds(region, page, pageSize, new ReviewPageCallback(this));
        } else {
            api.fetchFollowingsFeeds(page, pageSize, new ReviewPageLoadCallback(this));
        }
    }

    /**
     * Logged in: asks for confirmation, and BlockReportAction submits the report on confirm.
     * ReportCallback reads pendingReportType to choose blockUser or blockReview, so that field
     * must still hold the type when the submission returns. Otherwise it saves the target, records
     * this fragment as the return point and opens login.
     */
    public void reportAfterLogin(TargetType type, Integer targetId) {
        if (AppState.member != null && AppState.member.getId() != null) {
            showConfirmDialog(getContext(),
                    getResources().getString(R.string.dcfeeds_fragment),
                    null,
                    getResources().getString(R.string.primary_button_text),
                    getResources().getString(R.string.show_confirm_dialog_2),
                    true,
                    new BlockReportAction(this, type, targetId)
            );
        } else {
            AppState.setCurrentFragmentState(this, null, DCFeedsFragment.class, null);
            pendingReportType = type;
            pendingReportPosition = targetId;
            ((MainActivity) getActivity()).openLogin();
        }
    }

    /**
     * Loads the next page; the loading flag ignores taps until a page callback clears it.
     */
    @Override
    public void onActionClicked() {
        if (loading) return;
        loading = true;
        page++;
        loadReviews();
    }
}
