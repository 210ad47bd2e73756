/*
 * Shows a two-column grid of photos for one of three gallery types: user photos, restaurant
 * pictures, or both. The type comes from galleryType and the target from galleryId, and both must
 * be set before the view is created. createContentView inflates the view once, creates the photo
 * lists and a MediaRepository bound to requestTask, and starts loading through onLoadData, whose
 * callbacks receive this fragment. bindPhotos turns the fragment's photo lists into adapter
 * contents: it builds the grid on its first run and refreshes it afterwards. onPause disposes
 * pending requests, and onResume replaces the disposed bag and the repository.
 */
package asia.diningcity.android.fragments.shared;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.enums.AppState;
import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.adapters.PhotoGalleryAdapter;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.data.MediaRepository;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.utilities.DCGridLayoutManager;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;

public class DCGalleryFragment extends DCBaseFragment {

    public final String TAG = "DCGalleryFragment";

    public View rootView41;
    public ArrayList photos;
    public ArrayList officialPhotos;
    public Toolbar toolbar;
    public ImageView backButton;
    public CFTextView titleView;
    public ImageView menuButton;
    public RecyclerView recyclerView;
    public PhotoGalleryAdapter gridAdapter;
    public CompositeDisposable requestTask = new CompositeDisposable();
    public MediaRepository repository;

    // region Data
    public MediaRepository.GalleryType galleryType;
    public Integer galleryId;
    public Boolean hasMore = true;

    // Server paging info
    public Integer page = 1;
    /**
     * Starts at 4, but onLoadData sets 20 for each of the three gallery types before any request
     * is made.
     */
    public Integer pageSize = 4;

    public Integer loadedCount = 0;
    public Integer loadingOffset = 0;

    public Integer pendingCount = 0;
    // endregion

    public DCGalleryFragment() {
        // Required empty public constructor
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        // The photo lists and repository are created only together with the first view, so
        // reattaching the retained view keeps the photos already loaded.
        if (rootView41 == null) {
            rootView41 = inflater.inflate(R.layout.layout_dcgallery_fragment, container, false);

            recyclerView = rootView41.findViewById(R.id.recyclerView);
            toolbar = rootView41.findViewById(R.id.toolbar);
            ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle(null);

            titleView = rootView41.findViewById(R.id.screenTitleText);
            backButton = rootView41.findViewById(R.id.backButton);
            menuButton = rootView41.findViewById(R.id.menuButton);

            photos = new ArrayList();
            officialPhotos = new ArrayList();
            repository = new MediaRepository(AppState.application, requestTask);
            onLoadData();
        } else {
            ViewGroup parentView = (ViewGroup) rootView41.getParent();
            if (parentView != null) {
                parentView.removeView(rootView41);
            }
        }

        return rootView41;
    }

    @Override
    public final void onLoadData() {
        // Switching on a null galleryType throws NullPointerException. Each case restarts paging
        // at page 1 with 20 items and hasMore set to true. allGallery issues two requests, one for
        // restaurant pictures and one for user photos, each with its own callback. An unlisted
        // type loads nothing.
        switch (this.galleryType) {
            case userGallery:
                this.page = 1;
                this.pageSize = 20;
                this.hasMore = true;
                repository.loadUserPhotos(this.galleryId, this.page, this.pageSize, new UserPhotosLoadCallback(this, pageSize));
                break;
            case officialGallery:
                this.page = 1;
                this.pageSize = 20;
                this.hasMore = true;
                repository.loadRestaurantPictures(this.galleryId, this.page, this.pageSize, new PicturesLoadCallback(this, pageSize));
                break;
            case allGallery:
                this.page = 1;
                this.pageSize = 20;
                repository.loadRestaurantPictures(this.galleryId, this.page, this.pageSize, new PicturesLoadCallback(this, pageSize));
                this.hasMore = true;
                repository.loadUserPhotos(this.galleryId, this.page, this.pageSize, new UserPhotosLoadCallback(this, pageSize));
                break;
            default:
                break;
        }
    }

    /**
     * Takes the fragment as host. It returns without effect when the host has no context, as after
     * detaching, because building the adapter and computing cell size need one.
     */
    public static void bindPhotos(DCGalleryFragment host) {
        if (host.getContext() == null)
            return;

        // Get user photos for official gallery
        if (host.galleryType == MediaRepository.GalleryType.officialGallery) {
            // officialPhotos is rebuilt from photos on every bind, because for this type the grid
            // shows officialPhotos.
            host.officialPhotos = MediaRepository.toUserPhotos(host.photos);
        }

        // Show gallery
        if (host.gridAdapter == null) {
            Context context = host.getContext();
            PhotoGalleryAdapter adapter = new PhotoGalleryAdapter();
            // These starting values are replaced below, before rebuildItems runs.
            adapter.placeholderMode = adapter.showLoadMore = Boolean.TRUE;
            adapter.photoSize = 0;
            adapter.context = context;
            // User photos are passed only for allGallery, with the restaurant pictures as its top
            // row. For the other types this stays null, which turns sections off below.
            adapter.userPhotos = host.galleryType == MediaRepository.GalleryType.allGallery ? host.officialPhotos : null;
            adapter.top4Photos = host.galleryType == MediaRepository.GalleryType.allGallery ? host.photos : host.officialPhotos;
            // Sections are shown only when both lists are present
            adapter.placeholderMode = adapter.userPhotos != null && adapter.top4Photos != null;
            adapter.showLoadMore = host.hasMore;
            adapter.listener = new GalleryAdapterCallback(host);
            // Two columns share the screen width minus the margins
            adapter.photoSize = (context.getResources().getDisplayMetrics().widthPixels
                    - context.getResources().getDimensionPixelSize(R.dimen.dimen_dialog_width)
                    - context.getResources().getDimensionPixelSize(R.dimen.dimen_padding)) / 2;
            // For example, a 1080 px screen with 32 px and 16 px dimensions gives (1080 - 32 - 16)
            // / 2 = 516 px per cell. rebuildItems runs only after every field is set.
            adapter.rebuildItems();
            host.gridAdapter = adapter;

            // The scroll listener is added only in this branch, together with the adapter, so it
            // is registered once per grid.
            RecyclerView.LayoutManager rvLayoutManager = new DCGridLayoutManager(2);
            ((DCGridLayoutManager) rvLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            host.recyclerView.setLayoutManager(rvLayoutManager);
            host.recyclerView.setAdapter(host.gridAdapter);
            host.recyclerView.addOnScrollListener(new GalleryScrollListener(host));
        } else {
            // Only the lists and the load-more flag are refreshed here. placeholderMode, listener
            // and photoSize keep the values they got at creation. rebuildItems runs before
            // notifyDataSetChanged so that the refresh sees the new items.
            ArrayList vUserPhotos = host.galleryType == MediaRepository.GalleryType.allGallery ? host.officialPhotos : null;
            host.gridAdapter.userPhotos = vUserPhotos;
            host.gridAdapter.top4Photos = host.galleryType == MediaRepository.GalleryType.allGallery ? host.photos : host.officialPhotos;
            host.gridAdapter.showLoadMore = host.hasMore;
            host.gridAdapter.rebuildItems();
            host.gridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaches the retained root so the next createContentView can add it to a new container.
        if (rootView41 != null) {
            ViewGroup parentView = (ViewGroup) rootView41.getParent();
            if (parentView != null) {
                parentView.removeView(rootView41);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Outstanding requests are dropped on pause. onResume creates a fresh bag and repository.
        if (this.requestTask != null && !this.requestTask.isDisposed()) {
            this.requestTask.dispose();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        setStatusBarColor2(R.color.color_set_status_bar_color, true, false);
        hideMainTabBar();
        // On the first resume the bag from the field initializer is still live and is kept. After
        // onPause has disposed it, a new bag and a repository bound to it are created.
        // CompositeDisposable disposes anything added after its own disposal.
        if (this.requestTask == null || this.requestTask.isDisposed()) {
            this.requestTask = new CompositeDisposable();
            repository = new MediaRepository(AppState.application, requestTask);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GalleryBackCallback callback = new GalleryBackCallback(this);
        // Registered with the view lifecycle owner, so the callback is removed when this view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        // allGallery gets no toolbar navigation handler. Every other type enables the up arrow and
        // handles its clicks.
        if (galleryType == MediaRepository.GalleryType.allGallery) {
            toolbar.setNavigationOnClickListener(null);
        } else {
            ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new GalleryBackClickListener(this));
        }

        backButton.setOnClickListener(new GalleryBackListener(this));
        menuButton.setOnClickListener(new GalleryTabListener(this));
        // The title depends on the gallery type. An unlisted type keeps the layout's text.
        switch (galleryType) {
            case officialGallery:
                titleView.setText(R.string.title_3);
                break;
            case userGallery:
                titleView.setText(R.string.title_4);
                break;
            case allGallery:
                titleView.setText(R.string.title_view_2);
                break;
            default:
                break;
        }
    }
}
