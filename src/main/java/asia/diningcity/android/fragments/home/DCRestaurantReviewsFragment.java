/*
 * Lists reviews in a RecyclerView and sends review actions (open, photos, edit, like, profile,
 * delete, load more) to other fragments or to the REST client. updateReviews builds the adapter on
 * first use and afterwards refreshes it from the shared reviews list. onActionClicked pages
 * through fetchReviews, with ReviewsLoadCallback taking the result. A like made while logged out
 * is parked in pendingReview, pendingPosition and AppState, and onResume replays it once a member
 * is logged in. Events from the activity-scoped ValueViewModel reach ReviewEventObserver while the
 * view exists.
 */
package asia.diningcity.android.fragments.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.enums.AppState;
import app.enums.ScreenType;
import app.enums.ShareTargetType;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.adapters.ReviewsAdapter;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import asia.diningcity.android.fragments.shared.DCPublicUserProfileFragment;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCSourceModel;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.viewmodels.ValueViewModel;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import callbacks.ReviewActionListener;
import callbacks.ReviewPhotoListener;

public class DCRestaurantReviewsFragment extends DCBaseFragment implements ReviewActionListener, ReviewPhotoListener, ActionViewHolder.ActionListener {

    public View rootView;
    public RecyclerView recyclerView;
    public ValueViewModel viewModel;
    public Observer observer;
    public ReviewsAdapter adapter;
    public DiningCityRestClient api;
    public DCMemberModel member;

    /**
     * This list is shared by reference with the adapter. updateReviews and onReviewDeleted both
     * hand this same object to it.
     */
    public ArrayList reviews = new ArrayList<>();
    /**
     * The page counter starts at 0 and is increased before each load-more request, so the first
     * request asks for page 1.
     */
    public int page = 0;
    public final int pageSize = 15;
    public boolean ascending = true;
    /**
     * While true, onActionClicked ignores taps, so requests cannot overlap.
     */
    public boolean loading = false;
    /**
     * Holds the row index of the review opened for editing, or -1 when no review is being edited.
     */
    public int editingPosition = -1;
    public DCReviewModel pendingReview = null;
    /**
     * These two fields hold a like made while logged out until onResume replays it.
     */
    public Integer pendingPosition = -1;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dc_page_reviews, container, false);

            recyclerView = rootView.findViewById(R.id.reviews_recycler_view);
            api = DiningCityRestClient.getInstance(getContext());
            viewModel = new ViewModelProvider(requireActivity())
                    .get(ValueViewModel.class);

            // The observer is created once with the cached view, but it is registered again on
            // every createContentView call below.
            observer = new ReviewEventObserver(this);
            // The first load passes the current list (empty on first run) with a count of 0. This
            // only builds the adapter and makes no network request.
            onLoadData();
        }
        else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        // Registration sits outside the inflate branch so each new view lifecycle observes.
        // Binding to getViewLifecycleOwner drops the observer when the view dies, and
        // onDestroyView also removes it explicitly.
        viewModel.liveData.observe(getViewLifecycleOwner(), observer);
        return rootView;
    }

    @Override
    public void onLoadData() {
        updateReviews(0, reviews);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null && viewModel.liveData != null && observer!= null)
            viewModel.liveData.removeObserver(observer);
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The assignment inside the condition refreshes member on every resume, so after logging
        // in, later likes go straight to the API.
        if ((member = PreferenceUtils.getLoggedInUser(getContext())) != null) {
            // Acts only when AppState marks this very fragment as the one waiting after a
            // navigation.
            if (AppState.currentFragment != null && AppState.currentFragment.equals(this)) {
                // Coming back from review creation reopens it with a fresh model whose source is a
                // restaurant with a null id.
                if (AppState.previousFragmentClass.equals(DCCreateReviewFragment.class)) {
                    DCReviewModel model = new DCReviewModel();
                    DCSourceModel source = new DCSourceModel();
                    source.setId(null);
                    source.setType(ShareTargetType.restaurant);
                    model.setSource(source);
                    replaceFragment(DCCreateReviewFragment.newInstance(model, ScreenType.none), null, true);
                }
                else if (AppState.previousFragmentClass.equals(DCRestaurantReviewsFragment.class)) {
                    // Replays the like that onLikeClicked saved when login was needed.
                    onLikeClicked(pendingReview, pendingPosition);
                }
                // Clearing the state makes the replay run at most once per login round trip.
                AppState.setCurrentFragmentState(null, null, null, null);
            }
        }

    }

    @Override
    public void onStop() {
        // The adapter's popup is dismissed before super.onStop, so it does not stay on screen
        // after the fragment stops.
        if (adapter != null) {
            if (adapter.popupWindow != null && adapter.popupWindow.isShowing()) {
                adapter.popupWindow.dismiss();
            }
        }
        super.onStop();
    }

    @Override
    public void onReviewClicked(DCReviewModel review, Integer position) {
        if (review != null && review.getSource() != null && review.getSource().getId() != null) {
            // A review without a source id does nothing when clicked.
            replaceFragment(DCReviewDetailFragment.newInstance(review, position, null, review.getSource().getId(), new ReviewDetailCallback2(this), this), null, true);
        }
    }

    @Override
    public void onReviewPhotosClicked(List photos, int position, DCReviewModel review) {
        if (review == null) return;
        // A missing member or nickname becomes "" rather than null. DCReviewPhotosFragment then
        // shows the reviewer line empty instead of hiding it.
        String nickName = (review.getMember() != null && review.getMember().getNickname() != null) ? review.getMember().getNickname() : "";
        replaceFragment(DCReviewPhotosFragment.newInstance(photos, position, nickName, review.getI18nCreatedAt()), null, true);
    }

    @Override
    public void onEditClicked (DCReviewModel review, Integer index) {
        // The row index is kept so the edited review can be matched back to its position.
        editingPosition = index;
        replaceFragment(DCCreateReviewFragment.newInstance(review, ScreenType.none), null, true);
    }

    @Override
    public void onLikeClicked(DCReviewModel review, Integer index) {

        // An index of -1 means no known row, and the like is ignored.
        if (getContext() != null && review != null && review.getId() != null && index != -1) {
            if (member == null) {
                // Records this fragment and its class in AppState so onResume can replay the like
                // after the login flow that setNeedLogin starts.
                AppState.setCurrentFragmentState(this, null, DCRestaurantReviewsFragment.class,null);
                pendingReview = review;
                pendingPosition = index;
                navigationViewModel.setNeedLogin();
            } else {
                // The callback gets this fragment, the review and its row index.
                api.likeReview(review.getId(), new ReviewLikeCallback(this, review, index));
            }
        }
    }

    @Override
    public void onUserClicked(Integer memberID) {
        replaceFragment(DCPublicUserProfileFragment.newInstance(memberID), null, true);
    }

    @Override
    public void onRestaurantClicked(Integer index) {

    }

    public void updateReviews(int reviewCount, ArrayList reviews) {
        // Returns early when the fragment is detached, because the context is then unavailable.
        if (!isAdded()) return;

        // Replacing the field makes the argument the list shared with the adapter from now on.
        this.reviews = reviews;

		// The first call creates the layout manager and adapter, passing ascending as a flag.
		// Later calls reuse the adapter already attached to the RecyclerView.
		if (adapter == null) {
			getContext();
			DCLinearLayoutManager layoutManager = new DCLinearLayoutManager();
			layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new ReviewsAdapter(getContext(), reviews, 0, ascending, true, this, this, this);
            recyclerView.setAdapter(adapter);
		}
		else {
            if (reviews != null) {
                try {
                    ReviewsAdapter adapter = (ReviewsAdapter) recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.reviews = this.reviews;
                        adapter.hasFooter = ascending;
                        // When the list size equals reviewCount, f() is called. Otherwise h()
                        // receives size minus reviewCount plus one; for example, 30 and 15 give
                        // 16.
                        if (reviews.size() == reviewCount) {
                            adapter.f();
                        } else {
                            adapter.h(this.reviews.size() - reviewCount + 1);
                        }
                    }
                } catch (Exception e) {
                    // Any exception during the refresh is logged under this class name, and the
                    // list is left as it is.
                    Log.e("DCRestaurantReviewsFragment", String.valueOf(e.getMessage()));
                }
            }
		}
    }

    @Override
    public void onReviewDeleted(DCReviewModel review, Integer position) {
        // The size guard lets position -1 through. In that case the review is removed by equality
        // instead of by index.
        if (reviews != null && reviews.size() > position) {
            if (position == -1 && review != null) {
                reviews.remove(review);
            }
            else {
                // intValue selects remove(int). Passing the Integer itself would call
                // remove(Object) and search for an equal element instead.
                reviews.remove(position.intValue());
            }

            if (adapter != null) {
                adapter.reviews = this.reviews;
                adapter.hasFooter = ascending;
                adapter.f();
            }
        }
    }

    @Override
    public void onActionClicked() {
        if (loading) return;
        loading = true;
        page++;
        // 15 reviews are requested per page, and ReviewsLoadCallback receives the response.
        api.fetchReviews(ShareTargetType.restaurant, null, page, pageSize, new ReviewsLoadCallback(this));
    }


}
