/*
 * Screen for writing or editing a review: three rows of five stars (food, service, atmosphere), a
 * text field, a recommend toggle and a photo grid. All of them read and write one shared draft
 * object, reviewDraft, which the small listener classes in this package update directly.
 * createContentView binds every view and attaches the listeners, then calls onLoadData, which
 * copies an existing review into the draft and view. After that it fetches tips and restaurant
 * data for the review's source. Every change re-runs isReviewValid to decide whether submit is
 * enabled. Network subscriptions live in disposables2 and are cleared in onStop.
 */
package asia.diningcity.android.fragments.base;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.PhotoPickerListener;

import app.enums.AnalyticsEvent;
import app.enums.ScreenType;
import app.enums.ShareTargetType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.PhotoPickerAdapter;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.shared.DCPhotoBrowserFragment;
import asia.diningcity.android.fragments.shared.DCTagPhotosFragment;
import asia.diningcity.android.model.DCCreateReviewModel;
import asia.diningcity.android.model.DCPictureModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCReviewPhotoModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.rest.RetrofitClient;
import asia.diningcity.android.utilities.DCGridLayoutManager;
import asia.diningcity.android.viewmodels.MatomoTracker;
import asia.diningcity.android.viewmodels.ValueViewModel;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Implements both picker listener interfaces so the photo adapter and the photo picker report
 * selections and closing back to this fragment.
 */
public class DCCreateReviewFragment extends DCBaseFragment implements PhotoPickerAdapter.PickerListener, PhotoPickerListener {

  /**
   * Rating rows handled by updateRatingStars; decoration is the row that holds the atmosphere
   * stars and the atmosphere rating.
   */
  public enum RatingCategory {
    food,
    service,
    decoration
  }

  /**
   * Inflated once and kept for the life of the fragment instance, so a recreated view reuses the
   * same widgets and their state instead of inflating again.
   */
  @Nullable
  public View contentView;
  @NonNull
  public final String tag = "DCCreateReviewFragment";
  public Toolbar toolbar;
  public ImageView headerImage;
  public TextView titleText;
  public TextView nextButton;

  // Layouts
  public LinearLayout containerLayout;
  public TextView infoText;
  public ImageView cuisineStar1;
  public ImageView cuisineStar2;
  public ImageView cuisineStar3;
  public ImageView cuisineStar4;
  public ImageView cuisineStar5;
  public ImageView serviceStar1;
  public ImageView serviceStar2;
  public ImageView serviceStar3;
  public ImageView serviceStar4;
  public ImageView serviceStar5;
  public ImageView atmosphereStar1;
  public ImageView atmosphereStar2;
  public ImageView atmosphereStar3;
  public ImageView atmosphereStar4;
  public ImageView atmosphereStar5;
  public EditText reviewEditText;
  /**
   * Minimum number of characters the review text needs before submit can be enabled; also the
   * threshold at which the character-count hint is hidden.
   */
  public final Integer minReviewLength = 15;
  public TextView charCountText;
  public RecyclerView photoRecycler;
  public ImageView recommendIcon;
  public TextView sourceLabel;
  public TextView submitButton;

  // Data
  @NonNull
  public final DCCreateReviewModel reviewDraft = new DCCreateReviewModel();
  /**
   * Review being written or edited, supplied through newInstance; a non-null id marks an existing
   * review whose values are loaded into the draft.
   */
  @Nullable
  public DCReviewModel reviewModel;
  @Nullable
  public ScreenType eventType;
  @Nullable
  public DCRestaurantModel restaurant;
  public DiningCityRestClient restaurantService;
  public ApiClient reviewService;
  /**
   * Raw list of DCPictureModel entries shown in the photo grid and handed to the photo browser and
   * tag screens; created lazily in onLoadData.
   */
  @Nullable
  public List photos;
  public ValueViewModel viewModel;
  public PhotoPickerAdapter photoAdapter;
  /**
   * Holds the restaurant request subscription; onStop clears it, which disposes pending requests
   * while leaving the container usable for later additions.
   */
  @NonNull
  public final CompositeDisposable disposables2 = new CompositeDisposable();

  /**
   * Only stores the arguments; views, services and data loading all wait until createContentView
   * runs.
   */
  public static DCCreateReviewFragment newInstance(DCReviewModel restaurant, @Nullable ScreenType eventType) {
    DCCreateReviewFragment fragment = new DCCreateReviewFragment();
    fragment.reviewModel = restaurant;
    fragment.eventType = eventType;
    return fragment;
  }

  /**
   * On the event-restaurant screen type the next button is always hidden and the condition is
   * ignored; otherwise it is shown, and dimmed to half opacity when disabled.
   */
  public final void setNextButtonState(final boolean condition) {
    if (this.eventType == ScreenType.eventRestaurant) {
      this.nextButton.setVisibility(View.GONE);
      return;
    }
    this.nextButton.setVisibility(View.VISIBLE);
    if (condition) {
      this.nextButton.setEnabled(true);
      this.nextButton.setAlpha(1f);
    } else {
      this.nextButton.setEnabled(false);
      this.nextButton.setAlpha(0.5f);
    }
  }

  /**
   * Disabled state is shown by both turning off clicks and dropping alpha to 0.5, so the two
   * always change together.
   */
  public final void setSubmitEnabled(final boolean condition) {
    if (condition) {
      this.submitButton.setEnabled(true);
      this.submitButton.setAlpha(1f);
    } else {
      this.submitButton.setEnabled(false);
      this.submitButton.setAlpha(0.5f);
    }
  }

  /**
   * Every rating must be non-null and non-zero, and the text must be at least minReviewLength
   * long. For example, ratings 2, 4 and 6 with a 14-character text give false; one more character
   * gives true.
   */
  public final boolean isReviewValid() {
    if (this.reviewDraft == null) return false;
    return !(this.reviewDraft.getRatingCuisine() == null || this.reviewDraft.getRatingCuisine() == 0 ||
        this.reviewDraft.getRatingService() == null || this.reviewDraft.getRatingService() == 0 ||
        this.reviewDraft.getRatingAtmosphere() == null || this.reviewDraft.getRatingAtmosphere() == 0 ||
        this.reviewDraft.getReviewText() == null || this.reviewDraft.getReviewText().length() < this.minReviewLength);
  }

  /**
   * Skips the call when the fragment is detached or the id is null or 0. The request runs on the
   * io scheduler and its result is delivered on the main thread to a RestaurantSubscriber bound to
   * this fragment.
   */
  public final void loadRatingForRestaurant(@Nullable final Integer restaurantId) {
    if (getContext() == null || restaurantId == null || restaurantId == 0) return;
    final DisposableObserver subscription = this.reviewService.getRestaurant(restaurantId, null)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RestaurantSubscriber(this));
    // Tracked so onStop can cancel the request if the screen stops before it completes.
    this.disposables2.add(subscription);
  }

  /**
   * Needs photoRecycler bound and photos prepared, so it runs at the end of onLoadData.
   */
  public final void setupPhotoList() {
    if (getContext() == null) return;

    // The first call builds a four-column grid and an adapter in write-review mode with this
    // fragment as its listener. Later calls keep the adapter and only swap in the current photos
    // list.
    if (this.photoAdapter == null) {
      DCGridLayoutManager layoutManager = new DCGridLayoutManager(4);
      this.photoRecycler.setLayoutManager(layoutManager);
      PhotoPickerAdapter adapter = new PhotoPickerAdapter();
      adapter.position = 0;
      adapter.offset = 0;
      adapter.reloaded = Boolean.FALSE;
      adapter.setup(getContext(), PhotoPickerAdapter.PickerMode.writeReview, this.photos, false, this);
      this.photoAdapter = adapter;
      this.photoRecycler.setAdapter(this.photoAdapter);
    } else {
      // Flagged as reloaded so the adapter can tell a data refresh from its initial setup.
      this.photoAdapter.reloaded = Boolean.TRUE;
      this.photoAdapter.pictures = this.photos;
      this.photoAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Redraws one row of stars from the draft. The switch unboxes the Integer rating, so that rating
   * must be non-null when this runs.
   */
  public final void updateRatingStars(RatingCategory category) {

    switch (category) {
      case food:

        // Resetting every star to grey first means lowering a rating, for example from 8 to 4,
        // clears the stars above the new value.
        cuisineStar1.setImageResource(R.drawable.icon_star_grey);
        cuisineStar2.setImageResource(R.drawable.icon_star_grey);
        cuisineStar3.setImageResource(R.drawable.icon_star_grey);
        cuisineStar4.setImageResource(R.drawable.icon_star_grey);
        cuisineStar5.setImageResource(R.drawable.icon_star_grey);

        // Cases fall through on purpose: a rating of 6 enters at case 6 and colours stars 3, 2 and
        // 1 red. A value outside 2, 4, 6, 8 and 10, such as 0, leaves every star grey.
        switch (reviewDraft.getRatingCuisine()) {
          case 10:
            cuisineStar5.setImageResource(R.drawable.icon_star_red);
          case 8:
            cuisineStar4.setImageResource(R.drawable.icon_star_red);
          case 6:
            cuisineStar3.setImageResource(R.drawable.icon_star_red);
          case 4:
            cuisineStar2.setImageResource(R.drawable.icon_star_red);
          case 2:
            cuisineStar1.setImageResource(R.drawable.icon_star_red);
        }
        break;
      case service:

        serviceStar1.setImageResource(R.drawable.icon_star_grey);
        serviceStar2.setImageResource(R.drawable.icon_star_grey);
        serviceStar3.setImageResource(R.drawable.icon_star_grey);
        serviceStar4.setImageResource(R.drawable.icon_star_grey);
        serviceStar5.setImageResource(R.drawable.icon_star_grey);

        // Same fall-through scheme as the food row: a rating of 8 reds stars 4 down to 1.
        switch (reviewDraft.getRatingService()) {
          case 10:
            serviceStar5.setImageResource(R.drawable.icon_star_red);
          case 8:
            serviceStar4.setImageResource(R.drawable.icon_star_red);
          case 6:
            serviceStar3.setImageResource(R.drawable.icon_star_red);
          case 4:
            serviceStar2.setImageResource(R.drawable.icon_star_red);
          case 2:
            serviceStar1.setImageResource(R.drawable.icon_star_red);
        }
        break;
      case decoration:
        atmosphereStar1.setImageResource(R.drawable.icon_star_grey);
        atmosphereStar2.setImageResource(R.drawable.icon_star_grey);
        atmosphereStar3.setImageResource(R.drawable.icon_star_grey);
        atmosphereStar4.setImageResource(R.drawable.icon_star_grey);
        atmosphereStar5.setImageResource(R.drawable.icon_star_grey);

        // Same fall-through scheme for atmosphere: a rating of 10 reds all five stars.
        switch (reviewDraft.getRatingAtmosphere()) {
          case 10:
            atmosphereStar5.setImageResource(R.drawable.icon_star_red);
          case 8:
            atmosphereStar4.setImageResource(R.drawable.icon_star_red);
          case 6:
            atmosphereStar3.setImageResource(R.drawable.icon_star_red);
          case 4:
            atmosphereStar2.setImageResource(R.drawable.icon_star_red);
          case 2:
            atmosphereStar1.setImageResource(R.drawable.icon_star_red);
        }
        break;
    }
  }

  @Override
  public void onPickerClosed() {
    // When the picker closes, the screen moves to a photo browser showing the current photos list,
    // with this fragment passed along.
    this.replaceFragment(DCPhotoBrowserFragment.newInstance(this.photos, 10, this), (String) null, false);
  }

  @Override
  public final View createContentView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    // Base setup runs on every call, even when the cached content view is reused.
    super.createContentView(inflater, container, savedInstanceState);

    // Only the first call inflates and wires the view; later calls take the else branch and detach
    // the cached view from its old parent, because a view can have only one parent.
    if (this.contentView == null) {
      this.contentView = inflater.inflate(R.layout.activity_review_settings, container, false);
      this.toolbar = this.contentView.findViewById(R.id.text_title_bar);
      AppCompatActivity activity = (AppCompatActivity) getActivity();
      if (activity != null) {
        activity.setSupportActionBar(this.toolbar);
        if (activity.getSupportActionBar() != null) {
          // The back arrow is turned off, and the title is cleared just below.
          activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        // Setup toolbar title
        this.toolbar.setTitle("");
      }

      this.headerImage = this.contentView.findViewById(R.id.header_image);
      this.titleText = this.contentView.findViewById(R.id.title_text);
      this.nextButton = this.contentView.findViewById(R.id.button_next);
      // The next button saves the draft through a listener that holds this fragment.
      this.nextButton.setOnClickListener(new DraftSaveClickListener(this));

      // Layout setup
      this.containerLayout = this.contentView.findViewById(R.id.info_layout);
      this.infoText = this.contentView.findViewById(R.id.info_text);

      // Setup data fields and attach bindings
      this.cuisineStar1 = this.contentView.findViewById(R.id.ratings_cuisine1);
      // Star N of each row sets a rating of 2 × N, so the five stars map to 2, 4, 6, 8 and 10.
      this.cuisineStar1.setOnClickListener(new CuisineRating2Listener(this));

      this.cuisineStar2 = this.contentView.findViewById(R.id.ratings_cuisine2);
      this.cuisineStar2.setOnClickListener(new CuisineRating4Listener(this));

      this.cuisineStar3 = this.contentView.findViewById(R.id.ratings_cuisine3);
      this.cuisineStar3.setOnClickListener(new CuisineRating6Listener(this));

      this.cuisineStar4 = this.contentView.findViewById(R.id.ratings_cuisine4);
      this.cuisineStar4.setOnClickListener(new CuisineRating8Listener(this));

      this.cuisineStar5 = this.contentView.findViewById(R.id.ratings_cuisine5);
      this.cuisineStar5.setOnClickListener(new CuisineRating10Listener(this));

      this.serviceStar1 = this.contentView.findViewById(R.id.ratings_service1);
      this.serviceStar1.setOnClickListener(new ServiceRating2Listener(this));

      this.serviceStar2 = this.contentView.findViewById(R.id.ratings_service2);
      this.serviceStar2.setOnClickListener(new ServiceRating4Click(this));

      this.serviceStar3 = this.contentView.findViewById(R.id.ratings_service3);
      this.serviceStar3.setOnClickListener(new ServiceRating6Click(this));

      this.serviceStar4 = this.contentView.findViewById(R.id.ratings_service4);
      this.serviceStar4.setOnClickListener(new ServiceRating8Click(this));

      this.serviceStar5 = this.contentView.findViewById(R.id.ratings_service5);
      this.serviceStar5.setOnClickListener(new ServiceRating10Click(this));

      this.atmosphereStar1 = this.contentView.findViewById(R.id.ratings_atmosphere1);
      this.atmosphereStar1.setOnClickListener(new AtmosphereRating2Click(this));

      this.atmosphereStar2 = this.contentView.findViewById(R.id.ratings_atmosphere2);
      this.atmosphereStar2.setOnClickListener(new AtmosphereRating4Click(this));

      this.atmosphereStar3 = this.contentView.findViewById(R.id.ratings_atmosphere3);
      this.atmosphereStar3.setOnClickListener(new AtmosphereRating6Click(this));

      this.atmosphereStar4 = this.contentView.findViewById(R.id.ratings_atmosphere4);
      this.atmosphereStar4.setOnClickListener(new AtmosphereRating8Click(this));

      this.atmosphereStar5 = this.contentView.findViewById(R.id.ratings_atmosphere5);
      this.atmosphereStar5.setOnClickListener(new AtmosphereRating10Click(this));

      this.reviewEditText = this.contentView.findViewById(R.id.review_text);
      // The watcher is attached before onLoadData runs, so the setText call there also passes
      // through it and updates the draft and the buttons.
      this.reviewEditText.addTextChangedListener(new ReviewTextWatcher(this));
      this.reviewEditText.setOnFocusChangeListener(new ReviewFocusListener(this));

      this.charCountText = this.contentView.findViewById(R.id.review_char_count);
      this.photoRecycler = this.contentView.findViewById(R.id.photo_recycler);

      LinearLayout recommendButton = this.contentView.findViewById(R.id.recommend_button);
      recommendButton.setOnClickListener(new RecommendClickListener(this));
      this.recommendIcon = this.contentView.findViewById(R.id.recommend_icon);
      this.sourceLabel = this.contentView.findViewById(R.id.source_name);
      this.submitButton = this.contentView.findViewById(R.id.submit_button);
      // Submit starts disabled; onLoadData enables it only when the loaded draft passes
      // isReviewValid.
      this.setSubmitEnabled(false);

      // Setup button state
      this.setNextButtonState(this.reviewDraft.getReviewText() != null && !this.reviewDraft.getReviewText().isEmpty());

      this.restaurantService = DiningCityRestClient.getInstance(getContext());
      this.reviewService = ApiClient.getInstance(getContext());
      RetrofitClient.getInstance(getContext());
      // Scoped to the host activity, so other fragments in the same activity get the same
      // ValueViewModel instance.
      this.viewModel = new ViewModelProvider(requireActivity()).get(ValueViewModel.class);

      // Load review data
      this.onLoadData();
    } else {
      if (this.contentView.getParent() != null) {
        ((ViewGroup) this.contentView.getParent()).removeView(this.contentView);
      }
    }
    return this.contentView;
  }

  @Override
  public void onPhotosSelected(ArrayList photos) {
    if (this.restaurant != null && this.restaurant.getId() != null) {
      if (photos.isEmpty()) return;
      this.replaceFragment(DCTagPhotosFragment.newInstance(this.restaurant.getId(), photos.isEmpty() ? -1 : 0, photos, new PhotoSelectionCallback(this)), (String) null, true);
    }
  }

  @Override
  public final void onLoadData() {
    // Without a source id there is nothing to review, so the draft stays empty and submit stays as
    // createContentView left it.
    if (this.reviewModel == null || this.reviewModel.getSource() == null || this.reviewModel.getSource().getId() == null)
      return;

    // Load draft
    this.setSubmitEnabled(false);

    Integer objId = this.reviewModel.getSource().getId();
    // Source id and type are copied for new and existing reviews alike, so a new review still
    // knows what it is attached to.
    this.reviewDraft.setSourceId(objId);
    this.reviewDraft.setSourceType(this.reviewModel.getSource().getType());

    // Only an existing review, one with an id, has values to restore; each field is copied only
    // when present, so the draft keeps its defaults for missing ones.
    if (this.reviewModel.getId() != null) {
      this.reviewDraft.setId(this.reviewModel.getId());
      if (this.reviewModel.getReviewText() != null) {
        this.reviewDraft.setReviewText(this.reviewModel.getReviewText());
      }
      if (this.reviewModel.getRatingCuisine() != null) {
        this.reviewDraft.setRatingCuisine(this.reviewModel.getRatingCuisine());
      }
      if (this.reviewModel.getRatingService() != null) {
        this.reviewDraft.setRatingService(this.reviewModel.getRatingService());
      }
      if (this.reviewModel.getRatingAtmosphere() != null) {
        this.reviewDraft.setRatingAtmosphere(this.reviewModel.getRatingAtmosphere());
      }
      if (this.reviewModel.getRecommended() != null) {
        this.reviewDraft.setRecommended(this.reviewModel.getRecommended());
      }
      // All three rows are redrawn because any of the ratings may have been restored.
      updateRatingStars(RatingCategory.food);
      updateRatingStars(RatingCategory.service);
      updateRatingStars(RatingCategory.decoration);

      if (this.reviewDraft.getReviewText() != null) {
        // This fires ReviewTextWatcher, which stores the text again and updates the count hint and
        // the button states.
        this.reviewEditText.setText(this.reviewDraft.getReviewText(), TextView.BufferType.EDITABLE);
      }
      this.recommendIcon.setImageResource(this.reviewDraft.isRecommended() ? R.drawable.icon_thumbs_up_red : R.drawable.icon_thumbs_up_grey);

      // Converted photos are appended to the list, so entries already in photos are kept alongside
      // the review's photos.
      if (this.photos == null) {
        this.photos = new ArrayList<DCPictureModel>();
      }

      if (this.reviewModel.getPhotos() != null) {
        for (DCReviewPhotoModel photo : this.reviewModel.getPhotos()) {
          DCPictureModel picture = new DCPictureModel();
          picture.setImageUrl(photo.getImageUrl());
          // Dish data is optional; when present its id, name and description go into the menu
          // fields, and the photo comment becomes the menu review.
          if (photo.getDish() != null) {
            picture.setMenuId(photo.getDish().getId());
            if (photo.getDish().getName() != null) {
              picture.setMenuTitle(photo.getDish().getName());
            }
            if (photo.getDish().getDesc() != null) {
              picture.setMenuDescription(photo.getDish().getDesc());
            }
          }
          if (photo.getId() != null) picture.setId(photo.getId());
          if (photo.getComment() != null) {
            picture.setMenuReview(photo.getComment());
          }
          this.photos.add(picture);
        }
      }
    }
    // Rechecked after the restore, so an existing review that is already complete opens with
    // submit enabled.
    this.setSubmitEnabled(this.isReviewValid());

    // Setup data source specific info
    switch (this.reviewModel.getSource().getType()) {
      case restaurant:
        this.sourceLabel.setText(R.string.reviews_source_restaurant);
        Integer restaurantId = this.reviewModel.getSource().getId();

        if (getContext() != null && restaurantId != null && restaurantId != 0) {
          this.restaurantService.fetchReviewsTips(restaurantId, new TipsResponseCallback(this));
        }

        this.loadRatingForRestaurant(this.reviewModel.getSource().getId());
        break;
      case deal:
        this.sourceLabel.setText(R.string.reviews_source_deal);
        Integer _restaurantId = this.reviewModel.getRestaurantId();

        if (getContext() != null && _restaurantId != null && _restaurantId != 0) {
          this.restaurantService.fetchReviewsTips(_restaurantId, new TipsResponseCallback(this));
        }

        this.loadRatingForRestaurant(this.reviewModel.getRestaurantId());
        break;
    }

    // Setup photo list
    this.setupPhotoList();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The cached view outlives the fragment's view, so it is detached here to let
    // createContentView attach it to a new container later.
    if (this.contentView != null && this.contentView.getParent() != null) {
      ((ViewGroup) this.contentView.getParent()).removeView(this.contentView);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    MatomoTracker.getInstance().trackLabel(this.tag, AnalyticsEvent.screenCreateReview.id());

    if (this.reviewModel != null && this.reviewModel.getSource() != null && this.reviewModel.getSource().getId() != null && this.reviewModel.getSource().getType() != null) {
      // Builds the analytics label from source type and id; a deal with id 42 gives "type: deal,
      // id: 42", and any other type is labelled restaurant.
      String label = String.format("%s, id: %d", this.reviewModel.getSource().getType() == ShareTargetType.deal ? "type: deal" : "type: restaurant", this.reviewModel.getSource().getId());
      MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenCreateReview.id(), AnalyticsEvent.screenView.id(), label, null);
    }

    this.setStatusBarColor2(R.color.app_warm_red, false, false);
  }

  @Override
  public void onStart() {
    super.onStart();
    final Handler handler = new Handler(Looper.getMainLooper());
    // Posts a runnable built with this fragment to the main thread 500 ms after start, each time
    // the fragment starts.
    handler.postDelayed(new BindReviewListenersRunnable(this), 500);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Clearing cancels the restaurant request when the screen leaves view, so its result cannot
    // reach views that are not shown.
    if (this.disposables2 != null && !this.disposables2.isDisposed()) {
      this.disposables2.clear();
    }
  }

  @Override
  public void onPhotoSelected(final DCPictureModel picture) {
    // A picture with neither a local path nor a URL has nothing to show and is ignored.
    if (picture.getPath() == null && picture.getImageUrl() == null) {
      return;
    }
    if (this.restaurant == null || this.restaurant.getId() == null) {
      return;
    }

    // Finds the picture's position by equals. If no entry matches, the index ends equal to the
    // list size.
    int selectedIndex = 0;
    for (Object cur : this.photos) {
      if (((DCPictureModel) cur).equals(picture)) break;
      selectedIndex++;
    }
    // Opens the tag screen at the chosen photo, using a different callback object from the
    // multi-select path in onPhotosSelected.
    this.replaceFragment(DCTagPhotosFragment.newInstance(this.restaurant.getId(), selectedIndex, photos, new PhotoSelectionCallbackCopy(this)), (String) null, true);
  }

  @Override
  public void onPhotoAppealed(final DCPictureModel picture) {
    // Do nothing
  }
}
