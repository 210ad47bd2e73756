/*
 * Shows a shareable card for the deal stored in the deal field, with cover image, name, category,
 * prices, restaurant, address, cuisine and rating. createContentView finds the views only once,
 * but fills them from the deal on every call and then calls onLoadData. onLoadData asks RestClient
 * for a WeChat access token, and QrCodeTokenCallback receives the result. The share button is
 * handled by ShareClickListener, and onStart posts the toolbar setup 500 ms later.
 */
package asia.diningcity.android.fragments.deals;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.customs.DCSquareImageView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCCuisineModel;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCLocationModel;
import asia.diningcity.android.rest.RestClient;
import asia.diningcity.android.utilities.AppUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DCShareMomentsFragment extends DCBaseFragment  {
	public Toolbar toolbar;
	public ImageView coverImage;
	public TextView nameText;
	public TextView categoryText;
	public TextView priceText;
	public TextView priceStrikeText;
	public TextView restaurantNameText;
	public TextView addressText;
	public TextView cuisineText;
	public TextView shareButton;
	public TextView ratingText;
	public DCSquareImageView photoView;

	/**
	 * Must be set before createContentView. If it is null the views stay as in the layout, the
	 * share button gets no listener, and the token is still requested.
	 */
	public DCDealItemModel deal;

	public View rootView6;
	public RestClient shareService;
	/**
	 * Disposed in onPause and replaced in onResume, because a disposed CompositeDisposable cannot
	 * hold new subscriptions.
	 */
	public CompositeDisposable disposables7 = new CompositeDisposable();

	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.createContentView(inflater, container, savedInstanceState);
		
		if(rootView6 == null) {
			rootView6 = inflater.inflate(R.layout.fragment_share_moments, container, false);

			toolbar = rootView6.findViewById(R.id.toolbar_container);
			((MainActivity) this.getActivity()).setSupportActionBar(toolbar);
			((MainActivity) this.getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			toolbar.setNavigationOnClickListener(null);
			toolbar.setTitle("");
			coverImage = rootView6.findViewById(R.id.image_cover);
			nameText = rootView6.findViewById(R.id.text_name);
			categoryText = rootView6.findViewById(R.id.text_category);
			priceText = rootView6.findViewById(R.id.text_price);
			priceStrikeText = rootView6.findViewById(R.id.text_price_strike);
			restaurantNameText = rootView6.findViewById(R.id.text_restaurant);
			addressText = rootView6.findViewById(R.id.text_address);
			cuisineText = rootView6.findViewById(R.id.text_cuisine);
			ratingText = rootView6.findViewById(R.id.text_rating);
			photoView = rootView6.findViewById(R.id.image_item);
			shareButton = rootView6.findViewById(R.id.button_share);
		} else if (rootView6.getParent() != null) {
            ((ViewGroup) rootView6.getParent()).removeView(rootView6);
        }
        
		// Fetched on every call, outside the build-once block, so onLoadData always has a client.
		this.shareService = RestClient.getInstance(this.getContext());

		if(deal != null) {
			if(deal.getPictureUrl() != null) {
				int thumbWidth = this.getResources().getDimensionPixelSize(R.dimen.home_list_item_restaurant_thumbnail_width);
				int thumbHeight = this.getResources().getDimensionPixelSize(R.dimen.home_list_item_restaurant_thumbnail_height);
				// The image URL is built for the thumbnail size, and Picasso resizes the image to
				// that size and center-crops it.
				RequestCreator request = Picasso.get().load(AppUtils.buildResizedImageUrl(thumbWidth, thumbHeight, deal.getPictureUrl()));
				request.resize(thumbWidth, thumbHeight);
				request.centerCrop();
				request.into(coverImage, null);
			}

			if(deal.getName() != null)
				nameText.setText(deal.getName());
			if(deal.getCategoryName() != null) {
				categoryText.setText(deal.getCategoryName());
				categoryText.setVisibility(View.VISIBLE);
			} else {
				categoryText.setVisibility(View.GONE);
			}
			// The first price entry is the price and the second is shown struck through. With one
			// entry the struck-through text is hidden; a null list leaves both views as they were.
			if(deal.getPriceDesc() != null) {
				if (deal.getPriceDesc().size() > 0) {
					priceText.setText((CharSequence) deal.getPriceDesc().get(0));
					priceText.setVisibility(View.VISIBLE);
				} else
					priceText.setVisibility(View.GONE);
				if(deal.getPriceDesc().size() > 1) {
					priceStrikeText.setText((CharSequence) deal.getPriceDesc().get(1));
					priceStrikeText.setPaintFlags(priceStrikeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					priceStrikeText.setVisibility(View.VISIBLE);
				} else
					priceStrikeText.setVisibility(View.GONE);
			}

			// The address comes from the restaurant first, then from the first location's name,
			// and is otherwise empty.
			if(deal.getRestaurant() != null && deal.getRestaurant().getAddress() != null)
				addressText.setText(deal.getRestaurant().getAddress());
			else if (deal.getLocations() != null && deal.getLocations().size() > 0) {
				addressText.setText(((DCLocationModel) deal.getLocations().get(0)).name);
			} else {
				addressText.setText("");
			}
			
			if (deal.getCuisines() != null && deal.getCuisines().size() > 0) {
				cuisineText.setText(((DCCuisineModel) deal.getCuisines().get(0)).name);
				cuisineText.setVisibility(View.VISIBLE);
			} else
				cuisineText.setVisibility(View.GONE);

			if(deal.getRestaurant() != null && deal.getRestaurant().getName() != null)
				restaurantNameText.setText(deal.getRestaurant().getName());
			// Formatted to one decimal in the default locale, so 4.26 shows as "4.3"; a missing
			// rating shows "0.0".
			if(deal.getRestaurant() != null && deal.getRestaurant().getRatingsAvg() != null)
				ratingText.setText(String.format("%.1f", deal.getRestaurant().getRatingsAvg()));
			else
				ratingText.setText("0.0");

			shareButton.setOnClickListener(new ShareClickListener(this));
		}

		// Called on every createContentView, so a new token is requested each time the view is
		// created.
		this.onLoadData();

		return rootView6;
	 }

	@Override
	public final void onLoadData() {
		this.shareService.requestWeChatAccessToken(new QrCodeTokenCallback(this));
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();

		if (rootView6 != null && rootView6.getParent() != null) {
			((ViewGroup) rootView6.getParent()).removeView(rootView6);
		}
	}

	@Override
	public final void onStart() {
		super.onStart();

		// Posts the toolbar setup to the main thread 500 ms after start.
		new Handler(Looper.getMainLooper()).postDelayed(new ShareToolbarRunnable(this), 500L);
	}

	@Override
	public final void onPause() {
		super.onPause();

		if(this.disposables7 != null && !this.disposables7.isDisposed()) {
			this.disposables7.dispose();
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		setStatusBarColor2(R.color.colorPrimaryDark, true, false);

		if(this.disposables7 == null || this.disposables7.isDisposed())
			this.disposables7 = new CompositeDisposable();
	}

}
