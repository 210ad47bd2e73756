/*
 * Shows one member's public profile and their reviews in a list that grows a page at a time. The
 * view is inflated once and kept. Creating it loads the member through the REST client, and the
 * footer action requests further pages of reviews. Review data is held twice: reviewsJson as
 * received, and reviews as DCReviewModel objects rebuilt from it by updateAdapter, which then
 * refreshes the list. Liking, following and reporting need a signed-in user. Without one, the
 * action is recorded in the pending fields and login is requested, and onResume replays it once
 * this fragment is current again.
 */
package asia.diningcity.android.fragments.shared;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.enums.AppState;
import app.enums.SearchResultType;
import app.enums.ShareTargetType;
import app.enums.TargetType;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.adapters.ReviewListAdapter;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.home.DCReviewDetailFragment;
import asia.diningcity.android.fragments.home.DCReviewPhotosFragment;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCSourceModel;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.ui.review.report.DCReportProcessSheetFragment;
import asia.diningcity.android.ui.review.report.repositories.ReportRepository;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.PreferenceUtils;

import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import listeners.ReviewListener;
import callbacks.ReviewPhotoListener;
import listeners.ReviewSelectListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;

public class DCPublicUserProfileFragment extends DCBaseFragment implements ReviewListener, ReviewPhotoListener, ActionViewHolder.ActionListener, ReviewSelectListener {
    /**
     * While non-null, createContentView reuses this view and skips inflating and loading again.
     */
    public View rootView47;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public Integer memberId;
    public DCMemberModel member;
    public ReviewListAdapter adapter;
    /**
     * Typed list rebuilt from reviewsJson on each updateAdapter call; updateAdapter hands this
     * list to the adapter.
     */
    public ArrayList reviews;
    public ArrayList reviewsJson;
    public DiningCityRestClient apiService4;
    /**
     * Given to the adapter as its review count; onReviewDeleted lowers it by one but never below
     * 0.
     */
    public int loadedCount = 0;
    public final int pageSize = 8;
    /**
     * Raised before each page request, so the first request sends 1, the next 2, and so on.
     */
    public int requestId = 0;
    /**
     * Given to the adapter as hasMore; when it turns false, updateAdapter redraws the whole list
     * because the footer row leaves.
     */
    public boolean showActions = true;
    /**
     * While true, onActionClicked sends no further request.
     */
    public boolean loading = false;
    public CompositeDisposable subscription = new CompositeDisposable();

    /**
     * The id goes both into the field and into the arguments bundle, so a recreated fragment can
     * read it back in createContentView.
     */
    public static DCPublicUserProfileFragment newInstance(Integer memberId) {
        DCPublicUserProfileFragment fragment = new DCPublicUserProfileFragment();
        fragment.memberId = memberId;
        Bundle args = new Bundle();
        args.putSerializable("memberId", memberId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        if (rootView47 == null) {
            rootView47 = inflater.inflate(R.layout.fragment_dc_profile, container, false);
            toolbar = (Toolbar) rootView47.findViewById(R.id.dc_toolbar);
            ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
            ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(null);

            RelativeLayout layoutToolbar  = (RelativeLayout) rootView47.findViewById(R.id.layout_toolbar);
            toolbar.setTitle("");

            recyclerView = (RecyclerView) rootView47.findViewById(R.id.dc_recycler_material);
            apiService4 = DiningCityRestClient.getInstance(this.getContext());
            this.reviews = new ArrayList();
            this.reviewsJson = new ArrayList();
            // A fragment recreated by the system has memberId null, so the id is restored from the
            // arguments written by newInstance.
            if (memberId == null && getArguments() != null) {
                memberId = (Integer) getArguments().getSerializable("memberId");
            }
            onLoadData();
        } else {
            // Reuse the existing view; detach it from its old parent
            if ((rootView47.getParent()) != null) {
                ((ViewGroup) (rootView47.getParent())).removeView(rootView47);
            }
        }
        return rootView47;
    }

    @Override
    public final void onLoadData() {
        apiService4.fetchUser(memberId, new PublicProfileMemberCallback(this));
    }

    @Override
    public final void onDestroyView() {
        // Detaching the kept view lets the next createContentView add it to a new container, since
        // a view can have only one parent.
        super.onDestroyView();
        if (rootView47 != null && rootView47.getParent() != null)
            ((ViewGroup) rootView47.getParent()).removeView(rootView47);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A CompositeDisposable disposed in onPause would dispose anything added to it later, so a
        // fresh one is made on resume.
        if (subscription == null || subscription.isDisposed()) {
            subscription = new CompositeDisposable();
        }

        // The signed-in user is read again because login may have happened while this fragment was
        // paused.
        currentUser = PreferenceUtils.getLoggedInUser(getContext());
        // Replay needs a signed-in user and an AppState that still names this fragment, as set
        // before login was requested. The types are: 1 onLike, 2 followMember, 3 confirmThenAct, 4
        // showReportSheet.
        if (currentUser != null && AppState.currentFragment != null && AppState.currentFragment.equals(this)) {
            if (AppState.previousFragmentClass.equals(DCPublicUserProfileFragment.class)) {
                // Handle logged in user actions after return from login dialog
                switch (pendingActionType) {
                    case 1:
                        onLike(pendingReview, pendingReviewIndex);
                        break;
                    case 2:
                        followMember(member);
                        break;
                    case 3:
                        if (pendingAction != null && pendingPosition != null) {
                            confirmThenAct(pendingAction, pendingPosition);
                        }
                        break;
                    case 4:
                        if (pendingAction != null && pendingPosition != null) {
                            showReportSheet(pendingAction, pendingPosition);
                        }
                        break;

                }

            }
            // Clearing AppState makes the replay run once, because later resumes fail the
            // currentFragment check.
            AppState.setCurrentFragmentState(null, null, null, null);
        }

        setStatusBarColor2(R.color.colorNavy, true, false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        Handler handler = new Handler(Looper.getMainLooper());
        // Sets up the toolbar 500 ms after start. The handler holds the fragment until then.
        handler.postDelayed(new ProfileToolbarRunnable(this), 500);
    }

    /**
     * startNewElementPosition is 0 for a full refresh, and otherwise the number of reviews just
     * appended. The first call builds the adapter and a vertical layout manager. Later calls copy
     * field values into the existing adapter and notify it.
     */
    public static void updateAdapter(DCPublicUserProfileFragment self, int startNewElementPosition) {
        // Without a context the fragment is detached, and the adapter cannot be built.
        if (self.getContext() == null) return;

        if (self.reviewsJson != null) {
            self.reviews.clear();
            Gson gson = new Gson();
            Type listType = new TypeToken<List<DCReviewModel>>(){}.getType();
            // Serializing to JSON and parsing back as List<DCReviewModel> turns the raw entries
            // into typed models; when reviewsJson is null, reviews keeps its previous contents.
            List products = (List) gson.fromJson(gson.toJson(self.reviewsJson), listType);
            self.reviews.addAll(products);
        }

        if (self.adapter == null) {
            self.adapter = new ReviewListAdapter(self.getContext(), self.member, self.reviews, self.loadedCount, self.showActions, self.followed, self, self, self, self);
            LinearLayoutManager linearLayoutManager = new DCLinearLayoutManager();
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            self.recyclerView.setLayoutManager(linearLayoutManager);
            self.recyclerView.setAdapter(self.adapter);
        } else {
            // 0 re-syncs every adapter field, including the follow button flag, then redraws
            // everything.
            if (startNewElementPosition == 0) {
                self.adapter.member = self.member;
                self.adapter.reviews = self.reviews;
                self.adapter.reviewCount = self.loadedCount;
                self.adapter.hasMore = self.showActions;
                self.adapter.hideFollowButton = self.followed;
                self.adapter.notifyDataSetChanged();
                return;
            }

            if (self.reviewsJson == null) {
                return;
            }

            // The footer row leaves on the last page, so the whole list is redrawn then.
            boolean footerLeaves = self.adapter.hasMore && !self.showActions;
            self.adapter.hasMore = self.showActions;
            // When every loaded review is new, as with a first page of 8 and a size of 8, nothing
            // was shown before, so the whole list is redrawn.
            if (self.reviewsJson.size() == startNewElementPosition || footerLeaves) {
                self.adapter.notifyDataSetChanged();
            } else {
                // New rows follow the header and the reviews shown before: with 16 reviews, 8 of them new, this calls notifyItemRangeInserted(9, 8).
                self.adapter.notifyItemRangeInserted(self.reviews.size() - startNewElementPosition + 1, startNewElementPosition);
            }
        }

    }

    // Handle button events
    public Boolean followed = false;

    /**
     * The follow is shown at once: followed becomes true and the adapter's hideFollowButton is set
     * before followUser is sent. Without a signed-in user, login is requested and onResume replays
     * this as type 2.
     */
    public final void followMember(final DCMemberModel member) {
        Context context = this.getContext();
        if (context == null) {
            return;
        }

        if (currentUser == null) {
            AppState.setCurrentFragmentState(this, null, DCPublicUserProfileFragment.class, null);
            pendingActionType = 2;
            navigationViewModel.setNeedLogin();
            return;
        }

        followed = true;
        adapter.member = this.member;
        adapter.reviews = this.reviews;
        adapter.reviewCount = this.loadedCount;
        adapter.hasMore = this.showActions;
        adapter.hideFollowButton = this.followed;
        adapter.g(0);
        apiService4.followUser(member.getId(), new PublicUserProfileCallback(this));
    }

    @Override
    public final void onReviewSelected(Integer position) {
    }

    @Override
    public final void onReviewDeleted(Integer position) {
        // -1 means the review is no longer listed. reviews is rebuilt from reviewsJson, so the
        // review leaves reviewsJson; intValue() picks remove(int) over remove(Object).
        if (position == null || position < 0 || position >= reviewsJson.size()) {
            return;
        }
        reviewsJson.remove(position.intValue());
        // The count never drops below 0, and the full refresh (0) re-syncs the adapter's count and
        // list.
        loadedCount = Math.max(loadedCount - 1, 0);
        updateAdapter(this, 0);
    }

    @Override
    public final void onReviewHidden(DCReviewModel review, Integer position) {
    }

    @Override
    public final void onReviewDismissed(DCReviewModel review, Integer position) {
    }

    /**
     * State kept while login is requested and read back by onResume; pendingActionType picks the
     * action to replay (1 to 4), and 0 means none.
     */
    public DCReviewModel pendingReview = null;
    public Integer pendingReviewIndex = -1;
    public DCMemberModel currentUser;

    public ReportRepository reportRepository;
    public Integer pendingPosition;
    public TargetType pendingAction;
    public int pendingActionType = 0;

    /**
     * Asks for confirmation with the report_user_confirm text, and hands action and id to
     * ReportUserAction. Sign-in is checked through AppState.member, not currentUser, and login is
     * opened through MainActivity; onResume replays this as type 3.
     */
    public final void confirmThenAct(TargetType action, Integer id) {
        if (AppState.member == null || AppState.member.getId() == null) {
            // Login first;
            pendingAction = action;
            pendingPosition = id;
            pendingActionType = 3;
            AppState.setCurrentFragmentState(this, null, DCPublicUserProfileFragment.class, null);
            ((MainActivity) this.getActivity()).openLogin();
            return;
        }

        DCBaseFragment.showConfirmDialog(getContext(), (String) getResources().getString(R.string.report_user_confirm),
                null, getResources().getString(R.string.report_no), getResources().getString(R.string.report_yes), true,
                new ReportUserAction(this, action, id));
    }

    /**
     * Opens the report sheet for the given target and id. It uses the same login deferral as
     * confirmThenAct, replayed as type 4.
     */
    public final void showReportSheet(TargetType action, Integer id) {
        if (AppState.member == null || AppState.member.getId() == null) {
            // Login first;
            pendingAction = action;
            pendingPosition = id;
            pendingActionType = 4;
            AppState.setCurrentFragmentState(this, null, DCPublicUserProfileFragment.class, null);
            ((MainActivity) this.getActivity()).openLogin();
            return;
        }

        DCReportProcessSheetFragment reportSheet = new DCReportProcessSheetFragment();
        reportSheet.reportTarget = action;
        reportSheet.reportId = id;
        reportSheet.Z(getChildFragmentManager(), null);

        // Clearing these once the sheet is shown makes the null checks in onResume skip any
        // further replay of it.
        pendingPosition = null;
        pendingAction = null;
    }

    /**
     * Sends a like for the review, passing the review and its position to ReviewLikeCallback.
     * Without a signed-in user, both are kept and replayed later as type 1.
     */
    @Override
    public final void onLike(DCReviewModel review, Integer position) {
        if (getContext() == null) return;

        // A position of -1 marks a review that is no longer in the list.
        if (review == null || review.getId() == null || position == -1)
            return;

        if (currentUser == null) {
            AppState.setCurrentFragmentState(this, null, DCPublicUserProfileFragment.class, null);
            pendingReview = review;
            pendingReviewIndex = position;
            pendingActionType = 1;
            navigationViewModel.setNeedLogin();
            return;
        }

        apiService4.likeReview(review.getId(), new ReviewLikeCallback(this, review, position));
    }

    // Handle photo click event
    @Override
    public final void onReviewPhotosClicked(List photos, int index, DCReviewModel review) {
        // A review without a member or nickname still opens the photos, with an empty string as
        // the name.
        if (review == null) return;

        String nickname = "";
        if (review.getMember() != null && review.getMember().getNickname() != null) {
            nickname = review.getMember().getNickname();
        }

        DCReviewPhotosFragment fragment = DCReviewPhotosFragment.newInstance(photos, index, nickname, review.getI18nCreatedAt());
        this.replaceFragment(fragment, null, true);
    }

    // Handle review click
    @Override
    public final void onReviewClicked(DCReviewModel review, Integer position) {
        // Without a source id there is nothing to open, so the click is ignored.
        if (review == null || review.getSource() == null || review.getSource().getId() == null)
            return;

        DCSourceModel source = review.getSource();
        // Only deal, restaurant and extrasEvent sources map to a result type; any other type stays
        // none.
        SearchResultType sourceType = SearchResultType.none;
        if (source.getType().equals(ShareTargetType.deal)) {
            sourceType = SearchResultType.deal;
        } else if (source.getType().equals(ShareTargetType.restaurant)) {
            sourceType = SearchResultType.restaurant;
        } else if (source.getType().equals(ShareTargetType.extrasEvent)) {
            sourceType = SearchResultType.event;
        }

        // Show Review Detail page
        ReviewDetailListener listener = new ReviewDetailListener(this);
        DCReviewDetailFragment fragment = DCReviewDetailFragment.newInstance(review, position, sourceType, source.getId(), listener, new NoOpReviewListener2());
        this.replaceFragment(fragment, null, true);
    }

    @Override
    public final void onActionClicked() {
        if (loading) {
            return;
        }
        loading = true;
        requestId++;
        // Each call asks for pageSize (8) reviews of memberId, tagged with the just-raised
        // requestId.
        apiService4.fetchUserReviews(memberId, requestId, pageSize, new PublicProfileReviewsCallback(this));
    }
}
