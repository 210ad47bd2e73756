/*
 * Shows a set of photos full screen in a pager, beginning at a given index. The photos are
 * restaurant pictures or user photos. newInstance stores the list and the source id, and
 * createContentView builds the view once, puts the toolbar below the status bar and binds the list
 * through updatePhotos. When user info is shown, the pager adapter gets this fragment as its
 * action listener. onActionClicked then asks for the next page, either from RestaurantRestClient
 * through a callback or as event menu photos through an Rx stream. refreshCurrentPhoto rebinds the
 * list and loads the next photo into the page currently shown.
 */
package asia.diningcity.android.fragments.deals;

import android.graphics.Color;
import android.graphics.PorterDuff;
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

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.adapters.FullPhotosPagerAdapter;
import asia.diningcity.android.customs.DCViewPager;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCRestaurantPictureModel;
import asia.diningcity.android.model.DCUserPhotoModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.RestaurantRestClient;
import asia.diningcity.android.utilities.AppUtils;

import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.enums.ListingType;
import app.enums.ReviewTarget;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.rx.android.SchedulerHolder;


import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class DCFullPhotosFragment extends DCBaseFragment implements ActionViewHolder.ActionListener {
	/**
	 * The same list object is given to the pager adapter as its photos.
	 */
	public List photos;
	/**
	 * startIndex is the page the pager shows after updatePhotos. eventId is used only for
	 * eventMenu photos.
	 */
	public Integer startIndex = 0, totalCount = 0, eventId = 0;
	public Integer restaurantId;
	public ReviewTarget photoSource = ReviewTarget.restaurant;
	public Boolean showUserInfo = Boolean.TRUE;
	public ImageView closeButton;

	public DCViewPager photoPager;
	public TextView titleText;
	public Toolbar toolbar;

	public Integer page = 1;
	public final Integer pageSize = 10;
	/**
	 * Starts false, so the first footer action requests page 2.
	 */
	public Boolean loading = false;
	/**
	 * newInstance sets it to the start index; refreshCurrentPhoto loads the photo after it.
	 */
	public Integer currentIndex = 0;

	public interface PhotoActions {
	}

	public RestaurantRestClient restaurantService;
	public ApiClient userPhotoService;
	public final CompositeDisposable disposables6 = new CompositeDisposable();

	public final String TAG = "DCFullPhotosFragment";

	public FullPhotosPagerAdapter photoAdapter;

	/**
	 * sourceId goes to restaurantId or eventId, depending on photoSource, and any other source
	 * drops it. A null totalCount falls back to the list size, so 12 photos give 12; with no
	 * photos it stays null.
	 */
	public static DCFullPhotosFragment newInstance(List photos, Integer indexStart, Boolean showUserInfo, ReviewTarget photoSource, Integer sourceId, Integer totalCount) {
		DCFullPhotosFragment fragment = new DCFullPhotosFragment();
		fragment.photos = photos;
		fragment.startIndex = indexStart;
		fragment.currentIndex = indexStart;
		fragment.showUserInfo = showUserInfo;
		fragment.photoSource = photoSource;

		switch (photoSource) {
			case restaurant:
				fragment.restaurantId = sourceId;
				break;
			case eventMenu:
				fragment.eventId = sourceId;
				break;
			default:
				//Do nothing
		}

		fragment.totalCount = totalCount == null && photos != null ? Integer.valueOf(photos.size()) : totalCount;
		return fragment;
	}

	public View rootView5 = null;

	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.createContentView(inflater, container, savedInstanceState);
		
		// The view is built only once. On later calls the kept view is detached from its old
		// parent before it is returned.
		if(rootView5 == null) {
			rootView5 = inflater.inflate(R.layout.fragment_full_photos, container, false);		

			photoPager = rootView5.findViewById(R.id.photo_pager);
			titleText = rootView5.findViewById(R.id.title_text);
			this.closeButton = rootView5.findViewById(R.id.imageClose);
			this.closeButton.setOnClickListener(new ShowDialogClickListener(this));
			this.closeButton.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_ATOP);
			TextView subTitleText = rootView5.findViewById(R.id.subtitle_text);
			TextView shareText = rootView5.findViewById(R.id.button_share_photos);
			TextView likeText = rootView5.findViewById(R.id.button_like_photos);
			TextView infoText = rootView5.findViewById(R.id.info_text_2);

			toolbar = rootView5.findViewById(R.id.toolbar_container);
			((MainActivity) this.getActivity()).setSupportActionBar(toolbar);
			((MainActivity) this.getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			toolbar.setNavigationOnClickListener(null);
			toolbar.setTitle("");
			toolbar.getNavigationIcon().setColorFilter(this.getContext().getColor(R.color.colorIconWhite), PorterDuff.Mode.SRC_ATOP);

			RelativeLayout toolbarLayout = rootView5.findViewById(R.id.toolbar_layout);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) toolbarLayout.getLayoutParams();
			// The toolbar is pushed down by the status bar height so that it sits below the status
			// bar.
			params.topMargin = AppUtils.getStatusBarHeight(getActivity());
			// The close button starts hidden, though its click listener is already set.
			this.closeButton.setVisibility(View.INVISIBLE);
			this.restaurantService = RestaurantRestClient.getInstance(this.getContext());
			this.userPhotoService = ApiClient.getInstance(this.getContext());

			updatePhotos(false);
		} else if (rootView5.getParent() != null) {
            ((ViewGroup) rootView5.getParent()).removeView(rootView5);
        }
        
        return rootView5;
	}

	@Override
	public final void onLoadData() {
		this.updatePhotos(false);
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		
		if (rootView5 != null && rootView5.getParent() != null)
            ((ViewGroup) rootView5.getParent()).removeView(rootView5);
	}

	public final void updatePhotos(boolean refreshPagerAdapter) {
		// A null list does nothing. An empty list pops this fragment only when refreshing, and
		// then returns without binding.
		if(photos == null) return;
		if(refreshPagerAdapter && photos.size() == 0) {
			DCBaseFragment.popFragment();
		}
		if(photos.size() == 0) return;

		if(this.photoAdapter == null) {
			// With showUserInfo the fragment becomes the adapter's action listener, which is how
			// onActionClicked gets called; without it the adapter gets null.
			this.photoAdapter =
					this.showUserInfo ?
							new FullPhotosPagerAdapter(this.getContext(), photos, this.showUserInfo, this)
							: new FullPhotosPagerAdapter(this.getContext(), photos, this.showUserInfo, null);
			photoPager.setAdapter(photoAdapter);
		}else {
			this.photoAdapter.photos = photos;
			this.photoAdapter.hasFooter = this.showUserInfo;
			// Setting the adapter again rebuilds every page. notifyDataSetChanged keeps the
			// existing pages.
			if(refreshPagerAdapter)
				photoPager.setAdapter(this.photoAdapter);
			else
				this.photoAdapter.notifyDataSetChanged();
		}

		photoPager.b(new PhotoPageChangeListener(this));
		// Each call moves the pager back to startIndex.
		photoPager.setCurrentItem(this.startIndex);
	}

	/**
	 * Loads the photo after currentIndex into the adapter's current page view. For example, with
	 * currentIndex 3 and 5 photos it loads photo 4; with 4 photos nothing is loaded.
	 */
	public final void refreshCurrentPhoto() {
		if(this.photoAdapter == null) return;
		
		this.photoAdapter.photos = photos;
		this.photoAdapter.hasFooter = this.showUserInfo;
		this.photoAdapter.notifyDataSetChanged();

		int nextIndex = this.currentIndex + 1;
		if(this.photoAdapter.photos.size() > nextIndex) {
			View currentView = this.photoAdapter.currentView;
			if(currentView == null) return;

			ZoomageView image = currentView.findViewById(R.id.image_view);
			if(image != null) {
				image.setVisibility(View.VISIBLE);
				// Both restaurant pictures and user photos are handled; any other item type leaves
				// the image as it is.
				if (photoAdapter.photos.get(nextIndex) instanceof DCRestaurantPictureModel) {
					DCRestaurantPictureModel picture = (DCRestaurantPictureModel) this.photoAdapter.photos.get(nextIndex);
					if (picture.getPictureUrl() != null) {
						int screenWidth = this.photoAdapter.context.getResources().getDisplayMetrics().widthPixels;
						RequestCreator request = Picasso.get().load(picture.getPictureUrl());
						// A height of 0 lets Picasso scale the height to keep the aspect ratio at
						// screen width.
						request.resize(screenWidth, 0);
						request.centerInside();
						request.into(image, null);
					}
				} else if (photoAdapter.photos.get(nextIndex) instanceof DCUserPhotoModel) {
					DCUserPhotoModel userPhoto = (DCUserPhotoModel) this.photoAdapter.photos.get(nextIndex);
					if (userPhoto.getImageUrl() != null) {
						int screenWidth = this.photoAdapter.context.getResources().getDisplayMetrics().widthPixels;
						RequestCreator request = Picasso.get().load(userPhoto.getImageUrl());
						request.resize(screenWidth, 0);
						request.centerInside();
						request.into(image, null);
					}
				}
			}

			// The progress view of the current page is hidden once a load has been requested.
			if(currentView.findViewById(R.id.progress) != null) {
				currentView.findViewById(R.id.progress).setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		setStatusBarColor2(0, false, false);
	}

	@Override
	public final void onStart() {
		super.onStart();

		// Posts the toolbar setup to the main thread 500 ms after start.
		new Handler(Looper.getMainLooper()).postDelayed(new ToolbarSetupRunnable(this), 500L);
	}

	@Override
	public final void onStop() {
		super.onStop();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		// disposables6 is final, so it is disposed only when the fragment is destroyed.
		if(this.disposables6 != null && !this.disposables6.isDisposed()) {
			this.disposables6.dispose();
		}
	}

	@Override
	public final void onActionClicked() {
		if(this.loading) return;
		this.loading = true;
		this.page++;
		
		if(this.getContext() == null) return;

		switch(this.photoSource) {
			case restaurant:
				if(this.restaurantId == null) return;
				// Restaurant pictures come back through a callback, so they are not added to
				// disposables6 and onDestroy does not cancel them.
				this.restaurantService.fetchRestaurantPictures(this.restaurantId, this.page, new PicturesCallback(this));
				break;
			case eventMenu:
				if(this.eventId == null) return;
				// Event menu photos are requested 10 per page; the subscription is held in
				// disposables6 until onDestroy.
				this.disposables6.add(this.userPhotoService.getMenuPhotos(ListingType.event, this.eventId, this.page, this.pageSize)
						.subscribeOn(Schedulers.io())
						.observeOn(SchedulerHolder.getScheduler())
						.subscribeWith(new PicturesSubscriber(this)));
				break;
			default:
				break;
		}
	}
}
