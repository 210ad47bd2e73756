/*
 * Shows a paged list of reviews in a RecyclerView, either the signed-in member's own reviews or
 * those of a deal, restaurant or other source, and handles edit, delete, like, photo and profile
 * taps on them. newInstance sets the source, deal info, venue id and list mode; createContentView
 * builds the view once and then calls onLoadData, which only attaches the adapter to the current
 * list. Later pages come from onActionClicked, which advances page and calls loadReviews;
 * loadReviews passes callback objects to the REST client. A like made while signed out is stored
 * in pendingReview and pendingPosition and replayed by onResume after login.
 */
package asia.diningcity.android.fragments.me;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.enums.AnalyticsEvent;
import app.enums.AppState;
import app.enums.BusEvent;
import app.enums.ReviewListMode;
import app.enums.ScreenType;
import app.enums.SearchResultType;
import app.enums.ShareTargetType;

import callbacks.ReviewActionListener;
import callbacks.ReviewPhotoListener;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.adapters.ReviewsAdapter2;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import asia.diningcity.android.fragments.home.DCRestaurantReviewsFragment;
import asia.diningcity.android.fragments.home.DCReviewDetailFragment;
import asia.diningcity.android.fragments.home.DCReviewPhotosFragment;
import asia.diningcity.android.fragments.shared.DCPublicUserProfileFragment;
import asia.diningcity.android.model.DCDealReviewsInfoModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCSourceModel;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.viewmodels.MatomoTracker;
import asia.diningcity.android.viewmodels.PendingRequest;
import asia.diningcity.android.viewmodels.ValueViewModel;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is itself the action, photo and footer-action listener that ReviewsAdapter2 and the
 * detail screen call back into.
 */
public class DCMyReviewsFragment extends DCBaseFragment implements ReviewActionListener, ReviewPhotoListener, ActionViewHolder.ActionListener {
    public View rootView;
    public LinearLayout layoutContent;
    public RelativeLayout layoutTopBar;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public TextView textViewTitle;
    public LinearLayout layoutCreateReview;
    public LinearLayout layoutDrafts;
    
    public DCSourceModel source;
    public DCDealReviewsInfoModel dealReviewsInfo;
    /**
     * shortList hides the top bar and create button and shrinks the content to wrap_content;
     * fullList enables the analytics, tab-bar and drafts-bar handling in onResume.
     */
    public ReviewListMode listMode;
    public Integer venueId;
    
    public ReviewsAdapter2 adapter;
    /**
     * Starts at 0, and onActionClicked increments it before each fetch, so the first
     * footer-triggered request asks for page 1.
     */
    public int page = 0;
    public final int pageSize = 8;
    public boolean hasMore = true;
    /**
     * Set to true by onActionClicked so that repeated taps on the footer do not start overlapping
     * requests.
     */
    public boolean isLoading = false;
    public DiningCityRestClient restClient;
    /**
     * Final so that the same list object is always handed to the adapter through updateData;
     * deletions edit it in place.
     */
    public final ArrayList<DCReviewModel> reviewList = new ArrayList<>();
    public DCMemberModel member;
    public ValueViewModel valueViewModel;
    public Observer reviewObserver;
    public Integer editingIndex = -1;
    /**
     * Filled when a like needs login; onResume passes both values back to onLikeClicked.
     */
    public DCReviewModel pendingReview = null;
    public Integer pendingPosition = -1;
    
    
    
    /**
     * The fields are assigned directly rather than through an arguments Bundle, so an instance the
     * system recreates starts with them null.
     */
    public static DCMyReviewsFragment newInstance(DCSourceModel theSource, DCDealReviewsInfoModel theDealInfo, Integer theVenueId, ReviewListMode type) {
        DCMyReviewsFragment f = new DCMyReviewsFragment();
        f.source = theSource;
        f.dealReviewsInfo = theDealInfo;
        f.listMode = type;
        f.venueId = theVenueId;
        
        return f;
    }
    
    
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
    
        // The inflated view is kept across onDestroyView; on a later call it is only detached from
        // its old parent and reused, so the list and scroll state survive.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_reviews, container, false);
            layoutContent = rootView.findViewById(R.id.layout_content);
            layoutTopBar = rootView.findViewById(R.id.layout_top_bar);
            toolbar = rootView.findViewById(R.id.toolbar);
    
            ((MainActivity) getActivity()).setSupportActionBar(toolbar);
            //noinspection ConstantConditions
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle("");
    
            textViewTitle = rootView.findViewById(R.id.text_view_title);
            
            // source may be null here when the fragment was rebuilt without newInstance.
            if (source != null && source.getType().equals(ShareTargetType.none)) {
                textViewTitle.setText(getString(R.string.my_reviews));
            }
            else {
                textViewTitle.setText("");
            }
    
            textViewTitle.setTextColor(getContext().getColor(R.color.colorTextTitle));
            
            layoutCreateReview = rootView.findViewById(R.id.layout_create_review);
            ImageView imageViewCreateReview = rootView.findViewById(R.id.image_view_create_review);
            imageViewCreateReview.setOnClickListener(new MyReviewsCreateClickListener(this));
    
            layoutDrafts = rootView.findViewById(R.id.layout_bottom_bar);
            layoutDrafts.setOnClickListener(new DraftsClickListener(this));
            layoutDrafts.setVisibility(View.GONE);
    
            recyclerView = rootView.findViewById(R.id.recycler_view_menu);
    
            if (listMode == ReviewListMode.shortList) {
                // Hide other sections and change the height of layout_content to wrap_content
                layoutTopBar.setVisibility(View.GONE);
                layoutCreateReview.setVisibility(View.GONE);
        
                ViewGroup.LayoutParams layoutParams = layoutContent.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutContent.setLayoutParams(layoutParams);
                layoutContent.requestLayout();
            }
            else {
                layoutTopBar.setVisibility(View.VISIBLE);
                // In the full list, the create-review button appears only when the source is a
                // deal.
                layoutCreateReview.setVisibility(source == null || source.getType() != ShareTargetType.deal ? View.GONE : View.VISIBLE);
            }
    
            restClient = DiningCityRestClient.getInstance(getContext());
    
            // The ViewModel is scoped to the activity, so other screens posting to the same
            // liveData reach this fragment's observer.
            valueViewModel = new ViewModelProvider(getActivity()).get(ValueViewModel.class);
            reviewObserver = new ReviewChangeObserver(this);
    
            onLoadData();
        }
        else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
    
        // Registered outside the build branch so each new view lifecycle observes again; the view
        // lifecycle owner drops the observer when the view is destroyed.
        valueViewModel.liveData.observe(getViewLifecycleOwner(), reviewObserver);
    
        return rootView;
    }
    
    @Override
    public void onLoadData() {
        updateAdapter(0, reviewList);
    }
    
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
    
    
    /**
     * A null source requests nothing, and the member's own list is fetched only when a logged-in
     * member with an id exists; any other source type fetches by its type and id.
     */
    public void loadReviews() {
        if (source == null) {
            return;
        }
        
        if (source.getType() == ShareTargetType.none) {
            if (AppState.member != null && AppState.member.getId() != null) {
                restClient.fetchMyReviews(page, pageSize, new ReviewsLoadCallback(this));
            }
        }
        else {
            restClient.fetchReviews(source.getType(), source.getId(), page, pageSize, new ReviewsWithCountCallback(this));
        }
    }
    
    
    /**
     * The first call creates the layout manager and the adapter from reviews. Later calls push
     * reviewList, not the reviews argument, to the adapter and then choose between a full redraw
     * and a ranged insert.
     */
    public void updateAdapter(final int oldCount, ArrayList<DCReviewModel> reviews) {
        if (adapter == null) {
            LinearLayoutManager layoutManager = new DCLinearLayoutManager();
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            
            // The fragment is passed three times, once for each listener role the adapter expects.
            adapter = new ReviewsAdapter2(getContext(), source, dealReviewsInfo, reviews, listMode, hasMore, this, this, this);
            recyclerView.setAdapter(adapter);
        }
        else {
            if (reviews != null) {
                adapter.updateData(source, dealReviewsInfo, reviewList, listMode, hasMore);
                
                // The last page also drops the footer, so the whole list is redrawn then.
                if (reviews.size() == oldCount || !hasMore) {
                    adapter.notifyDataSetChanged();
                }
                else {
                    // The latest page's oldCount reviews start at reviewList.size() - oldCount,
                    // plus 1 for any source other than none. Example: 8 before, 16 after, deal
                    // source gives 8 rows from 9.
                    adapter.notifyItemRangeInserted(reviewList.size() - oldCount + (source.getType() == ShareTargetType.none ? 0 : 1), oldCount);
                }
            }
        }
    }
    
    
    @Override
    public void onEditClicked(final DCReviewModel review, final Integer index) {
        if (review == null) {
            return;
        }
        
        // The tapped row's index is stored before the editor replaces this screen.
        editingIndex = index;
        
        // Only restaurant, none and deal sources open the editor; other source types do nothing.
        switch (source.getType()) {
            case restaurant:
            case none: {
                replaceFragment(DCCreateReviewFragment.newInstance(review, listMode == ReviewListMode.fullList ? ScreenType.myReviewsScreen : ScreenType.none), null, true);
                break;
            }
            case deal: {
                // A deal review gets venueId as its restaurant id before it is handed to the
                // editor.
                review.setRestaurantId(venueId);
                
                replaceFragment(DCCreateReviewFragment.newInstance(review, listMode == ReviewListMode.fullList ? ScreenType.myReviewsScreen : ScreenType.none), null, true);
                break;
            }
        }
    }
    
    
    @Override
    public void onReviewClicked(final DCReviewModel review, final Integer position) {
        SearchResultType searchResultType = SearchResultType.none;
        // The detail screen is keyed by the review's own source id, not by this fragment's source,
        // and a review without one is ignored.
        final Integer sourceId = review != null && review.getSource() != null ? review.getSource().getId() : null;
        
        if (review == null || sourceId == null) {
            return;
        }
        
        // Navigation needs this fragment's source to have an id; types other than deal, restaurant
        // and extrasEvent keep SearchResultType.none.
        if (source != null && source.getId() != null) {
            if (source.getType().equals(ShareTargetType.deal)) {
                searchResultType = SearchResultType.deal;
            }
            else if (source.getType().equals(ShareTargetType.restaurant)) {
                searchResultType = SearchResultType.restaurant;
            }
            else if (source.getType().equals(ShareTargetType.extrasEvent)) {
                searchResultType = SearchResultType.event;
            }
            
            replaceFragment(DCReviewDetailFragment.newInstance(review, position, searchResultType, sourceId, new ReviewDetailListener(this), this), null, true);
        }
    }
    
    
    @Override
    public void onReviewDeleted(DCReviewModel review, Integer position) {
        if (reviewList != null && reviewList.size() > position) {
            // A position of -1 removes the review by object equality; any other position removes
            // by index.
            if (position == -1 && review != null) {
                reviewList.remove(review);
            }
            else {
                reviewList.remove(position.intValue());
            }
    
            // The count is clamped so it never goes below 0; dealReviewsInfo must be non-null
            // here.
            dealReviewsInfo.setReviewsCount(Math.max(dealReviewsInfo.getReviewsCount() - 1, 0));
    
            
            // When a deal has no reviews left, the deal reviews screen is told through the shared
            // ViewModel instead of refreshing this list.
            if (dealReviewsInfo.getReviewsCount() == 0 && source.getType() == ShareTargetType.deal) {
                PendingRequest pendingRequest = new PendingRequest();
                pendingRequest.source = BusEvent.allReviewsRemoved;
        
                valueViewModel.setValue(pendingRequest);
            }
            else if (reviewList.size() == 0) {
                // Reset paging and reload once the last review is gone
                page = 1;
                hasMore = true;
                reviewList.clear();
                loadReviews();
            }
            else if (adapter != null) {
                adapter.updateData(source, dealReviewsInfo, reviewList, listMode, hasMore);
                adapter.notifyDataSetChanged();
            }
        }
    }
    
    
    @Override
    public void onLikeClicked(final DCReviewModel review, final Integer position) {
        // Taps are ignored when the fragment is detached, the review has no id, or the position is
        // -1.
        if (getContext() == null || review == null || review.getId() == null || position == -1) {
            return;
        }
    
        if (member == null) {
            // Recording this fragment in AppState lets onResume recognise the return from the
            // login flow.
            AppState.setCurrentFragmentState(this, null, DCMyReviewsFragment.class, null);
        
            pendingReview = review;
            pendingPosition = position;
        
            navigationViewModel.setNeedLogin();
        }
        else {
            restClient.likeReview(review.getId(), new LikeReviewCallback(this, review, position));
        }
    }
    
    
    
    @Override
    public void onResume() {
        super.onResume();
    
        // Analytics, tab-bar hiding, status bar colour and the drafts bar apply only to the
        // full-list screen.
        if (listMode == ReviewListMode.fullList) {
            // A positive venueId is logged as a venue reviews list with its id; otherwise the
            // screen is logged as the member's own reviews.
            if (venueId > 0) {
                MatomoTracker.getInstance().trackLabel("DCMyReviewsFragment", AnalyticsEvent.screenVenueReviewsList.id());
                MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenVenueReviewsList.id(), AnalyticsEvent.screenView.id(), String.format("id: %d", venueId), null);
            }
            else {
                MatomoTracker.getInstance().trackLabel("DCMyReviewsFragment", AnalyticsEvent.screenMyReviews.id());
                MatomoTracker.getInstance().trackScreen(AnalyticsEvent.screenMyReviews.id());
            }
        
            hideMainTabBar();
            setStatusBarColor2(R.color.colorGrayScale100, true, false);
    
            if (getContext() != null) {
                List drafts = PreferenceUtils.getDraftReviews(getContext());
        
                // The drafts bar is shown only when saved draft reviews exist.
                if (drafts == null || drafts.isEmpty()) {
                    layoutDrafts.setVisibility(View.GONE);
                }
                else {
                    layoutDrafts.setVisibility(View.VISIBLE);
                }
            }
        }
    
        // member is refreshed on every resume, so a login made elsewhere takes effect here.
        member = PreferenceUtils.getLoggedInUser(getContext());
    
        // The pending like is replayed only when this instance was recorded as current and the
        // previous fragment class is DCRestaurantReviewsFragment; the state is then cleared so
        // this happens only once.
        if (member != null && AppState.currentFragment != null && AppState.currentFragment.equals(this)) {
            if (AppState.previousFragmentClass.equals(DCRestaurantReviewsFragment.class)) {
                onLikeClicked(pendingReview, pendingPosition);
            }
        
            AppState.setCurrentFragmentState(null, null, null, null);
        }
    }
    
    
    @Override
    public void onStart() {
        super.onStart();
        
        // MyReviewsToolbarRunnable is posted to the main looper 500 ms after each start.
        new Handler(Looper.getMainLooper()).postDelayed(new MyReviewsToolbarRunnable(this), 500L);
    }
    
    
    @Override
    public void onStop() {
        // Any open adapter popup is closed before the fragment stops.
        if (adapter != null && adapter.popupWindow != null && adapter.popupWindow.isShowing()) {
            adapter.popupWindow.dismiss();
        }
    
        super.onStop();
    }
    
    
    @Override
    public void onRestaurantClicked(Integer memberId) {
    }
    
    
    @Override
    public void onUserClicked(Integer memberId) {
        // If the source is Deal, we go to user profile page.
        if (source != null && source.getType().equals(ShareTargetType.deal)) {
            // Profiles open only for deal sources; other sources ignore the tap.
            replaceFragment(DCPublicUserProfileFragment.newInstance(memberId), null, true);
        }
    }
    
    
    @Override
    public void onReviewPhotosClicked(List photos, int currentPosition, DCReviewModel review) {
        if (review == null) {
            return;
        }
        
        // A review whose member or nickname is missing is shown with an empty name.
        String name = review.getMember() != null && review.getMember().getNickname() != null ? review.getMember().getNickname() : "";
        
        replaceFragment(DCReviewPhotosFragment.newInstance(photos, currentPosition, name, review.getI18nCreatedAt()), null, true);
    }
    
    
    @Override
    public void onActionClicked() {
        if (isLoading) {
            return;
        }
        
        isLoading = true;
        // The page is advanced before loadReviews, so the request asks for the next page.
        page += 1;
        loadReviews();
    }
}
