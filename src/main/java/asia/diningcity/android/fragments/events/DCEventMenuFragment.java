/*
 * Shows one event menu (name, description, header photo, photo count and tags) above a paged list
 * of dish reviews, under a toolbar that turns solid on scroll. menu and source must be set before
 * the view is first built; that first build wires the widgets, binds the menu and starts two
 * requests, while later builds reuse the kept view. Both requests run on the io scheduler, deliver
 * to observer objects given this fragment, and are tracked in requestDisposables, which lives
 * until onDestroy. setupReviewList builds the adapter once and afterwards hands it the grown
 * shared review list.
 */
package asia.diningcity.android.fragments.events;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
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

import androidx.appcompat.app.AppCompatActivity;
import app.platform.util.CompatUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.enums.AnalyticsEvent;
import app.enums.ListingType;
import app.enums.ReviewListMode;
import fonts.FontLoader;
import io.reactivex.rxjava3.disposables.Disposable;
import app.rx.android.SchedulerHolder;
import io.reactivex.rxjava3.schedulers.Schedulers;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.adapters.ReviewsAdapter2;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCDealReviewsInfoModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCPhotoModel;
import asia.diningcity.android.model.DCSourceModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.viewmodels.MatomoTracker;
import asia.diningcity.android.viewmodels.ValueViewModel;

import androidx.lifecycle.ViewModelProvider;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class DCEventMenuFragment extends DCEventBaseFragment {
    /**
     * Must be set before the view is first created: bindMenuData and both requests read it without
     * a null check.
     */
    public DCMenuModel menu;
    /**
     * Gives the type and id for the reviews request and is handed to the adapter, so it is needed
     * before onLoadData runs.
     */
    public DCSourceModel source;
    /**
     * When false, setupReviewList redraws the whole list instead of passing the new page's range
     * to the adapter.
     */
    public boolean showFull = true;
    /**
     * 1-based; loadDishReviews sends the current value, and setupReviewList uses it to work out
     * where the newest page starts.
     */
    public int page = 1;
    /**
     * Reviews asked for per request, and also the size assumed for every earlier page when
     * counting rows to skip.
     */
    public final int pageSize = 8;
    public boolean flag = false;

    /**
     * This same instance goes to the adapter at creation and in each update, so the adapter and
     * the fragment read one list.
     */
    public final ArrayList dishReviews = new ArrayList<>();
    public final DCDealReviewsInfoModel reviewsInfo = new DCDealReviewsInfoModel();
    public final ArrayList<DCPhotoModel> photos = new ArrayList<>();
    /**
     * The count badge shows only when this is above zero.
     */
    public Integer count = 0;

    // Views
    public ImageView headerImage;
    public RelativeLayout countContainer;
    public CFTextView countText;
    public CFTextView nameText;
    public CFTextView descText;
    public View tagsDivider;
    public FlexboxLayout tagsLayout;
    public RecyclerView recyclerView;
    public Toolbar toolbar;

    public View rootView;
    public ValueViewModel viewModel;
    public Observer stateObserver;
    public ReviewsAdapter2 adapter;
    public ApiClient repository;
    public CompositeDisposable requestDisposables;
    public DCMemberModel member;
    public Integer lastScrollY = -1;
    public Integer scrollY = -1;
    /**
     * Scroll offset at which the toolbar switches to its solid style; computed once in
     * createContentView.
     */
    public int toolbarThreshold = 0;
    public final String logTag = "DCEventMenuFragment";
    public DCEventMenuFragment() {
        // The base constructor creates the inherited disposables bag before the request bag below.
        super();
        // Network requests get a bag of their own, separate from the inherited disposables.
        // onDestroy disposes it, and onResume replaces a disposed bag.
        requestDisposables = new CompositeDisposable();
    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept on the fragment, so widget lookup, listeners, the first bind
        // and the first load happen once per instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_event_menu, container, false);
            toolbar = rootView.findViewById(R.id.toolbar);
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity != null) {
                activity.setSupportActionBar(toolbar);
                if (activity.getSupportActionBar() != null) {
                    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    toolbar.setNavigationOnClickListener(null);
                    toolbar.setTitle("");
                }
            }
            AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar_event_menu);
            appBarLayout.addOnOffsetChangedListener(new AppBarOffsetChangedListener(this));

            headerImage = rootView.findViewById(R.id.imv_header);
            headerImage.setOnClickListener(new EventMenuPhotoClickListener(this));

            countContainer = rootView.findViewById(R.id.layout_count_container);
            countContainer.setOnClickListener(new EventMenuGalleryClickListener(this));

            countText = rootView.findViewById(R.id.tv_count);
            CFTextView countLabel = rootView.findViewById(R.id.tv_count_label);
            nameText = rootView.findViewById(R.id.tv_name);
            descText = rootView.findViewById(R.id.tv_desc);
            tagsDivider = rootView.findViewById(R.id.view_divider_tags);
            tagsLayout = rootView.findViewById(R.id.flex_layout_tags);
            recyclerView = rootView.findViewById(R.id.list_reviews);

            // Screen width times 3/4 matches the size the header image is loaded at; subtracting
            // action bar and status bar heights gives the scroll at which the header's bottom
            // meets the toolbar's. Example: width 1080 gives 810, minus 168 and 63 leaves 579.
            toolbarThreshold = getResources().getDisplayMetrics().widthPixels * 3 / 4 - AppUtils.getActionBarHeight(getActivity()) - AppUtils.getStatusBarHeight(getActivity());

            repository = ApiClient.getInstance(getContext());
            // Scoped to the activity, so every fragment in that activity asking for ValueViewModel
            // gets the same instance.
            viewModel = new ViewModelProvider(getActivity()).get(ValueViewModel.class);

            stateObserver = new MenuViewModelStateObserver(this);
            // On first creation photos is still empty and count is 0, so this pass shows the
            // placeholder header and hides the count badge.
            bindMenuData();

            onLoadData();
        } else {
            // A view can have only one parent, so the kept view is detached from its old container
            // before being returned for a new one.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        // Registered on every view build against the current view lifecycle; onDestroyView removes
        // it first, which LiveData needs because one observer cannot be attached with two
        // different owners.
        viewModel.liveData.observe(getViewLifecycleOwner(), stateObserver);

        return rootView;
    }

    @Override
    public final void onLoadData() {
        // onReady runs the base setup first; the reviews request and the photos request then run
        // side by side, results coming back on SchedulerHolder's scheduler.
        onReady();
        loadDishReviews();

        // Always asks for the first page of up to 10 photos, whatever page the reviews are on.
        Disposable d = repository.getMenuPhotos(ListingType.event, menu.getId(), 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new MenuPhotosObserver(this));

        // Tracked so onDestroy cancels the request if it is still running.
        requestDisposables.add(d);
    }

    public final void loadDishReviews() {
        // Reads page at call time, so the next page is fetched only if page has been moved on
        // before this call.
        Disposable d = repository.getReviews(source.getType(), source.getId(), menu.getId(), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new MenuReviewsObserver(this));

        requestDisposables.add(d);
    }

    public final void bindMenuData() {
        // A detached fragment has no context, and the resource lookups and view creation below
        // need one.
        if (getContext() == null)
            return;

        if (menu.getName() != null && !menu.getName().isEmpty()) {
            nameText.setText(menu.getName());
            nameText.setVisibility(View.VISIBLE);
        } else {
            nameText.setVisibility(View.GONE);
        }

        if (menu.getDesc() != null && !menu.getDesc().isEmpty()) {
            descText.setText(menu.getDesc());
            descText.setVisibility(View.VISIBLE);
        } else {
            descText.setVisibility(View.GONE);
        }


        // Only the first photo becomes the header; if its URL is null or empty, the header keeps
        // the image it already had.
        if (photos != null && !photos.isEmpty()) {
            DCPhotoModel firstHead = photos.get(0);
            if (firstHead.getImageUrl() != null && !firstHead.getImageUrl().isEmpty()) {
                int w = getResources().getDisplayMetrics().widthPixels;
                int h = getResources().getDisplayMetrics().widthPixels * 3 / 4;
                String imgUrl = firstHead.getImageUrl();
                // The image is asked for at screen width by 3/4 of it, such as 1080 by 810, and
                // Picasso also resizes and center-crops to that size.
                String imgUrlResized = AppUtils.buildResizedImageUrl(w, h, imgUrl);
                RequestCreator request = Picasso.get().load(imgUrlResized);
                request.resize(w, h);
                request.centerCrop();
                request.into(headerImage, null);
            }
        } else {
            headerImage.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.ic_placeholder_restaurant, getContext()));
        }

        if (count > 0) {
            countContainer.setVisibility(View.VISIBLE);
            countText.setText(String.valueOf(count));
        } else {
            countContainer.setVisibility(View.GONE);
        }

        if (menu.getTags() != null && !menu.getTags().isEmpty()) {
            tagsDivider.setVisibility(View.VISIBLE);
            tagsLayout.setVisibility(View.VISIBLE);
            // Cleared first so a repeated bind does not stack a second copy of every tag.
            tagsLayout.removeAllViews();

            for (DCTagModel item : menu.getTags()) {
                LinearLayout rootTagLayout = new LinearLayout(getContext());
                rootTagLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rootLayoutParams.setMargins(getContext().getResources().getDimensionPixelSize(R.dimen.tag_margin_horizontal), getContext().getResources().getDimensionPixelSize(R.dimen.tag_margin_vertical), 0, getContext().getResources().getDimensionPixelSize(R.dimen.tag_margin_vertical));
                rootTagLayout.setLayoutParams(rootLayoutParams);
                if (rootTagLayout.getParent() != null) {
                    ((ViewGroup) rootTagLayout.getParent()).removeView(rootTagLayout);
                }
                tagsLayout.addView(rootTagLayout);

                // Only a null icon URL skips the icon; any other value gets an icon view and a
                // load request.
                if (item.getIconUrl() != null) {
                    ImageView tagIcon = new ImageView(getContext());
                    int tagIconSize = getContext().getResources().getDimensionPixelSize(R.dimen.tag_icon_size);
                    RequestCreator iconRequest = Picasso.get()
                            .load(AppUtils.buildResizedImageUrl(tagIconSize, tagIconSize, item.getIconUrl()));
                    iconRequest.resize(tagIconSize, tagIconSize);
                    iconRequest.centerInside();
                    iconRequest.into(tagIcon, null);
                    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    iconParams.setMargins(0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.padding_small), 0);
                    iconParams.gravity = Gravity.CENTER_VERTICAL;
                    tagIcon.setLayoutParams(iconParams);
                    tagIcon.setScaleType(ImageView.ScaleType.CENTER);
                    if (tagIcon.getParent() != null) {
                        ((ViewGroup) tagIcon.getParent()).removeView(tagIcon);
                    }
                    rootTagLayout.addView(tagIcon);
                    // Overrides the WRAP_CONTENT params so the icon box is exactly the tag icon
                    // size it was loaded at, whatever the image's own size.
                    tagIcon.getLayoutParams().width = getContext().getResources().getDimensionPixelSize(R.dimen.tag_icon_size);
                    tagIcon.getLayoutParams().height = getContext().getResources().getDimensionPixelSize(R.dimen.tag_icon_size);
                }

                TextView tagName = new TextView(getContext());
                tagName.setText(item.getName());
                tagName.setTypeface(FontLoader.load(R.font.roboto_regular, getContext()));
                // 11 is in sp, the default unit of setTextSize(float).
                tagName.setTextSize(11);
                tagName.setTextColor(getContext().getResources().getColor(R.color.tdt_grey));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                params.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.tag_margin_horizontal));
                tagName.setLayoutParams(params);
                if (tagName.getParent() != null) {
                    ((ViewGroup) tagName.getParent()).removeView(tagName);
                }
                rootTagLayout.addView(tagName);
            }
        } else {
            tagsDivider.setVisibility(View.GONE);
            tagsLayout.setVisibility(View.GONE);
        }
    }

    public final void setupReviewList() {
        // First call builds the adapter and layout manager; every later call updates the existing
        // adapter instead.
        if (adapter == null) {
            adapter = new ReviewsAdapter2(getContext(), source, reviewsInfo, dishReviews, ReviewListMode.dishReviewsFullList,
                    showFull, new MenuReviewActionListener(this), new ReviewPhotoClickHandler(this), new EventMenuLoadMoreListener(this));
            LinearLayoutManager linearLayoutManager = new DCLinearLayoutManager();
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            // The adapter holds the same list, which already has this page's reviews; those before
            // it are the earlier pages, each a full page. The page's rows go in after them (and the
            // header row); on the last page the footer leaves, so the whole list is redrawn then.
            int skip = (page - 1) * pageSize;
            adapter.updateData(source, reviewsInfo, dishReviews, ReviewListMode.dishReviewsFullList, showFull);
            if (showFull) {
                // Example: page 3 with pageSize 8 gives skip 16; with 22 reviews held the call
                // gets 17 and 6, the position past the header and the 16 earlier reviews, and the
                // number of this page's reviews.
                adapter.i(skip + 1, dishReviews.size() - skip);
            } else {
                adapter.f();
            }
        }
    }

    /**
     * Skipped while detached. A null themeModel, a color string Color.parseColor rejects, or a
     * missing navigation icon throws inside the try, so the style change stops part way and only a
     * log line is written.
     */
    public final void updateToolbarStyle(int scrollY) {
        if (getContext() != null && isAdded()) {
            try {
                // A threshold of 0 or less makes even scroll 0 take the solid style.
                if (scrollY >= toolbarThreshold) {
                    if (themeModel.getAccentColor() != null) {
                        int color = Color.parseColor(themeModel.getAccentColor());
                        toolbar.setBackgroundColor(color);
                        setStatusBarColor2(themeModel.getAccentColor(), true, false);
                    } else {
                        toolbar.setBackgroundColor(getResources().getColor(R.color.design_default_color_primary));
                        setStatusBarColor2(R.color.design_default_color_primary, true, false);
                    }

                    toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else {
                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                    toolbar.setBackground(CompatUtils.loadDrawableById(R.drawable.background_overlay_filter, getContext()));
                    toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.tdt_text_toolbar), PorterDuff.Mode.SRC_ATOP);
                    // Below API 30 (Android 11) the toolbar is made taller by the status bar
                    // height and padded down by it, so its content sits below the status bar.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        toolbar.getLayoutParams().height = AppUtils.getStatusBarHeight(getActivity()) + AppUtils.getActionBarHeight(getActivity());
                        toolbar.setPadding(0, AppUtils.getStatusBarHeight(getActivity()), 0, 0);
                    }
                    setStatusBarColor2(0, false, false);
                }
            } catch (Exception ex) {
                Log.e(logTag, String.valueOf(ex.getLocalizedMessage()));
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // The kept rootView outlives this view lifecycle, so it is detached here too, leaving it
        // free for the next createContentView.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        if (viewModel != null && viewModel.liveData != null && stateObserver != null) {
            viewModel.liveData.removeObserver(stateObserver);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MatomoTracker tracker = MatomoTracker.getInstance();
        AnalyticsEvent eventScreen = AnalyticsEvent.screenDishDetailPage;
        AdapterUtils.applyId(eventScreen, tracker, "DCEventMenuFragment").trackScreen(eventScreen.id());

        // Re-read on each resume rather than kept from creation.
        member = PreferenceUtils.getLoggedInUser(getContext());

        // A disposed request bag takes no requests, so a new one is needed before more are added.
        if (requestDisposables.isDisposed()) {
            requestDisposables = new CompositeDisposable();
        }

        // Applies the unscrolled style each time the screen resumes.
        updateToolbarStyle(0);

        hideMainTabBar();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on the main thread one second after each start and holds a reference to this
        // fragment.
        new Handler(Looper.getMainLooper()).postDelayed(new MenuToolbarRunnable(this), 1000);
    }

    @Override
    public final void onStop() {
        // super disposes only the inherited bag; requestDisposables stays live until onDestroy.
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels requests still in flight when the screen is destroyed. The view is kept and
        // reused across stops, so requests keep running until then.
        if (requestDisposables != null && !requestDisposables.isDisposed()) {
            requestDisposables.dispose();
        }
    }
}
