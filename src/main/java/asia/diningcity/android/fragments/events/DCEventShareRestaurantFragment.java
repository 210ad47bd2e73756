/*
 * Builds a share screen for one restaurant: createContentView inflates the layout once, binds the
 * card views and calls onLoadData. onLoadData fills in the name, meal prices, cover image,
 * cuisine, address and rating from the restaurant and meals fields, and starts two RxJava
 * requests. The WeChat access-token response goes to ShareRestaurantTokenObserver and the
 * share-image response goes to ShareLogoObserver, both on the main thread. Every subscription is
 * collected in disposables12, which is cleared in onStop and replaced in onResume if it was
 * disposed. onResume applies theme colours, and onStart posts RestaurantToolbarSetup to run 500 ms
 * later.
 */
package asia.diningcity.android.fragments.events;

import androidx.appcompat.app.AppCompatActivity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.enums.MealType;
import asia.diningcity.android.R;
import asia.diningcity.android.model.DCEventMealModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.ApiClient2;
import asia.diningcity.android.utilities.AppUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DCEventShareRestaurantFragment extends DCEventBaseFragment {

    public final String TAG = DCEventShareRestaurantFragment.class.getSimpleName();

    /**
     * Cached root view, kept across view recreation so the layout is inflated and the data loaded
     * only once per fragment instance.
     */
    public View rootView13;
    public Toolbar toolbar;
    public ImageView coverImage;
    public TextView ratingText;
    public TextView cuisineText;
    public TextView nameText;
    public TextView addressText;
    public TextView lunchPriceText;
    public TextView dinnerPriceText;
    public ImageView badgeImage;
    public ImageView logoImage;
    public TextView shareButton;

    /**
     * Both are read by onLoadData during the first createContentView, so they need to be set
     * before then; meals holds DCEventMealModel items and is cast element by element.
     */
    public DCRestaurantModel restaurant;
    public List meals;

    public ApiClient2 weChatApi;
    public Bitmap shareBitmap;
    public String shareImageKey;

    /**
     * Holds every request started by onLoadData; onStop clears it so that responses stop arriving
     * after the fragment is stopped.
     */
    public CompositeDisposable disposables12 = new CompositeDisposable();

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        // On later calls the cached view is reused and onLoadData is not run again; the view is
        // detached from its previous parent first, because a View can have only one parent.
        if (rootView13 == null) {

            // Inflate the layout for this fragment
            rootView13 = inflater.inflate(R.layout.fragment_event_share_restaurant, container, false);

            toolbar = rootView13.findViewById(R.id.toolbar);
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity != null)
            {
                activity.setSupportActionBar(toolbar);

                if (activity.getSupportActionBar() != null) {
                    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    // Any navigation listener is cleared here; onStart posts
                    // RestaurantToolbarSetup to run 500 ms later.
                    toolbar.setNavigationOnClickListener(null);
                    toolbar.setTitle("");
                }
            }

            ConstraintLayout resultCardView = rootView13.findViewById(R.id.restaurant_card_view);
            coverImage = rootView13.findViewById(R.id.restaurant_cover_image);
            LinearLayout ratingView = rootView13.findViewById(R.id.restaurant_icon_view);
            ratingText = rootView13.findViewById(R.id.restaurant_icon_text);
            cuisineText = rootView13.findViewById(R.id.restaurant_cuisine_text);
            nameText = rootView13.findViewById(R.id.restaurant_name_text);
            addressText = rootView13.findViewById(R.id.restaurant_address_text);
            lunchPriceText = rootView13.findViewById(R.id.lunch_price_text);
            dinnerPriceText = rootView13.findViewById(R.id.dinner_price_text);
            badgeImage = rootView13.findViewById(R.id.badge_image);
            logoImage = rootView13.findViewById(R.id.logo_image);
            shareButton = rootView13.findViewById(R.id.button_share);
            shareButton.setOnClickListener(new RestaurantShareClickListener(this));

            // Must be assigned before onLoadData below, which uses weChatApi for the token
            // request.
            weChatApi = ApiClient2.getInstance(getContext());

            onLoadData();
        } else {

            if (rootView13.getParent() != null) {
                ((ViewGroup) rootView13.getParent()).removeView(rootView13);
            }
        }

        return rootView13;
    }

    @Override
    public final void onLoadData() {
        // Replaces the empty title set during inflation.
        toolbar.setTitle(R.string.title_share);

        if (restaurant != null){

            if (restaurant.getName() != null) {
                nameText.setText(restaurant.getName());
            }

            // Request a WeChat access token with client credentials
            ApiClient2 client = weChatApi;
            // The grant parameters are put into the client's params field after initRequest, and
            // the whole map is passed to the token call.
            client.initRequest();
            client.params.put("grant_type", "client_credential");
            client.params.put("appid", "YOUR_WECHAT_APP_ID");
            client.params.put("secret", "YOUR_WECHAT_APP_SECRET");
            DisposableObserver tokenObserver = client.api.getWeChatQRCodeAccessTokenRx(client.params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ShareRestaurantTokenObserver(this));
            disposables12.add(tokenObserver);
        }

        // Each stays null unless a meal of that type is found, and a null value hides the matching
        // price row below.
        String lunchText = null;
        String dinnerText = null;

        if (meals != null) {
            for (Object mealobj : meals) {

                // Meals with a null type are skipped, and for a repeated type the last one wins:
                // lunch prices of 88 and then 128 give the lunch label, the currency symbol and
                // 128.
                DCEventMealModel meal = (DCEventMealModel) mealobj;

                if (meal.getMealType() == null) { continue; }
                if (meal.getMealType().equals(MealType.lunch)) {
                    lunchText = getString(R.string.labels_lunch_price) + AppUtils.getCurrencySymbol(getContext()) + meal.getPrice();
                }
                else if (meal.getMealType().equals(MealType.dinner)) {
                    dinnerText = getString(R.string.labels_dinner_price) + AppUtils.getCurrencySymbol(getContext()) + meal.getPrice();
                }
            }
        }

        if (lunchText != null) {
            lunchPriceText.setText(lunchText);
            lunchPriceText.setVisibility(View.VISIBLE);
        } else {
            lunchPriceText.setVisibility(View.GONE);
        }

        if (dinnerText != null) {
            dinnerPriceText.setText(dinnerText);
            dinnerPriceText.setVisibility(View.VISIBLE);
        } else {
            dinnerPriceText.setVisibility(View.GONE);
        }

        String resizedImageUrl = null;
        String thumbImageUrl = restaurant.getThumb();
        // Falls back to the cover URL when the thumbnail is null or empty.
        if (thumbImageUrl == null || thumbImageUrl.isEmpty()) {
            thumbImageUrl = restaurant.getCover();
        }

        int thumbWidth = getResources().getDimensionPixelSize(R.dimen.gallery_restaurant_width_280);
        int thumbHeight = getResources().getDimensionPixelSize(R.dimen.gallery_restaurant_height_104);
        // The URL is built for the same pixel size that Picasso resizes and center-crops to below.
        resizedImageUrl = AppUtils.buildResizedImageUrl(thumbWidth, thumbHeight, thumbImageUrl);

        com.squareup.picasso.Picasso picasso = com.squareup.picasso.Picasso.get();
        com.squareup.picasso.RequestCreator coverRequest = picasso.load(Uri.parse(resizedImageUrl));
        coverRequest.resize(thumbWidth, thumbHeight);
        coverRequest.centerCrop();
        // No callback is attached, so a failed load is not reported here.
        coverRequest.into(coverImage, null);

        // Only the first cuisine's name is shown; if it is missing, the text is left unchanged.
        if (restaurant.getCuisines() != null && restaurant.getCuisines().size() > 0) {

            if (restaurant.getCuisines().get(0).getName() != null) {
                cuisineText.setText(restaurant.getCuisines().get(0).getName());
            }
        }

        // Address sources are tried in order: the restaurant address, the first location's name,
        // then the single location's name. When none is available the row is hidden, and only the
        // last source rejects an empty string.
        addressText.setVisibility(View.VISIBLE);
        if (restaurant.getAddress() != null) {
            addressText.setText(restaurant.getAddress());
        } else if (restaurant.getLocations() != null && restaurant.getLocations().size() > 0
                && restaurant.getLocations().get(0).getName() != null) {

            addressText.setText(restaurant.getLocations().get(0).getName());

        } else if (restaurant.getLocation() != null && restaurant.getLocation().getName() != null && !restaurant.getLocation().getName().isEmpty()){
            addressText.setText(restaurant.getLocation().getName());
        } else {
            addressText.setVisibility(View.GONE);
        }

        // A missing average or one below 1 shows 0.0, and other values are rounded to one decimal:
        // 4.26 becomes 4.3, while 0.8 shows 0.0. The format uses the default locale, so the
        // decimal separator follows the device.
        String ratingsText = "0.0";
        if (restaurant.getRatingsAvg() != null && restaurant.getRatingsAvg() >= 1) {
            ratingsText = String.format("%.1f", restaurant.getRatingsAvg().floatValue());
        }
        ratingText.setText(ratingsText);


        // The share-images request runs only when the fragment is attached and a key was supplied;
        // it uses the shared menuClient's headers.
        if (getContext() != null && shareImageKey != null) {

            ApiClient client = DCEventBaseFragment.menuClient;
            client.initRequest();
            DisposableObserver imagesObserver = client.api.getEventShareImagesRx(shareImageKey, client.headers)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ShareLogoObserver(this));
            disposables12.add(imagesObserver);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if ((rootView13 != null) && (rootView13.getParent() != null)){
            ((ViewGroup)rootView13.getParent()).removeView(rootView13);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Pairs with onStop, which calls clear() while it is not disposed. Once it is disposed, a fresh instance is
        // used for later requests.
        if (disposables12 != null && disposables12.isDisposed()) {
            disposables12 = new CompositeDisposable();
        }

        // Styling needs both a context and a theme; otherwise only the status bar is set, to
        // primaryColorDark.
        if (getContext() != null && themeModel != null) {

            try {

                if (themeModel.getAccentColor() != null) {

                    // parseColor throws on a malformed colour string before anything is styled,
                    // and the catch below only logs it, so the previous colours stay.
                    int color = Color.parseColor(themeModel.getAccentColor());
                    setStatusBarColor2(themeModel.getAccentColor(), false, false);

                    // The toolbar background and icon tint change only when a navigation icon
                    // exists, but the title colour is set either way.
                    if (toolbar.getNavigationIcon() != null) {
                        toolbar.setBackgroundColor(color);
                        toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    }

                    toolbar.setTitleTextColor(getContext().getColor(R.color.white));

                } else {

                    // Without an accent colour the scheme is inverted: a white background with an
                    // accentColor icon and title.
                    setStatusBarColor2(R.color.white, false, false);

                    if (toolbar.getNavigationIcon() != null) {
                        toolbar.setBackgroundColor(getContext().getColor(R.color.white));
                        toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.accentColor), PorterDuff.Mode.SRC_ATOP);
                    }

                    toolbar.setTitleTextColor(getContext().getColor(R.color.accentColor));
                }

            } catch (Exception ex) {
                Log.e(TAG, String.valueOf(ex.getLocalizedMessage()));
            }

        } else {
            setStatusBarColor2(R.color.primaryColorDark, false, false);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        Handler mHandler = new Handler(Looper.getMainLooper());
        RestaurantToolbarSetup toolbarSetup = new RestaurantToolbarSetup(this);
        // Runs on the main thread 500 ms after every onStart.
        mHandler.postDelayed(toolbarSetup, 500);
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (disposables12 != null && !disposables12.isDisposed()) {
            // clear() disposes the current requests but keeps the container usable, so onResume
            // normally reuses it.
            disposables12.clear();
        }
    }
}
