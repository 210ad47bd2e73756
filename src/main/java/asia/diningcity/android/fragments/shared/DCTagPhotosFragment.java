/*
 * Lets the user tag a set of photos with a dish title and a review. The fragment works on its own
 * list built from the pictures given to newInstance. It shows the picture at position in a
 * zoomable view above a horizontal thumbnail strip. Toolbar, title, review and panel controls are
 * wired to listener classes that hold this fragment. An activity-scoped ValueViewModel's LiveData
 * is observed by ReviewMenuObserver for the lifetime of the view. onResume refreshes the
 * thumbnails and shows the current picture.
 */
package asia.diningcity.android.fragments.shared;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.enums.AnalyticsEvent;
import app.platform.util.CompatUtils;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.adapters.PhotoThumbnailAdapter;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCPictureModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.viewmodels.MatomoTracker;
import asia.diningcity.android.viewmodels.ValueViewModel;

import androidx.lifecycle.ViewModelProvider;
import com.jsibbold.zoomage.ZoomageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DCTagPhotosFragment extends DCBaseFragment {

    /**
     * Filled by newInstance from DCPictureModel.copy results; this list object is separate from
     * the list the caller passed in.
     */
    public ArrayList<DCPictureModel> pictures = new ArrayList<>();

    public PhotoThumbnailAdapter thumbnailAdapter;

    /**
     * Inflated once and reused on later createContentView calls, so the view fields stay bound to
     * the same views.
     */
    public View rootView51;

    public Toolbar toolbar;

    public CFTextView titleText, actionButton, menuTitleText, reviewText, doneText;

    public ImageView backButton, removeButton, clearTitleButton, clearReviewButton, editReviewButton;

    public ZoomageView photoView;

    public RecyclerView thumbnailList;

    public LinearLayout bottomPanel, saveLayout;

    public CFEditText reviewInput;

    /**
     * Obtained with the activity as owner, so any fragment of the same activity asking for
     * ValueViewModel gets this instance.
     */
    public ValueViewModel photoViewModel;

    public Observer photoObserver;

    public View overlayView;

    /**
     * position is the index of the shown picture; onResume shows a picture only when 0 <= position
     * < pictures.size(). fragmentId is only used in the analytics label.
     */
    public int fragmentId, position;

    public PicturesListener listener;

    public DCTagPhotosFragment() {
        new ArrayList<>();
    }

    /**
     * Callback through which the edited picture list can be handed back to whoever opened this
     * screen.
     */
    public interface PicturesListener {

        void onPicturesChanged(ArrayList<DCPictureModel> pictures);
    }

    /**
     * pictures must not be null, since it is iterated directly. The listener is stored as given,
     * without a null check.
     */
    public static DCTagPhotosFragment newInstance(int fragmentId, int position, List<DCPictureModel> pictures, PicturesListener listener) {

        DCTagPhotosFragment fragment = new DCTagPhotosFragment();
        fragment.fragmentId = fragmentId;
        fragment.position = position;

        for (DCPictureModel p : pictures) {
            fragment.pictures.add(DCPictureModel.copy(p));
        }

        fragment.listener = listener;
        return fragment;
    }

    /**
     * Runs from createContentView and again from onActivityCreated. Each setOnClickListener call
     * replaces the view's previous click listener.
     */
    public final void setupListeners() {
        ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Home-as-up is off and the navigation listener is cleared, so going back is handled only
        // by backButton.
        toolbar.setNavigationOnClickListener(null);
        // remove default app title
        toolbar.setTitle(null);

        titleText.setText(R.string.tag_photos_title);

        backButton.setOnClickListener(new TagPhotosConfirmClickListener(this));

        actionButton.setOnClickListener(new TagPhotosDoneClickListener(this));

        removeButton.setOnClickListener(new TagDishClickListener(this));
        menuTitleText.setOnClickListener(new TagPhotosDishClickListener(this));

        clearTitleButton.setOnClickListener(new ClearMenuPhotoClickListener(this));

        editReviewButton.setOnClickListener(new MenuReviewPanelClickListener(this));

        reviewText.setOnClickListener(new MenuReviewPanelOpenClickListener(this));

        clearReviewButton.setOnClickListener(new TagPhotoRemoveListener(this)
        );

        doneText.setOnClickListener(new TagReviewClickListener(this)
        );

        // The bottom panel starts hidden each time listeners are set up.
        bottomPanel.setVisibility(View.GONE);

        overlayView.setOnClickListener(new TagPhotosClickListener(this));

        reviewInput.addTextChangedListener(new TagPhotosTextWatcher(this));

        saveLayout.setOnClickListener(new TagPhotosRemoveClickListener(this)
        );
    }

    /**
     * A null or empty title or review shows placeholder text and hides that field's clear button.
     * A local path takes precedence over a remote URL when both are set.
     */
    public final void showPicture(DCPictureModel model) {

        if (null == model.getMenuTitle() || model.getMenuTitle().isEmpty()) {
            menuTitleText.setText(R.string.tag_dish_title);
            clearTitleButton.setVisibility(View.GONE);
        } else {
            menuTitleText.setText(model.getMenuTitle());
            clearTitleButton.setVisibility(View.VISIBLE);
        }

        if (null == model.getMenuReview() || model.getMenuReview().isEmpty()) {
            reviewText.setText(R.string.tag_photo_review);
            clearReviewButton.setVisibility(View.GONE);
        } else {
            reviewText.setText(model.getMenuReview());
            clearReviewButton.setVisibility(View.VISIBLE);
        }

        // camera photo
        if (model.getPath() != null) {
            String imagePath = model.getPath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds, decodeFile reads only the image size into outWidth and
            // outHeight and returns no bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            Pair<Integer, Integer> imageSize = new Pair<>(options.outWidth, options.outHeight);
            float w = imageSize.first;
            float h = imageSize.second;

            // scale the long side down to 1024 keeping the aspect ratio
            float longSide = Math.max(imageSize.first, imageSize.second);
            if (longSide > 1024) {
                if (w == longSide) {
                    h = h / w * 1024;
                    w = 1024;
                } else {
                    w = w / h * 1024;
                    h = 1024;
                }
            }
            com.squareup.picasso.Picasso picasso = com.squareup.picasso.Picasso.get();
            Uri uri = Uri.fromFile(new File(model.getPath()));
            com.squareup.picasso.RequestCreator request = picasso.load(uri);
            // If decoding failed, the bounds stay non-positive, and the photo is loaded without
            // resize or centerInside.
            if (w > 0 && h > 0) {
                request.resize((int) w, (int) h);
                // Picasso requires resize before centerInside, which is why both sit inside the
                // same check.
                request.centerInside();
            }
            request.into(photoView, null);
        }

        // remote photo
        else if (model.getImageUrl() != null) {
            com.squareup.picasso.Picasso.get()
                    .load(model.getImageUrl())
                    .into(photoView, null);
        }

        // A non-null review counts even when empty. So an empty-string review shows the
        // placeholder text above and still gives the green centered "Done" style here.
        if (model.getMenuId() != null || model.getMenuReview() != null) {
            actionButton.setText(R.string.generic_done);
            actionButton.setGravity(Gravity.CENTER);
            actionButton.setTextColor(getContext().getColor(R.color.dcGreen));
            actionButton.setBackground(CompatUtils.loadDrawableById(R.drawable.dc_bg_grey_stroke, getContext()));
        } else {

            actionButton.setText(R.string.imagepicker_done_button_tag);
            actionButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            actionButton.setTextColor(getContext().getColor(R.color.dcRed));
            actionButton.setBackground(null);
        }
    }

    /**
     * Thumbnails are square, both sides taken from dimen_item_width_2. The first call builds the
     * adapter and a horizontal layout manager. Later calls reassign the same pictures list and
     * selected position, then redraw.
     */
    public final void updateThumbnails() {
        if (thumbnailAdapter == null) {
            Context context = getContext();
            TagPhotosListener photoListener = new TagPhotosListener(this);
            PhotoThumbnailAdapter adapter = new PhotoThumbnailAdapter();
            adapter.context = context;
            adapter.items = pictures;
            adapter.selectedPosition = position;
            adapter.listener = photoListener;
            adapter.imageWidth = context.getResources().getDimensionPixelSize(R.dimen.dimen_item_width_2);
            adapter.imageHeight = context.getResources().getDimensionPixelSize(R.dimen.dimen_item_width_2);
            thumbnailAdapter = adapter;
            LinearLayoutManager layoutManager = new DCLinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            thumbnailList.setLayoutManager(layoutManager);
            thumbnailList.setAdapter(thumbnailAdapter);
        } else {
            thumbnailAdapter.items = pictures;
            thumbnailAdapter.selectedPosition = position;
            thumbnailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base implementation is called first, but its return value is ignored in favour of
        // this fragment's own cached root view.
        super.createContentView(inflater, container, savedInstanceState);
        if (rootView51 == null) {

            rootView51 = inflater.inflate(R.layout.dc_tag_photo_layout, container, false);

            toolbar = rootView51.findViewById(R.id.toolbar);

            titleText = rootView51.findViewById(R.id.toolbar_title);

            backButton = rootView51.findViewById(R.id.iv_back_arrow_image);

            actionButton = rootView51.findViewById(R.id.tv_back_page_arrow);

            photoView = rootView51.findViewById(R.id.iv_dc_photo);

            thumbnailList = rootView51.findViewById(R.id.rv_dc_thumbnail);

            menuTitleText = rootView51.findViewById(R.id.tv_dc_menu_title);

            removeButton = rootView51.findViewById(R.id.iv_dc_delete);

            clearTitleButton = rootView51.findViewById(R.id.iv_dc_clear);

            reviewText = rootView51.findViewById(R.id.tv_dc_review_text);

            editReviewButton = rootView51.findViewById(R.id.iv_dc_review_edit);

            clearReviewButton = rootView51.findViewById(R.id.iv_dc_clear_review);

            bottomPanel = rootView51.findViewById(R.id.ll_dc_bottom_panel);

            reviewInput = rootView51.findViewById(R.id.et_dc_menu_review);

            doneText = rootView51.findViewById(R.id.tv_dc_done);

            overlayView = rootView51.findViewById(R.id.v_dc_overlay);

            saveLayout = rootView51.findViewById(R.id.ll_dc_remove_layout);

            // requireActivity throws if the fragment is not attached, so this must run while
            // attached.
            photoViewModel = new ViewModelProvider(requireActivity()).get(ValueViewModel.class);

            photoObserver = new ReviewMenuObserver(this);

            setupListeners();

        } else {
            if (rootView51.getParent() != null) {
                ((ViewGroup) rootView51.getParent()).removeView(rootView51);
            }
        }
        return rootView51;
    }

    /**
     * Relies on createContentView having already set photoViewModel and photoObserver, which the
     * fragment lifecycle orders before this call.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupListeners();

        // Using the view lifecycle owner stops delivery when the view is destroyed, even though
        // the cached root view is reused.
        photoViewModel.liveData.observe(getViewLifecycleOwner(), photoObserver);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Explicit removal in addition to the lifecycle owner. The null checks cover a view that
        // was destroyed before createContentView set these fields.
        if (photoViewModel != null && photoViewModel.liveData != null && photoObserver != null) {
            photoViewModel.liveData.removeObserver(photoObserver);
        }

        if (rootView51 != null) {
            if (rootView51.getParent() != null) {
                ((ViewGroup) rootView51.getParent()).removeView(rootView51);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        MatomoTracker tracker = MatomoTracker.getInstance();
        AnalyticsEvent screenEvent = AnalyticsEvent.screenManageReviewPhotos;
        AdapterUtils.applyId(screenEvent, tracker, "DCPhotoBrowserFragment").trackEvent(screenEvent.id(),
                AnalyticsEvent.screenView.id(),
                String.format("id: %d", fragmentId), null);

        setStatusBarColor2(R.color.dcWhiteConst, false, true);

        updateThumbnails();

        // Example: with position -1 or an empty pictures list, the thumbnails refresh but no
        // picture, title or review is loaded.
        if (position > -1 && position < pictures.size()) {
            showPicture(pictures.get(position));
        }
    }
}
