/*
 * Shows a menu details screen. It inflates and caches one root view, wires the app bar, toolbar
 * and header image, and binds a MenuDetailsViewModel whose repository loads the menu for
 * restaurantId and menuId. View model events go to MenuDetailsObserver, and repository results
 * come back through handler objects bound to the model. App bar scrolling updates scrollOffset,
 * which updateToolbarForScroll turns into toolbar colors. If a review action is pending, onResume
 * replays it once AppState has a member and marks this fragment as current.
 */
package asia.diningcity.android.ui.menu.details;

import androidx.appcompat.app.AppCompatActivity;

import app.enums.AppState;
import app.enums.ScreenType;
import app.enums.ShareTargetType;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.App;
import asia.diningcity.android.R;
import asia.diningcity.android.adapters.ReviewsAdapter;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.data.MenuRepository;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCSourceModel;
import asia.diningcity.android.utilities.AppUtils;

import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.appbar.AppBarLayout;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DCMenuDetailsFragment extends DCBaseFragment {

    /**
     * These are the kinds of deferred action that can be held in pendingAction for onResume to
     * replay.
     */
    public enum ReviewAction { likeReview, createReview }

    /**
     * The view is created only once: createContentView inflates it and looks up children only
     * while this is null, and later calls return the same view.
     */
    public View rootView;
    public MenuDetailsViewModel viewModel;
    public CompositeDisposable disposables = new CompositeDisposable();
    public ReviewsAdapter adapter;
    /**
     * Both ids are passed to loadMenu as they are, and restaurantId also becomes the source id of
     * a new review.
     */
    public Integer menuId;
    public Integer restaurantId;
    /**
     * onResume consumes this and sets it back to null, and pendingReviewId names the review to
     * like on that path.
     */
    public ReviewAction pendingAction;
    public Integer pendingReviewId;
    public Integer pendingReviewIndex;

    /**
     * Holds the app bar's latest collapse distance in pixels so onResume can restore the toolbar
     * styling. It starts at 0 (expanded) and must stay non-null because updateToolbarForScroll
     * unboxes it.
     */
    public Integer scrollOffset = 0;

    public CFTextView titleText;
    public CFTextView subtitleText;
    public CFTextView descriptionText;
    public ImageView headerImage;
    public CFTextView priceText;
    public RelativeLayout priceContainer;
    public CFTextView reviewCountText;
    public CFTextView ratingText;
    public CFTextView addressText;

    public AppBarLayout appBarLayout;
    public Toolbar toolbar;

    public LinearLayout eventSection;
    public RecyclerView eventList;
    public LinearLayout dealSection;
    public RecyclerView dealList;
    public LinearLayout reviewSection;
    public CFTextView reviewTitleText;
    public RecyclerView reviewList;

    /**
     * Runs on every view creation. The view lookups and the offset listener happen once, while
     * toolbar setup, click listeners, view model binding and the menu load repeat on each call.
     */
    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dc_menu_details, container, false);

            appBarLayout = rootView.findViewById(R.id.appBarLayout);
            toolbar = rootView.findViewById(R.id.toolbar);
            headerImage = rootView.findViewById(R.id.headerImage);
            titleText = rootView.findViewById(R.id.titleText);
            subtitleText = rootView.findViewById(R.id.subtitleText);
            descriptionText = rootView.findViewById(R.id.descriptionText);
            priceContainer = rootView.findViewById(R.id.priceContainer);
            priceText = rootView.findViewById(R.id.priceText);
            reviewCountText = rootView.findViewById(R.id.reviewCountText);
            ratingText = rootView.findViewById(R.id.ratingText);
            addressText = rootView.findViewById(R.id.addressText);

            eventSection = rootView.findViewById(R.id.eventSection);
            eventList = rootView.findViewById(R.id.eventList);
            dealSection = rootView.findViewById(R.id.dealSection);
            dealList = rootView.findViewById(R.id.dealList);
            reviewSection = rootView.findViewById(R.id.reviewSection);
            reviewTitleText = rootView.findViewById(R.id.reviewTitleText);
            reviewList = rootView.findViewById(R.id.reviewList);

            // Registering inside the once-only block keeps repeated view creation from stacking
            // listeners on the cached app bar.
            appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        }

        // The cast expects an AppCompatActivity host, and with no activity attached the toolbar
        // setup is skipped.
        AppCompatActivity hostActivity = (AppCompatActivity) getActivity();
        if (hostActivity != null) {
            hostActivity.setSupportActionBar(toolbar);
            if (hostActivity.getSupportActionBar() != null) {
                hostActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar.setNavigationOnClickListener(new BackClickListener(this));
                toolbar.setTitle("");
            }
        }

        headerImage.setOnClickListener(new PhotosClickListener(this));

        App app = AppState.application;
        // The repository receives this fragment's disposables container.
        MenuRepository repository = new MenuRepository(app, disposables);
        MenuDetailsViewModelFactory factory = new MenuDetailsViewModelFactory();
        factory.repository = repository;
        // A fragment-scoped ViewModelProvider returns any model that already exists, so the
        // factory and repository built here are used only when no model exists yet.
        viewModel = new ViewModelProvider(this, factory).get(MenuDetailsViewModel.class);
        // Binding to the view lifecycle owner drops the observers from earlier view instances when
        // those views are destroyed.
        viewModel.events.observe(getViewLifecycleOwner(), new MenuDetailsObserver(this));
        MenuDetailsViewModel model = viewModel;
        MenuLoadHandler callback = new MenuLoadHandler(model);
        // The load goes through model.repository, which belongs to the possibly retained model and
        // may not be the repository built above.
        model.repository.loadMenu(restaurantId, menuId, callback);

        return rootView;
    }

    /**
     * Detaching the cached root from its old parent lets the next createContentView return it
     * again, because a view that still has a parent can't be added to another container.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only calls clear() while it is not disposed. The view model and its repository outlive a
        // configuration change, so the container is kept then.
        if (getActivity() != null && getActivity().isChangingConfigurations()) return;
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        CompositeDisposable bag = disposables;
        // Builds a new container when the current one is null or disposed.
        if (bag == null || bag.isDisposed()) {
            disposables = new CompositeDisposable();
        }

        setStatusBarColor2(0, false, false);
        // The toolbar colors are reapplied for the stored offset because the app bar listener
        // fires only when the offset changes.
        updateToolbarForScroll(scrollOffset);

        // Replay needs both a pending action and a member in AppState; otherwise the action stays
        // pending for a later resume.
        if (pendingAction != null && AppState.member != null) {
            Fragment currentFragment = AppState.currentFragment;
            // Only the instance that AppState marks as current replays, so another instance
            // resuming leaves the state alone.
            if (currentFragment != null && currentFragment.equals(this)) {
                // previousFragmentClass chooses the action: DCCreateReviewFragment opens a new
                // review form for this restaurant, and this class likes pendingReviewId. Any other
                // class runs nothing but still clears the state below.
                if (AppState.previousFragmentClass.equals(DCCreateReviewFragment.class)) {
                    DCReviewModel reviewModel = new DCReviewModel();
                    DCSourceModel sourceModel = new DCSourceModel();
                    sourceModel.setId(restaurantId);
                    sourceModel.setType(ShareTargetType.restaurant);
                    reviewModel.setSource(sourceModel);
                    DCCreateReviewFragment fragment = DCCreateReviewFragment.newInstance(reviewModel, ScreenType.none);
                    replaceFragment(fragment, null, true);
                } else if (AppState.previousFragmentClass.equals(DCMenuDetailsFragment.class)) {
                    Integer reviewId = pendingReviewId;
                    if (reviewId != null) {
                        MenuDetailsViewModel model = viewModel;
                        LikeReviewHandler callback = new LikeReviewHandler(model);
                        model.repository.likeReview(reviewId, callback);
                    }
                }
                // Clearing both pendingAction and the AppState fragment state makes the replay run
                // only once.
                pendingAction = null;
                AppState.setCurrentFragmentState(null, null, null, null);
            }
        }
    }

    /**
     * Styles the toolbar by collapse distance: at or past header_height pixels it gets the primary
     * color with a white navigation icon, and below that it is transparent with a black icon. With
     * header_height 300 px, an offset of 299 stays transparent and 300 turns primary.
     */
    public final void updateToolbarForScroll(Integer scrollOffset) {
        // Returns early when the fragment is detached, since colors and dimensions need a context
        // and the offset listener can still fire then.
        if (getContext() == null) return;
        boolean scrolled = scrollOffset >= getResources().getDimensionPixelSize(R.dimen.header_height);
        if (scrolled) {
            int primaryColor = getContext().getColor(R.color.primary_color);
            toolbar.setBackgroundColor(primaryColor);
            if (toolbar.getNavigationIcon() != null)
                toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else {
            toolbar.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            if (toolbar.getNavigationIcon() != null)
                toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.text_black), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
        // The height is the status bar plus the action bar, with top padding equal to the status
        // bar, so the toolbar extends under the status bar while its content sits below it.
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        int statusBar = AppUtils.getStatusBarHeight(getActivity());
        int actionBar = AppUtils.getActionBarHeight(getActivity());
        params.height = statusBar + actionBar;
        toolbar.setPadding(0, AppUtils.getStatusBarHeight(getActivity()), 0, 0);
    }
}
