/*
 * Shows one review in full: author, level badge, ratings, stars, text, photos, likes and a paged
 * comment list, with restaurant or deal details fetched from the server. createContentView
 * inflates and binds the views once, calls onReady to fill them from review, registers an observer
 * on an activity-scoped ValueViewModel, and starts onLoadData; later calls reuse the cached
 * rootView. confirmBlockUser, reportReview and confirmDeleteComment record a pendingAction and ask
 * for login when no member is signed in, and onResume replays the recorded action once the member
 * returns. onActionClicked requests the next comment page, and bindComments builds or updates the
 * adapter over the shared comments list.
 */
package asia.diningcity.android.fragments.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.FullscreenMode;
import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.adapters.CommentAdapter;
import asia.diningcity.android.adapters.PhotoAdapter;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCDealItemView;
import asia.diningcity.android.customs.SpacingItemDecoration;
import asia.diningcity.android.customs.TintedPairView;
import asia.diningcity.android.customs.TwoButtonView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.shared.DCPublicUserProfileFragment;
import asia.diningcity.android.model.DCCommentModel;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.rest.RetrofitClient;
import asia.diningcity.android.ui.event.EventDetailFragment;
import asia.diningcity.android.ui.review.report.DCReportProcessSheetFragment;
import asia.diningcity.android.ui.review.report.repositories.ReportRepository;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.DCGridLayoutManager;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.viewmodels.MatomoTracker;
import asia.diningcity.android.viewmodels.ValueViewModel;

import app.rx.android.SchedulerHolder;
import com.airbnb.lottie.LottieAnimationView;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import app.enums.AnalyticsEvent;
import app.enums.AppLanguage;
import app.enums.AppState;
import app.enums.SearchResultType;
import app.enums.ShareTargetType;
import app.enums.TargetType;
import app.enums.ViewMode;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import callbacks.ReviewPhotoListener;

import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the photo listener for PhotoAdapter, the load-more listener for the comment footer,
 * and the comment action listener. Its state sits in public fields because static helpers such as
 * submitReply and openTargetDetail take the fragment as a parameter and work on those fields.
 */
public class DCReviewDetailFragment extends DCBaseFragment implements ReviewPhotoListener, ActionViewHolder.ActionListener, CommentAdapter.CommentActionListener {

    /**
     * Null until the first createContentView. After that the same view tree is kept for the
     * fragment's lifetime and handed back on each later call, so every view field below stays
     * bound to it.
     */
    public View            rootView;
    /**
     * Hidden when the view is built. submitReply shows it in place of sendButton while a comment
     * is being posted.
     */
    public LottieAnimationView loadingAnimation;

    public AppBarLayout    appBarLayout;
    public Toolbar         toolbar;
    /**
     * Bound to titleTextView. onReady writes the member's nickname here with a lowercased suffix
     * and gold text colour.
     */
    public TextView        nicknameText;

    public RoundedImageView avatarImage;
    public RoundedImageView levelBadgeImage;
    public LinearLayout    verifiedLayout;
    public TextView        levelLabel;
    public TextView        memberNameText;
    public TextView        dateText;
    /**
     * Five star slots. onReady clears all of them, then fills them from star1 upward according to
     * the ratings.
     */
    public ImageView       star1Image;
    public ImageView       star2Image;
    public ImageView       star3Image;
    public ImageView       star4Image;
    public ImageView       star5Image;

    /**
     * Each of these shows one rating with one decimal place, and each is written only when its
     * rating is non-null.
     */
    public TextView        cuisineRatingText;
    public TextView        atmosphereRatingText;
    public TextView        serviceRatingText;

    public TextView        reviewText;
    public RelativeLayout  photosContainer;
    public RecyclerView    photosRecycler;
    public LinearLayout    morePhotosLayout;
    public TextView        photoCountText;

    /**
     * moreText is bound to translationTextView and hidden in onReady. expandButton is bound to
     * translateTextView and gets its click listener only when the review has text.
     */
    public TextView        moreText;
    public TextView        expandButton;

    public ImageView       likeIcon;
    public TextView        upvoteCountText;
    public ImageView       menuIcon;

    // =========================================================================
    // Comment views
    // =========================================================================
    public CFTextView          repliesCountText;
    /**
     * Its layout manager and adapter are attached on the first bindComments call, not at
     * inflation.
     */
    public RecyclerView        commentsRecycler;
    /**
     * Null until the first bindComments call. After that the same adapter is kept, and only its
     * comments and showLoadMore fields are replaced.
     */
    public CommentAdapter      commentAdapter;
    public ImageView           commentButton;
    public LinearLayout        commentsLayout;
    /**
     * Bound to maskView. Taps on it go to ReviewExpandClickListener.
     */
    public View                expandView;
    /**
     * submitReply reads and posts this text. Edits to it are passed to ReviewTextWatcher.
     */
    public CFEditText          replyEditText;
    /**
     * Starts disabled at half opacity through setSendButtonEnabled(false). submitReply hides it
     * while a post is in flight.
     */
    public CFTextView          sendButton;
    public RoundedImageView    avatarImageLarge;

    // =========================================================================
    // Header views
    // =========================================================================
    public LinearLayout    dealContainer;
    /**
     * Views for the deal or restaurant header. Several are looked up inside restaurantContainer
     * rather than the whole tree.
     */
    public DCDealItemView  dealItemView;
    public LinearLayout    restaurantContainer;
    public ImageView       restaurantIcon;
    public TextView        dealTitleText;
    public TextView        restaurantNameText;
    public TextView        statusText;
    public TextView        timeText;
    public TextView        addressText;
    public TextView        phoneText;
    public ImageView       shareIcon;
    /**
     * Bound to the layout with id inputLayout.
     */
    public LinearLayout    footerLayout;
    public TextView        cuisinesTextView;
    public TextView        priceTextView;
    public TextView        ratingTextView;
    public ImageView       distanceIconView;
    public TextView        distanceTextView;
    public LinearLayout    tagsLayout;

    // Inline comment editor in the toolbar
    public TextView        titleText;
    /**
     * Bound to inputContainerLayout. cancelButton below is bound to the same maskView as
     * expandView.
     */
    public View            editorBar;
    public View            cancelButton;

    public ConstraintLayout contentLayout;

    /**
     * Set only by newInstance before the fragment is shown. onReady returns early without it, and
     * most actions check it for null.
     */
    public DCReviewModel   review;
    public DCRestaurantModel restaurantModel;
    public DCDealItemModel dealModel;
    /**
     * Caller-supplied index of this review, stored as given by newInstance.
     */
    public Integer         position;
    /**
     * openTargetDetail checks it against event to choose the event screen over the restaurant
     * screen. onResume skips the status bar colour change for events.
     */
    public SearchResultType targetType;
    /**
     * Id of the deal, restaurant or event behind the review. onLoadData passes it to the server
     * calls, and openTargetDetail does nothing when it is null.
     */
    public Integer targetId;
    /**
     * Both listeners are stored as passed to newInstance. One is this file's nested interface, the
     * other comes from the callbacks package.
     */
    public ReviewActionListener actionListener;
    public callbacks.ReviewActionListener reviewCallback;

    // Comment state
    public final ArrayList<DCCommentModel> comments = new ArrayList<>();

    /**
     * Whether the comment list shows its load-more footer. bindComments passes it to the adapter,
     * and when it is false bindComments takes the full-refresh path.
     */
    public Boolean loadMore    = true;
    /**
     * Guard for onActionClicked. It is set to true there, and while it stays true further footer
     * taps return at once, so only one page request is out at a time.
     */
    public Boolean loadingMore = Boolean.FALSE;
    /**
     * Page number of the last comment page requested. It starts at 0 and is pre-incremented, so
     * the first load-more request asks for page 1.
     */
    public Integer pageIndex   = 0;

    /**
     * onReady builds only one of these pairs. It builds ownMenuView for the signed-in member's own
     * review and otherMenuView for anyone else's.
     */
    public TwoButtonView    otherMenuView;
    public TintedPairView   ownMenuView;

    /**
     * Popups holding the menus above. They close when touched outside and are dismissed in onStop.
     */
    public PopupWindow ownPopup;
    public PopupWindow otherPopup;

    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with other fragments hosted
     * by the same activity.
     */
    public ValueViewModel  valueViewModel;
    public Observer        observer;

    /**
     * restClient takes callback objects, while apiClient returns Rx observables whose
     * subscriptions go into disposables.
     */
    public DiningCityRestClient restClient;
    public ApiClient        apiClient;

    /**
     * Holds the restaurant request from onLoadData so onDestroy can dispose it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Each value names an action that needed login. onResume maps each one back to the view click
     * or method that performs it.
     */
    public enum ReviewAction {
        likeReview,
        createComment,
        deleteComment,
        blockTarget,
        complainTarget
    }

    /**
     * Null until an action is put off for login.
     */
    public ReviewAction          pendingAction   = null;
    public DCCommentModel        pendingComment  = null;
    /**
     * Comment and adapter position saved for a delete put off by login. -1 means none, and
     * confirmDeleteComment ignores a position of -1.
     */
    public Integer               pendingCommentPosition = -1;
    public ReportRepository      reportRepository;

    /**
     * Callback for the owner of this screen, given the review and its position.
     */
    public interface ReviewActionListener {
        void onReviewAction(DCReviewModel review, Integer position);
    }

    /**
     * Copies every argument straight into the new fragment's fields. Nothing goes into an
     * arguments Bundle.
     */
    public static DCReviewDetailFragment newInstance(DCReviewModel review, Integer position, SearchResultType targetType, Integer targetId, ReviewActionListener actionListener, callbacks.ReviewActionListener reviewCallback) {

        DCReviewDetailFragment fragment = new DCReviewDetailFragment();
        fragment.review         = review;
        fragment.position       = position;
        fragment.targetType     = targetType;
        fragment.targetId       = targetId;
        fragment.actionListener = actionListener;
        fragment.reviewCallback = reviewCallback;

        // Below Android 11 (API 30) the screen asks for fullscreen with the status bar hidden. On
        // later versions fullscreenType keeps the base class default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            fragment.fullscreenType = FullscreenMode.fullscreen_hide_status;
        }

        return fragment;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        // The branch below runs once per fragment instance. It binds views, attaches listeners,
        // fills the header and starts loading.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_review_detail, container, false);

            appBarLayout = rootView.findViewById(R.id.appBarLayout);
            toolbar = rootView.findViewById(R.id.toolbar);

            ((MainActivity) getActivity()).setSupportActionBar(toolbar);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Home-as-up is turned on, but the navigation listener is cleared, so the arrow's tap
            // is handled through the support action bar rather than the toolbar listener.
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle("");

            RelativeLayout headerLayout = rootView.findViewById(R.id.toolbarLayout);
            nicknameText = rootView.findViewById(R.id.titleTextView);

            avatarImage      = rootView.findViewById(R.id.userAvatarImageView);
            levelBadgeImage  = rootView.findViewById(R.id.userLevelImageView);
            levelLabel       = rootView.findViewById(R.id.userLevelTextView);
            memberNameText   = rootView.findViewById(R.id.userNameTextView);
            dateText         = rootView.findViewById(R.id.reviewDateTextView);

            star1Image = rootView.findViewById(R.id.star1ImageView);
            star2Image = rootView.findViewById(R.id.star2ImageView);
            star3Image = rootView.findViewById(R.id.star3ImageView);
            star4Image = rootView.findViewById(R.id.star4ImageView);
            star5Image = rootView.findViewById(R.id.star5ImageView);

            cuisineRatingText    = rootView.findViewById(R.id.foodRatingTextView);
            atmosphereRatingText = rootView.findViewById(R.id.decorRatingTextView);
            serviceRatingText    = rootView.findViewById(R.id.serviceRatingTextView);

            photosContainer  = rootView.findViewById(R.id.reviewPhotosLayout);
            reviewText       = rootView.findViewById(R.id.draftReviewTextView);
            photosRecycler   = rootView.findViewById(R.id.reviewPhotosRecyclerView);
            likeIcon         = rootView.findViewById(R.id.likeImageView);
            verifiedLayout   = rootView.findViewById(R.id.verifyBadgeLayout);
            moreText         = rootView.findViewById(R.id.translationTextView);
            expandButton     = rootView.findViewById(R.id.translateTextView);
            morePhotosLayout = rootView.findViewById(R.id.photoCountLayout);
            photoCountText   = rootView.findViewById(R.id.photoCountTextView);
            upvoteCountText  = rootView.findViewById(R.id.totalLikesTextView);
            menuIcon         = rootView.findViewById(R.id.moreImageView);

            // Comment views
            repliesCountText  = rootView.findViewById(R.id.commentsCountTextView);
            commentsRecycler  = rootView.findViewById(R.id.commentsRecyclerView);
            commentButton     = rootView.findViewById(R.id.commentIconImageView);
            // Tapping the comment icon runs ReviewReplyClickListener. onResume also triggers this
            // same listener through callOnClick to replay a comment that was put off for login.
            commentButton.setOnClickListener(new ReviewReplyClickListener(this));
            commentsLayout    = rootView.findViewById(R.id.commentsLayout);

            expandView = (View) rootView.findViewById(R.id.maskView);
            expandView.setOnClickListener(new ReviewExpandClickListener(this));

            replyEditText = (CFEditText) rootView.findViewById(R.id.commentEditText);
            // The send button is switched off further down. From then on this watcher sees each
            // edit to the reply text.
            replyEditText.addTextChangedListener(new ReviewTextWatcher(this));

            loadingAnimation = rootView.findViewById(R.id.sendCommentAnimationView);
            loadingAnimation.setVisibility(View.GONE);
            sendButton = rootView.findViewById(R.id.sendTextView);
            sendButton.setOnClickListener(new ReviewRefreshClickListener(this));
            avatarImageLarge  = rootView.findViewById(R.id.reviewerAvatarImageView);

            // Header views
            dealContainer       = rootView.findViewById(R.id.dealInfoLayout);
            dealItemView        = rootView.findViewById(R.id.dealItemView);
            restaurantContainer = rootView.findViewById(R.id.restaurantInfoLayout);
            restaurantIcon      = rootView.findViewById(R.id.restaurantIcon);
            dealTitleText       = rootView.findViewById(R.id.dealTitleText);
            // Searching inside restaurantContainer binds the copies of these ids that sit within
            // the restaurant section.
            restaurantNameText  = restaurantContainer.findViewById(R.id.restaurantNameText);
            statusText          = rootView.findViewById(R.id.statusText);
            timeText            = rootView.findViewById(R.id.timeText);
            addressText         = rootView.findViewById(R.id.addressText);
            phoneText           = rootView.findViewById(R.id.phoneText);
            shareIcon           = rootView.findViewById(R.id.shareIcon);
            footerLayout        = rootView.findViewById(R.id.inputLayout);
            cuisinesTextView    = restaurantContainer.findViewById(R.id.cuisineTextView);
            priceTextView       = restaurantContainer.findViewById(R.id.priceTextView);
            ratingTextView      = restaurantContainer.findViewById(R.id.ratingText);
            distanceIconView    = restaurantContainer.findViewById(R.id.locationIconImageView);
            distanceTextView    = restaurantContainer.findViewById(R.id.distanceTextView);
            tagsLayout          = restaurantContainer.findViewById(R.id.tagsLayout);

            titleText    = rootView.findViewById(R.id.titleTextView);
            editorBar    = rootView.findViewById(R.id.inputContainerLayout);
            cancelButton = rootView.findViewById(R.id.maskView);

            contentLayout = (ConstraintLayout) rootView.findViewById(R.id.contentLayout);

            // Must run after every view above is bound, because it writes into them and ends by
            // calling bindComments, which needs commentsRecycler.
            onReady();

            // Activity scope means a value posted by another screen in the same activity reaches
            // ReviewUpdatedObserver here.
            valueViewModel = new ViewModelProvider(getActivity()).get(ValueViewModel.class);
            observer = new ReviewUpdatedObserver(this);
            // The observer is registered with this fragment as the lifecycle owner. Its lifetime
            // therefore follows this fragment, not its view.
            valueViewModel.liveData.observe(this, observer);

            // Each client is fetched through getInstance with the fragment's context.
            restClient    = DiningCityRestClient.getInstance(getContext());
            RetrofitClient.getInstance(getContext());
            apiClient     = ApiClient.getInstance(getContext());

            setSendButtonEnabled(false);

            // Runs after the clients are set, because onLoadData calls restClient or apiClient
            // right away.
            onLoadData();
        } else {
            // An Android View can have only one parent. Detaching here lets the container add the
            // cached view again without an IllegalStateException.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public final void onLoadData() {
        if (review != null && review.getSource() != null && review.getSource().getType() != null) {
            if (review.getSource().getType() == ShareTargetType.deal) {
                restClient.fetchDealInformation(targetId, new ReviewDealCallback(this));
            } else {
                Integer id = targetId;
                // A targetId of 0 skips the restaurant request, leaving the header as inflated.
                if (id != 0) {
                    // Runs the request on the io scheduler and delivers the result on the
                    // scheduler from SchedulerHolder to ReviewDetailSubscriber.
                    DisposableObserver disposed = apiClient.getRestaurant(id, null)
                            .subscribeOn(Schedulers.io())
                            .observeOn(SchedulerHolder.getScheduler())
                            .subscribeWith(new ReviewDetailSubscriber(this));

                    // The subscription is kept in the bag so that onDestroy can dispose it if the
                    // request is still in flight.
                    disposables.add(disposed);
                }
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
    }

    @Override
    public final void onReady() {
        if (getContext() == null) { return; }
        if (review == null) { return; }
        
        Context mContext = getContext();

        if (review.getMember() != null) {
            DCMemberModel member = review.getMember();

            if (member.getLevelText() != null) {
                String levelText = member.getLevelText();

                int badgeResId;
                // Maps the member's level string to a label and a badge. Any other value,
                // including an empty string, falls to the bronze label and badge.
                switch (levelText) {
                    case "gold":
                        levelLabel.setText(getString(R.string.level_gold));
                        badgeResId = R.drawable.ic_badge_gold;
                        break;
                    case "jade":
                        levelLabel.setText(getString(R.string.level_jade));
                        badgeResId = R.drawable.ic_badge_jade;
                        break;
                    case "diamond":
                        levelLabel.setText(getString(R.string.level_diamond));
                        badgeResId = R.drawable.ic_badge_diamond;
                        break;
                    default:
                        levelLabel.setText(getString(R.string.level_bronze));
                        badgeResId = R.drawable.ic_badge_bronze;
                        break;
                }
                if (badgeResId != -1) {
                    levelBadgeImage.setImageResource(badgeResId);
                    levelBadgeImage.setCornerRadiusDimen(R.dimen.account_level_badge_corner_radius);
                }
            }
            // Badge and label are made visible whenever a member is present, even when the level
            // text is null.
            levelBadgeImage.setVisibility(View.VISIBLE);
            levelLabel.setVisibility(View.VISIBLE);

            // Set member name and nickname
            if (member.getNickname() != null) {
                memberNameText.setText(member.getNickname());
                // Appends the lowercased suffix string straight after the nickname, with no space
                // in between.
                nicknameText.setText(member.getNickname() + getString(R.string.account_nickname_suffix).toLowerCase());
            }
            nicknameText.setTextColor(getContext().getColor(R.color.dc_gold_text));

            // Set avatar - small and large
            if (member.getAvatarUrl() != null) {
                // For each size, Picasso loads a URL built for that pixel size, then resizes and
                // centre-crops it to exactly that square. The same is done for the large avatar.
                int avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size);
                com.squareup.picasso.RequestCreator avatarRequest = com.squareup.picasso.Picasso.get()
                        .load(AppUtils.buildResizedImageUrl(avatarSize, avatarSize, member.getAvatarUrl()));
                avatarRequest.resize(avatarSize, avatarSize);
                avatarRequest.centerCrop();
                avatarRequest.into(avatarImage, null);

                // Large avatar
                int avatarSizeLarge = getResources().getDimensionPixelSize(R.dimen.avatar_size_large);
                com.squareup.picasso.RequestCreator avatarLargeRequest = com.squareup.picasso.Picasso.get()
                        .load(AppUtils.buildResizedImageUrl(avatarSizeLarge, avatarSizeLarge, member.getAvatarUrl()));
                avatarLargeRequest.resize(avatarSizeLarge, avatarSizeLarge);
                avatarLargeRequest.centerCrop();
                avatarLargeRequest.into(avatarImageLarge, null);
            }

            // Both the avatar and the name open the author through their own listener, each given
            // the member.
            avatarImage.setOnClickListener(new ReviewAuthorClickListener(this, member));
            memberNameText.setOnClickListener(new ReviewAuthorNameClickListener(this, member));

            // The review counts as the member's own only when both ids are non-null and equal. A
            // signed-out viewer or a missing id always gets the other-user menu.
            if ((member.getId() != null) && (AppState.member != null) && (AppState.member.getId() != null) && member.getId().equals(AppState.member.getId())) {
                ownMenuView = new TintedPairView(getContext());

                ownPopup = new PopupWindow(ownMenuView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ownPopup.setOutsideTouchable(true);
                ownPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Own reviews use TintedPairView in ownPopup; anyone else's use TwoButtonView in
                // otherPopup. Each menu icon listener is a separate class.
                menuIcon.setOnClickListener(new ReviewDetailMenuClickListener(this));
            } else {
                otherMenuView = new TwoButtonView(getContext());

                otherPopup = new PopupWindow(otherMenuView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                otherPopup.setOutsideTouchable(true);
                otherPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                menuIcon.setOnClickListener(new ReviewDetailMenuClickListener2(this));
            }

            menuIcon.setColorFilter(mContext.getColor(R.color.dc_grey_4Q), PorterDuff.Mode.SRC_ATOP);
        } else {
            // Without a member, INVISIBLE keeps the badge and label's space in the layout, while
            // GONE removes the menu icon entirely.
            levelBadgeImage.setVisibility(View.INVISIBLE);
            levelLabel.setVisibility(View.INVISIBLE);
            menuIcon.setVisibility(View.GONE);
        }

        if (review.getI18nCreatedAt() != null) {
            dateText.setText(review.getI18nCreatedAt());
        }

        if (review.getRatingCuisine() != null) {
            // Formats with the default locale, so a rating of 4 shows as "4.0", or "4,0" in
            // locales that use a decimal comma.
            cuisineRatingText.setText(String.format("%.1f", (float) review.getRatingCuisine()));
        }
        if (review.getRatingAtmosphere() != null) {
            atmosphereRatingText.setText(String.format("%.1f", (float) review.getRatingAtmosphere()));
        }
        if (review.getRatingService() != null) {
            serviceRatingText.setText(String.format("%.1f", (float) review.getRatingService()));
        }

        // Show stars based on ratings
        if (mContext != null) {
            // Resetting all five stars first keeps full stars from a previous onReady pass from
            // lingering.
            star1Image.setImageResource(R.drawable.ic_star_empty);
            star2Image.setImageResource(R.drawable.ic_star_empty);
            star3Image.setImageResource(R.drawable.ic_star_empty);
            star4Image.setImageResource(R.drawable.ic_star_empty);
            star5Image.setImageResource(R.drawable.ic_star_empty);

            // Stars are filled only when all three ratings exist. Otherwise all five stay empty.
            if (review.getRatingCuisine() != null && review.getRatingAtmosphere() != null && review.getRatingService() != null) {
                // Star count from the combined ratings
                int cuisineRating = review.getRatingCuisine();
                int atmosphereRating = review.getRatingAtmosphere();
                int serviceRating = review.getRatingService();
                int avgRating = (cuisineRating + atmosphereRating + serviceRating) / 6;

                // Fill stars up to the computed count
                switch (avgRating) {
                    // The cases fall through on purpose. For example, 3 fills stars 3, 2 and 1,
                    // while any value outside 1 to 5 fills none.
                    case 5: star5Image.setImageResource(R.drawable.ic_star_full);
                    case 4: star4Image.setImageResource(R.drawable.ic_star_full);
                    case 3: star3Image.setImageResource(R.drawable.ic_star_full);
                    case 2: star2Image.setImageResource(R.drawable.ic_star_full);
                    case 1: star1Image.setImageResource(R.drawable.ic_star_full);
                }
            }
        }

        // Expand/collapse logic
        moreText.setVisibility(View.GONE);

        // The cast requires the button's background to be a GradientDrawable. A null background
        // skips the tint.
        GradientDrawable myGrad = (GradientDrawable) expandButton.getBackground();
        if (myGrad != null) {
            myGrad.setColorFilter(getContext().getColor(R.color.dc_grey_4R), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }

        // The text is always shown in full. Both text views get an unlimited line count, so there
        // is no collapsed state.
        if (review.getReviewText()!= null) {
            reviewText.setText(review.getReviewText());
            // Always expanded
            reviewText.setMaxLines(Integer.MAX_VALUE);
            moreText.setMaxLines(Integer.MAX_VALUE);
            expandButton.setOnClickListener(new ReviewTranslateClickListener(this));
        }

        if (review.getUpvotes() != null) {
            upvoteCountText.setText(String.valueOf(review.getUpvotes()));
        }

        // A null liked value counts as not liked. The filled icon has its tint cleared, while the
        // outline icon is tinted grey.
        if (review.getLiked() != null && review.getLiked()) {
            likeIcon.setImageResource(R.drawable.ic_like_filled);
            likeIcon.clearColorFilter();
        } else {
            likeIcon.setImageResource(R.drawable.ic_like_outline);
            likeIcon.setColorFilter(getContext().getColor(R.color.dc_grey_4R), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }

        // The like listener is attached whatever the state. onResume calls it through callOnClick
        // to replay a like that was put off for login.
        likeIcon.setOnClickListener(new ReviewLikeClickListener(this));

        if (review.getVerified() != null && review.getVerified()) {
            verifiedLayout.setVisibility(View.VISIBLE);
        } else {
            verifiedLayout.setVisibility(View.GONE);
        }

        // A null or empty photo list hides the whole photo section and the more-photos button.
        if (review.getPhotos() != null && review.getPhotos().size() != 0) {
            photosContainer.setVisibility(View.VISIBLE);
            // Use 3-column grid layout with gaps
            DCGridLayoutManager layoutManager = new DCGridLayoutManager(3);
            photosRecycler.setLayoutManager(layoutManager);
            photosRecycler.setHasFixedSize(true);

            // Add spacing decoration - remove old decorations first
            int gapSize = getResources().getDimensionPixelSize(R.dimen.explore_photo_gap);
            // onReady can run again on the same recycler, so old decorations are removed first.
            // Otherwise each pass would add another gap.
            while (photosRecycler.getItemDecorationCount() > 0) {
                photosRecycler.removeItemDecorationAt(0);
            }
            photosRecycler.addItemDecoration(new SpacingItemDecoration(gapSize, gapSize));

            // Passes this fragment as the photo listener, so a tap arrives at
            // onReviewPhotosClicked with the list and the tapped position.
            PhotoAdapter photoAdapter = new PhotoAdapter(getContext(), review.getPhotos(), ViewMode.detail, review, this);
            photosRecycler.setAdapter(photoAdapter);
            photoCountText.setText(String.valueOf(review.getPhotos().size()));

            // Show more-photos button if more than 9 photos
            if (review.getPhotos().size() > 9) {
                morePhotosLayout.setVisibility(View.VISIBLE);
            } else {
                morePhotosLayout.setVisibility(View.GONE);
            }

            // The listener is attached even when the button is hidden, so it only takes effect
            // when there are more than nine photos.
            morePhotosLayout.setOnClickListener(new ReviewPhotoClickListener(this));
        } else {
            photosContainer.setVisibility(View.GONE);
            morePhotosLayout.setVisibility(View.GONE);
        }

        // Passing 0 as the old count builds the adapter on first use. On a later onReady it sends
        // the existing adapter to its update path.
        updateRepliesCount();
        bindComments(0);
    }

    @Override
    public final void onStart() {
        // After start, ReviewToolbarSetupRunnable is posted to the main looper with a 500 ms
        // delay.
        super.onStart();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new ToolbarSetupRunnable(this), 500);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Logs the screen label, then logs either a view event named after the id, for example
        // "id: 42", or a plain screen view when the review or its id is missing.
        MatomoTracker.getInstance().trackLabel("DCReviewDetailFragment", AnalyticsEvent.screenReviewDetails.id());
        if (review != null && review.getId() != null) {
            String eventName = String.format("id: %d", review.getId());
            MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenReviewDetails.id(), AnalyticsEvent.screenView.id(), eventName, null);
        } else {
            MatomoTracker.getInstance().trackScreen(AnalyticsEvent.screenReviewDetails.id());
        }

        // Process pending action if returning to this fragment after login
        if (AppState.member != null) {
            if (AppState.currentFragment != null && AppState.currentFragment.equals(this) &&
                    AppState.previousFragmentClass.equals(DCReviewDetailFragment.class)) {
                switch (pendingAction) {
                    case likeReview:
                        likeIcon.callOnClick();
                        break;
                    case createComment:
                        commentButton.callOnClick();
                        break;
                    case deleteComment:
                        confirmDeleteComment(pendingComment, pendingCommentPosition);
                        break;
                    case complainTarget:
                        reportReview();
                        break;
                    case blockTarget:
                        confirmBlockUser();
                        break;
                }
                // Clearing AppState here means a later resume does not replay the same action
                // again.
                AppState.setCurrentFragmentState(null, null, null, null);
            }
        }
        // Set soft input mode for review detail fragment
        if (getActivity() != null) {
            // ADJUST_RESIZE shrinks the window above the keyboard while this screen is shown,
            // keeping the comment input visible. onStop switches back to always-hidden plus pan.
            getActivity().getWindow().setSoftInputMode(
                android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            );
        }

        if (getContext() != null) {
            if (targetType != SearchResultType.event) {
                // Event reviews keep their existing status bar colour. Every other target gets the
                // background colour.
                setStatusBarColor2(R.color.md_theme_background, true, true);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Any open menu popup is dismissed when the screen stops, so none stays on screen over the
        // next one.
        if (ownPopup != null && ownPopup.isShowing()) {
            ownPopup.dismiss();
        }

        if (otherPopup != null && otherPopup.isShowing()) {
            otherPopup.dismiss();
        }

        if (getActivity() != null) {
            // Restores hidden-keyboard and pan behaviour for whatever screen comes next.
            getActivity().getWindow().setSoftInputMode(
                android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            );
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Disposes every subscription added in onLoadData, so results arriving after destroy are
        // not delivered.
        if (disposables != null && !disposables.isDisposed()) {
            // A disposed CompositeDisposable stays disposed. RxJava disposes anything added to it
            // afterwards at once.
            disposables.dispose();
        }
    }

    /**
     * Opens the review's target as a new screen. Events go to EventDetailFragment with targetId as
     * its id argument, and every other type goes to DCRestaurantFragment. A null targetId does
     * nothing.
     */
    public static void openTargetDetail(DCReviewDetailFragment fragment) {
        Integer id = fragment.targetId;
        if (id == null) { return; }

        if (fragment.targetType == SearchResultType.event) {
            fragment.replaceFragment(EventDetailFragment.newInstance(null, id, null), "EventDetailFragment", true);
        } else {
            fragment.replaceFragment(DCRestaurantFragment.newInstance(id), "DCRestaurantFragment", true);
        }
    }

    // Comment methods
    public final void setSendButtonEnabled(boolean enabled) {
        // Besides the enabled flag, full or half opacity shows whether a comment can be sent.
        if (enabled) {
            sendButton.setEnabled(true);
            sendButton.setAlpha(1f);
        } else {
            sendButton.setEnabled(false);
            sendButton.setAlpha(0.5f);
        }
    }

    /**
     * Posts the reply text as a comment on the review. It returns silently with no context, no
     * review, or empty text. Without an active or connecting network it shows an OK/Retry dialog
     * handled by ReviewNetworkErrorListener.
     */
    public static void submitReply(DCReviewDetailFragment fragment) {
        if ((fragment.getContext() == null) || (fragment.review == null) || (fragment.replyEditText.getText() == null) || (fragment.replyEditText.getText().length() == 0)) {
            return;
        }

        ConnectivityManager cm = (ConnectivityManager) fragment.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Uses getActiveNetworkInfo, which is null when no network is active. That case falls to
        // the dialog.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

            // Swaps the send button for the loading animation before the request, so the same text
            // cannot be sent twice while it is in flight.
            fragment.loadingAnimation.setVisibility(View.VISIBLE);
            fragment.sendButton.setVisibility(View.GONE);
            fragment.restClient.createComment(new ReviewCommentCallback(fragment), fragment.review.getId(), fragment.replyEditText.getText().toString());
        } else {
            showConfirmDialog(fragment.getContext(), fragment.getString(R.string.error_network_required), null,
                    fragment.getString(R.string.ok), fragment.getString(R.string.retry), true,
                    new ReviewNetworkErrorListener(fragment));
        }
    }

    /**
     * Asks the signed-in member to confirm blocking, and ReviewReportCallback2 handles the answer.
     * Without a member it records the block as pending and requests login, and onResume calls back
     * into this method afterwards.
     */
    public final void confirmBlockUser() {
        DCMemberModel member = AppState.member;
        if (member != null && member.getId() != null) {
            showConfirmDialog(getContext(), getResources().getString(R.string.drawer_block_user_notice), null,
                    getResources().getString(R.string.ok),
                    getResources().getString(R.string.cancel), true, new ReviewReportCallback2(this));
        } else {
            AppState.setCurrentFragmentState(this, null, DCReviewDetailFragment.class, null);
            pendingAction = ReviewAction.blockTarget;
            navigationViewModel.setNeedLogin();
        }
    }

    /**
     * Opens the report sheet for this review as a child fragment, which needs review to be
     * non-null. A signed-out user is sent to login with complainTarget saved for onResume.
     */
    public final void reportReview() {
        DCMemberModel member = AppState.member;
        if (member != null && member.getId() != null) {
            DCReportProcessSheetFragment sheetFragment = new DCReportProcessSheetFragment();
            sheetFragment.reportTarget = TargetType.review;
            sheetFragment.reportId = review.getId();
            sheetFragment.Z(getChildFragmentManager(), null);
        } else {
            AppState.setCurrentFragmentState(this, null, DCReviewDetailFragment.class, null);
            pendingAction = ReviewAction.complainTarget;
            navigationViewModel.setNeedLogin();
        }
    }

    /**
     * Expects a non-null member. It does nothing when the member has no id, and otherwise opens
     * that member's public profile.
     */
    public final void openMemberProfile(DCMemberModel member) {
        if (member.getId() == null) { return; }

        replaceFragment(DCPublicUserProfileFragment.newInstance(member.getId()), null, true);
    }

    /**
     * Returns without a context, comment, review, or with position -1. A signed-out user has the
     * comment and position saved before login, so onResume can call this again with them.
     */
    public final void confirmDeleteComment(DCCommentModel comment, Integer position) {
        if ((getContext() == null) || comment == null || position == -1 || review == null) { return; }

        if (AppState.member == null) {
            AppState.setCurrentFragmentState(this, null, DCReviewDetailFragment.class, null);
            pendingComment = comment;
            pendingCommentPosition = position;
            pendingAction = ReviewAction.deleteComment;
            navigationViewModel.setNeedLogin();
        } else {
            // DeleteCommentListener receives the comment and acts on the dialog's answer.
            showConfirmDialog(getContext(), getString(R.string.review_delete_comment_confirm), null,
                    getString(R.string.ok), getString(R.string.cancel), true, new DeleteCommentListener(this, comment));
        }
    }

    /**
     * Writes the reply count with a singular or plural word. Counts of 0 and 1 use the singular,
     * for example "1 reply" but "3 replies". It does nothing when the review or its count is null.
     */
    public final void updateRepliesCount() {
        if (review == null || review.getRepliesCount() == null) { return; }
        Integer count = review.getRepliesCount();
        Context context = getContext();
        // Only English puts a space between number and word. Other languages concatenate them, for
        // example "3" followed directly by the localized word.
        if (AppLanguage.fromId(context.getResources().getConfiguration().locale.getLanguage()) == AppLanguage.english) {
            repliesCountText.setText(count + " " + (count > 1 ? getString(R.string.search_replies) : getString(R.string.search_reply)));
        } else {
            repliesCountText.setText(count + (count > 1 ? getString(R.string.search_replies) : getString(R.string.search_reply)));
        }
    }

    /**
     * oldCount is the number of comments before the newest page was appended. onReady passes 0.
     */
    public final void bindComments(int oldCount) {
        if (getContext() == null) { return; }

        if (commentAdapter == null) {
            // This fragment is passed twice: once as the load-more footer listener and once as the
            // comment action listener.
            commentAdapter = new CommentAdapter(getContext(), comments, loadMore, this, this);

            DCLinearLayoutManager layoutManager = new DCLinearLayoutManager();
            commentsRecycler.setLayoutManager(layoutManager);
            commentsRecycler.setAdapter(commentAdapter);
        } else {
            if (comments != null) {
                // The adapter is pointed at the same comments list the fragment appends to, along
                // with the current footer flag.
                commentAdapter.comments = comments;
                commentAdapter.showLoadMore = loadMore;
                // When the list is only this page, or the last page dropped the footer, f is
                // called. Otherwise i announces the page's rows after those before it. For
                // example, 8 comments before and 16 now passes 8 and 8. Every row is laid out
                // in the scroll view, so the footer is bound again (g) to ask the next page.
                if (comments.size() == oldCount || !loadMore) {
                    commentAdapter.f();
                } else {
                    commentAdapter.i(comments.size() - oldCount, oldCount);
                    commentAdapter.g(comments.size());
                }
            }
        }
    }

    @Override
    public final void onActionClicked() {
        if (loadingMore) { return; }
        loadingMore = true;

        // The page number is advanced before the review check, so it still grows when no request
        // is sent.
        Integer page = ++pageIndex;
        if ((review != null) && (review.getId() != null)) {
            restClient.fetchComments(review.getId(), page, new ReviewCommentsCallback(this));
        }
    }

    @Override
    public final void onReviewPhotosClicked(final List photos, final int position, final DCReviewModel review) {
        if (review == null) { return; }
        String author = (review.getMember() != null && review.getMember().getNickname() != null) ? review.getMember().getNickname() : "";
        replaceFragment(DCReviewPhotosFragment.newInstance(photos, position, author, review.getI18nCreatedAt()), null, true);
    }
}
