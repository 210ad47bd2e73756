/*
 * Shows gallery photos full screen in a ViewPager2, with a counter title and, for the current
 * photo, its dish name, comment, review link, member and date. galleryType, totalCount,
 * currentIndex and showDetails should be set before the view is created, because onViewCreated
 * wires navigation and then calls setupPager. setupPager does nothing while photos is empty;
 * otherwise it shows the current photo's details, creates or refreshes the pager adapter, and
 * jumps to currentIndex. showPhoto fills the header and caption for one index. Requests go through
 * requestTask, which onPause disposes and onResume replaces together with the repository.
 */
package asia.diningcity.android.fragments.shared;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import app.enums.AppState;
import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.PhotoPagerAdapter;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.data.MediaRepository;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCUserPhotoModel;
import asia.diningcity.android.utilities.AppUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DCGalleryPhotoBrowserFragment extends DCBaseFragment {

    public View rootView42;
    public LinearLayout rootLayout;
    public Toolbar toolbar;
    public RelativeLayout headerLayout;
    public CFTextView counterText;
    public ViewPager2 photoPager;
    public RelativeLayout captionLayout;
    public CFTextView dishNameText;
    public CFTextView commentText;
    public LinearLayout reviewLayout;
    public CFTextView memberText;
    public CFTextView dateText;
    public CompositeDisposable requestTask = new CompositeDisposable();
    public MediaRepository repository;

    // region Data
    public MediaRepository.GalleryType galleryType;
    public Integer galleryId;
    public ArrayList photos;
    public Integer totalCount;
    public Integer currentIndex = 0;
    public Boolean showDetails = false;

    public Integer selectedIndex = 0;
    public Integer lastPosition;

    public Integer pendingPosition = 0;
    public Integer pendingCount = 0;
    // endregion

    public PhotoPagerAdapter pagerAdapter;

    public DCGalleryPhotoBrowserFragment() {
        // Required empty public constructor
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        // Built once. Later calls only detach and return the retained view.
        if (rootView42 == null) {
            rootView42 = inflater.inflate(R.layout.layout_dcgallery_photo_browser_fragment, container, false);

            rootLayout = rootView42.findViewById(R.id.rootLayout);
            toolbar = rootView42.findViewById(R.id.toolbar);
            ((MainActivity) getActivity()).setSupportActionBar(toolbar);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle("");
            // Relies on setDisplayHomeAsUpEnabled above having given the toolbar a navigation
            // icon. SRC_ATOP tints the icon's visible pixels.
            toolbar.getNavigationIcon().setColorFilter(this.getContext().getColor(R.color.color_set_color_filter_7), PorterDuff.Mode.SRC_ATOP);

            headerLayout = rootView42.findViewById(R.id.headerLayout);
            LinearLayout.LayoutParams headerLayoutParams = (LinearLayout.LayoutParams)headerLayout.getLayoutParams();

            // Pushes the header down by the status bar height that AppUtils reports.
            headerLayoutParams.topMargin = AppUtils.getStatusBarHeight(getActivity());
            headerLayout.setLayoutParams(headerLayoutParams);

            counterText = rootView42.findViewById(R.id.screenTitleText);
            photoPager = rootView42.findViewById(R.id.photoPager);
            captionLayout = rootView42.findViewById(R.id.captionLayout);
            dishNameText = rootView42.findViewById(R.id.dishNameText);
            commentText = rootView42.findViewById(R.id.commentText);
            reviewLayout = rootView42.findViewById(R.id.reviewLayout);
            memberText = rootView42.findViewById(R.id.memberText);
            dateText = rootView42.findViewById(R.id.dateText);

            // Build.VERSION_CODES.R is API 30, so older versions get no insets listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                rootLayout.setOnApplyWindowInsetsListener(new NavigationBarInsetsListener(this));
            }

            // With state saving off, the pager does not restore its own page; setupPager positions
            // it from currentIndex instead.
            photoPager.setSaveEnabled(false);

            repository = new MediaRepository(AppState.application, requestTask);
        } else {
            ViewGroup parentView = (ViewGroup) rootView42.getParent();
            if (parentView != null) {
                parentView.removeView(rootView42);
            }
        }
        return rootView42;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (rootView42 != null) {
            ViewGroup parentView = (ViewGroup) rootView42.getParent();
            if (parentView != null) {
                parentView.removeView(rootView42);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.requestTask != null && !this.requestTask.isDisposed()) {
            this.requestTask.dispose();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        setStatusBarColor2(0, false, false);
        if (this.requestTask == null || this.requestTask.isDisposed()) {
            this.requestTask = new CompositeDisposable();
            repository = new MediaRepository(AppState.application, requestTask);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PhotoBrowserBackCallback callback = new PhotoBrowserBackCallback(this);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        toolbar.setNavigationOnClickListener(new PhotoBrowserClickListener(this));
        reviewLayout.setOnClickListener(new PhotoReviewClickListener(this));

        setupPager();
    }

    public final void setupPager() {
        // Returns without binding while photos is null or empty, so another call is needed once
        // photos are present.
        if (photos == null || photos.isEmpty()) {
            // data is not ready
            return;
        }
        // Setup Photo Pager
        showPhoto(currentIndex);
        // The page change listener is registered only together with the first adapter, so it is
        // added once.
        if (pagerAdapter == null) {
            PhotoPagerAdapter adapter = new PhotoPagerAdapter(this);
            adapter.photos = photos;
            adapter.hasAddItem = showDetails;
            adapter.listener = new PhotoLoadMoreListener(this);
            pagerAdapter = adapter;
            photoPager.setAdapter(adapter);
            // Registers the page change callback on the pager
            photoPager.registerOnPageChangeCallback(new GalleryPageListener(this));
        } else {
            // New photos reach the existing adapter only when pendingCount is positive, and the
            // count is reset to 0 either way. A call with pendingCount 0 therefore only
            // repositions the pager.
            if (this.pendingCount > 0){
                pagerAdapter.photos = photos;
                pagerAdapter.hasAddItem = showDetails;
                pagerAdapter.notifyDataSetChanged();
            }
            pendingCount = 0;
        }
        // Passing false jumps to the page without animation.
        photoPager.setCurrentItem(currentIndex, false);
    }

    /**
     * The counter is updated for any index, but the caption views only for an index inside photos;
     * past the end they keep the previous photo's details. The counter is 1-based: index 4 with
     * totalCount 30 reads title(5/30).
     */
    public final void showPhoto(int index) {
        currentIndex = index;
        String title;
        switch (galleryType) {
            case officialGallery:
                title = getString(R.string.title_3);
                break;
            case userGallery:
                title = getString(R.string.title_4);
                break;
            case allGallery:
                title = getString(R.string.title_2);
                break;
            default:
                title = "";
                break;
        }

        counterText.setText(String.format("%s(%d/%d)", title, currentIndex + 1, totalCount));
        if (photos.size() <= index) {
            return;
        }
        final DCUserPhotoModel photo = (DCUserPhotoModel) photos.get(index);
        // Each optional field hides its view when null. The member line falls back to a fixed
        // string instead.
        if (photo.getDishName() != null) {
            captionLayout.setVisibility(View.VISIBLE);
            dishNameText.setText("#" + photo.getDishName());
        } else {
            captionLayout.setVisibility(View.GONE);
        }
        if (photo.getCommentBody() != null) {
            commentText.setVisibility(View.VISIBLE);
            commentText.setText(photo.getCommentBody());
        } else {
            commentText.setVisibility(View.GONE);
        }
        if (photo.getReviewId() != null) {
            reviewLayout.setVisibility(View.VISIBLE);
        } else {
            reviewLayout.setVisibility(View.GONE);
        }
        if (photo.getFromMember() != null) {
            memberText.setText(this.getString(R.string.dcgallery_photo_browser_fragment) + " " + photo.getFromMember());
        } else {
            memberText.setText(R.string.title_3);
        }
        // If createdAt is null or fails to parse, dateText keeps its previous text; a parse error
        // is only printed. The pattern expects milliseconds and a numeric zone offset such as
        // +0800.
        if (photo.getCreatedAt() != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            try {
                Date date = simpleDateFormat.parse(photo.getCreatedAt());
                TextView view = dateText;
                Context context = getContext();
                String text;
                // Photos older than a minute show their date
                if ((new Date().getTime() - date.getTime()) / 1000L > 60L) {
                    SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                    // Replaces the parse pattern with a day-only pattern used for display.
                    dayFormat.applyLocalizedPattern("yyyy/MM/dd");
                    text = dayFormat.format(date);
                } else {
                    text = context.getString(R.string.text_6);
                }
                view.setText(text);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

}
